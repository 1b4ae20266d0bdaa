package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app2372.R
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import pd.ResourcesRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.PreferenceItem
import zc.PreferencesView
import zc.ReadingModeItem
import zc.ReadingModeOption
import zc.ThumbnailNavItem
import zc.TitleItem
import javax.inject.Inject

/**
 * Unlike the lazy items in the general preferences menu, these items are built in the constructor.
 * Their values are read once, when the presenter is created.
 */
class ReaderPreferencesPresenter @Inject constructor(
    view: PreferencesView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: PreferencesInteractor,
    coroutineDispatchers: CoroutineDispatchers,
) : BaseProfilePresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers,
) {

    private val screenId = R.string.an_screen_reader_preferences

    private val titleSection = TitleItem(resourcesRepository.getString(R.string.profile_preferences_reader))

    /**
     * The current thumbnail setting is copied here at construction. Later saves go through the
     * interactor and do not update this initial value.
     */
    private val thumbNav = ThumbnailNavItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_thumbnail_title),
        description = resourcesRepository.getString(R.string.profile_preferences_peader_thumbnail_description),
        saveEnableThumbnailNavigation = { enable ->
            preferencesInteractor.saveEnableThumbnailNavigation(
                enableThumbnailNav = enable,
            )
        },
        enableThumbnailNavigation = preferencesInteractor.enableThumbnailNavigation,
    )

    /**
     * Only the "pdf" and "html" modes are turned into options, in the interactor's order. Other
     * modes are dropped, so the list can be empty.
     */
    private val defaultReadingModeOptions by lazy {
        preferencesInteractor.getReadingModes().mapNotNull { readingMode ->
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
     * Passing defaultReadingModeOptions here forces that lazy value during construction.
     */
    private val defaultReadingMode = ReadingModeItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_title),
        description = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_description),
        setupSelectedReadMode = {
            preferencesInteractor.saveDefaultReadingMode(
                mapOptionToReadMode(it),
            )
        },
        options = defaultReadingModeOptions,
        selectedOption = preferencesInteractor.getDefaultReadingMode(),
    )

    /**
     * Any value other than the TEXT mode's value is saved as PDF.
     */
    private fun mapOptionToReadMode(selectedOption: Int) =
        when (selectedOption) {
            ReadMode.PDF.value -> ReadMode.PDF
            ReadMode.TEXT.value -> ReadMode.TEXT
            else -> ReadMode.PDF
        }

    override suspend fun getItems(): List<PreferenceItem?> {
        return listOf(
            titleSection,
            thumbNav,
            defaultReadingMode,
        )
    }

    override fun getScreenId() = screenId

    companion object {
        private const val PDF = "pdf"
        /**
         * The text reading mode is identified by the string "html".
         */
        private const val TEXT = "html"
    }
}
