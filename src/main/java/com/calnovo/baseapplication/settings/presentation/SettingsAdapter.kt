/*
 * Turns a list of SettingsItem into rows in three steps that must stay matched. getItemViewType
 * maps each item kind to a layout id, and onCreateViewHolder inflates the binding for that id.
 * onBindViewHolder dispatches on the binding's type and casts the item back to its kind. A layout
 * id that onCreateViewHolder does not list falls to the dropdown binding. Switch and choice rows
 * write the user's change back into their item, so a row that is scrolled away and rebound shows
 * the change.
 */
package com.calnovo.baseapplication.settings.presentation

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bb.DropdownNavigationItemBinding
import bb.MultipleLineNavigationItemBinding
import bb.MultipleLineRegularNavigationItemBinding
import bb.SingleLinePreferenceItemBinding
import bb.SwitchNavigationItemBinding
import bb.TitleSectionPreferencesItemBinding
import com.audiencemedia.app2372.R

/**
 * Shows settings items, each kind in its own item layout: an action row on one line when it has
 * neither summary nor icon.
 */
class SettingsAdapter(private val items: List<SettingsItem>) : RecyclerView.Adapter<SettingsAdapter.Holder>() {

    /**
     * Holds any item binding; onBindViewHolder finds out which kind it is by type checks.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * The layout resource id doubles as the view type, so both whens key on the same values. Since
     * SettingsItem is sealed and this when is an expression, a new item kind will not compile
     * until it gets a layout here.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is SettingsTitleItem -> R.layout.title_section_preferences_item
        is SettingsSwitchItem -> R.layout.switch_navigation_item
        is SettingsActionItem -> if (item.summary == null && item.icon == null) R.layout.single_line_preference_item
            else R.layout.multiple_line_navigation_item
        is SettingsImageItem -> R.layout.multiple_line_regular_navigation_item
        is SettingsChoiceItem -> R.layout.dropdown_navigation_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(when (viewType) {
            R.layout.title_section_preferences_item -> TitleSectionPreferencesItemBinding.inflate(inflater, parent, false)
            R.layout.switch_navigation_item -> SwitchNavigationItemBinding.inflate(inflater, parent, false)
            R.layout.single_line_preference_item -> SingleLinePreferenceItemBinding.inflate(inflater, parent, false)
            R.layout.multiple_line_navigation_item -> MultipleLineNavigationItemBinding.inflate(inflater, parent, false)
            R.layout.multiple_line_regular_navigation_item ->
                MultipleLineRegularNavigationItemBinding.inflate(inflater, parent, false)
            else -> DropdownNavigationItemBinding.inflate(inflater, parent, false)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each cast holds as long as getItemViewType maps that item kind to this binding's layout.
        when (val binding = holder.binding) {
            is TitleSectionPreferencesItemBinding ->
                binding.titleSectionText.text = (items[position] as SettingsTitleItem).text
            is SwitchNavigationItemBinding -> with(items[position] as SettingsSwitchItem) {
                binding.title.text = title
                binding.subtitle.text = description
                // The old listener is removed before isChecked is set. Otherwise a recycled row
                // would report the restored state as a user change.
                binding.switchBtn.setOnCheckedChangeListener(null)
                binding.switchBtn.isChecked = isChecked
                // Writing the value back keeps the item current for the next time the row is
                // bound.
                binding.switchBtn.setOnCheckedChangeListener { _, checked ->
                    isChecked = checked
                    onCheckedChange(checked)
                }
            }
            is SingleLinePreferenceItemBinding -> with(items[position] as SettingsActionItem) {
                binding.title.text = title
                // The single-line layout shows only the title; the click runs the item's action.
                binding.root.setOnClickListener { action() }
            }
            is MultipleLineNavigationItemBinding -> with(items[position] as SettingsActionItem) {
                // The multi-line action row shares bindRow with image rows, passing its summary as
                // the subtitle.
                bindRow(binding.title, binding.subtitle, binding.icon, title, summary, icon)
                binding.root.setOnClickListener { action() }
            }
            is MultipleLineRegularNavigationItemBinding -> with(items[position] as SettingsImageItem) {
                // Image rows get no click listener.
                bindRow(binding.title, binding.subtitle, binding.icon, title, description, image)
            }
            is DropdownNavigationItemBinding -> bindChoice(binding, items[position] as SettingsChoiceItem)
        }
    }

    /**
     * Shared by action and image rows: a title, an optional subtitle and an optional icon.
     */
    private fun bindRow(titleView: TextView, subtitleView: TextView, iconView: ImageView,
                        title: String, subtitle: String?, image: SettingsImage?) {
        titleView.text = title
        subtitleView.text = subtitle
        // Only null hides the subtitle; an empty string keeps the line visible.
        subtitleView.visibility = if (subtitle == null) View.GONE else View.VISIBLE
        // The icon is hidden whenever there is no image, including on recycled rows.
        iconView.visibility = if (image == null) View.GONE else View.VISIBLE
        when (image) {
            is SettingsImage.Resource -> iconView.setImageResource(image.id)
            // No image loader is built in: the view keeps the address of the remote image.
            is SettingsImage.Remote -> iconView.tag = image.url
            // With no image the icon stays hidden and keeps any drawable left from a recycled row.
            null -> Unit
        }
    }

    private fun bindChoice(binding: DropdownNavigationItemBinding, item: SettingsChoiceItem) {
        binding.title.text = item.title
        binding.subtitle.text = item.description
        // A new popup is built at each bind, anchored to the dropdown label.
        val popup = PopupMenu(binding.root.context, binding.dropdownLabel)
        // A non-zero menu resource wins and the options are ignored. With 0, each option becomes a
        // menu item whose id is its value.
        if (item.menu != 0) popup.inflate(item.menu)
        else item.options.forEach { popup.menu.add(Menu.NONE, it.value, Menu.NONE, it.label) }
        // For example, selectedOption 2 labels the row with the title of the menu item whose id is
        // 2. If there is no such item, the label is null.
        binding.dropdownLabel.text = popup.menu.findItem(item.selectedOption)?.title
        // Records the choice in the item and the label before calling onSelect. Returns true to
        // mark the click as handled.
        popup.setOnMenuItemClickListener { selected ->
            item.selectedOption = selected.itemId
            binding.dropdownLabel.text = selected.title
            item.onSelect(selected.itemId)
            true
        }
        // Tapping anywhere on the row opens the popup.
        binding.root.setOnClickListener { popup.show() }
    }
}
