package com.yandex.browser

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance
import com.yandex.app.lib.preferences.init.DownloadPreferencesCategory
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.downloader.BooksInDownloadsOnboarding
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.preferences.behavior.common.RegionPreferenceController
import com.yandex.browser.preferences.behavior.download.DownloadDefaultDirectoryPreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceController
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.yatagan.Optional
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackController
import ru.yandex.searchplugin.modernsettings.behaviors.other.LoginLogoutPreferenceAppearance
import ru.yandex.searchplugin.modernsettings.behaviors.other.ProfileLoginLogoutPreferenceAppearance
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable

// Provides the lazily created download category and the login/logout preference behavior
// of the main settings fragment.
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl` internal constructor(
    @JvmField val mSettingsActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mDownloadPreferenceBehaviorsModule: CommonInitPreferences
) {
    @JvmField var mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance: MultilinePreferenceBehavior? = null
    @JvmField var mProfileLoginLogoutPreferenceAppearanceInstance: ProfileLoginLogoutPreferenceAppearance? = null
    @JvmField var mProfileLoginLogoutPreferenceControllerInstance: SearchEnginePreferenceController? = null
    @JvmField var mDownloadPreferencesCategoryInstance: DownloadPreferencesCategory? = null
    @JvmField var mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance: SwitchPreferenceBehaviour? = null

    // Cached feature flag: 0 is not yet read, 1 is enabled, 2 is disabled
    @JvmField var mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled: Byte = 0

    /**
     * Returns Optional.Empty while the download manager feature is off. Otherwise the category is
     * built on the first call and the same instance is returned after that.
     */
    fun optOfDownloadPreferencesCategory(): Optional<DownloadPreferencesCategory> {
        if (mYazekaAppMainApplicationComponent.mFeaturesDOWNLOAD_MANAGER_isEnabled) {
            if (mDownloadPreferencesCategoryInstance == null) {
                val detailsAppearance = DownloadCategoryAppearance(
                    mSettingsActivityComponent.mActivity.getResources(),
                    0
                )
                val defaultAppearance = DownloadDefaultDirectoryPreferenceAppearance(
                    mSettingsActivityComponent.mActivity.getResources(),
                    cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                    mYazekaAppMainApplicationComponent.cachePreferencesManager()
                        .downloadDefaultDirectory
                )
                val defaultSettings = MultilinePreferenceBehavior(
                    defaultAppearance,
                    RegionPreferenceController(
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                            mSettingsActivityComponent,
                            2,
                            26
                        ),
                        2
                    )
                )
                // The auto-download switch exists only outside the app flagged by
                // mConfigIsYazekaApp. In that app it stays null and the category receives
                // Optional.Empty.
                var autoDownload: SwitchPreferenceBehaviour? = null
                if (!mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                    // The switch behavior is kept in its own field, so it is created at most once
                    // per fragment component.
                    if (mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance == null) {
                        mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance =
                            SwitchPreferenceBehaviour(
                                FeedbackAppearance(
                                    mSettingsActivityComponent.mActivity.getResources(),
                                    7
                                ),
                                SavePasswordsPreferenceController(
                                    cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(),
                                    mYazekaAppMainApplicationComponent
                                        .cachePreferencesManager(),
                                    mYazekaAppMainApplicationComponent
                                        .optOfDownloadManagerReporter()
                                )
                            )
                    }
                    autoDownload =
                        mJavaxInjectNamedValueDOWNLOADWITHOUTCONFIRMPreferenceBehaviorInstance
                }
                val downloadsAppearance = FeedbackAppearance(
                    mSettingsActivityComponent.mActivity.getResources(),
                    6
                )
                // The downloads activity starter is cached in the settings activity component
                var downloadsActivityStarter = mSettingsActivityComponent.mDownloadsActivityStarterInstance
                // The starter is shared through the settings activity component. Whichever caller
                // builds it first stores it there, and later callers reuse that instance.
                if (downloadsActivityStarter == null) {
                    val applicationComponent = mSettingsActivityComponent.mYazekaAppMainApplicationComponent
                    val executorsProvider = applicationComponent.cacheExecutorsProvider()
                    val downloadManagerReporter =
                        applicationComponent.optOfComYandexBrowserDownloadManagerReportingDownloadManagerReporter()
                    // The books onboarding is offered when either the MORDA_SHORTCUTS_ROTATION
                    // stories flag or the DIV_WELCOME div-stories flag is enabled. The second flag
                    // is read only when the first is false.
                    var storiesEnabled = mSettingsActivityComponent.mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled
                    if (!storiesEnabled) {
                        // Cached feature flag: 0 is not yet read, 1 is enabled, 2 is disabled
                        if (mSettingsActivityComponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 0) {
                            mSettingsActivityComponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled =
                                (if (Features.DIV_WELCOME_FEATURE.divStoriesEnabled) 1 else 2).toByte()
                        }
                        storiesEnabled =
                            mSettingsActivityComponent.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 1
                    }
                    // When stories are disabled, the starter gets Optional.Empty and shows no
                    // books onboarding.
                    val booksInDownloadsOnboarding: Optional<BooksInDownloadsOnboarding> = if (storiesEnabled) {
                        val mordaDataProvider = applicationComponent.cacheMordaDataProvider()
                        val preferencesWrapper = CommonPreferencesWrapperImpl()
                        var divStoriesVisibilityObservable =
                            mSettingsActivityComponent.mDivStoriesVisibilityObservableInstance
                        // The visibility observable is also shared through the activity component.
                        // It is created here only if no other consumer has created it yet.
                        if (divStoriesVisibilityObservable == null) {
                            divStoriesVisibilityObservable = DivStoriesVisibilityObservable()
                            mSettingsActivityComponent.mDivStoriesVisibilityObservableInstance =
                                divStoriesVisibilityObservable
                        }
                        Optional(
                            BooksInDownloadsOnboarding(
                                mSettingsActivityComponent.mActivity,
                                mordaDataProvider,
                                preferencesWrapper,
                                divStoriesVisibilityObservable
                            )
                        )
                    } else {
                        Optional.Empty
                    }
                    downloadsActivityStarter = DownloadsActivityStarter(
                        mSettingsActivityComponent.mActivity,
                        executorsProvider,
                        downloadManagerReporter,
                        booksInDownloadsOnboarding,
                        mSettingsActivityComponent.cacheActivityCallbackDispatcher()
                    )
                    // This store is what lets the next call to this method, or any other user of
                    // the activity component, skip the construction above.
                    mSettingsActivityComponent.mDownloadsActivityStarterInstance = downloadsActivityStarter
                }
                val downloadsPreferenceBehavior = MultilinePreferenceBehavior(
                    downloadsAppearance,
                    RegionPreferenceController(downloadsActivityStarter, 3)
                )
                mDownloadPreferencesCategoryInstance = DownloadPreferencesCategory(
                    cachePreferenceFragmentInitializer(),
                    defaultSettings,
                    downloadsPreferenceBehavior,
                    detailsAppearance,
                    if (autoDownload != null) Optional(autoDownload) else Optional.Empty
                )
            }
            // Not null here, because the block above assigns it whenever it was null.
            return Optional(mDownloadPreferencesCategoryInstance!!)
        }
        return Optional.Empty
    }

    fun optOfJavaxInjectNamedValueLOGINLOGOUTPreferenceBehavior(): Optional<MultilinePreferenceBehavior> {
        // In the start app the preference is hidden unless the config parameter is true; a missing
        // parameter defaults to false and hides it. In other apps no flag is checked.
        if (mYazekaAppMainApplicationComponent.configIsStartApp()) {
            // The parameter is read from ConfigCore once per component and then kept as 1 or 2, so
            // a later config change does not show or hide the preference.
            if (mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled.toInt() == 0) {
                mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled = (if (ConfigCore.getParam(
                        Features.START_APP_FEATURE,
                        "login_logout_preference_enabled",
                        false
                    )
                ) 1 else 2).toByte()
            }
            // Any value other than 1 (here only 2) means the flag is disabled.
            if (mFeaturesSTART_APP_FEATURE_getLoginLogoutPreferenceEnabled.toInt() != 1) {
                return Optional.Empty
            }
        }
        // The behavior is built once and reused. The profile-login condition is read only here, so
        // later changes to it are not picked up by this component.
        if (mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance == null) {
            val appearance =
                mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled
            val profileLoginLogoutPreferenceAppearance: Optional<PreferenceAppearance>
            if (appearance) {
                // The profile appearance is cached in a field so one instance is kept per fragment
                // component.
                if (mProfileLoginLogoutPreferenceAppearanceInstance == null) {
                    mProfileLoginLogoutPreferenceAppearanceInstance = ProfileLoginLogoutPreferenceAppearance(
                        mSettingsActivityComponent.mActivity.getResources(),
                        mYazekaAppMainApplicationComponent
                            .cacheProfileLoginUiStateProviderImpl(),
                        cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    )
                }
                profileLoginLogoutPreferenceAppearance =
                    Optional(mProfileLoginLogoutPreferenceAppearanceInstance!!)
            } else {
                profileLoginLogoutPreferenceAppearance = Optional.Empty
            }
            val optionalOfSearchEnginePreferenceController: Optional<SearchEnginePreferenceController>
            if (appearance) {
                // The controller is created on first use and stored in
                // mProfileLoginLogoutPreferenceControllerInstance. Later passes reuse that stored
                // instance.
                optionalOfSearchEnginePreferenceController = Optional(
                    if (mProfileLoginLogoutPreferenceControllerInstance == null) SearchEnginePreferenceController(
                        mYazekaAppMainApplicationComponent.mApplication,
                        mYazekaAppMainApplicationComponent
                            .cacheProfileLoginUiStateProviderImpl(),
                        mYazekaAppMainApplicationComponent
                            .cacheProfileLoginAuthFlowControllerImpl(),
                        `FileRepositoryImpl$$ExternalSyntheticLambda0`(27),
                        cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
                    ).also { mProfileLoginLogoutPreferenceControllerInstance = it }
                    else mProfileLoginLogoutPreferenceControllerInstance!!
                )
            } else {
                optionalOfSearchEnginePreferenceController = Optional.Empty
            }
            // This appearance and the feedback controller below are the fallback pair, used when
            // profile login is unavailable.
            val loginLogoutPreferenceAppearance = LoginLogoutPreferenceAppearance(
                mSettingsActivityComponent.mActivity.getResources(),
                mSettingsActivityComponent.cacheSettingsAccountManager(),
                cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle()
            )
            val feedbackController = FeedbackController(
                mSettingsActivityComponent.cacheSearchAppSettingsRouter(),
                13
            )
            val multilinePreferenceBehavior: MultilinePreferenceBehavior
            // Both optionals are filled exactly when mCompositeConditionsIsProfileLoginEnabled was
            // true, so the plain login/logout appearance with the feedback controller is used only
            // when profile login is off.
            if (!(profileLoginLogoutPreferenceAppearance.isPresent
                        && optionalOfSearchEnginePreferenceController.isPresent)
            ) {
                multilinePreferenceBehavior = MultilinePreferenceBehavior(
                    loginLogoutPreferenceAppearance,
                    feedbackController
                )
            } else {
                multilinePreferenceBehavior = MultilinePreferenceBehavior(
                    profileLoginLogoutPreferenceAppearance.get(),
                    optionalOfSearchEnginePreferenceController.get()
                )
            }
            mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance =
                multilinePreferenceBehavior
        }
        // Not null here, because the block above assigns it on the first call.
        return Optional(mJavaxInjectNamedValueLOGINLOGOUTPreferenceBehaviorInstance!!)
    }

}
