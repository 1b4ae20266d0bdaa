package qb

/**
 * An issue recommended on another issue's profile.
 */
data class Recommendation(
    val issueId: Int,
    val publicationId: Int,
    val issueName: String,
    val publicationName: String
)
