/*
 * HomeActivity calls these on the main thread for the fragment showing in its tab.
 */
package com.calnovo.baseapplication.home.domain.service

/** Told when the device's network connection comes and goes. */
interface ConnectionListener {
    fun onConnectionAvailable()

    fun onConnectionLost()
}
