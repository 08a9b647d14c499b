package com.yandex.browser

import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.autofill.service.logging.AutofillActivityReporter
import com.yandex.browser.autofill.service.preferences.AutofillServicePreferenceProvider
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.passman.MasterPasswordAwareButtonsController
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.shortcut.PassmanShortcutController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.personaldatamanager.SettingsMenuItem
import com.yandex.browser.personaldatamanager.mainmenu.`AutofillServiceMainPromoHelper$EnableServiceListener`
import com.yandex.browser.powersavingmode.PowerSavingModeSettingsInfo
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.preferences.AppSettingsController
import com.yandex.browser.preferences.activities.BroSettingsActivity
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.speech.alice.DefaultSpotterSettings
import com.yandex.browser.speech.alice.preferences.VoiceActivationPreferenceController
import com.yandex.browser.speech.preferences.VoiceSearchLanguagePreferenceController
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.preferences.CountryChangeSynchronizer
import com.yandex.browser.website.WebsiteUGCPreferences
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.app.lib.preferences.SettingsActivityLifecycleCallbacks
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable

/**
 * The component of the browser's settings activity, a child of the application component.
 * Conditions are read once, when the component is built. The fields below are the activity-scoped
 * values that its fragments' components build on first use and keep here, so every fragment of
 * the activity shares them; the lazily checked conditions start at 0 (not yet read).
 */
class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: BroSettingsActivity,
) {
    @JvmField val mFeaturesAUTOFILL_SERVICE_isMainPromoEnabled: Boolean = Features.AUTOFILL_SERVICE.isMainPromoEnabled()
    @JvmField val mCompositeConditionsIsTabGroupSyncUiEnabled: Boolean = isTabGroupSyncUiEnabled
    @JvmField var mAutofillServiceMainPromoHelperIsPromoAlreadySuggested: Byte = 0
    @JvmField var mAutofillServiceStateHelperShouldRegisterClasses: Byte = 0

    @JvmField var mPasswordSyncStatePreferenceProviderInstance: WebsiteUGCPreferences? = null
    @JvmField var mSwitchPreferenceViewControllerFactoryInstance: `MainRoot$3`? = null
    @JvmField var mAutofillServiceMainPromoHelperEnableServiceListenerInstance: `AutofillServiceMainPromoHelper$EnableServiceListener`? = null
    @JvmField var mAutofillActivityReporterInstance: AutofillActivityReporter? = null
    @JvmField var mTextWrapPreferenceHandlerInstance: XmlStartupInfoParser? = null
    @JvmField var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null
    @JvmField var mMasterPasswordAwareButtonsControllerInstance: MasterPasswordAwareButtonsController? = null
    @JvmField var mVoiceActivationPreferenceControllerInstance: VoiceActivationPreferenceController? = null
    @JvmField var mActivationPhrasePreferenceControllerInstance: VoiceSearchLanguagePreferenceController? = null
    @JvmField var mVoiceSearchLanguagePreferenceControllerInstance: VoiceSearchLanguagePreferenceController? = null
    @JvmField var mStandardPreferenceViewControllerFactoryInstance: PaymentKitFactory? = null
    @JvmField var mStringPreferenceViewControllerFactoryInstance: CommonInitPreferences? = null
    @JvmField var mDefaultSpotterSettingsInstance: DefaultSpotterSettings? = null
    @JvmField var mSettingsMenuItemInstance: SettingsMenuItem? = null
    @JvmField var mCountryChangeSynchronizerInstance: CountryChangeSynchronizer? = null
    @JvmField var mBroSettingsActivityLifecycleCallbacksInstance: SettingsActivityLifecycleCallbacks? = null
    @JvmField var mMainFragmentsProviderInstance: CommonInitPreferences? = null
    @JvmField var mFrameDrawTimeDispatcherInstance: FrameDrawTimeDispatcher? = null
    @JvmField var mWindowHelperInstance: WindowHelper? = null
    @JvmField var mAccessibilityTreeViewMonitorInstance: AccessibilityTreeViewMonitor? = null
    @JvmField var mAutofillServicePreferenceProviderInstance: AutofillServicePreferenceProvider? = null
    @JvmField var mUnlockManagerPreferenceProviderInstance: SplitInstallReporter? = null
    @JvmField var mPassmanShortcutControllerInstance: PassmanShortcutController? = null
    @JvmField var mPowerSavingModeSettingsInfoInstance: PowerSavingModeSettingsInfo? = null
    @JvmField var mDivStoriesVisibilityObservableInstance: DivStoriesVisibilityObservable? = null
    @JvmField var mSearchControllerInstance: N21SearchController? = null
    @JvmField var mSearchappFeedbackFormAppearanceInstance: SearchappFeedbackFormAppearance? = null
    @JvmField var mAppSettingsControllerInstance: AppSettingsController? = null
    @JvmField var mVoiceAssistantInfoInstance: BarrierHolder? = null
    @JvmField var mSelectableAppearanceDelegateFactoryInstance: PushTokenHistograms? = null
    @JvmField var mDownloadsActivityStarterInstance: DownloadsActivityStarter? = null
    @JvmField var mFullyGesturalSystemNavigationMonitorInstance: FullyGesturalSystemNavigationMonitor? = null
    @JvmField val mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled: Boolean = Features.MORDA_SHORTCUTS_ROTATION.getStoriesEnabled()
    @JvmField var mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled: Byte = 0
    @JvmField var mFontSizeControllerInstance: CacheRequestsQueue? = null

    private var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    private var mActivityHandlerImplInstance: ActivityHandlerImpl? = null

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher =
        mActivityCallbackDispatcherInstance ?: ActivityCallbackDispatcher().also { mActivityCallbackDispatcherInstance = it }

    fun cacheActivityHandlerImpl(): ActivityHandlerImpl =
        mActivityHandlerImplInstance
            ?: ActivityHandlerImpl(cacheActivityCallbackDispatcher()).also { mActivityHandlerImplInstance = it }

    fun cacheAppSettingsController(): AppSettingsController =
        mAppSettingsControllerInstance ?: AppSettingsController(mActivity).also { mAppSettingsControllerInstance = it }

    // The selectable-appearance delegates' fragment manager holder, as the settings activity
    // component builds it (classId 10), shared by this activity's fragments.
    fun cacheSelectableAppearanceDelegateFactory(): PushTokenHistograms =
        mSelectableAppearanceDelegateFactoryInstance
            ?: PushTokenHistograms(mActivity.supportFragmentManager, 10)
                .also { mSelectableAppearanceDelegateFactoryInstance = it }

    private var mUnlockActionKeeperInstance: UnlockActionKeeper? = null
    private var mPassmanReportManagerInstance: PassmanReportManager? = null

    fun cacheUnlockActionKeeper(): UnlockActionKeeper =
        mUnlockActionKeeperInstance ?: UnlockActionKeeper(cacheActivityCallbackDispatcher()).also { mUnlockActionKeeperInstance = it }

    @JvmField var mUnlockStateControllerInstance: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController`? = null

    /** As the settings activity component builds it: this activity, its unlock action keeper and the app's storage controller. */
    fun cacheUnlockStateController(): `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController` =
        mUnlockStateControllerInstance ?: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController`(
            mActivity, cacheUnlockActionKeeper(), mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
        ).also { mUnlockStateControllerInstance = it }

    /** As in the passwords activity: the settings screen has no active tab, so the provider is empty. */
    fun cachePassmanReportManager(): PassmanReportManager =
        mPassmanReportManagerInstance ?: PassmanReportManager(PassmanActiveTabProviderImpl(Optional.Empty), cacheUnlockActionKeeper())
            .also { mPassmanReportManagerInstance = it }

    fun cacheSearchappFeedbackFormAppearance(): SearchappFeedbackFormAppearance =
        mSearchappFeedbackFormAppearanceInstance
            ?: SearchappFeedbackFormAppearance().also { mSearchappFeedbackFormAppearanceInstance = it }

    private var mDarkThemeImplInstance: DarkThemeImpl? = null

    /** One DarkThemeImpl per activity while the dark theme feature is on; a new stub otherwise. */
    fun accessDarkTheme(): DarkTheme {
        val app = mYazekaAppMainApplicationComponent
        if (!app.mFeaturesDARK_THEME_isEnabled) return DarkThemeStub()
        return mDarkThemeImplInstance ?: DarkThemeImpl(
            app.cacheDarkThemePreferences(), app.cacheDarkThemeReporter(), mActivity,
            cacheActivityCallbackDispatcher(), app.accessDarkThemeStateController(),
        ).also { mDarkThemeImplInstance = it }
    }
}
