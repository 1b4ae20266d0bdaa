/*
 * Drives the library screen inside the home activity under Robolectric, against a library seeded
 * with four issues whose download, archive and bookmark flags put each one in a known set of tabs.
 * The helpers read what the fragment shows straight from its binding: a tab is opened by clicking
 * it, its rows are the laid-out children of the pager's first list, and the action-mode menu is
 * reduced to two letters per action. Selection starts with a long click and later taps add to it.
 * Each bulk action runs through the action-mode menu, and the tabs are listed again afterwards to
 * see its effect.
 */
package com.calnovo.baseapplication.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bb.IssueRecyclerItemBinding
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryFragment
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId.ARCHIVED
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId.BOOKMARKS
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId.DOWNLOADED
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId.ISSUES
import com.calnovo.baseapplication.testing.AppTesting.app
import com.calnovo.baseapplication.testing.AppTesting.launch
import com.calnovo.baseapplication.testing.AppTesting.nextStartedActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.Library
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qb.IssueViewParams

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    /**
     * Read through a getter, so every use calls the SDK again and reaches its current library.
     */
    private val library get() = CalnovoPro.sdk().library
    private lateinit var fragment: LibraryFragment
    /**
     * This order fixes where each action sits in the strings menu returns: download, archive,
     * unarchive, delete.
     */
    private val actions = listOf(R.id.action_download, R.id.action_archive, R.id.action_unarchive, R.id.action_delete)

    @Before
    fun setUp() {
        // After the steps below, 1002 is only downloaded, 1101 is downloaded and archived, 1201 is
        // only bookmarked and 1001 has no flag, so every tab gets a different list.
        listOf(Library.Issue(1001, 100, "June 2026", "The Weekly Planet", ""),
            Library.Issue(1002, 100, "May 2026", "The Weekly Planet", ""),
            Library.Issue(1101, 110, "Summer 2026", "Garden Days", ""),
            Library.Issue(1201, 120, "July 2026", "Road & Track", "")).forEach { library.add(it) }
        library.download(listOf(1002, 1101))
        library.archive(listOf(1101))
        library.setBookmarked(listOf(1201), true)
        // Launching on the read menu item puts the library fragment in the home container, and the
        // cast below relies on that; it throws if another fragment is there.
        val home = launch(HomeActivity::class.java, HomeActivity.getCallingIntent(app, R.id.menu_read))
        fragment = home.fragmentManager.findFragmentById(R.id.home_fragment_container) as LibraryFragment
    }

    /**
     * Clicks the tab layout's child at the enum's ordinal, so this assumes the tabs are laid out
     * in the order LibraryTabId declares them.
     */
    private fun open(tab: LibraryTabId) = fragment.binding.libraryTabLayout.getChildAt(tab.ordinal).performClick()

    /**
     * Reads only the children the RecyclerView has laid out, and returns an empty list when the
     * pager's first child is not a RecyclerView.
     */
    private fun rows(): List<View> = (fragment.binding.libraryViewPager.getChildAt(0) as? RecyclerView)
        ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    /**
     * first throws NoSuchElementException when no shown row has that name, so a missing row fails
     * the test at the lookup.
     */
    private fun row(name: String) = rows().first { IssueRecyclerItemBinding.bind(it).tvIssueName.text == name }

    private fun listed(tab: LibraryTabId): List<String> {
        open(tab)
        return rows().map { IssueRecyclerItemBinding.bind(it).tvIssueName.text.toString() }
    }

    /**
     * True when the empty-library call-to-action button is anywhere under the pager.
     */
    private fun isEmptyShown() = fragment.binding.libraryViewPager.findViewById<View>(R.id.button_cta_empty_library) != null

    /** Visible and enabled state of download, archive, unarchive and delete, as "ve" letters. */
    private fun menu() = actions.map { id ->
        fragment.actionMode!!.menu.findItem(id).let { (if (it.isVisible) "v" else "-") + (if (it.isEnabled) "e" else "-") }
    }

    /**
     * performIdentifierAction returns true only when the item was handled, so the assertion fails
     * on an action the menu did not take.
     */
    private fun act(action: Int) = assertTrue(fragment.actionMode!!.menu.performIdentifierAction(action, 0))

    @Test
    fun theTabsListTheirIssuesAndARowOpensItsProfile() {
        // The issues tab leaves out 1101 because it is archived, while the downloaded tab still
        // lists it next to 1002.
        assertEquals(listOf("June 2026", "May 2026", "July 2026"), listed(ISSUES))
        assertEquals(listOf("July 2026"), listed(BOOKMARKS))
        assertEquals(listOf("May 2026", "Summer 2026"), listed(DOWNLOADED))
        assertEquals(listOf("Summer 2026"), listed(ARCHIVED))
        assertFalse(isEmptyShown())

        // Without an active selection a tap opens the profile, and the extras carry the issue's
        // ids and names plus the library screen tag.
        row("Summer 2026").performClick()
        val profile = nextStartedActivity()
        assertEquals(MagazineProfileActivity::class.java.name, profile.component?.className)
        assertEquals(IssueViewParams(1101, 110, "Summer 2026", "Garden Days", "screen_library"),
            profile.getSerializableExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW))
    }

    @Test
    fun selectingIssuesEnablesTheBulkActionsTheyAllow() {
        open(DOWNLOADED)
        // A long click on 1002 starts selection mode: download is hidden on this tab, and
        // unarchive stays disabled because 1002 is not archived.
        row("May 2026").performLongClick()
        assertEquals(listOf("-e", "ve", "v-", "ve"), menu())
        val selectAll = fragment.binding.librarySelectAll
        assertEquals(View.VISIBLE, selectAll.visibility)
        assertTrue(rows().all { IssueRecyclerItemBinding.bind(it).issueCheckableLayerId.issueCheckbox.isShown })

        // In selection mode a tap selects instead of opening the issue, and other tabs are locked.
        row("Summer 2026").performClick()
        assertNull(org.robolectric.Shadows.shadowOf(app).nextStartedActivity)
        // Adding the archived 1101 enables unarchive, and with both rows of the tab selected the
        // select-all box turns checked.
        assertEquals(listOf("-e", "ve", "ve", "ve"), menu())
        assertTrue(selectAll.binding.selectAll.isChecked)
        assertFalse(fragment.binding.libraryTabLayout.getChildAt(ISSUES.ordinal).isEnabled)

        // With every row already selected, select-all clears the selection, so archive, unarchive
        // and delete turn disabled while the mode stays open.
        selectAll.binding.selectAll.performClick()
        assertEquals(listOf("-e", "v-", "v-", "v-"), menu())
        assertFalse(rows().any { IssueRecyclerItemBinding.bind(it).issueCheckableLayerId.issueCheckbox.isSelected })
    }

    @Test
    fun eachTabsMenuShowsWhatItsCallbackDecides() {
        // Each case starts from the tab's first row: on issues, 1001 with no flags gets download
        // and archive but a disabled delete, and on archived, 1101 is already downloaded and gets
        // a disabled download.
        mapOf(ISSUES to listOf("ve", "ve", "-e", "v-"), BOOKMARKS to listOf("-e", "-e", "-e", "ve"),
            DOWNLOADED to listOf("-e", "ve", "v-", "ve"), ARCHIVED to listOf("v-", "-e", "ve", "ve")
        ).forEach { (tab, expected) ->
            open(tab)
            rows().first().performLongClick()
            assertEquals(tab.name, expected, menu())
            // Finishing the mode must clear the fragment's reference and hide select-all, so that
            // the next tab's long click starts a new mode.
            fragment.actionMode!!.finish()
            assertNull(fragment.actionMode)
            assertEquals(View.GONE, fragment.binding.librarySelectAll.visibility)
        }
    }

    @Test
    fun eachBulkActionChangesTheSelectedIssuesAndTheTabsShowIt() {
        open(ISSUES)
        row("June 2026").performLongClick()
        row("May 2026").performClick()
        // With 1001 and 1002 selected, the download ends selection mode, and the downloaded tab
        // then lists 1001, 1002 and 1101.
        act(R.id.action_download)
        assertNull(fragment.actionMode)
        assertEquals(listOf("June 2026", "May 2026", "Summer 2026"), listed(DOWNLOADED))

        // listed left the downloaded tab open, so 1001 is archived from there; it leaves the
        // issues tab and joins 1101 under archived.
        row("June 2026").performLongClick()
        act(R.id.action_archive)
        assertEquals(listOf("May 2026", "July 2026"), listed(ISSUES))
        assertEquals(listOf("June 2026", "Summer 2026"), listed(ARCHIVED))

        // On the archived tab, delete removes only 1101's download: the issue stays archived and
        // drops out of the downloaded tab.
        row("Summer 2026").performLongClick()
        act(R.id.action_delete)
        assertFalse(library.getIssue(1101).downloaded)
        assertEquals(listOf("June 2026", "May 2026"), listed(DOWNLOADED))

        open(ARCHIVED)
        row("June 2026").performLongClick()
        // With 1001 already selected, select-all adds 1101, so the unarchive empties the tab and
        // all four issues are back on the issues tab.
        fragment.binding.librarySelectAll.binding.selectAll.performClick()
        act(R.id.action_unarchive)
        assertTrue(isEmptyShown())
        assertEquals(listOf("June 2026", "May 2026", "Summer 2026", "July 2026"), listed(ISSUES))

        // On the bookmarks tab delete removes the bookmark, not the issue or its download.
        open(BOOKMARKS)
        row("July 2026").performLongClick()
        act(R.id.action_delete)
        assertTrue(isEmptyShown())
        assertEquals(4, library.issues.size)
    }
}
