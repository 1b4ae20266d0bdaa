/*
 * Callback interface with one method and no arguments, for code that reacts to a completed
 * sign-in.
 */
package gc

/** Told when a user has signed in. */
interface LoginDoneListener {
    fun onLoginDone()
}
