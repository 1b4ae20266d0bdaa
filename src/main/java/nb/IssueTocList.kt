package nb

/**
 * The table of contents of an issue: its stories in the issue's order.
 */
data class IssueTocList(val issueId: Int, val items: List<IssueTocItem>)

/**
 * A story in a table of contents; readingTime in minutes.
 */
data class IssueTocItem(
    val id: Int,
    val title: String,
    val section: String,
    val excerpt: String,
    val readingTime: Int
)
