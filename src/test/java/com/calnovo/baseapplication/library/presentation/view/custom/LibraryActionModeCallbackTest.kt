/*
 * Tests the library action-mode callback on its own, started on a plain activity with a listener
 * that records each call in order. start sets the callback's enable flags before the action mode
 * begins, so they are already in place when the menu is first built. state reads the menu back as
 * two letters per action, and clickAll sends every action id straight to the callback. Native
 * graphics lets tintOf draw an icon into a bitmap and read a real pixel colour.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ActionMode
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryActionModeCallbackTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Same order as the letters state returns.
     */
    private val ids = listOf(R.id.action_download, R.id.action_archive, R.id.action_unarchive, R.id.action_delete)

    /**
     * Each callback appends one word, so a test can compare the exact order of the calls.
     */
    private class Listener : LibraryActionModeCallback.LibraryActionModeListener {
        val calls = mutableListOf<String>()
        override fun onDestroyActionMode() { calls += "destroy" }
        override fun onBulkUnArchivedClicked() { calls += "unarchive" }
        override fun onBulkArchivedClicked() { calls += "archive" }
        override fun onBulkDownloadClicked() { calls += "download" }
        override fun onBulkDeleteClicked() { calls += "delete" }
    }

    private fun start(tab: LibraryTabId, listener: Listener, enable: LibraryActionModeCallback.() -> Unit):
            Pair<LibraryActionModeCallback, ActionMode> {
        // apply runs the block on the new callback before startActionMode, so the flags are set
        // when the menu is created and prepared.
        val callback = LibraryActionModeCallback(activity, tab, listener).apply(enable)
        val mode = activity.startActionMode(callback)
        assertNotNull(mode)
        return callback to mode!!
    }

    /** Visible and enabled state of download, archive, unarchive and delete, as "ve" letters. */
    private fun state(mode: ActionMode) = ids.map { id ->
        mode.menu.findItem(id).let { (if (it.isVisible) "v" else "-") + (if (it.isEnabled) "e" else "-") }
    }

    /**
     * Calls onActionItemClicked for every id, hidden items included, so the recorded calls show
     * which items the callback forwards on each tab.
     */
    private fun clickAll(callback: LibraryActionModeCallback, mode: ActionMode) =
        ids.forEach { callback.onActionItemClicked(mode, mode.menu.findItem(it)) }

    @Test
    fun eachTabShowsItsItemsEnabledByTheFlagsAndClicksReachTheListener() {
        val expected = mapOf(
            LibraryTabId.ISSUES to (listOf("ve", "ve", "-e", "ve") to listOf("download", "archive", "delete")),
            LibraryTabId.BOOKMARKS to (listOf("-e", "-e", "-e", "ve") to listOf("delete")),
            LibraryTabId.DOWNLOADED to (listOf("-e", "ve", "ve", "ve") to listOf("archive", "unarchive", "delete")),
            LibraryTabId.ARCHIVED to (listOf("ve", "-e", "ve", "ve") to listOf("download", "unarchive", "delete"))
        )
        expected.forEach { (tab, result) ->
            val listener = Listener()
            val (callback, mode) = start(tab, listener) {
                setDownloadMenuItemEnabled(true); setArchiveMenuItemEnabled(true)
                setUnarchiveMenuItemEnabled(true); setDeleteMenuItemEnabled(true)
            }
            // With all four flags set, every visible item is enabled, so the letters differ only
            // in which items each tab hides; the listener gets one call per visible item, in menu
            // order.
            assertEquals(tab.name, result.first, state(mode))
            clickAll(callback, mode)
            assertEquals(tab.name, result.second, listener.calls)
            mode.finish()
            // Finishing the mode must report destroy after the clicks.
            assertEquals("destroy", listener.calls.last())
        }
    }

    @Test
    fun itemsStartDisabledAndFollowTheSelectionWithTheirTint() {
        val listener = Listener()
        val (callback, mode) = start(LibraryTabId.ISSUES, listener) {}
        // With no flag set the visible items start disabled, and the hidden unarchive still reads
        // as enabled.
        assertEquals(listOf("v-", "v-", "-e", "v-"), state(mode))
        // Keeps the icon drawable from the disabled state, to draw it again after the change.
        val disabledTint = mode.menu.findItem(R.id.action_archive).icon

        callback.setArchiveMenuItemEnabled(true)
        // onSelectedItemsChanged reapplies the flags to the menu, which enables archive.
        callback.onSelectedItemsChanged(mode.menu)
        assertEquals(listOf("v-", "ve", "-e", "v-"), state(mode))
        // The enabled icon draws in secondary_label while the drawable kept earlier still draws in
        // tertiary_label, so enabling gives the item a different drawable rather than retinting
        // the old one.
        assertEquals(activity.getColor(R.color.secondary_label),
            tintOf(mode.menu.findItem(R.id.action_archive).icon))
        assertEquals(activity.getColor(R.color.tertiary_label), tintOf(disabledTint))
    }

    /** The colour at the centre of the icon, drawn as it is. */
    private fun tintOf(drawable: Drawable?): Int {
        // Draws the icon at 24 by 24 and samples the centre pixel at (12, 12), which assumes the
        // icon is opaque there.
        val bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        drawable!!.setBounds(0, 0, 24, 24)
        drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(12, 12)
    }
}
