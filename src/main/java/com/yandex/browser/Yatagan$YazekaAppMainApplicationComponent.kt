package com.yandex.browser

import android.app.Application
import android.util.Log
import com.yandex.alice.assistant.AssistantWizard
import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.lib.alice.ExperimentConfigImpl
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder
import com.yandex.browser.lib.dataimport.notifications.ImportGoogleDataNotifications
import com.yandex.browser.dataimport.ImportGoogleDataNotificationResourcesProvider
import ru.yandex.searchplugin.dialog.AliceExperimentConfigImpl
import com.yandex.auth.browser.PassportOpenUrlAppHandlerSearchAppImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl
import com.yandex.browser.autofill.service.AutofillServiceThrottledReporter
import com.yandex.browser.autofill.service.data.config.AutofillConfigLoader
import com.yandex.browser.base.perf.TraceWriter
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.RepeatingTaskLauncher
import com.yandex.browser.base.utils.Vibrator
import com.yandex.browser.bonuscards.BonusCardsNavigationImpl
import com.yandex.browser.dfm.SplitInstallManagerWrapper
import com.yandex.browser.flexntp.FlexFallbackDocumentInfoProvider
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.id.DeviceIdProviderDelegateImpl
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.lib.app.commons.startupdelayexp.StartupTimeDelay
import com.yandex.browser.histogram.HistogramLogger
import com.yandex.browser.histogram.NativeHistogramSink
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.`BrowserLoadingController$HistogramRecorder`
import com.yandex.browser.loader.stat.BrowserStartsCounter
import com.yandex.browser.loader.stat.StartClassifyController
import com.yandex.browser.loader.stat.StartNumberHistogramHelper
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade
import com.yandex.browser.passman.MasterPasswordController
import com.yandex.browser.passman.MasterPasswordHolder
import com.yandex.browser.passman.MasterPasswordReceivingMonitor
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.UnlockManagerDispatcher
import com.yandex.browser.passman.UnlockResultHolder
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.browser.passman.cardman.PersonalDataManagerUpdatesNotifier
import com.yandex.browser.loader.`BrowserLoadingDelegateExecutors$PostTaskExecutor`
import com.yandex.browser.loader.ChromeResourceBundle
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.`PreferenceService$LocalPrefsHolder`
import com.yandex.browser.preferences.`PreferenceService$UserPrefsHolder`
import com.yandex.browser.perf.startupdelayexp.StartupTimeDelayImpl
import com.yandex.browser.root.MainRootCallback
import ru.rustore.sdk.pushclient.app.b as RebootPolicyController
import com.yandex.experiments.ExperimentsManager
import com.yandex.browser.experiments.ExperimentIdsProviderImpl
import com.yandex.browser.lib.alice.AliceIntentProvider
import com.yandex.browser.lib.net.NetworkExecutionValve
import com.yandex.browser.net.HttpRequestPerformer
import com.yandex.browser.shortcuts.drawers.ShortcutIconDrawer
import com.yandex.browser.speech.alice.directive.ExecuteJsController
import com.yandex.browser.standalonecloud.StandaloneCloudScreenResolver
import com.yandex.browser.utils.DeviceIdProviderDelegate
import com.yandex.browser.yazeka.attachments.data.askpage.YazekaAskPageStateHolder
import com.yandex.browser.yazeka.attachments.data.askpage.YazekaAskPageStateObservable
import com.yandex.clid.ClidIntentReporter
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestQueryObservable
import ru.yandex.searchplugin.menu.MusicMenuAccess
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.morda.MordaShowObservable
import ru.yandex.searchplugin.morda.data.MordaDataProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestStateConfigUpdater
import ru.yandex.searchplugin.onboarding.DisablePopupsHelper
import ru.yandex.searchplugin.permission.geo.SearchAppGeoPermissionsHelper
import ru.yandex.searchplugin.services.model.ServicesRepository
import com.yandex.alice.AliceDebugConfigImpl
import com.yandex.android.utils.FontProviderImpl
import com.yandex.browser.AppActivityIntentsProvider
import com.yandex.browser.activator.sessionness.SessionnessEndHelper
import com.yandex.browser.appsflyer.AppsFlyerEventReporter
import com.yandex.browser.autofill.service.PackageSignatureExtractor
import com.yandex.browser.base.criticalsections.CriticalSectionsManager
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.SystemTimeProvider
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NotificationFeaturesHelper
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.config.di.isAppsFlyerSdkEnabled
import com.yandex.browser.config.di.isPersonalDataManagerEnabled
import com.yandex.browser.config.di.isProfileLoginEnabled
import com.yandex.browser.customtab.CustomTabConnections
import com.yandex.browser.devtools.FirstStartMetricsStatus
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.browser.dialogtracking.DialogFragmentTracker
import com.yandex.browser.downloader.OngoingDownloadsList
import com.yandex.browser.facebook.FacebookSdkInitializer
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.lib.morda_div_theme.PaletteUsageController
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier
import com.yandex.browser.lib.setdefault.setter.SettingProcessProgress
import com.yandex.browser.lib.tab.impl.TabIdManager
import com.yandex.browser.lifecycle.ApplicationLifecycleController
import com.yandex.browser.notifications.NotificationReporter
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterFactory
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
import com.yandex.browser.popup.TotalSyncRuntimeConditions
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter
import com.yandex.browser.push.fcm.FcmRegistrar
import com.yandex.browser.push.inapp.InAppPushesForbiddenActivitiesProviderImpl
import com.yandex.browser.push.silent.SilentPushManager
import com.yandex.browser.report.CommandLineArgsHolder
import com.yandex.browser.report.PassmanConflictsReportManager
import com.yandex.browser.report.SearchNotificationReportManager
import com.yandex.browser.report.metrica.MetricaReportingConfigsManager
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.report.reporter.CrashMetricsReporter
import com.yandex.browser.report.reporter.InfoBarReporter
import com.yandex.browser.report.reporter.PassmanShortcutReporter
import com.yandex.browser.report.reporter.TranslatorSettingsReporter
import com.yandex.browser.report.reporter.ShortcutReporter
import com.yandex.browser.report.reporter.TurboAppReporter
import com.yandex.browser.report.reporter.VideoReporter
import com.yandex.browser.report.reporter.changescreen.ScreenStorage
import com.yandex.browser.rt.ApplicationRTEnvironment
import com.yandex.browser.speech.alice.AliceParentActivityStateImpl
import com.yandex.browser.standalonecloud.StandaloneCloudHideRequestObservableImpl
import com.yandex.browser.sync.impl.SynchronizationReporterImpl
import com.yandex.browser.tabs.PreferencesBasedChromiumIdGenerator
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManager
import com.yandex.browser.tabs.fab.translator.ShowFabRule
import com.yandex.browser.tabs.navigation.BlinkTimersController
import com.yandex.browser.ui.AppToaster
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeGlobalStateHolder
import com.yandex.browser.utils.ScreenLockWatcher
import com.yandex.browser.utils.SystemClock
import com.yandex.feedback.url.FeedbackActiveUrlController
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateByPushFlag
import com.yandex.onboarding.PopupVisibility
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.dialog.CountryProviderImpl
import ru.yandex.searchplugin.dialog.ImageSearchLoggerImpl
import ru.yandex.searchplugin.morda.standalone.start.StartShowObservable
import ru.yandex.searchplugin.searchlib.SearchLibProviderImpl
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.PushPreferencesManagerImpl
import ru.yandex.searchplugin.settings.SystemPermissionTrackerImpl
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsNavigationImpl
import ru.yandex.searchplugin.settings.bridge.Widget4x4SettingBridgeImpl
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProvider
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.lib.tab.impl.activetab.ActiveTabApplicationScopeProviderImpl
import com.yandex.clid.MetricaClidProvider
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchAccountManagerImpl
import ru.yandex.searchplugin.plus.PlusObserver
import ru.yandex.searchplugin.web.intent.StartActivityInterceptor
import androidx.lifecycle.ProcessLifecycleOwner
import com.yandex.auth.browser.db.internal.PassportDatabaseFacadeImpl
import com.yandex.auth.browser.db.internal.PassportDatabaseFactory
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountPreferences
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountSerializer
import com.yandex.auth.browser.db.internal.account.current.CurrentAccountStorage
import com.yandex.auth.browser.impl.InternalPassportApiFacade
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl
import com.yandex.auth.browser.impl.PassportApiErrorLogger
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl
import com.yandex.auth.browser.impl.PassportConfigImpl
import com.yandex.auth.browser.impl.PassportExceptionHandler
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.PassphraseController
import com.yandex.app.report.SearchAppReporter
import com.yandex.browser.dashboard.dashboardservice.AliasesMemCache
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.browser.speech.alice.wrapper.alicelib.ActivityScopeKeeper
import com.yandex.browser.speech.alice.wrapper.alicelib.UnknownDirectiveHandlerWrapper
import com.yandex.browser.tabs.AutotestsDelegateStub
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.theme.dark.DarkThemePreferences
import com.yandex.browser.theme.dark.DarkThemeReporter
import com.yandex.yatagan.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import com.yandex.browser.branding.AppBrandPackageBridge
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter
import com.yandex.browser.net.AppIdentityCookiesChangeDispatcher
import com.yandex.browser.net.CookieDomainsProviderImpl
import com.yandex.browser.portal.auth.impl.AmAccountFetcher
import com.yandex.browser.portal.auth.impl.AmTokenFetcher
import com.yandex.browser.portal.auth.impl.PerTldAccountFacadeFactory
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.PortalAccountPreferences
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.auth.browser.impl.PassportApiFacadeImpl
import com.yandex.clid.BrandIdHolder
import kotlinx.coroutines.CoroutineScope
import ru.yandex.searchplugin.morda.div.DivDownloaderImpl
import com.yandex.browser.net.CookieHelperFactory

private const val HISTOGRAM_LOG_TAG = "Histograms"

/**
 * The application's root component, written from what its subcomponents and the app's other
 * files read on it. It rests on the application start component, which owns the start-up
 * bindings (preferences, executors, geo settings). Conditions are read once, when the component
 * is built, as the generated components of the tree do; providers build their value on the first
 * call and keep it.
 */
class `Yatagan$YazekaAppMainApplicationComponent`(
    @JvmField val mApplication: Application,
    @JvmField val mApplicationStartComponent: `Yatagan$MainProcApplicationStartComponent`,
) : YazekaAppMainApplicationComponent {
    @JvmField val mConfigIsYazekaApp: Boolean = Config.isYazekaApp()
    @JvmField val mConfigIsDebugPanelEnabled: Boolean = Config.isDebugPanelEnabled()
    @JvmField val mConfigIsSearchApp: Boolean = Config.isSearchApp()
    @JvmField val mCompositeConditionsIsAccessibilityEnabled: Boolean = isAccessibilityEnabled
    @JvmField val mCompositeConditionsIsAppsFlyerSdkEnabled: Boolean = isAppsFlyerSdkEnabled
    @JvmField val mCompositeConditionsIsPersonalDataManagerEnabled: Boolean = isPersonalDataManagerEnabled()
    @JvmField val mCompositeConditionsIsProfileLoginEnabled: Boolean = isProfileLoginEnabled
    @JvmField val mFeaturesVIDEO_TRANSLATION_isEnabled: Boolean = Features.VIDEO_TRANSLATION.isEnabled()
    @JvmField val mFeaturesVIDEO_SUMMARIZATION_isEnabled: Boolean = Features.VIDEO_SUMMARIZATION.isEnabled()
    @JvmField val mFeaturesTURBO_APPS_isEnabled: Boolean = Features.TURBO_APPS.isEnabled()
    @JvmField val mFeaturesTAB_GROUPS_isEnabled: Boolean = Features.TAB_GROUPS.isEnabled()
    @JvmField val mFeaturesSTANDALONE_CLOUD_isEnabled: Boolean = Features.STANDALONE_CLOUD.isEnabled()
    @JvmField val mFeaturesSMART_CAMERA_isEnabled: Boolean = Features.SMART_CAMERA.isEnabled()
    @JvmField val mFeaturesREQUEST_FUTURE_CONFIG_isEnabled: Boolean = Features.REQUEST_FUTURE_CONFIG.isEnabled()
    @JvmField val mFeaturesPORTAL_PUSHES_isEnabled: Boolean = Features.PORTAL_PUSHES.isEnabled()
    @JvmField val mFeaturesOMNIBOX_ATTACHMENTS_isEnabled: Boolean = Features.OMNIBOX_ATTACHMENTS.isEnabled()
    @JvmField val mFeaturesMIST_UPDATER_isEnabled: Boolean = Features.MIST_UPDATER.isEnabled()
    @JvmField val mFeaturesIN_APP_METRICA_PUSHES_isEnabled: Boolean = Features.IN_APP_METRICA_PUSHES.isEnabled()
    @JvmField val mFeaturesIMPORT_GOOGLE_isEnabled: Boolean = Features.IMPORT_GOOGLE.isEnabled()
    @JvmField val mFeaturesFLEX_SINGLE_COMPONENT_isEnabled: Boolean = Features.FLEX_SINGLE_COMPONENT.isEnabled()
    @JvmField val mFeaturesFLEX_NTP_isEnabled: Boolean = Features.FLEX_NTP.isEnabled()
    @JvmField val mFeaturesFEATURE_SUGGEST_isEnabled: Boolean = Features.FEATURE_SUGGEST.isEnabled()
    @JvmField val mFeaturesECOM_BROWSER_isEnabled: Boolean = Features.ECOM_BROWSER.isEnabled()
    // The ecom_mobile_cashback config flag, read once for the application: 0 not read yet, 1 on, 2 off.
    @JvmField var mFeaturesECOM_BROWSER_isCashbackEnabled: Byte = 0
    @JvmField val mFeaturesDOWNLOAD_MANAGER_isEnabled: Boolean = Features.DOWNLOAD_MANAGER.isEnabled()
    @JvmField val mFeaturesDIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE_isEnabled: Boolean = Features.DIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE.isEnabled()
    @JvmField val mFeaturesDARK_THEME_isEnabled: Boolean = Features.DARK_THEME.isEnabled()
    @JvmField val mFeaturesCOMPLEX_QUERIES_isEnabled: Boolean = Features.COMPLEX_QUERIES.isEnabled()
    @JvmField val mFeaturesBS_PROMO_isEnabled: Boolean = Features.BS_PROMO.isEnabled()
    @JvmField val mFeaturesBOOK_READER_isEnabled: Boolean = Features.BOOK_READER.isEnabled()
    @JvmField val mFeaturesAUTOFILL_SERVICE_isEnabled: Boolean = Features.AUTOFILL_SERVICE.isEnabled()
    @JvmField val mFeaturesAUTHENTICATOR_isEnabled: Boolean = Features.AUTHENTICATOR.isEnabled()
    @JvmField val mFeaturesALICE_READER_isEnabled: Boolean = Features.ALICE_READER.isEnabled()
    @JvmField val mFeaturesSUMMARIZATION_isEnabled: Boolean = Features.SUMMARIZATION.isEnabled()
    @JvmField val mFeaturesNEUROBROWSER_POPUP_DESIGN_isEnabled: Boolean = Features.NEUROBROWSER_POPUP_DESIGN.isEnabled()
    @JvmField val mFeaturesNEUROBROWSER_POPUP_DESIGN_allowInfoBarsRedesign: Boolean = Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign()
    @JvmField val mFeaturesIMAGE_CAPTIONING_isVoiceableImageEnabled: Boolean = Features.IMAGE_CAPTIONING.isVoiceableImageEnabled()
    @JvmField val mFeaturesVIDEO_TRANSLATION_VOICE_CLONING_isEnabled: Boolean = Features.VIDEO_TRANSLATION_VOICE_CLONING.isEnabled()
    @JvmField val mFeaturesCRIT_SECTION_HISTOGRAMS_isEnabled: Boolean = Features.CRIT_SECTION_HISTOGRAMS.isEnabled()
    @JvmField val mFeaturesAI_CHAT_ALICE_getCloudSettingsEnabled: Boolean = Features.AI_CHAT_ALICE.getCloudSettingsEnabled()
    @JvmField val mFeaturesMULTIPLE_YBMA_GUARD_SPLASH_isEnabled: Boolean = Features.MULTIPLE_YBMA_GUARD_SPLASH.isEnabled()

    /**
     * Singletons that are built under a lock: each field holds the lock object until the first
     * caller builds the value and stores it there.
     */
    @Volatile @JvmField var mBottomSheetMissingWhoCallsLoggerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSubWidgetFactoryImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mAppShortcutsFeatureConfigImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSearchAppSuggestEdge2EdgeConditionsProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSuggestLocalHistoryDeleteControllerImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mCustomPartnerIdProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mCriticalSectionsHistogramHelperInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mHealthReportLoggerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mBackgroundBrowserTaskExecutorInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mProfileSaverInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mBrowserStartupSuffixHistogramLogStrategyInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mImportGoogleDataViewModelFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mImageUploaderFactoryImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mImageSearchAuthenticatorAccountManagerImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mQrRecognizerFactoryProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSearchAppImageSearchOkHttpClientFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mWebKitMigrationStarterInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mMessengerPushReporterInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSimplePreferencesNavigationControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mAndroidPermissionDelegateProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mFacebookSdkInitializerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mNotificationReporterInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mImageCaptioningMetricsDelegateInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mDivAutoLoggerImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mDiv2LoggerImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSearchAppRequestParamsProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mStandaloneCloudVisibilityImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mTypefaceProviderImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mPushManagerWrapperInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mPushNotificationFactorySelectorInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mPagerFactoryImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mVideoTranslateAddToTabloPopupActionsInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mDownloadTabDelegateImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mYandexBrowserNativeReportManagerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mMojoStatsReporterInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mMetricaReportingFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mCrashReporterInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mBootReceiverControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mNtpVisibilityTrackerImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mNtpVisibilityTrackerStubInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mClearDataEventDispatcherInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSimpleBitmapTransformerFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mPushInvalidationClientInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mNativeSettingsDelegateInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mPowerSavingModeAnimationControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mPackageUpdateControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mCardImageExtractorImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mAttachmentsAppBridgeInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mMultipleYbmaGuardInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mLoadDurationLoggingControllerFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mBalanceModelInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSearchAppBottomSheetEdge2EdgeConditionsProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSmartCameraScreenOpenRuleInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mAliceDialogTrackersStorageInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mFoldableDevicesServerConfigInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mJavaxInjectNamedValueDataSyncSingleThreadExecutorInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSearchAppConfigUrgentUpdateInvokerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSearchAppVideoTranslateAliceAvailabilityInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mSummarizationFeatureHelperInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mYandexMainPageHelperInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()
    @Volatile @JvmField var mYandexUidCookieWatcherInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`()

    @JvmField var mAliceActivityOrVoiceStateDispatcherInstance: AliceActivityOrVoiceStateDispatcher? = null
    @JvmField var mAliceDebugConfigImplInstance: AliceDebugConfigImpl? = null
    @JvmField var mAliceParentActivityStateImplInstance: AliceParentActivityStateImpl? = null
    @JvmField var mAppActivityIntentsProviderInstance: AppActivityIntentsProvider? = null
    @JvmField var mAppToasterInstance: AppToaster? = null
    @JvmField var mApplicationLifecycleControllerInstance: ApplicationLifecycleController? = null
    @JvmField var mApplicationRTEnvironmentInstance: ApplicationRTEnvironment? = null
    @JvmField var mAppsFlyerEventReporterInstance: AppsFlyerEventReporter? = null
    @JvmField var mBlinkTimersControllerInstance: BlinkTimersController? = null
    @JvmField var mBroVoiceReaderManagerInstance: BroVoiceReaderManager? = null
    @JvmField var mBrowserNetworkChangeNotifierInstance: BrowserNetworkChangeNotifier? = null
    @JvmField var mCommandLineArgsHolderInstance: CommandLineArgsHolder? = null
    @JvmField var mCountryProviderImplInstance: CountryProviderImpl? = null
    @JvmField var mCrashMetricsReporterInstance: CrashMetricsReporter? = null
    @JvmField var mCriticalSectionsManagerInstance: CriticalSectionsManager? = null
    @JvmField var mCustomTabConnectionsInstance: CustomTabConnections? = null
    @JvmField var mDialogFragmentTrackerInstance: DialogFragmentTracker? = null
    @JvmField var mFcmRegistrarInstance: FcmRegistrar? = null
    @JvmField var mFeedbackActiveUrlControllerInstance: FeedbackActiveUrlController? = null
    @JvmField var mFirstStartMetricsStatusInstance: FirstStartMetricsStatus? = null
    @JvmField var mFontProviderImplInstance: FontProviderImpl? = null
    @JvmField var mImageSearchLoggerImplInstance: ImageSearchLoggerImpl? = null
    @JvmField var mInAppPushesForbiddenActivitiesProviderImplInstance: InAppPushesForbiddenActivitiesProviderImpl? = null
    @JvmField var mInfoBarReporterInstance: InfoBarReporter? = null
    @JvmField var mMetricaReportingConfigsManagerInstance: MetricaReportingConfigsManager? = null
    @JvmField var mMordaForceUpdateByPushFlagInstance: MordaForceUpdateByPushFlag? = null
    @JvmField var mNotificationFeaturesHelperInstance: NotificationFeaturesHelper? = null
    @JvmField var mOngoingDownloadsListInstance: OngoingDownloadsList? = null
    @JvmField var mPackageSignatureExtractorInstance: PackageSignatureExtractor? = null
    @JvmField var mPaletteUsageControllerInstance: PaletteUsageController? = null
    @JvmField var mPassmanConflictsReportManagerInstance: PassmanConflictsReportManager? = null
    @JvmField var mPassmanShortcutReporterInstance: PassmanShortcutReporter? = null
    @JvmField var mPersonalDataManagerEventReporterInstance: PersonalDataManagerEventReporter? = null
    @JvmField var mPhoneRootLayoutEdge2EdgeGlobalStateHolderInstance: PhoneRootLayoutEdge2EdgeGlobalStateHolder? = null
    @JvmField var mPopupVisibilityInstance: PopupVisibility? = null
    @JvmField var mPowerSavingModeFeatureAdapterInstance: PowerSavingModeFeatureAdapter? = null
    @JvmField var mPushPreferencesManagerImplInstance: PushPreferencesManagerImpl? = null
    @JvmField var mRedirLogReporterWrapperInstance: RedirLogReporterWrapper? = null
    @JvmField var mScreenStorageInstance: ScreenStorage? = null
    @JvmField var mSearchAppSettingsNavigationImplInstance: SearchAppSettingsNavigationImpl? = null
    @JvmField var mSystemPermissionTrackerInstance: SystemPermissionTrackerImpl? = null
    @JvmField var mSearchLibProviderImplInstance: SearchLibProviderImpl? = null
    @JvmField var mSearchNotificationReportManagerInstance: SearchNotificationReportManager? = null
    @JvmField var mSessionnessEndHelperInstance: SessionnessEndHelper? = null
    @JvmField var mSettingProcessProgressInstance: SettingProcessProgress? = null
    @JvmField var mShortcutReporterInstance: ShortcutReporter? = null
    @JvmField var mShowFabRuleInstance: ShowFabRule? = null
    @JvmField var mSilentPushManagerInstance: SilentPushManager? = null
    @JvmField var mSingletonCoroutineScopeInstance: SingletonCoroutineScope? = null
    @JvmField var mStandaloneCloudHideRequestObservableImplInstance: StandaloneCloudHideRequestObservableImpl? = null
    @JvmField var mStartShowObservableInstance: StartShowObservable? = null
    @JvmField var mSynchronizationReporterImplInstance: SynchronizationReporterImpl? = null
    @JvmField var mSystemTimeProviderInstance: SystemTimeProvider? = null
    @JvmField var mToolbarAdapterFactoryInstance: ToolbarAdapterFactory? = null
    @JvmField var mTotalSyncRuntimeConditionsInstance: TotalSyncRuntimeConditions? = null
    @JvmField var mTurboAppReporterInstance: TurboAppReporter? = null
    @JvmField var mWidget4x4SettingBridgeImplInstance: Widget4x4SettingBridgeImpl? = null
    @JvmField var mApplicationCoroutineDispatchersImplInstance: ApplicationCoroutineDispatchersImpl? = null
    @JvmField var mPreferencesBasedChromiumIdGeneratorInstance: PreferencesBasedChromiumIdGenerator? = null
    @JvmField var mTabIdManagerInstance: TabIdManager? = null
    private var mScreenLockWatcherInstance: ScreenLockWatcher? = null
    private var mSearchAppUaOverrideProductProviderInstance: SearchAppUaOverrideProductProvider? = null
    private var mSystemClockInstance: SystemClock? = null
    private var mVideoReporterInstance: VideoReporter? = null

    fun featuresECOM_ALICE_CHEAPER_isEnabled(): Boolean = Features.ECOM_ALICE_CHEAPER.isEnabled()

    fun featuresFLEX_MORDA_PREVIEW_isEnabled(): Boolean = Features.FLEX_MORDA_PREVIEW.isEnabled()

    fun featuresPROFILE_LOGIN_SERVICES_MIGRATION_isEnabled(): Boolean = Features.PROFILE_LOGIN_SERVICES_MIGRATION.isEnabled()

    fun featuresWELCOME_TAB_FEATURE_isEnabled(): Boolean = Features.WELCOME_TAB_FEATURE.isEnabled()

    fun featuresYAZEKA_ATTACHMENTS_isEnabled(): Boolean = Features.YAZEKA_ATTACHMENTS.isEnabled()

    fun featuresPORTAL_PUSHES_isShowTopics(): Boolean = Features.PORTAL_PUSHES.isShowTopics()

    fun configIsStartApp(): Boolean = Config.isStartApp()

    /** The start component's preferences, shared with the application's later bindings. */
    fun getAppPreferencesManager(): AppPreferencesManagerImpl = mApplicationStartComponent.cacheAppPreferencesManager()

    fun cacheExecutorsProvider(): ExecutorsProvider = mApplicationStartComponent.cacheExecutorsProviderImpl()

    fun cacheScreenLockWatcher(): ScreenLockWatcher =
        mScreenLockWatcherInstance ?: ScreenLockWatcher(mApplication).also { mScreenLockWatcherInstance = it }

    fun cacheSearchAppUaOverrideProductProvider(): SearchAppUaOverrideProductProvider =
        mSearchAppUaOverrideProductProviderInstance
            ?: SearchAppUaOverrideProductProvider(mApplication).also { mSearchAppUaOverrideProductProviderInstance = it }

    fun cacheSystemClock(): SystemClock =
        mSystemClockInstance ?: SystemClock().also { mSystemClockInstance = it }

    fun cacheVideoReporter(): VideoReporter =
        mVideoReporterInstance ?: VideoReporter(
            if (mCompositeConditionsIsAppsFlyerSdkEnabled) Optional.of(cacheAppsFlyerEventReporter()) else Optional.empty(),
        ).also { mVideoReporterInstance = it }

    fun cacheAliceActivityOrVoiceStateDispatcher(): AliceActivityOrVoiceStateDispatcher =
        mAliceActivityOrVoiceStateDispatcherInstance ?: AliceActivityOrVoiceStateDispatcher().also { mAliceActivityOrVoiceStateDispatcherInstance = it }

    fun cacheAliceDebugConfigImpl(): AliceDebugConfigImpl =
        mAliceDebugConfigImplInstance ?: AliceDebugConfigImpl().also { mAliceDebugConfigImplInstance = it }

    fun cacheAliceParentActivityStateImpl(): AliceParentActivityStateImpl =
        mAliceParentActivityStateImplInstance ?: AliceParentActivityStateImpl().also { mAliceParentActivityStateImplInstance = it }

    fun cacheAppActivityIntentsProvider(): AppActivityIntentsProvider =
        mAppActivityIntentsProviderInstance ?: AppActivityIntentsProvider(mApplication).also { mAppActivityIntentsProviderInstance = it }

    fun cacheAppToaster(): AppToaster =
        mAppToasterInstance ?: AppToaster(mApplication).also { mAppToasterInstance = it }

    fun cacheApplicationLifecycleController(): ApplicationLifecycleController =
        mApplicationLifecycleControllerInstance ?: ApplicationLifecycleController().also { mApplicationLifecycleControllerInstance = it }

    fun cacheApplicationRTEnvironment(): ApplicationRTEnvironment =
        mApplicationRTEnvironmentInstance ?: ApplicationRTEnvironment(mApplication).also { mApplicationRTEnvironmentInstance = it }

    fun cacheAppsFlyerEventReporter(): AppsFlyerEventReporter =
        mAppsFlyerEventReporterInstance ?: AppsFlyerEventReporter(mApplication).also { mAppsFlyerEventReporterInstance = it }

    fun cacheBlinkTimersController(): BlinkTimersController =
        mBlinkTimersControllerInstance ?: BlinkTimersController().also { mBlinkTimersControllerInstance = it }

    fun cacheBroVoiceReaderManager(): BroVoiceReaderManager =
        mBroVoiceReaderManagerInstance ?: BroVoiceReaderManager(mApplication).also { mBroVoiceReaderManagerInstance = it }

    fun cacheBrowserNetworkChangeNotifier(): BrowserNetworkChangeNotifier =
        mBrowserNetworkChangeNotifierInstance ?: BrowserNetworkChangeNotifier().also { mBrowserNetworkChangeNotifierInstance = it }

    fun cacheCommandLineArgsHolder(): CommandLineArgsHolder =
        mCommandLineArgsHolderInstance ?: CommandLineArgsHolder().also { mCommandLineArgsHolderInstance = it }

    fun cacheCountryProviderImpl(): CountryProviderImpl =
        mCountryProviderImplInstance ?: CountryProviderImpl().also { mCountryProviderImplInstance = it }

    fun cacheCrashMetricsReporter(): CrashMetricsReporter =
        mCrashMetricsReporterInstance ?: CrashMetricsReporter().also { mCrashMetricsReporterInstance = it }

    fun cacheCriticalSectionsManager(): CriticalSectionsManager =
        mCriticalSectionsManagerInstance ?: CriticalSectionsManager().also { mCriticalSectionsManagerInstance = it }

    fun cacheCustomTabConnections(): CustomTabConnections =
        mCustomTabConnectionsInstance ?: CustomTabConnections().also { mCustomTabConnectionsInstance = it }

    fun cacheDialogFragmentTracker(): DialogFragmentTracker =
        mDialogFragmentTrackerInstance ?: DialogFragmentTracker().also { mDialogFragmentTrackerInstance = it }

    fun cacheFcmRegistrar(): FcmRegistrar =
        mFcmRegistrarInstance ?: FcmRegistrar().also { mFcmRegistrarInstance = it }

    fun cacheFeedbackActiveUrlController(): FeedbackActiveUrlController =
        mFeedbackActiveUrlControllerInstance ?: FeedbackActiveUrlController().also { mFeedbackActiveUrlControllerInstance = it }

    fun cacheFirstStartMetricsStatus(): FirstStartMetricsStatus =
        mFirstStartMetricsStatusInstance ?: FirstStartMetricsStatus().also { mFirstStartMetricsStatusInstance = it }

    fun cacheFontProviderImpl(): FontProviderImpl =
        mFontProviderImplInstance ?: FontProviderImpl(mApplication).also { mFontProviderImplInstance = it }

    fun cacheImageSearchLoggerImpl(): ImageSearchLoggerImpl =
        mImageSearchLoggerImplInstance ?: ImageSearchLoggerImpl().also { mImageSearchLoggerImplInstance = it }

    fun cacheInAppPushesForbiddenActivitiesProviderImpl(): InAppPushesForbiddenActivitiesProviderImpl =
        mInAppPushesForbiddenActivitiesProviderImplInstance ?: InAppPushesForbiddenActivitiesProviderImpl().also { mInAppPushesForbiddenActivitiesProviderImplInstance = it }

    fun cacheInfoBarReporter(): InfoBarReporter =
        mInfoBarReporterInstance ?: InfoBarReporter().also { mInfoBarReporterInstance = it }

    fun cacheMetricaReportingConfigsManager(): MetricaReportingConfigsManager =
        mMetricaReportingConfigsManagerInstance ?: MetricaReportingConfigsManager().also { mMetricaReportingConfigsManagerInstance = it }

    fun cacheMordaForceUpdateByPushFlag(): MordaForceUpdateByPushFlag =
        mMordaForceUpdateByPushFlagInstance ?: MordaForceUpdateByPushFlag().also { mMordaForceUpdateByPushFlagInstance = it }

    fun cacheNotificationFeaturesHelper(): NotificationFeaturesHelper =
        mNotificationFeaturesHelperInstance ?: NotificationFeaturesHelper().also { mNotificationFeaturesHelperInstance = it }

    fun cacheOngoingDownloadsList(): OngoingDownloadsList =
        mOngoingDownloadsListInstance ?: OngoingDownloadsList(mApplication).also { mOngoingDownloadsListInstance = it }

    fun cachePackageSignatureExtractor(): PackageSignatureExtractor =
        mPackageSignatureExtractorInstance ?: PackageSignatureExtractor(mApplication).also { mPackageSignatureExtractorInstance = it }

    fun cachePaletteUsageController(): PaletteUsageController =
        mPaletteUsageControllerInstance ?: PaletteUsageController(mApplication).also { mPaletteUsageControllerInstance = it }

    fun cachePassmanConflictsReportManager(): PassmanConflictsReportManager =
        mPassmanConflictsReportManagerInstance ?: PassmanConflictsReportManager().also { mPassmanConflictsReportManagerInstance = it }

    fun cachePassmanShortcutReporter(): PassmanShortcutReporter =
        mPassmanShortcutReporterInstance ?: PassmanShortcutReporter().also { mPassmanShortcutReporterInstance = it }

    fun cachePersonalDataManagerEventReporter(): PersonalDataManagerEventReporter =
        mPersonalDataManagerEventReporterInstance ?: PersonalDataManagerEventReporter().also { mPersonalDataManagerEventReporterInstance = it }

    fun cachePhoneRootLayoutEdge2EdgeGlobalStateHolder(): PhoneRootLayoutEdge2EdgeGlobalStateHolder =
        mPhoneRootLayoutEdge2EdgeGlobalStateHolderInstance ?: PhoneRootLayoutEdge2EdgeGlobalStateHolder().also { mPhoneRootLayoutEdge2EdgeGlobalStateHolderInstance = it }

    fun cachePopupVisibility(): PopupVisibility =
        mPopupVisibilityInstance ?: PopupVisibility().also { mPopupVisibilityInstance = it }

    fun cachePowerSavingModeFeatureAdapter(): PowerSavingModeFeatureAdapter =
        mPowerSavingModeFeatureAdapterInstance ?: PowerSavingModeFeatureAdapter().also { mPowerSavingModeFeatureAdapterInstance = it }

    fun cachePushPreferencesManagerImpl(): PushPreferencesManagerImpl =
        mPushPreferencesManagerImplInstance ?: PushPreferencesManagerImpl(mApplication).also { mPushPreferencesManagerImplInstance = it }

    fun cacheRedirLogReporterWrapper(): RedirLogReporterWrapper =
        mRedirLogReporterWrapperInstance ?: RedirLogReporterWrapper().also { mRedirLogReporterWrapperInstance = it }

    fun cacheScreenStorage(): ScreenStorage =
        mScreenStorageInstance ?: ScreenStorage().also { mScreenStorageInstance = it }

    fun cacheSearchAppSettingsNavigationImpl(): SearchAppSettingsNavigationImpl =
        mSearchAppSettingsNavigationImplInstance ?: SearchAppSettingsNavigationImpl(mApplication).also { mSearchAppSettingsNavigationImplInstance = it }

    // Which preferences file the tracker keeps its states in is in no file: the default one.
    fun cacheSystemPermissionTracker(): SystemPermissionTrackerImpl =
        mSystemPermissionTrackerInstance ?: SystemPermissionTrackerImpl(
            android.preference.PreferenceManager.getDefaultSharedPreferences(mApplication)
        ).also { mSystemPermissionTrackerInstance = it }

    /** Not cached. With profile login enabled, the profile account's token, else the portal's. */
    fun accessAliceOAuthTokenProvider(): com.yandex.alice.AliceOAuthTokenProvider {
        val portal = com.yandex.browser.lib.alice.account.AliceOAuthTokenProviderImpl(cachePortalAccountFacadeImpl())
        if (mCompositeConditionsIsProfileLoginEnabled) {
            return com.yandex.browser.lib.alice.account.ProfileLoginAliceOAuthTokenProviderImpl(
                cacheProfileLoginAccountModel(), cacheSingletonCoroutineScope(), portal)
        }
        return portal
    }

    fun cacheSearchLibProviderImpl(): SearchLibProviderImpl =
        mSearchLibProviderImplInstance ?: SearchLibProviderImpl().also { mSearchLibProviderImplInstance = it }

    fun cacheSearchNotificationReportManager(): SearchNotificationReportManager =
        mSearchNotificationReportManagerInstance ?: SearchNotificationReportManager().also { mSearchNotificationReportManagerInstance = it }

    fun cacheSessionnessEndHelper(): SessionnessEndHelper =
        mSessionnessEndHelperInstance ?: SessionnessEndHelper().also { mSessionnessEndHelperInstance = it }

    fun cacheSettingProcessProgress(): SettingProcessProgress =
        mSettingProcessProgressInstance ?: SettingProcessProgress().also { mSettingProcessProgressInstance = it }

    fun cacheShortcutReporter(): ShortcutReporter =
        mShortcutReporterInstance ?: ShortcutReporter().also { mShortcutReporterInstance = it }

    fun cacheShowFabRule(): ShowFabRule =
        mShowFabRuleInstance ?: ShowFabRule().also { mShowFabRuleInstance = it }

    fun cacheSilentPushManager(): SilentPushManager =
        mSilentPushManagerInstance ?: SilentPushManager().also { mSilentPushManagerInstance = it }

    fun cacheSingletonCoroutineScope(): SingletonCoroutineScope =
        mSingletonCoroutineScopeInstance ?: SingletonCoroutineScope().also { mSingletonCoroutineScopeInstance = it }

    fun cacheStandaloneCloudHideRequestObservableImpl(): StandaloneCloudHideRequestObservableImpl =
        mStandaloneCloudHideRequestObservableImplInstance ?: StandaloneCloudHideRequestObservableImpl().also { mStandaloneCloudHideRequestObservableImplInstance = it }

    fun cacheStartShowObservable(): StartShowObservable =
        mStartShowObservableInstance ?: StartShowObservable().also { mStartShowObservableInstance = it }

    fun cacheSynchronizationReporterImpl(): SynchronizationReporterImpl =
        mSynchronizationReporterImplInstance ?: SynchronizationReporterImpl().also { mSynchronizationReporterImplInstance = it }

    fun cacheSystemTimeProvider(): SystemTimeProvider =
        mSystemTimeProviderInstance ?: SystemTimeProvider().also { mSystemTimeProviderInstance = it }

    fun cacheToolbarAdapterFactory(): ToolbarAdapterFactory =
        mToolbarAdapterFactoryInstance ?: ToolbarAdapterFactory().also { mToolbarAdapterFactoryInstance = it }

    fun cacheTotalSyncRuntimeConditions(): TotalSyncRuntimeConditions =
        mTotalSyncRuntimeConditionsInstance ?: TotalSyncRuntimeConditions().also { mTotalSyncRuntimeConditionsInstance = it }

    fun cacheTurboAppReporter(): TurboAppReporter =
        mTurboAppReporterInstance ?: TurboAppReporter().also { mTurboAppReporterInstance = it }

    fun cacheWidget4x4SettingBridgeImpl(): Widget4x4SettingBridgeImpl =
        mWidget4x4SettingBridgeImplInstance ?: Widget4x4SettingBridgeImpl(mApplication).also { mWidget4x4SettingBridgeImplInstance = it }

    fun cacheApplicationCoroutineDispatchersImpl(): ApplicationCoroutineDispatchersImpl =
        mApplicationCoroutineDispatchersImplInstance
            ?: ApplicationCoroutineDispatchersImpl(cacheExecutorsProvider()).also { mApplicationCoroutineDispatchersImplInstance = it }

    /** One generator for the whole application, so tab ids never repeat across its users. */
    fun cachePreferencesBasedChromiumIdGenerator(): PreferencesBasedChromiumIdGenerator =
        mPreferencesBasedChromiumIdGeneratorInstance
            ?: PreferencesBasedChromiumIdGenerator().also { mPreferencesBasedChromiumIdGeneratorInstance = it }

    fun cacheTabIdManager(): TabIdManager =
        mTabIdManagerInstance ?: TabIdManager(cachePreferencesBasedChromiumIdGenerator()).also { mTabIdManagerInstance = it }

    private var mDaggerWarmedUpYandexBrowserMainActivityComponentInstance: DaggerWarmedUpYandexBrowserMainActivityComponent? = null
    private var mRepeatingTaskLauncherInstance: RepeatingTaskLauncher? = null
    private var mNetworkExecutionValveInstance: NetworkExecutionValve? = null
    private var mDeviceIdProviderInstance: DeviceIdProvider? = null
    private var mDeviceIdProviderDelegateImplInstance: DeviceIdProviderDelegateImpl? = null
    private var mClidIntentReporterInstance: ClidIntentReporter? = null
    private var mLazyPassportResultRegistrarFactoryImplInstance: LazyPassportResultRegistrarFactoryImpl? = null
    private var mPassportOpenUrlAppHandlerSearchAppImplInstance: PassportOpenUrlAppHandlerSearchAppImpl? = null
    private var mVibratorInstance: Vibrator? = null
    private var mSplitInstallManagerWrapperInstance: SplitInstallManagerWrapper? = null
    private var mBonusCardsNavigationImplInstance: BonusCardsNavigationImpl? = null
    private var mTraceWriterInstance: TraceWriter? = null
    private var mMordaDataProviderInstance: MordaDataProvider? = null
    private var mHttpRequestPerformerInstance: HttpRequestPerformer? = null
    private var mMordaShowObservableInstance: MordaShowObservable? = null
    private var mFlexFallbackDocumentInfoProviderInstance: FlexFallbackDocumentInfoProvider? = null
    private var mExecuteJsControllerInstance: ExecuteJsController? = null
    private var mDisablePopupsHelperInstance: DisablePopupsHelper? = null
    private var mAliceIntentProviderInstance: AliceIntentProvider? = null
    private var mStandaloneCloudScreenResolverInstance: StandaloneCloudScreenResolver? = null
    private var mShowMenuAccessInstance: ShowMenuAccess? = null
    private var mServicesRepositoryInstance: ServicesRepository? = null
    private var mMusicMenuAccessInstance: MusicMenuAccess? = null
    private var mAutofillServiceThrottledReporterInstance: AutofillServiceThrottledReporter? = null
    private var mAutofillConfigLoaderInstance: AutofillConfigLoader? = null
    private var mShortcutIconDrawerInstance: ShortcutIconDrawer? = null
    private var mAssistantWizardInstance: AssistantWizard? = null
    private var mSuggestStateConfigUpdaterInstance: SuggestStateConfigUpdater? = null
    private var mSearchAppGeoPermissionsHelperInstance: SearchAppGeoPermissionsHelper? = null
    private var mNetworkStateProviderInstance: DefaultNetworkStateProvider? = null
    private var mExperimentConfigImplInstance: ExperimentConfigImpl? = null
    private var mImportGoogleDataBinderInstance: ImportGoogleDataBinder? = null
    private var mImportGoogleDataNotificationsInstance: ImportGoogleDataNotifications? = null
    private var mSuggestQueryObservableInstance: SuggestQueryObservable? = null
    private var mYazekaAskPageStateObservableInstance: YazekaAskPageStateObservable? = null
    private var mYazekaAskPageStateHolderInstance: YazekaAskPageStateHolder? = null

    /** Holds the main activity's component while it is prepared ahead of the activity. */
    fun cacheDaggerWarmedUpYandexBrowserMainActivityComponent(): DaggerWarmedUpYandexBrowserMainActivityComponent =
        mDaggerWarmedUpYandexBrowserMainActivityComponentInstance
            ?: DaggerWarmedUpYandexBrowserMainActivityComponent(this)
                .also { mDaggerWarmedUpYandexBrowserMainActivityComponentInstance = it }

    fun cacheRepeatingTaskLauncher(): RepeatingTaskLauncher =
        mRepeatingTaskLauncherInstance ?: RepeatingTaskLauncher().also { mRepeatingTaskLauncherInstance = it }

    fun cacheNetworkExecutionValve(): NetworkExecutionValve =
        mNetworkExecutionValveInstance
            ?: NetworkExecutionValve(cacheBrowserNetworkChangeNotifier()).also { mNetworkExecutionValveInstance = it }

    fun cacheDeviceIdProvider(): DeviceIdProvider =
        mDeviceIdProviderInstance ?: DeviceIdProvider(
            mApplicationStartComponent.getMetricaInitializer(), cacheRepeatingTaskLauncher(), cacheNetworkExecutionValve(),
        ).also { mDeviceIdProviderInstance = it }

    private var mStartupTimeDelayInstance: StartupTimeDelayImpl? = null
    private var mBrowserLoadingControllerInstance: BrowserLoadingController? = null

    /** The delays read their block counts from the feature, so a disabled feature delays nothing. */
    fun accessStartupTimeDelay(): StartupTimeDelay =
        mStartupTimeDelayInstance ?: StartupTimeDelayImpl(mApplication).also { mStartupTimeDelayInstance = it }

    /**
     * Loads the native library of the main process on the executor that YATS_NATIVE_LIBRARY picks
     * (kind 0); its start histograms wait until the app is in the foreground.
     */
    fun cacheBrowserLoadingController(): BrowserLoadingController =
        mBrowserLoadingControllerInstance ?: BrowserLoadingController(
            `BrowserLoadingDelegateExecutors$PostTaskExecutor`(0), MainRootCallback(), ChromeResourceBundle(),
            `BrowserLoadingController$HistogramRecorder`(mApplication), accessStartupTimeDelay(),
        ).also { mBrowserLoadingControllerInstance = it }

    private var mCookieHelperFactoryInstance: CookieHelperFactory? = null

    /** One for the app: it makes cookie helpers once the browser process is loaded. */
    fun cacheCookieHelperFactory(): CookieHelperFactory =
        mCookieHelperFactoryInstance ?: CookieHelperFactory(cacheBrowserLoadingController())
            .also { mCookieHelperFactoryInstance = it }

    private var mStartClassifyControllerInstance: StartClassifyController? = null

    /** One for the app: it classifies each start from the application state and tells its observers. */
    fun cacheStartClassifyController(): StartClassifyController =
        mStartClassifyControllerInstance
            ?: StartClassifyController(cacheBrowserLoadingController()).also { mStartClassifyControllerInstance = it }

    fun getStartNumberHistogramHelper(): StartNumberHistogramHelper =
        StartNumberHistogramHelper(cacheRecordHistogramProxyImpl(), cacheStartClassifyController())

    fun getBrowserStartsCounter(): BrowserStartsCounter = BrowserStartsCounter(cacheStartClassifyController())

    private var mPersonalDataManagerUpdatesNotifierInstance: PersonalDataManagerUpdatesNotifier? = null
    private var mPersonalDataManagerFacadeInstance: PersonalDataManagerFacade? = null

    fun cachePersonalDataManagerUpdatesNotifier(): PersonalDataManagerUpdatesNotifier =
        mPersonalDataManagerUpdatesNotifierInstance
            ?: PersonalDataManagerUpdatesNotifier(ObservableDelegate<Runnable>())
                .also { mPersonalDataManagerUpdatesNotifierInstance = it }

    /** Present only where the personal data manager is. */
    fun optOfPersonalDataManagerUpdatesNotifier(): Optional<PersonalDataManagerUpdatesNotifier> =
        if (mCompositeConditionsIsPersonalDataManagerEnabled) Optional.of(cachePersonalDataManagerUpdatesNotifier()) else Optional.empty()

    fun cachePersonalDataManagerFacade(): PersonalDataManagerFacade =
        mPersonalDataManagerFacadeInstance
            ?: PersonalDataManagerFacade(optOfPersonalDataManagerUpdatesNotifier())
                .also { mPersonalDataManagerFacadeInstance = it }

    private var mOrchestratorVersionHolderInstance: com.yandex.browser.lib.slidepanel.orchestrator.OrchestratorVersionHolder? = null
    private var mEcomErrorReporterInstance: com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter? = null

    /** The e-commerce orchestrator's version and error reports: present only with the ecom feature. */
    fun optOfOrchestratorVersionHolder(): Optional<com.yandex.browser.lib.slidepanel.orchestrator.OrchestratorVersionHolder> =
        if (mFeaturesECOM_BROWSER_isEnabled) Optional.of(mOrchestratorVersionHolderInstance
            ?: com.yandex.browser.lib.slidepanel.orchestrator.OrchestratorVersionHolder().also { mOrchestratorVersionHolderInstance = it })
        else Optional.empty()

    fun cacheEcomErrorReporter(): com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter =
        mEcomErrorReporterInstance ?: com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter(
            cacheRedirLogReporterWrapper(), optOfOrchestratorVersionHolder()
        ).also { mEcomErrorReporterInstance = it }

    fun optOfEcomErrorReporter(): Optional<com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter> =
        if (mFeaturesECOM_BROWSER_isEnabled) Optional.of(cacheEcomErrorReporter()) else Optional.empty()

    /** The download manager's settings reports: present only with the download manager. */
    fun optOfDownloadManagerReporter(): Optional<com.yandex.browser.download.manager.reporting.DownloadManagerReporter> =
        if (mFeaturesDOWNLOAD_MANAGER_isEnabled) Optional.of(com.yandex.browser.download.manager.reporting.DownloadManagerReporter) else Optional.empty()

    private var mRecordHistogramProxyImplInstance: RecordHistogramProxyImpl? = null

    /**
     * Records into the native histograms once the browser process is ready (buffering before);
     * count and time samples also go to the debug log.
     */
    fun cacheRecordHistogramProxyImpl(): RecordHistogramProxyImpl =
        mRecordHistogramProxyImplInstance ?: RecordHistogramProxyImpl(
            cacheBrowserLoadingController(), NativeHistogramSink(),
            object : HistogramLogger {
                override fun logCountHistogram(sample: Int, name: String) {
                    Log.d(HISTOGRAM_LOG_TAG, "$name: $sample")
                }

                override fun logTimeHistogram(name: String, duration: Long, timeUnit: TimeUnit) {
                    Log.d(HISTOGRAM_LOG_TAG, "$name: ${timeUnit.toMillis(duration)} ms")
                }
            },
        ).also { mRecordHistogramProxyImplInstance = it }

    override fun getRecordHistogramProxy(): RecordHistogramProxyImpl = cacheRecordHistogramProxyImpl()

    private var mColdStartInfoInstance: com.yandex.browser.appcommons.coldstart.ColdStartInfo? = null
    private var mIntentStartHistogramsWrapperInstance: com.yandex.browser.histogram.intentstart.IntentStartHistogramsWrapper? = null

    /** Timing-based cold start detection with speculative_cold_start_detection, else the loader-based one. */
    fun accessColdStartInfo(): com.yandex.browser.appcommons.coldstart.ColdStartInfo =
        mColdStartInfoInstance ?: (if (Features.SPECULATIVE_COLD_START_DETECTION.isEnabled()) {
            com.yandex.browser.coldstart.SpeculativeColdStartInfo(cacheRecordHistogramProxyImpl())
        } else {
            com.yandex.browser.coldstart.LegacyColdStartInfo(cacheBrowserLoadingController())
        }).also { mColdStartInfoInstance = it }

    fun cacheIntentStartHistogramsWrapper(): com.yandex.browser.histogram.intentstart.IntentStartHistogramsWrapper =
        mIntentStartHistogramsWrapperInstance ?: com.yandex.browser.histogram.intentstart.IntentStartHistogramsWrapper(
            Provider<RecordHistogramProxyImpl> { cacheRecordHistogramProxyImpl() }, accessColdStartInfo(),
        ).also { mIntentStartHistogramsWrapperInstance = it }

    /** Unscoped binding (LibPassportAppModule's @Binds): a new initializer for each request. */
    fun getPassportInAppPushesInitializer(): com.yandex.auth.browser.api.PassportInAppPushesInitializer =
        com.yandex.auth.browser.impl.PassportInAppPushesInitializerImpl()

    private var mPreferencesManagerInstance: PreferencesManager? = null

    /**
     * The settings: the browser's native ones read the profile's PrefService (index 398), the
     * picture-in-picture ones the other PrefService, the local state's (index 399).
     */
    fun cachePreferencesManager(): PreferencesManager =
        mPreferencesManagerInstance ?: PreferencesManager(
            mApplication, cacheBrowserLoadingController(),
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 398, 0),
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 399, 0),
        ).also { mPreferencesManagerInstance = it }

    /** The experiments manager that the application start built and initialized before this component. */
    @JvmField val mExperimentsManager: ExperimentsManager = ConfigCore.sExperimentsManager!!

    private val mExperimentIdsProviderImplInstance by lazy { ExperimentIdsProviderImpl(mExperimentsManager) }

    fun cacheExperimentIdsProviderImpl(): ExperimentIdsProviderImpl = mExperimentIdsProviderImplInstance

    val mUuidProvider: UuidProvider by lazy {
        UuidProvider(cacheRepeatingTaskLauncher(), mApplicationStartComponent.getMetricaInitializer())
    }

    override fun getDeviceIdProviderDelegate(): DeviceIdProviderDelegate =
        mDeviceIdProviderDelegateImplInstance
            ?: DeviceIdProviderDelegateImpl(cacheDeviceIdProvider()).also { mDeviceIdProviderDelegateImplInstance = it }

    /** The native policy code's reboot controller, one per process. */
    private val mRebootPolicyControllerInstance = RebootPolicyController()

    override fun getRebootPolicyController(): RebootPolicyController = mRebootPolicyControllerInstance

    override fun getCorporateSnackbarsFactoryDelegate(): ClidIntentReporter =
        mClidIntentReporterInstance ?: ClidIntentReporter().also { mClidIntentReporterInstance = it }

    fun cacheLazyPassportResultRegistrarFactoryImpl(): LazyPassportResultRegistrarFactoryImpl =
        mLazyPassportResultRegistrarFactoryImplInstance
            ?: LazyPassportResultRegistrarFactoryImpl().also { mLazyPassportResultRegistrarFactoryImplInstance = it }

    fun cachePassportOpenUrlAppHandlerSearchAppImpl(): PassportOpenUrlAppHandlerSearchAppImpl =
        mPassportOpenUrlAppHandlerSearchAppImplInstance
            ?: PassportOpenUrlAppHandlerSearchAppImpl().also { mPassportOpenUrlAppHandlerSearchAppImplInstance = it }

    fun cacheVibrator(): Vibrator =
        mVibratorInstance ?: Vibrator(mApplication).also { mVibratorInstance = it }

    fun cacheSplitInstallManagerWrapper(): SplitInstallManagerWrapper =
        mSplitInstallManagerWrapperInstance
            ?: SplitInstallManagerWrapper(mApplication).also { mSplitInstallManagerWrapperInstance = it }

    internal fun cacheBonusCardsNavigationImpl(): BonusCardsNavigationImpl =
        mBonusCardsNavigationImplInstance ?: BonusCardsNavigationImpl(mApplication).also { mBonusCardsNavigationImplInstance = it }

    fun cacheTraceWriter(): TraceWriter =
        mTraceWriterInstance ?: TraceWriter().also { mTraceWriterInstance = it }

    fun cacheMordaDataProvider(): MordaDataProvider =
        mMordaDataProviderInstance ?: MordaDataProvider().also { mMordaDataProviderInstance = it }

    fun cacheHttpRequestPerformer(): HttpRequestPerformer =
        mHttpRequestPerformerInstance ?: HttpRequestPerformer().also { mHttpRequestPerformerInstance = it }

    fun cacheMordaShowObservable(): MordaShowObservable =
        mMordaShowObservableInstance ?: MordaShowObservable().also { mMordaShowObservableInstance = it }

    fun cacheFlexFallbackDocumentInfoProvider(): FlexFallbackDocumentInfoProvider =
        mFlexFallbackDocumentInfoProviderInstance
            ?: FlexFallbackDocumentInfoProvider().also { mFlexFallbackDocumentInfoProviderInstance = it }

    fun cacheExecuteJsController(): ExecuteJsController =
        mExecuteJsControllerInstance ?: ExecuteJsController().also { mExecuteJsControllerInstance = it }

    fun cacheDisablePopupsHelper(): DisablePopupsHelper =
        mDisablePopupsHelperInstance ?: DisablePopupsHelper().also { mDisablePopupsHelperInstance = it }

    fun cacheAliceIntentProvider(): AliceIntentProvider =
        mAliceIntentProviderInstance ?: AliceIntentProvider().also { mAliceIntentProviderInstance = it }

    fun cacheStandaloneCloudScreenResolver(): StandaloneCloudScreenResolver =
        mStandaloneCloudScreenResolverInstance
            ?: StandaloneCloudScreenResolver().also { mStandaloneCloudScreenResolverInstance = it }

    fun cacheShowMenuAccess(): ShowMenuAccess =
        mShowMenuAccessInstance ?: ShowMenuAccess().also { mShowMenuAccessInstance = it }

    fun cacheServicesRepository(): ServicesRepository =
        mServicesRepositoryInstance ?: ServicesRepository().also { mServicesRepositoryInstance = it }

    fun cacheMusicMenuAccess(): MusicMenuAccess =
        mMusicMenuAccessInstance ?: MusicMenuAccess().also { mMusicMenuAccessInstance = it }

    fun cacheAutofillServiceThrottledReporter(): AutofillServiceThrottledReporter =
        mAutofillServiceThrottledReporterInstance
            ?: AutofillServiceThrottledReporter(cacheSystemClock()).also { mAutofillServiceThrottledReporterInstance = it }

    fun cacheAutofillConfigLoader(): AutofillConfigLoader =
        mAutofillConfigLoaderInstance
            ?: AutofillConfigLoader(mApplication, cacheExecutorsProvider()).also { mAutofillConfigLoaderInstance = it }

    fun cacheShortcutIconDrawer(): ShortcutIconDrawer =
        mShortcutIconDrawerInstance
            ?: ShortcutIconDrawer(mApplication, cacheExecutorsProvider()).also { mShortcutIconDrawerInstance = it }

    fun cacheAssistantWizard(): AssistantWizard =
        mAssistantWizardInstance ?: AssistantWizard(mApplication).also { mAssistantWizardInstance = it }

    fun cacheSuggestStateConfigUpdater(): SuggestStateConfigUpdater =
        mSuggestStateConfigUpdaterInstance
            ?: SuggestStateConfigUpdater(mApplicationStartComponent.cacheUserPreferencesManager())
                .also { mSuggestStateConfigUpdaterInstance = it }

    fun cacheSearchAppGeoPermissionsHelper(): SearchAppGeoPermissionsHelper =
        mSearchAppGeoPermissionsHelperInstance
            ?: SearchAppGeoPermissionsHelper { getAppPreferencesManager() }.also { mSearchAppGeoPermissionsHelperInstance = it }

    fun cacheNetworkStateProvider(): DefaultNetworkStateProvider =
        mNetworkStateProviderInstance ?: DefaultNetworkStateProvider(mApplication).also { mNetworkStateProviderInstance = it }

    fun cacheExperimentConfigImpl(): ExperimentConfigImpl =
        mExperimentConfigImplInstance
            ?: ExperimentConfigImpl(AliceExperimentConfigImpl(getAppPreferencesManager())).also { mExperimentConfigImplInstance = it }

    internal fun cacheImportGoogleDataBinder(): ImportGoogleDataBinder =
        mImportGoogleDataBinderInstance ?: ImportGoogleDataBinder().also { mImportGoogleDataBinderInstance = it }

    fun cacheImportGoogleDataNotifications(): ImportGoogleDataNotifications =
        mImportGoogleDataNotificationsInstance
            ?: ImportGoogleDataNotifications(
                mApplication,
                ImportGoogleDataNotificationResourcesProvider(mApplication),
                cacheAppActivityIntentsProvider()
            ).also { mImportGoogleDataNotificationsInstance = it }

    fun cacheSuggestQueryObservable(): SuggestQueryObservable =
        mSuggestQueryObservableInstance ?: SuggestQueryObservable(ObservableDelegate<Any>()).also { mSuggestQueryObservableInstance = it }

    fun cacheYazekaAskPageStateObservable(): YazekaAskPageStateObservable =
        mYazekaAskPageStateObservableInstance
            ?: YazekaAskPageStateObservable(ObservableDelegate()).also { mYazekaAskPageStateObservableInstance = it }

    fun cacheYazekaAskPageStateHolder(): YazekaAskPageStateHolder =
        mYazekaAskPageStateHolderInstance
            ?: YazekaAskPageStateHolder(cacheYazekaAskPageStateObservable()).also { mYazekaAskPageStateHolderInstance = it }

    private var mDarkThemeStateControllerImplInstance: DarkThemeStateControllerImpl? = null
    private var mPassportApiFacadeJavaImplInstance: PassportApiFacadeJavaImpl? = null
    private var mPassportAccountsProviderImplInstance: PassportAccountsProviderImpl? = null
    private var mPassportAccountsProviderJavaImplInstance: PassportAccountsProviderJavaImpl? = null
    private var mSyncManagerImplInstance: SyncManagerImpl? = null
    private var mCurrentAccountStorageInstance: CurrentAccountStorage? = null
    private var mProfileLoginAccountModelInstance: ProfileLoginAccountModel? = null

    private var mTranslatorSettingsReporterInstance: TranslatorSettingsReporter? = null

    fun cacheTranslatorSettingsReporter(): TranslatorSettingsReporter =
        mTranslatorSettingsReporterInstance
            ?: TranslatorSettingsReporter(cachePreferencesManager()).also { mTranslatorSettingsReporterInstance = it }

    private var mDarkThemePreferencesInstance: DarkThemePreferences? = null
    private var mDarkThemeReporterInstance: DarkThemeReporter? = null

    fun cacheDarkThemePreferences(): DarkThemePreferences =
        mDarkThemePreferencesInstance ?: DarkThemePreferences(cachePreferencesManager()).also { mDarkThemePreferencesInstance = it }

    fun cacheDarkThemeReporter(): DarkThemeReporter =
        mDarkThemeReporterInstance ?: DarkThemeReporter(cacheDarkThemePreferences(), mApplication).also { mDarkThemeReporterInstance = it }

    fun accessDarkThemeStateController(): DarkThemeStateControllerImpl =
        mDarkThemeStateControllerImplInstance
            ?: DarkThemeStateControllerImpl(mApplication, cachePreferencesManager()).also { mDarkThemeStateControllerImplInstance = it }

    private var mInternalPassportEnvironmentProviderInstance: InternalPassportEnvironmentProvider? = null

    /** One environment for passport's facade and the components that read it (Java ones too). */
    @JvmName("cacheInternalPassportEnvironmentProvider")
    internal fun cacheInternalPassportEnvironmentProvider(): InternalPassportEnvironmentProvider =
        mInternalPassportEnvironmentProviderInstance
            ?: InternalPassportEnvironmentProvider(PassportConfigImpl(mApplication))
                .also { mInternalPassportEnvironmentProviderInstance = it }

    fun cachePassportApiFacadeJavaImpl(): PassportApiFacadeJavaImpl =
        mPassportApiFacadeJavaImplInstance ?: cacheInternalPassportEnvironmentProvider().let { environment ->
            PassportApiFacadeJavaImpl(
                mApplication, cacheRepeatingTaskLauncher(), environment, InternalAccountUidFactory(environment),
                PassportApiErrorLogger(), PassportExceptionHandler(), Optional.empty(), Lazy { accessDarkThemeStateController() },
            )
        }.also { mPassportApiFacadeJavaImplInstance = it }

    /** Unscoped: a new factory over the one passport environment on each call, as the facades build theirs. */
    fun accessInternalAccountUidFactory(): InternalAccountUidFactory =
        InternalAccountUidFactory(cacheInternalPassportEnvironmentProvider())

    /** The accounts, read from passport and kept in the app's own database for when it can't be reached. */
    fun cachePassportAccountsProviderImpl(): PassportAccountsProviderImpl =
        mPassportAccountsProviderImplInstance ?: run {
            val dispatchers = cacheApplicationCoroutineDispatchersImpl()
            val currentAccount = cacheCurrentAccountStorage()
            val database = PassportDatabaseFacadeImpl(mApplication, PassportDatabaseFactory(currentAccount), dispatchers, Optional.empty(), currentAccount)
            PassportAccountsProviderImpl(
                database.accountsApi, InternalPassportApiFacade(cachePassportApiFacadeJavaImpl(), dispatchers, PassportApiErrorLogger()),
                Optional.empty(), dispatchers, cacheSingletonCoroutineScope(),
            )
        }.also { mPassportAccountsProviderImplInstance = it }

    private var mBrandIdHolderInstance: BrandIdHolder? = null
    private var mAppBrandPackageBridgeInstance: AppBrandPackageBridge? = null
    private var mPortalUrlsProviderImplInstance: PortalUrlsProviderImpl? = null
    private var mCookieDomainsProviderImplInstance: CookieDomainsProviderImpl? = null
    private var mAppIdentityCookiesChangeDispatcherInstance: AppIdentityCookiesChangeDispatcher? = null
    private var mPortalAccountPreferencesInstance: PortalAccountPreferences? = null
    private var mPortalAccountFacadeImplInstance: PortalAccountFacadeImpl? = null

    private var mRequestMordaUpdateEventTrackerInstance: ru.yandex.searchplugin.morda.RequestMordaUpdateEventTracker? = null

    fun cacheRequestMordaUpdateEventTracker(): ru.yandex.searchplugin.morda.RequestMordaUpdateEventTracker =
        mRequestMordaUpdateEventTrackerInstance
            ?: ru.yandex.searchplugin.morda.RequestMordaUpdateEventTracker().also { mRequestMordaUpdateEventTrackerInstance = it }

    fun cacheBrandIdHolder(): BrandIdHolder =
        mBrandIdHolderInstance ?: BrandIdHolder(mApplication).also { mBrandIdHolderInstance = it }

    /** Reads the brand id holder and the passport environment only when it pushes them to native. */
    fun cacheAppBrandPackageBridge(): AppBrandPackageBridge =
        mAppBrandPackageBridgeInstance ?: AppBrandPackageBridge(
            Provider<BrandIdHolder> { cacheBrandIdHolder() }, Provider<Any> { cacheInternalPassportEnvironmentProvider() },
        ).also { mAppBrandPackageBridgeInstance = it }

    fun cachePortalUrlsProviderImpl(): PortalUrlsProviderImpl =
        mPortalUrlsProviderImplInstance ?: PortalUrlsProviderImpl(
            cacheBrowserLoadingController(), cacheInternalPassportEnvironmentProvider(), cacheAppBrandPackageBridge(),
        ).also { mPortalUrlsProviderImplInstance = it }

    fun cacheCookieDomainsProviderImpl(): CookieDomainsProviderImpl =
        mCookieDomainsProviderImplInstance ?: CookieDomainsProviderImpl().also { mCookieDomainsProviderImplInstance = it }

    fun cacheAppIdentityCookiesChangeDispatcher(): AppIdentityCookiesChangeDispatcher =
        mAppIdentityCookiesChangeDispatcherInstance ?: AppIdentityCookiesChangeDispatcher(
            cacheBrowserLoadingController(), cacheCookieDomainsProviderImpl(),
        ).also { mAppIdentityCookiesChangeDispatcherInstance = it }

    /** The preferences read their urls provider through the holder's provider (the migration of old entries). */
    fun cachePortalAccountPreferences(): PortalAccountPreferences =
        mPortalAccountPreferencesInstance ?: PortalAccountPreferences(
            CommonPreferencesWrapperImpl(), DivDownloaderImpl(Provider<PortalUrlsProviderImpl> { cachePortalUrlsProviderImpl() }),
        ).also { mPortalAccountPreferencesInstance = it }

    /** The portal account: per-tld facades over passport's accounts and tokens and the web session cookie. */
    fun cachePortalAccountFacadeImpl(): PortalAccountFacadeImpl =
        mPortalAccountFacadeImplInstance ?: run {
            val scope = Provider<CoroutineScope> { cacheSingletonCoroutineScope() }
            val environment = cacheInternalPassportEnvironmentProvider()
            val javaFacade = cachePassportApiFacadeJavaImpl()
            PortalAccountFacadeImpl(
                cachePortalUrlsProviderImpl(),
                PerTldAccountFacadeFactory(
                    cachePortalAccountPreferences(), AmAccountFetcher(cachePassportAccountsProviderImpl()),
                    AmTokenFetcher(PassportApiFacadeImpl(javaFacade, javaFacade, InternalAccountUidFactory(environment), cacheApplicationCoroutineDispatchersImpl())),
                    scope, `Yatagan$YazekaAppMainApplicationComponent$PortalWebAccountProviderFactoryImpl`(this),
                    DivTabStubReporter(cacheRedirLogReporterWrapper()),
                ),
                scope,
            )
        }.also { mPortalAccountFacadeImplInstance = it }

    /** The signed-in account, stored once for passport's database and the profile's account model. */
    fun cacheCurrentAccountStorage(): CurrentAccountStorage =
        mCurrentAccountStorageInstance ?: CurrentAccountStorage(
            CurrentAccountPreferences(mApplication), cacheApplicationCoroutineDispatchersImpl(), CurrentAccountSerializer(),
            Provider { cacheSingletonCoroutineScope() },
        ).also { mCurrentAccountStorageInstance = it }

    private var mAssistantHelperInstance: com.yandex.android.assistant.AssistantHelper? = null

    fun cacheAssistantHelper(): com.yandex.android.assistant.AssistantHelper =
        mAssistantHelperInstance ?: com.yandex.android.assistant.AssistantHelper(mApplication).also { mAssistantHelperInstance = it }

    private var mSyncSnackBarImplInstance: SyncSnackBarImpl? = null

    /** With profile login on, the snackbar names the profile's account (read lazily, at its first show). */
    fun cacheSyncSnackBarImpl(): SyncSnackBarImpl =
        mSyncSnackBarImplInstance ?: SyncSnackBarImpl(
            mApplication,
            if (mCompositeConditionsIsProfileLoginEnabled) Optional.of(Lazy { cacheProfileLoginAccountModel() }) else Optional.empty<Any>(),
        ).also { mSyncSnackBarImplInstance = it }

    fun cacheProfileLoginAccountModel(): ProfileLoginAccountModel =
        mProfileLoginAccountModelInstance
            ?: ProfileLoginAccountModel(cacheCurrentAccountStorage()).also { mProfileLoginAccountModelInstance = it }

    fun cachePassportAccountsProviderJavaImpl(): PassportAccountsProviderJavaImpl =
        mPassportAccountsProviderJavaImplInstance ?: PassportAccountsProviderJavaImpl(
            Provider { cachePassportAccountsProviderImpl() }, ObservableDelegate<PassportAccountsProviderJava.Observer>(), Provider { cacheSingletonCoroutineScope() },
        ).also { mPassportAccountsProviderJavaImplInstance = it }

    fun cacheSyncManagerImpl(): SyncManagerImpl =
        mSyncManagerImplInstance
            ?: SyncManagerImpl(cachePassportAccountsProviderJavaImpl(), ProcessLifecycleOwner.get().lifecycle)
                .also { mSyncManagerImplInstance = it }

    /**
     * Resolves the binding behind a root provider's index. Only the indices whose bindings the
     * callers settle are known: 10 the sync manager, 23 the passport accounts provider, 64 the
     * Yandex domain list the app's preferences hold.
     */
    fun `switch$$access`(i: Int): Any =
        when (i) {
            10 -> cacheSyncManagerImpl()
            23 -> cachePassportAccountsProviderJavaImpl()
            64 -> getAppPreferencesManager().yandexDomainList
            398 -> `PreferenceService$UserPrefsHolder`.PREFS
            399 -> `PreferenceService$LocalPrefsHolder`.PREFS
            else -> throw AssertionError()
        }

    private var mSearchAppReporterInstance: SearchAppReporter? = null
    private var mPassphraseControllerInstance: PassphraseController? = null
    private var mAliceInternalReportManagerInstance: AliceInternalReportManager? = null
    private var mAliasesMemCacheInstance: AliasesMemCache? = null
    private var mDashboardInfoUpdateProviderOldInstance: DashboardInfoUpdateProviderOld? = null

    /** Unscoped, as its access name says: a new delegate for each caller. */
    fun accessAutotestsDelegate(): AutotestsDelegateStub = AutotestsDelegateStub()

    /** Made once; the start's idle task asks for it early so it listens from then on. */
    fun getPassphraseController(): PassphraseController =
        mPassphraseControllerInstance ?: PassphraseController(mApplication).also { mPassphraseControllerInstance = it }

    fun cacheSearchAppReporter(): SearchAppReporter =
        mSearchAppReporterInstance ?: SearchAppReporter(accessAutotestsDelegate()).also { mSearchAppReporterInstance = it }

    fun cacheAliceInternalReportManager(): AliceInternalReportManager =
        mAliceInternalReportManagerInstance
            ?: AliceInternalReportManager(cacheSearchAppReporter()).also { mAliceInternalReportManagerInstance = it }

    /** The dashboard's alias cache, one for the dashboard service and its update provider. */
    fun cacheAliasesMemCache(): AliasesMemCache =
        mAliasesMemCacheInstance ?: AliasesMemCache().also { mAliasesMemCacheInstance = it }

    fun cacheDashboardInfoUpdateProviderOld(): DashboardInfoUpdateProviderOld =
        mDashboardInfoUpdateProviderOldInstance
            ?: DashboardInfoUpdateProviderOld(cacheAliasesMemCache()).also { mDashboardInfoUpdateProviderOldInstance = it }

    private var mUnknownDirectiveHandlerWrapperInstance: UnknownDirectiveHandlerWrapper? = null
    private var mActivityScopeKeeperInstance: ActivityScopeKeeper? = null

    /** One for the app: the Alice activity hands it to the Alice component, and each injection points it at a handler. */
    fun cacheUnknownDirectiveHandlerWrapper(): UnknownDirectiveHandlerWrapper =
        mUnknownDirectiveHandlerWrapperInstance
            ?: UnknownDirectiveHandlerWrapper().also { mUnknownDirectiveHandlerWrapperInstance = it }

    /** Counts the Alice activities that use the wrapper above; the last one to go clears its handler. */
    fun cacheActivityScopeKeeper(): ActivityScopeKeeper =
        mActivityScopeKeeperInstance
            ?: ActivityScopeKeeper(cacheUnknownDirectiveHandlerWrapper()).also { mActivityScopeKeeperInstance = it }

    private var mIdleTaskSchedulerInstance: IdleTaskScheduler? = null
    private var mPlusObserverInstance: PlusObserver? = null
    private var mImageSearchAccountManagerImplInstance: ImageSearchAccountManagerImpl? = null
    private var mStartActivityInterceptorInstance: StartActivityInterceptor? = null
    private var mActiveTabApplicationScopeProviderImplInstance: ActiveTabApplicationScopeProviderImpl? = null
    private var mMetricaClidProviderInstance: MetricaClidProvider? = null

    fun cacheIdleTaskScheduler(): IdleTaskScheduler =
        mIdleTaskSchedulerInstance ?: IdleTaskScheduler(cacheCriticalSectionsManager()).also { mIdleTaskSchedulerInstance = it }

    private var mMasterPasswordStorageControllerInstance: MasterPasswordStorageController? = null

    /**
     * The master password flow reads its collaborators from the shared holder fields: the native
     * controller, the unlock result (modifier), the unlock dispatcher (mapper) and the stored
     * password (reporter); the flow delegate takes the same holder as its outer.
     */
    fun cacheMasterPasswordStorageController(): MasterPasswordStorageController =
        mMasterPasswordStorageControllerInstance ?: run {
            val controller = MasterPasswordController.get()
            val unlockResultHolder = UnlockResultHolder()
            val unlockManagerDispatcher = UnlockManagerDispatcher()
            val masterPasswordHolder = MasterPasswordHolder()
            val flow = TabMovingDelegate(
                MapiClientImpl(controller, unlockResultHolder, unlockManagerDispatcher, masterPasswordHolder, 0),
                masterPasswordHolder,
            )
            MasterPasswordStorageController(
                mApplication, controller, cacheScreenLockWatcher(), unlockResultHolder, unlockManagerDispatcher,
                MasterPasswordReceivingMonitor(), flow, masterPasswordHolder,
            )
        }.also { mMasterPasswordStorageControllerInstance = it }

    fun cachePlusObserver(): PlusObserver =
        mPlusObserverInstance ?: PlusObserver().also { mPlusObserverInstance = it }

    fun cacheImageSearchAccountManagerImpl(): ImageSearchAccountManagerImpl =
        mImageSearchAccountManagerImplInstance
            ?: ImageSearchAccountManagerImpl().also { mImageSearchAccountManagerImplInstance = it }

    fun cacheStartActivityInterceptor(): StartActivityInterceptor =
        mStartActivityInterceptorInstance ?: StartActivityInterceptor().also { mStartActivityInterceptorInstance = it }

    /** One active-tab holder for the whole application. */
    @JvmName("cacheActiveTabApplicationScopeProviderImpl")
    internal fun cacheActiveTabApplicationScopeProviderImpl(): ActiveTabApplicationScopeProviderImpl =
        mActiveTabApplicationScopeProviderImplInstance
            ?: ActiveTabApplicationScopeProviderImpl().also { mActiveTabApplicationScopeProviderImplInstance = it }

    fun cacheMetricaClidProvider(): MetricaClidProvider =
        mMetricaClidProviderInstance ?: MetricaClidProvider(
            mApplicationStartComponent.getClidStorage(), cacheRepeatingTaskLauncher(), cacheNetworkExecutionValve(),
            mApplicationStartComponent.getMetricaInitializer(),
        ).also { mMetricaClidProviderInstance = it }

    fun getFacebookSdkInitializer(): FacebookSdkInitializer {
        var instance = mFacebookSdkInitializerInstance
        if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            synchronized(instance) {
                instance = mFacebookSdkInitializerInstance
                if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    instance = FacebookSdkInitializer(mApplication)
                    mFacebookSdkInitializerInstance = instance
                }
            }
        }
        return instance as FacebookSdkInitializer
    }

    fun getNotificationReporter(): NotificationReporter {
        var instance = mNotificationReporterInstance
        if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            synchronized(instance) {
                instance = mNotificationReporterInstance
                if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    instance = NotificationReporter()
                    mNotificationReporterInstance = instance
                }
            }
        }
        return instance as NotificationReporter
    }
}
