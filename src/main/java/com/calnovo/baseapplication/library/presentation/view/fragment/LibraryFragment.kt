/*
 * Shows the reader's library in four tabs. showTab is the single redraw, and it runs whenever the
 * tab, the selection or the resume state changes. It refilters the SDK library, updates the tab
 * buttons and the select-all box, and swaps in either an empty message or a fresh list. A long
 * press enters selection mode, where taps toggle ids in selected and the menu's enabled actions
 * follow the selection. A bulk action then applies to every selected id and ends the mode.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import bb.EmptyLibraryBinding
import bb.FragmentLibraryBinding
import bb.IssueRecyclerItemBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.base.presentation.view.fragment.BindingFragment
import com.calnovo.baseapplication.home.presentation.navigation.HomeNavigator
import com.calnovo.baseapplication.library.presentation.view.custom.LibraryActionModeCallback
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.Library
import qb.IssueViewParams
import javax.inject.Inject

/**
 * The Library tab: the reader's library issues of the selected tab. A long press starts the
 * selection mode, whose bulk actions change the selected issues' state in the library.
 */
class LibraryFragment : BindingFragment<FragmentLibraryBinding>(),
    LibraryActionModeCallback.LibraryActionModeListener {

    @Inject
    lateinit var homeNavigator: HomeNavigator

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Its ordinal is also the index of its button and of its text in the string arrays.
     */
    private var tab = LibraryTabId.ISSUES

    /**
     * Non-null exactly while selection mode is on; the tab buttons, checkboxes and taps all branch
     * on it.
     */
    var actionMode: ActionMode? = null
        private set

    private var callback: LibraryActionModeCallback? = null
    private var issues = emptyList<Library.Issue>()
    /**
     * Issue ids in the order they were picked; being a set, it never holds an id twice.
     */
    private val selected = linkedSetOf<Int>()
    private val library get() = CalnovoPro.sdk().library

    override fun attachBinding(
        bindingData: MutableList<FragmentLibraryBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        bindingData.add(FragmentLibraryBinding.inflate(inflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val names = resources.getStringArray(R.array.library_tabs)
        // Buttons are added in enum order with zero width and weight 1, so the tabs share the
        // width equally and each child index matches its ordinal.
        LibraryTabId.values().forEach { id ->
            binding.libraryTabLayout.addView(Button(context, null, 0, R.style.HomeTab).apply {
                text = names[id.ordinal]
                setOnClickListener { tab = id; showTab() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        binding.librarySelectAll.binding.selectAll.setOnClickListener {
            // Checking adds every listed issue; unchecking clears the whole selection.
            if (binding.librarySelectAll.binding.selectAll.isChecked) selected.addAll(issues.map { it.id }) else selected.clear()
            onSelectionChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume, so changes made to the library on other screens appear on
        // return.
        showTab()
    }

    override fun onDestroyView() {
        actionMode?.finish()
        super.onDestroyView()
    }

    /** Each tab lists the library's issues in one state; the issues tab those not archived. */
    private fun Library.Issue.isIn(tab: LibraryTabId) = when (tab) {
        // An issue can sit in several tabs: one that is bookmarked, downloaded and not archived
        // shows under issues, bookmarks and downloaded.
        LibraryTabId.ISSUES -> !archived
        LibraryTabId.BOOKMARKS -> bookmarked
        LibraryTabId.DOWNLOADED -> downloaded
        LibraryTabId.ARCHIVED -> archived
    }

    private fun showTab() = withBinding {
        issues = library.issues.filter { it.isIn(tab) }
        libraryTabLayout.getChildAt(tab.ordinal)?.let { selectedTab ->
            for (i in 0 until libraryTabLayout.childCount) libraryTabLayout.getChildAt(i).let {
                it.isSelected = it == selectedTab
                // In selection mode only the current tab stays enabled, so the user can't switch
                // tabs while selecting.
                it.isEnabled = actionMode == null || it == selectedTab
            }
        }
        librarySelectAll.visibility = if (actionMode == null) View.GONE else View.VISIBLE
        // Checked only when every listed issue is selected: with 3 issues listed and 3 picked it
        // is on, and with none listed it is off.
        librarySelectAll.binding.selectAll.isChecked = issues.isNotEmpty() && selected.size == issues.size
        // The content is rebuilt from scratch: the old empty view or list is dropped before the
        // new one is added.
        libraryViewPager.removeAllViews()
        if (issues.isEmpty()) {
            EmptyLibraryBinding.inflate(layoutInflater, libraryViewPager, true).apply {
                tvMessage.text = resources.getStringArray(R.array.library_empty_messages)[tab.ordinal]
                buttonCtaEmptyLibrary.setOnClickListener { homeNavigator.navigateToTab(HomeNavigator.Tab.Home()) }
            }
        } else {
            libraryViewPager.addView(RecyclerView(context).apply { adapter = IssuesAdapter() })
        }
    }

    private fun onIssueClicked(issue: Library.Issue) {
        if (actionMode == null) {
            appNavigator.navigateToIssueProfile(IssueViewParams(issue.id, issue.publicationId,
                issue.name, issue.publicationName, getString(R.string.an_screen_library)))
        } else {
            // remove returns false when the id was absent, so this line toggles it.
            if (!selected.remove(issue.id)) selected.add(issue.id)
            onSelectionChanged()
        }
    }

    private fun onIssueLongClicked(issue: Library.Issue) {
        // During selection mode a long press acts as a tap.
        if (actionMode != null) return onIssueClicked(issue)
        selected.add(issue.id)
        callback = LibraryActionModeCallback(context, tab, this)
        // The menu flags are set before the mode starts, so its menu opens with the right items
        // enabled.
        updateMenuFlags()
        actionMode = activity.startActionMode(callback)
        onSelectionChanged()
    }

    /** Each action is enabled while it would change one of the selected issues. */
    private fun updateMenuFlags() = callback?.apply {
        // Take two picked issues, one downloaded and neither archived. Download and archive are
        // enabled, and so is delete outside the bookmarks tab, while unarchive is not. With
        // nothing picked, all four are off.
        val chosen = issues.filter { it.id in selected }
        setDownloadMenuItemEnabled(chosen.any { !it.downloaded })
        setArchiveMenuItemEnabled(chosen.any { !it.archived })
        setUnarchiveMenuItemEnabled(chosen.any { it.archived })
        setDeleteMenuItemEnabled(chosen.any { if (tab == LibraryTabId.BOOKMARKS) it.bookmarked else it.downloaded })
    }

    private fun onSelectionChanged() {
        updateMenuFlags()
        actionMode?.let { mode ->
            mode.title = getString(R.string.library_selected, selected.size)
            callback?.onSelectedItemsChanged(mode.menu)
        }
        showTab()
    }

    private fun bulk(action: (List<Int>) -> Unit) {
        // The action gets a copy of the ids in picking order, taken before the mode is finished.
        action(selected.toList())
        actionMode?.finish()
    }

    override fun onBulkDownloadClicked() = bulk { library.download(it) }

    override fun onBulkArchivedClicked() = bulk { library.archive(it) }

    override fun onBulkUnArchivedClicked() = bulk { library.unarchive(it) }

    /** Delete removes the bookmarks on the bookmarks tab and the downloads on the others. */
    override fun onBulkDeleteClicked() = bulk {
        if (tab == LibraryTabId.BOOKMARKS) library.setBookmarked(it, false) else library.deleteDownloads(it)
    }

    override fun onDestroyActionMode() {
        // Resets everything selection mode set up; the redraw re-enables all tabs and hides the
        // checkboxes and select-all.
        actionMode = null
        callback = null
        selected.clear()
        showTab()
    }

    private class IssueHolder(val item: IssueRecyclerItemBinding) : RecyclerView.ViewHolder(item.root)

    /**
     * Reads the fragment's issues and selected at bind time; showTab builds a new adapter on each
     * redraw.
     */
    private inner class IssuesAdapter : RecyclerView.Adapter<IssueHolder>() {
        override fun getItemCount() = issues.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IssueHolder(IssueRecyclerItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: IssueHolder, position: Int) = with(holder.item) {
            val issue = issues[position]
            tvIssueName.text = issue.name
            tvPublicationName.text = issue.publicationName
            issueCheckableLayerId.issueCheckbox.visibility = if (actionMode == null) View.GONE else View.VISIBLE
            issueCheckableLayerId.issueCheckbox.isSelected = issue.id in selected
            issueCheckableLayerId.issueCheckbox.setImageResource(
                if (issue.id in selected) R.drawable.ic_issue_checked else R.drawable.ic_issue_unchecked)
            root.setOnClickListener { onIssueClicked(issue) }
            // Returning true consumes the long press, so no click follows it.
            root.setOnLongClickListener { onIssueLongClicked(issue); true }
        }
    }
}
