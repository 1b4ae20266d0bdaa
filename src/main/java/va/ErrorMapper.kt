/*
 * Looks up localized texts for sign-in errors by building a resource name from the error code.
 * Also adds an Activity extension that hides the soft keyboard.
 */
package va

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The texts of the sign-in service's errors. */
object ErrorMapper {
    /**
     * The app's text for the error code (the string resource error_CODE) when it has one, else the
     * service's message; null when there is neither.
     */
    fun getErrorFromResource(context: Context, errorCode: String, fallbackErrorMessage: String): String? {
        // getIdentifier returns 0 when no such string exists; for example, code 401 looks for
        // error_401.
        val id = context.resources.getIdentifier("error_$errorCode", "string", context.packageName)
        return if (id != 0) context.getString(id) else fallbackErrorMessage.ifEmpty { null }
    }
}

fun Activity.closeKeyBoard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
