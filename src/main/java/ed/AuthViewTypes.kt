/*
 * Maps configured option names to row types, ignoring case: "Facebook" gives FACEBOOK, "SignUp"
 * gives SIGN_UP, and anything else, such as "sign_up", gives UNKNOWN.
 */
package ed

/** The kinds of rows in the lists of ways to sign in, from the configured option names. */
object AuthViewTypes {
    const val UNKNOWN = -1
    const val FACEBOOK = 0
    const val SIGN_UP = 1

    fun toAuthViewType(authOption: String): Int = when (authOption.lowercase()) {
        "facebook" -> FACEBOOK
        "signup" -> SIGN_UP
        else -> UNKNOWN
    }
}
