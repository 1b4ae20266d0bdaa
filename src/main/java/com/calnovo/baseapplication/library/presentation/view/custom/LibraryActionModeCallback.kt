/*
 * Drives the contextual action bar for bulk actions on library items. It inflates
 * menu_library_bulk and then sets up its download, archive, unarchive and delete items for the tab
 * given at construction. Enabled states live in enabledIconsMap: the set*Enabled methods write
 * them, and each setupActionMode pass reads them, whether from onPrepareActionMode or
 * onSelectedItemsChanged. Callers therefore update the flags first and then call
 * onSelectedItemsChanged. Each pass hides the items that do not apply to the tab, tints and
 * enables the rest, and stores a click lambda per item for onActionItemClicked to invoke; closing
 * the mode is passed on to the listener.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.extension.tintIcon
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.sdk.R as SdkR

class LibraryActionModeCallback(
    private val context: Context?,
    private val libraryTabId: LibraryTabId,
    private val libraryActionModeListener: LibraryActionModeListener
) : ActionMode.Callback {

    /**
     * One lambda per action, filled in by setupMenuItem or set to noopLambda when the tab hides
     * the item; each stays null until a setup pass assigns it, so a click before then does
     * nothing.
     */
    private var downloadActionListener: (() -> Unit)? = null
    private var deleteActionListener: (() -> Unit)? = null
    private var archiveActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null

    private val noopLambda: () -> Unit = {}

    // Keys: 0 download, 1 delete, 2 archive, 3 unarchive
    private val enabledIconsMap = mutableMapOf<Int, Boolean>()

    /**
     * Public entry that runs the tab setup again against the live menu, for use after the enabled
     * flags change while the mode is shown.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        setupActionMode(menu)
    }

    /**
     * Tabs not listed here leave the inflated menu untouched and assign no listeners.
     */
    private fun setupActionMode(menu: Menu) {
        when (libraryTabId) {
            LibraryTabId.ISSUES -> setUpMagazineActionMode(menu)
            LibraryTabId.BOOKMARKS -> setUpBookmarksActionMode(menu)
            LibraryTabId.DOWNLOADED -> setUpDownloadedActionMode(menu)
            LibraryTabId.ARCHIVED -> setUpArchivedActionMode(menu)
            else -> {/*noop*/
            }
        }
    }

    /**
     * Downloaded tab: download is hidden, and archive, unarchive and delete take their states from
     * the flags.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).also {
            it.isVisible = false
            downloadActionListener = noopLambda
        }
        setupMenuItem(
            menu.findItem(R.id.action_archive),
            R.drawable.ic_action_archive,
            isArchiveMenuItemEnabled()
        ) { libraryActionModeListener.onBulkArchivedClicked() }
        setupMenuItem(
            menu.findItem(R.id.action_unarchive),
            R.drawable.ic_action_unarchive,
            isUnarchiveMenuItemEnabled()
        ) { libraryActionModeListener.onBulkUnArchivedClicked() }
        setupMenuItem(
            menu.findItem(SdkR.id.action_delete),
            SdkR.drawable.ic_action_delete,
            isDeleteMenuItemEnabled()
        ) { libraryActionModeListener.onBulkDeleteClicked() }
    }

    /**
     * Archived tab: archive is hidden, and download, unarchive and delete are set up.
     */
    private fun setUpArchivedActionMode(menu: Menu) {
        setupMenuItem(menu.findItem(R.id.action_download),
            R.drawable.ic_action_download,
            isDownloadMenuItemEnabled()) {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        menu.findItem(R.id.action_archive).also {
            it.isVisible = false
            archiveActionListener = noopLambda
        }
        setupMenuItem(
            menu.findItem(R.id.action_unarchive),
            R.drawable.ic_action_unarchive,
            isUnarchiveMenuItemEnabled()
        ) { libraryActionModeListener.onBulkUnArchivedClicked() }
        setupMenuItem(
            menu.findItem(SdkR.id.action_delete),
            SdkR.drawable.ic_action_delete,
            isDeleteMenuItemEnabled()
        ) { libraryActionModeListener.onBulkDeleteClicked() }
    }

    /**
     * Bookmarks tab: only delete remains, and it is made visible explicitly.
     */
    private fun setUpBookmarksActionMode(menu: Menu) {
        menu.findItem(R.id.action_download).also {
            it.isVisible = false
            downloadActionListener = noopLambda
        }
        menu.findItem(R.id.action_archive).also {
            it.isVisible = false
            archiveActionListener = noopLambda
        }
        menu.findItem(R.id.action_unarchive).also {
            it.isVisible = false
            unArchiveActionListener = noopLambda
        }
        setupMenuItem(
            menu.findItem(SdkR.id.action_delete).also {
                it.isVisible = true
            },
            SdkR.drawable.ic_action_delete,
            isDeleteMenuItemEnabled()
        ) { libraryActionModeListener.onBulkDeleteClicked() }
    }

    /**
     * Issues tab: unarchive is hidden, and download, archive and delete are set up.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        setupMenuItem(menu.findItem(R.id.action_download),
            R.drawable.ic_action_download,
            isDownloadMenuItemEnabled()) {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        setupMenuItem(
            menu.findItem(R.id.action_archive),
            R.drawable.ic_action_archive,
            isArchiveMenuItemEnabled()
        ) { libraryActionModeListener.onBulkArchivedClicked() }
        menu.findItem(R.id.action_unarchive).also {
            it.isVisible = false
            unArchiveActionListener = noopLambda
        }
        setupMenuItem(
            menu.findItem(SdkR.id.action_delete),
            SdkR.drawable.ic_action_delete,
            isDeleteMenuItemEnabled()
        ) { libraryActionModeListener.onBulkDeleteClicked() }
    }

    /**
     * Applies the enabled state and icon, then stores clickAction in the listener field that
     * matches the item's id; an id outside the four known ones stores nothing. The lambda is
     * stored even when the item is disabled.
     */
    private fun setupMenuItem(
        menuItem: MenuItem,
        @DrawableRes iconRes: Int,
        enabled: Boolean,
        clickAction: () -> Unit
    ) {
        setupMenuItem(menuItem, iconRes, enabled)
        clickAction.let { menuClickAction ->
            when (menuItem.itemId) {
                R.id.action_archive -> {
                    archiveActionListener = menuClickAction
                }
                SdkR.id.action_delete -> {
                    deleteActionListener = menuClickAction
                }
                R.id.action_download -> {
                    downloadActionListener = menuClickAction
                }
                R.id.action_unarchive -> {
                    unArchiveActionListener = menuClickAction
                }
            }
        }
    }

    private fun setupMenuItem(
        menuItem: MenuItem?,
        @DrawableRes iconRes: Int,
        enabled: Boolean
    ) {
        // Enabled items get the secondary label color and disabled ones the tertiary label color;
        // for example, enabled=false with the delete icon gives a delete icon tinted
        // tertiary_label.
        val color = if (enabled) {
            SdkR.color.secondary_label
        } else {
            SdkR.color.tertiary_label
        }
        // A null item is skipped. With a null context or a null tinted icon, the item still gets
        // its enabled state but keeps its previous icon.
        menuItem?.let {
            it.isEnabled = enabled
            context?.tintIcon(iconRes, color)?.let { icon ->
                menuItem.icon = icon
            }
        }
    }

    /**
     * Keys that were never set read as false, so every action starts disabled until its setter is
     * called.
     */
    fun isDownloadMenuItemEnabled() = enabledIconsMap[0] ?: false

    fun isDeleteMenuItemEnabled() = enabledIconsMap[1] ?: false

    fun isArchiveMenuItemEnabled() = enabledIconsMap[2] ?: false

    fun isUnarchiveMenuItemEnabled() = enabledIconsMap[3] ?: false

    /**
     * The setters only record the flag; the menu changes on the next setupActionMode call.
     */
    fun setDownloadMenuItemEnabled(enable: Boolean) {
        enabledIconsMap[0] = enable
    }

    fun setDeleteMenuItemEnabled(enable: Boolean) {
        enabledIconsMap[1] = enable
    }

    fun setArchiveMenuItemEnabled(enable: Boolean) {
        enabledIconsMap[2] = enable
    }

    fun setUnarchiveMenuItemEnabled(enable: Boolean) {
        enabledIconsMap[3] = enable
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        return true
    }

    /**
     * Sets up the items for the tab again each time the mode is prepared.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    /**
     * Dispatches by item id to the stored lambda. The four bulk ids are reported as handled even
     * when their lambda is null or a no-op, and any other id returns false.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_download -> {
                downloadActionListener?.invoke()
                true
            }
            SdkR.id.action_delete -> {
                deleteActionListener?.invoke()
                true
            }
            R.id.action_archive -> {
                archiveActionListener?.invoke()
                true
            }
            R.id.action_unarchive -> {
                unArchiveActionListener?.invoke()
                true
            }
            else -> false
        }
    }

    /**
     * Only notifies the listener; the stored lambdas and enabled flags remain in this instance.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        libraryActionModeListener.onDestroyActionMode()
    }

    /**
     * Receives one callback per bulk action, plus one when the action mode ends.
     */
    interface LibraryActionModeListener {
        fun onDestroyActionMode()
        fun onBulkUnArchivedClicked()
        fun onBulkArchivedClicked()
        fun onBulkDownloadClicked()
        fun onBulkDeleteClicked()
    }
}
