package nb

/**
 * The table of contents of an issue: its stories in the issue's order.
 */
data class IssueTocList(val issueId: Int, val items: List<e_2>)

/**
 * A story in a table of contents; readingTime in minutes.
 */
data class e_2(
    val id: Int,
    val title: String,
    val section: String,
    val excerpt: String,
    val readingTime: Int
)
