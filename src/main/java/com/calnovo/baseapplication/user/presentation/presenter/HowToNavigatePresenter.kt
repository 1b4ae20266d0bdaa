/*
 * Builds the how-to-navigate help screen as a list of image items, one for each option the reader
 * customization interactor reports. getItems asks the interactor for the option list each time it
 * is called. It maps every option through a fixed table of title, description and drawable, then
 * returns the result to BaseSettingsPresenter. The presenter keeps resourcesRepository so it can
 * resolve strings at mapping time, and it sets no screenId.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor

import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.presentation.SettingsImage
import com.calnovo.baseapplication.settings.presentation.SettingsImageItem
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import com.calnovo.baseapplication.settings.presentation.SettingsView
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository

import javax.inject.Inject

import com.audiencemedia.app2372.R

class HowToNavigatePresenter @Inject constructor(
    view: SettingsView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : BaseSettingsPresenter(
    view, appNavigator, configurationRepository,
    settingsInteractor, calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    /**
     * Left null, so this screen supplies no screen id to the base presenter, unlike presenters
     * that set a string resource here.
     */
    override var screenId: Int? = null

    /**
     * The when is used as a value and has no else branch, so every HowToNavigateOption must be
     * listed. Adding an option will not compile until a branch with its title, description and
     * drawable is added here.
     */
    private fun getHowToNavigateItem(option: ReaderCustomizationInteractor.HowToNavigateOption): SettingsItem =
        when (option) {
            // Each branch builds a new item and looks up both strings through resourcesRepository
            // on every call, so the text follows the current resources rather than being cached.
            ReaderCustomizationInteractor.HowToNavigateOption.TAP_ON -> SettingsImageItem(
                title = resourcesRepository.getString(R.string.tap_on_title),
                description = resourcesRepository.getString(R.string.tap_on_description),
                image = SettingsImage.Resource(R.drawable.ic_how_to_nav_tap_on_screen)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.SWIPE -> SettingsImageItem(
                title = resourcesRepository.getString(R.string.swipe_title),
                description = resourcesRepository.getString(R.string.swipe_desc),
                image = SettingsImage.Resource(R.drawable.ic_how_to_nav_swipe_right_to_left)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.PDF_MODE -> SettingsImageItem(
                title = resourcesRepository.getString(R.string.pdf_mode_title),
                description = resourcesRepository.getString(R.string.pdf_mode_description),
                image = SettingsImage.Resource(R.drawable.ic_how_to_nav_pdf_mode)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_MODE -> SettingsImageItem(
                title = resourcesRepository.getString(R.string.text_mode_title),
                description = resourcesRepository.getString(R.string.text_mode_description),
                image = SettingsImage.Resource(R.drawable.ic_how_to_nav_text_mode)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_TOOLS -> SettingsImageItem(
                title = resourcesRepository.getString(R.string.text_tools_title),
                description = resourcesRepository.getString(R.string.text_tools_description),
                image = SettingsImage.Resource(R.drawable.ic_how_to_nav_text_tools)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.BOOKMARK -> SettingsImageItem(
                title = resourcesRepository.getString(R.string.bookmark_title),
                description = resourcesRepository.getString(R.string.bookmark_description),
                image = SettingsImage.Resource(R.drawable.ic_how_to_nav_bookmarks)
            )
            // CONTENT_OVERVIEW uses the pages_overview strings, so its resource names do not match
            // the option name, which matters when searching for its text.
            ReaderCustomizationInteractor.HowToNavigateOption.CONTENT_OVERVIEW -> SettingsImageItem(
                title = resourcesRepository.getString(R.string.pages_overview_title),
                description = resourcesRepository.getString(R.string.pages_overview_description),
                image = SettingsImage.Resource(R.drawable.ic_how_to_nav_content_overview)
            )
        }

    /**
     * Order and count follow the interactor's list: an empty list gives an empty screen, and a
     * repeated option gives a repeated item. For example, a list of SWIPE then BOOKMARK yields two
     * items, with the swipe item first.
     */
    private fun getHowToNavigateOptions(): List<SettingsItem> =
        readerCustomizationInteractor.getHowToNavigateOptions()
            .map { getHowToNavigateItem(it) }

    /**
     * Not cached: every call re-reads the options from the interactor, so a changed option list
     * shows up on the next load.
     */
    override suspend fun getItems(): List<SettingsItem> = getHowToNavigateOptions()
}
