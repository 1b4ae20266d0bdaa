/*
 * Callback interface with one method and no arguments, for the search screen's host.
 */
package gb

/** The host of the search screen, told once the screen is set up. */
interface SearchFragmentListener {
    fun onSearchFragmentLoaded()
}
