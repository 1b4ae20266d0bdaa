package com.calnovo.baseapplication.home.presentation.view.activity

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.user.presentation.fragment.ProfileFragment
import com.calnovo.sdk.R as SdkR

/**
 * The app's main screen: the Home, Library, Search and Profile tabs. TAB_MENU_ID_EXTRA selects a
 * tab by its menu id.
 */
class HomeActivity : AppCompatActivity() {

    @IdRes
    var selectedTab = R.id.menu_home
        private set

    private val tabIds = listOf(R.id.menu_home, SdkR.id.menu_read, R.id.menu_search, R.id.menu_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabIds.forEach { id -> findViewById<View>(id).setOnClickListener { selectTab(id) } }
        if (savedInstanceState == null) {
            selectTab(intent.getIntExtra(TAB_MENU_ID_EXTRA, R.id.menu_home))
        } else {
            // The framework restores the tab's fragment itself.
            showSelected(savedInstanceState.getInt(TAB_MENU_ID_EXTRA, R.id.menu_home))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(TAB_MENU_ID_EXTRA)) {
            selectTab(intent.getIntExtra(TAB_MENU_ID_EXTRA, R.id.menu_home))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TAB_MENU_ID_EXTRA, selectedTab)
    }

    fun selectTab(@IdRes menuId: Int) {
        showSelected(menuId)
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = tabFragment(menuId)
        if (fragment != null) {
            transaction.replace(R.id.home_fragment_container, fragment)
        } else {
            supportFragmentManager.findFragmentById(R.id.home_fragment_container)?.let { transaction.remove(it) }
        }
        transaction.commit()
    }

    private fun showSelected(@IdRes menuId: Int) {
        selectedTab = menuId
        tabIds.forEach { id -> findViewById<View>(id).isSelected = id == menuId }
    }

    /** The Home tab shows no content of its own here. */
    private fun tabFragment(@IdRes menuId: Int): Fragment? = when (menuId) {
        R.id.menu_profile -> ProfileFragment()
        else -> null
    }

    companion object {
        const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"

        fun getCallingIntent(context: Context, @IdRes menuId: Int): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(TAB_MENU_ID_EXTRA, menuId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
