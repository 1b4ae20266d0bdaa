/*
 * Loading indicator calls shared by the authentication screens.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

/** A screen that shows the progress of its requests. */
interface LoadingView {
    fun showLoading()
    /**
     * Implementations show when show is true and hide otherwise.
     */
    fun showLoading(show: Boolean)
    fun hideLoading()
}
