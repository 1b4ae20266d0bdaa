/*
 * Row models the settings lists are built from, with the image type their icons use and the view
 * interface that presenters push rows to. SettingsItem is sealed, so SettingsAdapter's view-type
 * when must cover every kind.
 */
package com.calnovo.baseapplication.settings.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import zc.ReadingModeOption

/**
 * A row of a settings list. Each kind is shown by its own item layout (SettingsAdapter).
 */
sealed class SettingsItem

/**
 * A section heading with no action.
 */
class SettingsTitleItem(val text: String) : SettingsItem()

/** A switch; onCheckedChange gets each change the user makes. */
class SettingsSwitchItem(
    val title: String,
    val description: String,
    val onCheckedChange: (Boolean) -> Unit,
    var isChecked: Boolean
) : SettingsItem()

/** A row that runs its action when tapped, with an optional summary and icon. */
class SettingsActionItem(
    val title: String,
    val summary: String? = null,
    val icon: SettingsImage? = null,
    val action: () -> Unit
) : SettingsItem()

/** A row explained by its image. */
class SettingsImageItem(val title: String, val description: String, val image: SettingsImage) : SettingsItem()

/**
 * One choice among the items of a menu resource, or else among the options; the selection is a
 * menu item id or an option's value.
 */
class SettingsChoiceItem(
    val title: String,
    val description: String,
    val onSelect: (Int) -> Unit,
    val options: List<ReadingModeOption> = emptyList(),
    @MenuRes val menu: Int = 0,
    var selectedOption: Int
) : SettingsItem()

/**
 * Where an icon comes from: a drawable resource or a remote address.
 */
sealed class SettingsImage {
    data class Resource(@DrawableRes val id: Int) : SettingsImage()
    /**
     * SettingsAdapter only puts this url into the icon view's tag.
     */
    data class Remote(val url: String) : SettingsImage()
}

/**
 * BaseFragment implements showItems by replacing the whole adapter, and onNetworkError with a
 * snackbar.
 */
interface SettingsView {
    fun showItems(items: List<SettingsItem>)
    fun onNetworkError()
}
