package com.yandex.browser

import androidx.lifecycle.Lifecycle
import com.yandex.app.lib.preferences.MainSettingsListFragment
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.CompositeConditions
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.root.CommonInitPreferences

// Component that wires up the main settings fragment. It holds the feature-flag
// values read at construction and the lazily cached preference holders and lifecycle.
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl`(
    @JvmField val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mFragment: MainSettingsListFragment?
) {
    @JvmField val mFeaturesVOICE_SEARCH_2024_isVoiceSearchSettingsEnabled: Boolean
    @JvmField val mFeaturesIMAGE_CAPTIONING_isEnabled: Boolean
    @JvmField val mFeaturesEASY_READ_TRANSLATION_isEnabled: Boolean
    @JvmField val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean
    @JvmField val mFeaturesFONT_SIZE_SETTINGS_isEnabled: Boolean
    @JvmField val mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled: Boolean
    @JvmField val mFeaturesSCHEDULE_CACHE_CLEAR_isEnabled: Boolean
    @JvmField val mFeaturesHISTORY_SEARCH_isEnabled: Boolean
    @JvmField val mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isHistorySettingEnabled: Boolean
    @JvmField val mFeaturesSLICES_SETTINGS_isEnabled: Boolean
    @JvmField val mFeaturesWEBSITE_REVIEWS_isEnabled: Boolean
    @JvmField val mFeaturesCLOSE_UNUSED_TABS_isEnabled: Boolean
    @JvmField val mCompositeConditionsIsDarkThemeSettingsEnabled: Boolean
    @JvmField val mFeaturesSTART_APP_FEATURE_getShowStartUrlSetting: Boolean
    @JvmField val mCompositeConditionsIsScrollFabEnabled: Boolean
    @JvmField val mGridTabManagerFeatureHelperIsGridTabManagerEnabled: Boolean
    @JvmField val mCompositeConditionsIsWelcomeAdScreenEnabled: Boolean
    @JvmField val mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled: Boolean
    @JvmField val mFeaturesCONTEXT_SEARCH_SERP_isEnabled: Boolean
    @JvmField val mFeaturesVOICE_SEARCH_2024_isEnabled: Boolean
    @JvmField val mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable: Boolean
    @JvmField val mFeaturesWEBSITE_NOTIFICATIONS_START_PP_isEnabled: Boolean
    @JvmField val mFeaturesDONT_SEND_STATISTICS_PREFERENCE_isEnabled: Boolean
    @JvmField val mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isAdsSwitchOffEnabled: Boolean
    @JvmField val mFeaturesWORD_TRANSLATION_isEnabled: Boolean
    @JvmField val mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled: Boolean
    @JvmField val mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled: Boolean
    @JvmField val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean
    @JvmField val mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled: Boolean
    @JvmField val mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled: Boolean
    /**
     * Null means not yet resolved; the cache methods below fill these slots on first use.
     */
    @JvmField var mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance: PreferenceHolder<Boolean>? =
        null
    @JvmField var mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance: PreferenceHolder<Boolean>? =
        null
    @JvmField var mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance: Lifecycle? = null
    @JvmField var mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance: PreferenceHolder<Boolean>? =
        null

    /**
     * Every flag is read once, here, and kept for the life of this component, so a config change
     * made later is seen only by a newly built component.
     */
    init {
        // This is a parameter of VOICE_SEARCH_2024, read apart from that feature's own isEnabled
        // below, so the two values can differ.
        mFeaturesVOICE_SEARCH_2024_isVoiceSearchSettingsEnabled =
            ConfigCore.getParam(Features.VOICE_SEARCH_2024, "voice_search_settings_enabled", false)
        mFeaturesIMAGE_CAPTIONING_isEnabled = Features.IMAGE_CAPTIONING.isEnabled
        mFeaturesEASY_READ_TRANSLATION_isEnabled = Features.EASY_READ_TRANSLATION.isEnabled
        mFeaturesAUTO_INCOGNITO_isEnabled = Features.AUTO_INCOGNITO.isEnabled
        mFeaturesFONT_SIZE_SETTINGS_isEnabled = Features.FONT_SIZE_SETTINGS.isEnabled
        mFeaturesTAB_MANAGER_DISPLAY_SETTINGS_FEATURE_isEnabled =
            Features.TAB_MANAGER_DISPLAY_SETTINGS_FEATURE.isEnabled
        mFeaturesSCHEDULE_CACHE_CLEAR_isEnabled = Features.SCHEDULE_CACHE_CLEAR.isEnabled
        mFeaturesHISTORY_SEARCH_isEnabled = Features.HISTORY_SEARCH.isEnabled
        // getParam falls back to false when the parameter is absent, so a missing setting leaves
        // the preference hidden rather than shown.
        mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isHistorySettingEnabled =
            ConfigCore.getParam(Features.SEARCHAPP_ALICE_HISTORY_SUGGEST, "history_setting_enabled", false)
        mFeaturesSLICES_SETTINGS_isEnabled = Features.SLICES_SETTINGS.isEnabled
        mFeaturesWEBSITE_REVIEWS_isEnabled = Features.WEBSITE_REVIEWS.isEnabled
        mFeaturesCLOSE_UNUSED_TABS_isEnabled = Features.CLOSE_UNUSED_TABS.isEnabled
        mCompositeConditionsIsDarkThemeSettingsEnabled =
            CompositeConditions.isDarkThemeSettingsEnabled()
        mFeaturesSTART_APP_FEATURE_getShowStartUrlSetting =
            ConfigCore.getParam(Features.START_APP_FEATURE, "show_start_url_setting", false)
        // The scroll FAB is always enabled; the browser check is still evaluated.
        Config.isBrowser()
        mCompositeConditionsIsScrollFabEnabled = true
        mGridTabManagerFeatureHelperIsGridTabManagerEnabled =
            ConfigCore.isGridTabManagerEnabled()
        mCompositeConditionsIsWelcomeAdScreenEnabled =
            CompositeConditions.isWelcomeAdScreenEnabled()
        mFeaturesSMART_CAMERA_SCREENSHOT_isEnabled = Features.SMART_CAMERA_SCREENSHOT.isEnabled
        mFeaturesCONTEXT_SEARCH_SERP_isEnabled = Features.CONTEXT_SEARCH_SERP.isEnabled
        mFeaturesVOICE_SEARCH_2024_isEnabled = Features.VOICE_SEARCH_2024.isEnabled
        mFeaturesALICE_REMINDERS_SYNC_isLocalRemindersAvailable =
            ConfigCore.getParam(Features.ALICE_REMINDERS_SYNC, "local_reminders", false)
        mFeaturesWEBSITE_NOTIFICATIONS_START_PP_isEnabled =
            Features.WEBSITE_NOTIFICATIONS_START_PP.isEnabled
        mFeaturesDONT_SEND_STATISTICS_PREFERENCE_isEnabled =
            Features.DONT_SEND_STATISTICS_PREFERENCE.isEnabled
        mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isAdsSwitchOffEnabled =
            ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "ads_switch_off_enabled", false)
        Config.isBrowser()
        mFeaturesWORD_TRANSLATION_isEnabled = Features.WORD_TRANSLATION.isEnabled
        mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled =
            Features.SHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO.isEnabled
        mFeaturesNEURO_QUESTION_IN_VIDEO_PANEL_isEnabled =
            Features.NEURO_QUESTION_IN_VIDEO_PANEL.isEnabled
        mFeaturesSLOW_VIDEO_DETERMINER_isEnabled = Features.SLOW_VIDEO_DETERMINER.isEnabled
        mFeaturesIMAGE_CAPTIONING_isContextDescriptionEnabled =
            Features.IMAGE_CAPTIONING.isContextDescriptionEnabled
        mFeaturesIMAGE_CAPTIONING_isTalkBackSupportEnabled =
            Features.IMAGE_CAPTIONING.isTalkBackSupportEnabled
    }

    /**
     * Resolves the holder once and then returns the stored one; a null from the preferences
     * manager is not stored, so the next call asks again.
     */
    fun cacheJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBoolean(): PreferenceHolder<Boolean>? {
        if (mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance == null) {
            mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().videoTranslateEnabled
        }
        return mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance
    }

    fun cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(): PreferenceHolder<Boolean>? {
        if (mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance == null) {
            mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().offerPageTranslation
        }
        return mJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBooleanInstance
    }

    /**
     * Precondition: the component must have been built with a non-null fragment, or the !! throws
     * NullPointerException on the first call. Once read, the same Lifecycle object is returned
     * even if mFragment is later unreachable.
     */
    fun cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(): Lifecycle? {
        if (mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance == null) {
            mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance = mFragment!!.lifecycle
        }
        return mJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycleInstance
    }

    /**
     * Same lazy pattern as the video translation holder, backed by the easy-read preference of the
     * app-wide preferences manager.
     */
    fun cacheJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBoolean(): PreferenceHolder<Boolean>? {
        if (mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance == null) {
            mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance =
                mYazekaAppMainApplicationComponent.cachePreferencesManager().easyReadEnabled
        }
        return mJavaxInjectNamedValueEasyReadEnabledPreferenceHolderBooleanInstance
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is created
     * after all flags above are read, and eagerly, once per component.
     */
    @JvmField val mDownloadPreferenceBehaviorsModule = CommonInitPreferences()

}
