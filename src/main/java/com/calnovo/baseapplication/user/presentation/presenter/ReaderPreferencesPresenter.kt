/*
 * Builds the reader preferences screen from a title, a thumbnail-navigation switch and a default
 * reading-mode choice. Each control writes straight back to PreferencesInteractor through its
 * callback. All three items are created eagerly during construction, so the switch state, the
 * offered modes and the selected mode are read from the interactor once, when the presenter is
 * created. getItems then hands back the same instances every time.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.baseapplication.analytics.domain.CalnovoAnalyticsRepository
import com.calnovo.core.domain.repository.ConfigurationRepository
import com.calnovo.core.domain.repository.ResourcesRepository
import com.calnovo.core.domain.coroutines.CoroutineDispatchers
import com.calnovo.baseapplication.base.presentation.navigation.AppNavigator
import com.calnovo.baseapplication.settings.presentation.SettingsItem
import zc.PreferencesView
import com.calnovo.baseapplication.settings.presentation.SettingsChoiceItem
import zc.ReadingModeOption
import com.calnovo.baseapplication.settings.presentation.SettingsSwitchItem
import com.calnovo.baseapplication.settings.presentation.SettingsTitleItem
import javax.inject.Inject

class ReaderPreferencesPresenter @Inject constructor(
    view: PreferencesView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: PreferencesInteractor,
    coroutineDispatchers: CoroutineDispatchers,
) : BaseSettingsPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers,
) {

    override val screenId = R.string.an_screen_reader_preferences

    private val titleSection = SettingsTitleItem(resourcesRepository.getString(R.string.profile_preferences_reader))

    /**
     * isChecked takes the stored value at construction. Toggling the switch persists the new value
     * through saveEnableThumbnailNavigation.
     */
    private val thumbNav = SettingsSwitchItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_thumbnail_title),
        description = resourcesRepository.getString(R.string.profile_preferences_peader_thumbnail_description),
        onCheckedChange = { enable ->
            preferencesInteractor.saveEnableThumbnailNavigation(
                enableThumbnails = enable,
            )
        },
        isChecked = preferencesInteractor.enableThumbnailNavigation,
    )

    /**
     * Although this is lazy, it is evaluated during construction because defaultReadingMode reads
     * it. Entries equal to PDF or TEXT become options and anything else is dropped, and the
     * interactor's order is kept. For example, readingModes of pdf, epub, html gives a PDF option
     * followed by a text option, and an empty list gives no options.
     */
    private val defaultReadingModeOptions by lazy {
        preferencesInteractor.readingModes.mapNotNull { readingMode ->
            when (readingMode) {
                PDF -> ReadingModeOption(
                    resourcesRepository.getString(R.string.pdf_reading_mode),
                    ReadMode.PDF.value,
                )
                TEXT -> ReadingModeOption(
                    resourcesRepository.getString(R.string.text_reading_mode),
                    ReadMode.TEXT.value,
                )
                else -> null
            }
        }
    }

    /**
     * onSelect receives the chosen option's int value and maps it back to a ReadMode before
     * saving.
     */
    private val defaultReadingMode = SettingsChoiceItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_title),
        description = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_description),
        onSelect = {
            preferencesInteractor.saveDefaultReadingMode(
                mapOptionToReadMode(it),
            )
        },
        options = defaultReadingModeOptions,
        selectedOption = preferencesInteractor.defaultReadingMode,
    )

    /**
     * Any value other than the TEXT mode's value, including an unknown one, falls back to
     * ReadMode.PDF.
     */
    private fun mapOptionToReadMode(selectedOption: Int) =
        when (selectedOption) {
            ReadMode.PDF.value -> ReadMode.PDF
            ReadMode.TEXT.value -> ReadMode.TEXT
            else -> ReadMode.PDF
        }

    override suspend fun getItems(): List<SettingsItem?> {
        return listOf(
            titleSection,
            thumbNav,
            defaultReadingMode,
        )
    }


    companion object {
        private const val PDF = "pdf"
        /**
         * The text reading mode is matched by the string html, not text.
         */
        private const val TEXT = "html"
    }
}
