package qb

import java.io.Serializable

/**
 * The issue an issue profile shows; the names and source screen may be unknown.
 */
data class IssueViewParams(
    val issueId: Int,
    val publicationId: Int,
    val issueName: String?,
    val publicationName: String?,
    val sourceScreen: String?
) : Serializable
