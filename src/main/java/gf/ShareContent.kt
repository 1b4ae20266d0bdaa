package gf

/**
 * An issue to share.
 */
data class ShareContent(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String
)
