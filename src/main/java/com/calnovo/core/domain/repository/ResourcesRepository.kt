/*
 * Wraps a context so that classes holding no context can read strings, integers, booleans, raw
 * files and patterns.
 */
package com.calnovo.core.domain.repository

import android.content.Context
import androidx.annotation.BoolRes
import androidx.annotation.IntegerRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * The app's resources, for code that has no context of its own.
 */
open class ResourcesRepository(private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)

    /**
     * args fill the format placeholders of the string in order.
     */
    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

    fun getInt(@IntegerRes id: Int): Int = context.resources.getInteger(id)

    /**
     * Reads the whole raw file into one string, using UTF-8 by default, and the use block closes
     * the stream.
     */
    fun getRawText(@RawRes id: Int): String =
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }

    fun getBoolean(@BoolRes id: Int): Boolean = context.resources.getBoolean(id)

    /**
     * A validation rule kept as a regular expression in a string resource.
     */
    fun resolve(@StringRes id: Int): Regex = Regex(getString(id))
}
