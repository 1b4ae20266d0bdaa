/*
 * Helpers over the framework FragmentManager that accept a null fragment and then do nothing.
 */
package com.calnovo.baseapplication.base.presentation.extension

import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle
import androidx.annotation.IdRes

/** Puts a reference to the fragment in the bundle, if the fragment is in this manager. */
fun FragmentManager.putFragmentSafe(bundle: Bundle, key: String, fragment: Fragment?) {
    // putFragment throws when the fragment is not attached to this manager, so a detached
    // fragment, or one from another manager, is simply left out of the bundle.
    if (fragment != null && fragment.isAdded && fragment.fragmentManager == this) {
        putFragment(bundle, key, fragment)
    }
}

/** Shows the fragment in the container in place of the one there. */
fun FragmentManager.replace(@IdRes containerId: Int, fragment: Fragment?) {
    // commitAllowingStateLoss does not throw once the state has been saved, but the change can be
    // lost if the activity is later restored.
    fragment?.let { beginTransaction().replace(containerId, it).commitAllowingStateLoss() }
}

fun FragmentManager.remove(fragment: Fragment?) {
    fragment?.let { beginTransaction().remove(it).commitAllowingStateLoss() }
}
