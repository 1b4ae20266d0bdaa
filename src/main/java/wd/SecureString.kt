package wd

/**
 * Where the app's client credentials are read; they are kept as given.
 */
fun secureString(value: String): String = value
