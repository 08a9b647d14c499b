package com.yandex.browser


import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.yatagan.Lazy
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.browser.personaldatamanager.mainmenu.`AutofillServiceMainPromoHelper$EnableServiceListener`
import android.app.Application
import android.content.res.Resources

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.mlkit.common.internal.zzfApp as zzf
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alicekit.core.utils.Clock
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.app.lib.preferences.SettingsToolbarController
import com.yandex.app.lib.preferences.di.BaseSettingsActivityComponent
import com.yandex.auth.browser.LibBroPassportOpenUrlHandler
import com.yandex.auth.browser.PassportOpenUrlAppHandlerSearchAppImpl
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryFactory
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.AccessibilityManagerControllerImpl
import com.yandex.browser.accessibility.AccessibilityManagerControllerStub
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.accessibility.NavigationAccessibilityController
import com.yandex.browser.appsflyer.AppsFlyerEventReportHelperImpl
import com.yandex.browser.appsflyer.AppsFlyerEventReporter
import com.yandex.browser.autofill.service.logging.AutofillActivityReporter
import com.yandex.browser.autofill.service.preferences.AutofillServicePreferenceProvider
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.cookie.YCookieContentFilterManager
import com.yandex.browser.cookie.YCookieHelperProvider
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.download.manager.preferences.DefaultDownloadDirectoryDialogController
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.experiments.ExperimentIdsProviderImpl
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.feedback.screenshot.FeedbackTabScreenshotProviderImpl
import com.yandex.browser.feedback.url.FeedbackActiveUrlUpdater
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.iot.view.IotFragmentFactoryDelegate
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.lib.LibBroHost
import com.yandex.browser.lib.setdefault.setter.BaseDefaultSetter
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetter
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetterMainActivity
import com.yandex.browser.lib.setdefault.setter.DefaultByUrlSetter
import com.yandex.browser.lib.setdefault.setter.EnhancedRoleManagerDefaultSetter
import com.yandex.browser.lib.setdefault.setter.EnhancedRoleManagerDefaultSetterDelegate
import com.yandex.browser.lib.setdefault.setter.SetDefaultLauncher
import com.yandex.browser.lib.setdefault.setter.`SetDefaultLauncher$OverlayText`
import com.yandex.browser.lib.setdefault.setter.SettingProcessProgress
import com.yandex.browser.lib.setdefault.state.DefaultStateController
import com.yandex.browser.lib.setdefault.state.DefaultStateFetcher
import com.yandex.browser.lib.setdefault.state.DefaultStateIntentFactory
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.MasterPasswordAwareButtonsController
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.reset.ResetDialogModel
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.passman.reset.ResetMasterPasswordController
import com.yandex.browser.passman.shortcut.PassmanShortcutController
import com.yandex.browser.passman.unlock.ConfirmCredentialController
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTypeKeeper
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController
import com.yandex.browser.passman.unlock.MasterPasswordDialogReporter
import com.yandex.browser.passman.unlock.PasswordDialogBodyController
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
import com.yandex.browser.personaldatamanager.SettingsMenuItem
import com.yandex.browser.personaldatamanager.mainmenu.AutofillServiceMainPromoHelper
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl
import com.yandex.browser.powersavingmode.PowerSavingModeSettingsInfo
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade
import com.yandex.browser.preferences.navigation.PhoneSettingsRouter
import com.yandex.browser.preferences.navigation.TabletSettingsRouterImpl
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncActivityLauncher
import com.yandex.browser.profile.login.impl.sync.ProfileLoginSyncActivityLauncherSingleton
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.setdefault.setter.ToasterImpl
import com.yandex.browser.setdefault.setter.dialog.DialogOpenerImpl
import com.yandex.browser.setdefault.state.UrlProviderImpl
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitSettings
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.impl.SynchronizationReporterImpl
import com.yandex.browser.sync.ui.SyncActivityLauncher
import com.yandex.browser.sync.ui.SyncActivityLauncherImpl
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemePreferences
import com.yandex.browser.theme.dark.DarkThemeReporter
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.browser.utils.PackageToName
import com.yandex.browser.utils.ScreenLockWatcher
import com.yandex.browser.website.WebsiteUGCPreferences
import com.yandex.favorites.report.BookmarksReporter
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.feedback.dialog.FeedbackAccountInfoProvider
import com.yandex.feedback.dialog.PortalAccountInfoProvider
import com.yandex.feedback.dialog.ProfileLoginAccountInfoProvider
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.feedback.dialog.image.FeedbackAttachmentsPickerLauncher
import com.yandex.feedback.url.FeedbackActiveUrlController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl
import com.yandex.yatagan.Optional
import com.yandex.experiments.ExperimentIdsProvider

import com.yandex.browser.autofill.service.isServiceSupported
import com.yandex.browser.autofill.service.shouldRegisterClasses

import okhttp3.internal.connection.RouteSelector

import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.yandex.mt.fonts.MtUiFontHelper
import com.yandex.browser.preferences.AppSettingsController
import ru.yandex.searchplugin.feedback.SearchAppFeedbackSender
import ru.yandex.searchplugin.modernsettings.SearchSettingsActivityLifecycleCallbacks
import ru.yandex.searchplugin.modernsettings.SettingsActivity
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsNavigationImpl
import ru.yandex.searchplugin.settings.config.ConfigSaver
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependencies
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable

import melvirix.parser.exception.ParserState

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Dependency component scoped to one SettingsActivity. Objects that should live as long as that
 * activity are built lazily here and kept in the m...Instance fields. App-wide objects are
 * requested from mYazekaAppMainApplicationComponent instead. A new component starts with every
 * cache empty, so nothing built here is shared with another activity instance.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: SettingsActivity,
) : AccessibilitySnackbarDependencies, BaseSettingsActivityComponent {

    init {
        // Touches CompositeConditions so that the class is initialized before the feature flags are read.
        isTabGroupSyncUiEnabled
    }

    /**
     * A null field means the object has not been requested yet. Its cache method fills the field
     * on the first call and returns that same object on every later call through this component.
     * Several fields are also filled inline from more than one method or `switch$$access` case.
     * Each of those sites checks the field first, so whichever runs first creates the instance and
     * the others reuse it.
     */
    @JvmField var mAccessibilityManagerControllerImplInstance: AccessibilityManagerControllerImpl? = null
    @JvmField var mAccessibilityManagerControllerStubInstance: AccessibilityManagerControllerStub? = null
    @JvmField var mAccessibilitySnackbarBackDispatcherInstance: AccessibilitySnackbarBackDispatcher? = null
    @JvmField var mAccessibilityTreeViewMonitorInstance: AccessibilityTreeViewMonitor? = null
    @JvmField var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    @JvmField var mActivityCoroutineScopeInstance: ActivityCoroutineScope? = null
    @JvmField var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null
    @JvmField var mAppSettingsControllerInstance: AppSettingsController? = null
    @JvmField var mAutofillServiceMainPromoHelperEnableServiceListenerInstance: `AutofillServiceMainPromoHelper$EnableServiceListener`? = null
    /**
     * Uses the same tri-state encoding as the feature flags below: 0 = not read yet, 1 = true, 2 =
     * false. The first read of the preference is kept for the life of this component.
     */
    @JvmField var mAutofillServiceMainPromoHelperIsPromoAlreadySuggested: Byte = 0
    @JvmField var mAutofillServicePreferenceProviderInstance: AutofillServicePreferenceProvider? = null
    /**
     * Tri-state cache of shouldRegisterClasses(), with the same 0/1/2 encoding. It is filled on
     * the first case 24 request made while the main promo is enabled.
     */
    @JvmField var mAutofillServiceStateHelperShouldRegisterClasses: Byte = 0
    @JvmField var mBaseDefaultSetterInstance: BaseDefaultSetter? = null
    @JvmField var mBasePreferencesNavigationControllerInstance: RouteSelector? = null
    @JvmField var mBookmarksDataControllerInstance: BookmarksDataController? = null
    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    @JvmField var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null
    @JvmField var mCorporatePoliciesApiFacadeHelperInstance: `HttpHeaders$Mutable`? = null
    @JvmField var mDarkThemeImplInstance: DarkThemeImpl? = null
    @JvmField var mDefaultByRoleSetterInstance: DefaultByRoleSetter? = null
    @JvmField var mDefaultByRoleSetterMainActivityInstance: DefaultByRoleSetterMainActivity? = null
    @JvmField var mDefaultByUrlSetterInstance: DefaultByUrlSetter? = null
    @JvmField var mDefaultDownloadDirectoryDialogControllerInstance: DefaultDownloadDirectoryDialogController? = null
    @JvmField var mDefaultStateControllerInstance: DefaultStateController? = null
    @JvmField var mDefaultStateIntentFactoryInstance: DefaultStateIntentFactory? = null
    @JvmField var mDialogContentPositionControllerInstance: DialogContentPositionController? = null
    @JvmField var mDialogControllerInstance: DialogController? = null
    @JvmField var mDialogOpenerImplInstance: DialogOpenerImpl? = null
    @JvmField var mDialogPurposeProviderInstance: DialogPurposeProvider? = null
    @JvmField var mDialogTypeKeeperInstance: DialogTypeKeeper? = null
    @JvmField var mDivStoriesVisibilityObservableInstance: DivStoriesVisibilityObservable? = null
    @JvmField var mDownloadsActivityStarterInstance: DownloadsActivityStarter? = null
    @JvmField var mEnhancedRoleManagerDefaultSetterDelegateInstance: EnhancedRoleManagerDefaultSetterDelegate? = null
    @JvmField var mEnhancedRoleManagerDefaultSetterInstance: EnhancedRoleManagerDefaultSetter? = null
    @JvmField var mFaviconImageLoaderInstance: FaviconImageLoader? = null

    // Lazily computed flags: 0 = not computed yet, 1 = true, 2 = false.
    @JvmField var mFeaturesACCESSIBILITY_getSecondStage: Byte = 0
    @JvmField var mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled: Byte = 0
    @JvmField var mFeaturesENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled: Byte = 0

    @JvmField var mFeedbackActiveUrlUpdaterInstance: FeedbackActiveUrlUpdater? = null
    @JvmField var mFeedbackAttachmentsPickerLauncherInstance: FeedbackAttachmentsPickerLauncher? = null
    @JvmField var mFeedbackInfoFactoryInstance: FeedbackInfoFactory? = null
    @JvmField var mFeedbackTabScreenshotProviderImplInstance: FeedbackTabScreenshotProviderImpl? = null
    @JvmField var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null
    @JvmField var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null
    @JvmField var mFingerprintValidatorInstance: FingerprintValidator? = null
    @JvmField var mFontSizeControllerInstance: CacheRequestsQueue? = null
    @JvmField var mFontSizeReporterInstance: MordaStateNotifierImpl? = null
    @JvmField var mKeyguardManagerControllerInstance: KeyguardManagerController? = null
    @JvmField var mLifecycleActivityHandlerImplInstance: ProfileInfoLifecycleObserver? = null
    @JvmField var mMainFragmentsProviderInstance: MultiRoleAdapter? = null
    @JvmField var mMasterPasswordAwareButtonsControllerInstance: MasterPasswordAwareButtonsController? = null
    @JvmField var mNavigationAccessibilityControllerInstance: NavigationAccessibilityController? = null
    @JvmField var mOrientationControllerInstance: OrientationController? = null
    @JvmField var mPackageToNameInstance: PackageToName? = null
    @JvmField var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer? = null
    @JvmField var mPassmanReportManagerInstance: PassmanReportManager? = null
    @JvmField var mPassmanShortcutControllerInstance: PassmanShortcutController? = null
    @JvmField var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController? = null
    @JvmField var mPasswordSyncStatePreferenceProviderInstance: WebsiteUGCPreferences? = null
    @JvmField var mPermissionResolverInstance: PermissionResolver? = null
    @JvmField var mPhoneFragmentManagerFacadeInstance: PhoneFragmentManagerFacade? = null
    @JvmField var mPhoneSettingsRouterInstance: PhoneSettingsRouter? = null
    @JvmField var mPopupWindowFactoryInstance: PopupWindowFactory? = null
    @JvmField var mPortalAuthLauncherInstance: PortalAuthLauncher? = null
    @JvmField var mPortalLoginFlowControllerImplInstance: PortalLoginFlowControllerImpl? = null
    @JvmField var mPortalLogoutFlowControllerImplInstance: PortalLogoutFlowControllerImpl? = null
    @JvmField var mPowerSavingModeSettingsInfoInstance: PowerSavingModeSettingsInfo? = null
    @JvmField var mProfileInfoInstance: ProfileInfo? = null
    @JvmField var mResetDialogModelInstance: ResetDialogModel? = null
    @JvmField var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null
    @JvmField var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null
    @JvmField var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null
    @JvmField var mRootLayoutForActivityWithPopupInstance: RootLayoutForActivityWithPopup? = null
    @JvmField var mSearchAppSettingsFragmentFactoryInstance: IotFragmentFactoryDelegate? = null
    @JvmField var mSearchAppSettingsRouterInstance: SearchAppSettingsRouter? = null
    @JvmField var mSearchControllerInstance: N21SearchController? = null
    @JvmField var mSearchSettingsActivityLifecycleCallbacksInstance: SearchSettingsActivityLifecycleCallbacks? = null
    @JvmField var mSearchappFeedbackFormAppearanceInstance: SearchappFeedbackFormAppearance? = null
    @JvmField var mSelectableAppearanceDelegateFactoryInstance: PushTokenHistograms? = null
    @JvmField var mSetDefaultPopupReporterImplInstance: SetDefaultPopupReporterImpl? = null
    @JvmField var mSettingsAccountManagerInstance: ConfigSaver? = null
    @JvmField var mSettingsBackNavigationControllerImplInstance: NavigationBarSystemState? = null
    @JvmField var mSettingsMenuItemInstance: SettingsMenuItem? = null
    @JvmField var mSettingsToolbarControllerInstance: SettingsToolbarController? = null
    @JvmField var mSpeechApiLanguageResolverInstance: SpeechApiLanguageResolver? = null
    @JvmField var mSyncActivityLauncherImplInstance: SyncActivityLauncherImpl? = null
    @JvmField var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null
    @JvmField var mTabletSettingsRouterImplInstance: TabletSettingsRouterImpl? = null
    @JvmField var mTextWrapPreferenceHandlerInstance: XmlStartupInfoParser? = null
    @JvmField var mToasterImplInstance: ToasterImpl? = null
    @JvmField var mToasterInstance: Toaster? = null
    @JvmField var mUnlockActionKeeperInstance: UnlockActionKeeper? = null
    @JvmField var mUnlockStateControllerInstance: `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController`? = null
    @JvmField var mUrlProviderImplInstance: UrlProviderImpl? = null
    @JvmField var mYCookieContentFilterManagerInstance: YCookieContentFilterManager? = null

    /**
     * Fixed to true, so every AtLeastQ test in this class takes its true branch.
     */
    @JvmField val mCompositeConditionsAtLeastQ: Boolean = true
    /**
     * These flags are read once, when the component is constructed, and stay fixed for its life. A
     * later change is seen only by a component built afterwards. The Byte flags above differ: they
     * are read on first use.
     */
    @JvmField val mFeaturesAUTOFILL_SERVICE_isMainPromoEnabled: Boolean = Features.AUTOFILL_SERVICE.isMainPromoEnabled()
    @JvmField val mAutofillServiceStateHelperIsServiceSupported: Boolean = isServiceSupported()
    @JvmField val mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled: Boolean = Features.MORDA_SHORTCUTS_ROTATION.getStoriesEnabled()
    @JvmField val mFeaturesSKIP_SET_DEFAULT_INTERVENING_DIALOG_isEnabled: Boolean = Features.SKIP_SET_DEFAULT_INTERVENING_DIALOG.isEnabled()
    @JvmField val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean = Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled()

    /**
     * The app-level accessibility flag is read on every call. Each branch keeps its own cache
     * field, so this component builds each variant at most once.
     */
    fun accessAccessibilityManagerController(): AccessibilityManagerController {
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled) {
            var mAccessibilityManagerControllerImplInstance = this.mAccessibilityManagerControllerImplInstance
            if (mAccessibilityManagerControllerImplInstance == null) {
                // The navigation controller is Optional.Empty unless the ACCESSIBILITY second
                // stage is also on, so the Impl may receive an empty optional here.
                mAccessibilityManagerControllerImplInstance = AccessibilityManagerControllerImpl(cacheActivityCallbackDispatcher(),
                    optOfNavigationAccessibilityController())
                this.mAccessibilityManagerControllerImplInstance = mAccessibilityManagerControllerImplInstance
            }
            return mAccessibilityManagerControllerImplInstance
        }
        var mAccessibilityManagerControllerStubInstance = this.mAccessibilityManagerControllerStubInstance
        if (mAccessibilityManagerControllerStubInstance == null) {
            mAccessibilityManagerControllerStubInstance = AccessibilityManagerControllerStub()
            this.mAccessibilityManagerControllerStubInstance = mAccessibilityManagerControllerStubInstance
        }
        return mAccessibilityManagerControllerStubInstance
    }

    /**
     * With the dark-theme feature on, one DarkThemeImpl is cached per component. With it off,
     * every call returns a new DarkThemeStub, so callers cannot expect the same stub object twice.
     */
    fun accessDarkTheme(): DarkTheme {
        val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
        if (mYazekaAppMainApplicationComponent.mFeaturesDARK_THEME_isEnabled) {
            val mDarkThemeImplInstance = this.mDarkThemeImplInstance
            if (mDarkThemeImplInstance == null) {
                // Preferences, reporter and state controller come from the app component. Only the
                // dispatcher and the activity are scoped to this component.
                val preferences: DarkThemePreferences = mYazekaAppMainApplicationComponent.cacheDarkThemePreferences()
                val reporter: DarkThemeReporter = mYazekaAppMainApplicationComponent.cacheDarkThemeReporter()
                val dispatcher = cacheActivityCallbackDispatcher()
                val stateController: DarkThemeStateControllerImpl = mYazekaAppMainApplicationComponent.accessDarkThemeStateController()
                val mActivity = this.mActivity
                return DarkThemeImpl(preferences, reporter, mActivity, dispatcher, stateController)
                    .also { this.mDarkThemeImplInstance = it }
            }
            return mDarkThemeImplInstance
        }
        return DarkThemeStub()
    }

    /**
     * Not cached: each call builds a new provider. With profile login enabled it reads the
     * profile-login model and staff provider; otherwise it uses the portal account facade.
     */
    fun accessFeedbackAccountInfoProvider(): FeedbackAccountInfoProvider {
        val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            return ProfileLoginAccountInfoProvider(mYazekaAppMainApplicationComponent.cacheProfileLoginAccountModel(),
                mYazekaAppMainApplicationComponent.cacheProfileLoginStaffProviderImpl())
        }
        return PortalAccountInfoProvider(mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl())
    }

    /**
     * Not cached: case 10 and the SearchAppFeedbackSender in case 8 each get a fresh helper on
     * every call.
     */
    fun accessFeedbackHelperImpl(): FeedbackHelperImpl {
        // The integers 7, 4 and 6 are `switch$$access` case labels: the feedback component
        // factory, FeedbackInfoFactory and FeedbackAppearanceImpl. Renumbering a case there has to
        // be mirrored in every provider built with `this`.
        val feedbackComponentFactoryProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this,
            7, 13)
        // Always wrapped as present; this path never passes Optional.Empty.
        val optional = Optional(feedbackComponentFactoryProvider)
        val feedbackInfoFactoryProvider = SettingsProviderImpl(this,
            4, 26)
        val feedbackAppearanceProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this,
            6, 13)
        val mActivity = this.mActivity
        return FeedbackHelperImpl(mActivity, optional, feedbackInfoFactoryProvider, feedbackAppearanceProvider as Lazy<Any>)
    }

    /**
     * Each call builds a new factory and a new registry. As a result, the portal auth launcher,
     * the logout controller and the master-password authenticator each hold their own registry.
     */
    fun accessLazyPassportResultLauncherRegistry(): LazyPassportResultLauncherRegistry {
        val factory: LazyPassportResultLauncherRegistryFactory = LazyPassportResultLauncherRegistryFactoryImpl()
        // Case 20 returns a list holding objects that call this method while they are being built.
        // Handing over a provider rather than the list keeps construction from looping. Resolving
        // case 20 right here would re-enter cachePortalAuthLauncher before its field is set.
        val launchersProvider = SettingsProviderImpl(this,
            20, 26)
        return factory.createForActivity(mActivity, launchersProvider as Lazy<Set<LazyPassportResultLauncherDelegate>>)
    }

    /**
     * One dispatcher per component. Almost every activity-scoped object here receives this same
     * instance, so anything dispatched through it reaches all of them.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var mActivityCallbackDispatcherInstance = this.mActivityCallbackDispatcherInstance
        if (mActivityCallbackDispatcherInstance == null) {
            mActivityCallbackDispatcherInstance = ActivityCallbackDispatcher()
            this.mActivityCallbackDispatcherInstance = mActivityCallbackDispatcherInstance
        }
        return mActivityCallbackDispatcherInstance
    }

    /**
     * Built on this component's dispatcher, so there is one scope per activity component.
     */
    fun cacheActivityCoroutineScope(): ActivityCoroutineScope {
        var mActivityCoroutineScopeInstance = this.mActivityCoroutineScopeInstance
        if (mActivityCoroutineScopeInstance == null) {
            mActivityCoroutineScopeInstance = ActivityCoroutineScope(cacheActivityCallbackDispatcher())
            this.mActivityCoroutineScopeInstance = mActivityCoroutineScopeInstance
        }
        return mActivityCoroutineScopeInstance
    }

    fun cacheAppSettingsController(): AppSettingsController {
        var mAppSettingsControllerInstance = this.mAppSettingsControllerInstance
        if (mAppSettingsControllerInstance == null) {
            mAppSettingsControllerInstance = AppSettingsController(mActivity)
            this.mAppSettingsControllerInstance = mAppSettingsControllerInstance
        }
        return mAppSettingsControllerInstance
    }

    /**
     * Requested only from case 24, and only when the autofill service is supported and enabled.
     */
    fun cacheAutofillServicePreferenceProvider(): AutofillServicePreferenceProvider {
        var mAutofillServicePreferenceProviderInstance = this.mAutofillServicePreferenceProviderInstance
        if (mAutofillServicePreferenceProviderInstance == null) {
            val dispatcher = cacheActivityCallbackDispatcher()
            // The event reporter is app-wide. The AutofillActivityReporter wrapped around it is
            // new for this provider.
            val reporter: PersonalDataManagerEventReporter = mYazekaAppMainApplicationComponent.cachePersonalDataManagerEventReporter()
            val activityReporter = AutofillActivityReporter(reporter)
            val mActivity = this.mActivity
            mAutofillServicePreferenceProviderInstance = AutofillServicePreferenceProvider(mActivity, dispatcher,
                activityReporter)
            this.mAutofillServicePreferenceProviderInstance = mAutofillServicePreferenceProviderInstance
        }
        return mAutofillServicePreferenceProviderInstance
    }

    /**
     * Builds the set-default pipeline. The state controller is requested first. Building it fills
     * mDefaultStateIntentFactoryInstance, so the inline null check that follows finds the factory
     * already set.
     */
    fun cacheBaseDefaultSetter(): BaseDefaultSetter {
        val mBaseDefaultSetterInstance = this.mBaseDefaultSetterInstance
        if (mBaseDefaultSetterInstance == null) {
            val controller = cacheDefaultStateController()
            // Only touches the class's static state; the value is not used.
            SetDefaultLauncher.sExceptedDefaultPackages
            var mDefaultStateIntentFactoryInstance = this.mDefaultStateIntentFactoryInstance
            if (mDefaultStateIntentFactoryInstance == null) {
                var mUrlProviderImplInstance = this.mUrlProviderImplInstance
                if (mUrlProviderImplInstance == null) {
                    mUrlProviderImplInstance = UrlProviderImpl()
                    this.mUrlProviderImplInstance = mUrlProviderImplInstance
                }
                // Mirrors the inline build in cacheDefaultStateController. Both write the same
                // field, so a change to how the factory is made has to be made in both places.
                val intentHelper = zzf(25)
                mDefaultStateIntentFactoryInstance = DefaultStateIntentFactory(mUrlProviderImplInstance, intentHelper)
                this.mDefaultStateIntentFactoryInstance = mDefaultStateIntentFactoryInstance
            }
            val mActivity: AppCompatActivity = this.mActivity
            val resources: Resources = mActivity.resources
            val provider = `SetDefaultLauncher$OverlayText`(resources, 4)
            val host = LibBroHost(11)
            val clidProviderHolder = ClidProviderHolder(provider, host)
            // A second zzf(25), separate from the one held by the intent factory.
            val launcherHelper = zzf(25)
            val launcher = SetDefaultLauncher(mActivity, mDefaultStateIntentFactoryInstance, clidProviderHolder, launcherHelper)
            val progress: SettingProcessProgress = mYazekaAppMainApplicationComponent.cacheSettingProcessProgress()
            val optional: Optional<*>
            // When SKIP_SET_DEFAULT_INTERVENING_DIALOG is on, no dialog opener is built and
            // BaseDefaultSetter receives Optional.Empty.
            if (!mFeaturesSKIP_SET_DEFAULT_INTERVENING_DIALOG_isEnabled) {
                var mDialogOpenerImplInstance = this.mDialogOpenerImplInstance
                if (mDialogOpenerImplInstance == null) {
                    val factory = cachePopupWindowFactory()
                    val network = JvmNetwork(factory)
                    // PackageToName is shared through its field with cacheDefaultStateController,
                    // which normally fills it first.
                    var mPackageToNameInstance = this.mPackageToNameInstance
                    if (mPackageToNameInstance == null) {
                        mPackageToNameInstance = PackageToName(mActivity)
                        this.mPackageToNameInstance = mPackageToNameInstance
                    }
                    val popupReporter = cacheSetDefaultPopupReporterImpl()
                    mDialogOpenerImplInstance = DialogOpenerImpl(mActivity, network, mPackageToNameInstance, popupReporter)
                    this.mDialogOpenerImplInstance = mDialogOpenerImplInstance
                }
                optional = Optional(mDialogOpenerImplInstance)
            } else {
                optional = Optional.Empty
            }
            // ToasterImpl is shared with cacheDefaultByRoleSetter; whichever runs first creates
            // it.
            var mToasterImplInstance = this.mToasterImplInstance
            if (mToasterImplInstance == null) {
                val popupReporter = cacheSetDefaultPopupReporterImpl()
                val toasterHost = LibBroHost(11)
                mToasterImplInstance = ToasterImpl(mActivity, popupReporter, toasterHost)
                this.mToasterImplInstance = mToasterImplInstance
            }
            if (this.mUrlProviderImplInstance == null) {
                this.mUrlProviderImplInstance = UrlProviderImpl()
            }
            // cacheSetDefaultPopupReporterImpl returns one cached object. The dialog opener, the
            // toaster and the setter therefore all report through the same instance.
            val popupReporter = cacheSetDefaultPopupReporterImpl()
            val dispatcher = cacheActivityCallbackDispatcher()
            return BaseDefaultSetter(controller, launcher, progress, optional,
                mToasterImplInstance, popupReporter, dispatcher).also { this.mBaseDefaultSetterInstance = it }
        }
        return mBaseDefaultSetterInstance
    }

    fun cacheBasePreferencesNavigationController(): RouteSelector {
        var mBasePreferencesNavigationControllerInstance = this.mBasePreferencesNavigationControllerInstance
        if (mBasePreferencesNavigationControllerInstance == null) {
            // Called only for its effect; the result is discarded.
            Config.isBrowser()
            val mActivity = this.mActivity
            val preferenceChangeListener = BooleanPreferenceChangeListener(mActivity)
            val parser = XmlStartupInfoParser()
            mBasePreferencesNavigationControllerInstance = RouteSelector(mActivity, preferenceChangeListener, parser)
            this.mBasePreferencesNavigationControllerInstance = mBasePreferencesNavigationControllerInstance
        }
        return mBasePreferencesNavigationControllerInstance
    }

    /**
     * The same keyboard controller is passed to DialogController and to the password dialog body
     * view controller.
     */
    fun cacheBrowserKeyboardController(): BrowserKeyboardController {
        var mBrowserKeyboardControllerInstance = this.mBrowserKeyboardControllerInstance
        if (mBrowserKeyboardControllerInstance == null) {
            val dispatcher = cacheActivityCallbackDispatcher()
            val factory = PaymentKitFactory(0)
            val mActivity = this.mActivity
            mBrowserKeyboardControllerInstance = BrowserKeyboardController(mActivity, dispatcher, factory)
            this.mBrowserKeyboardControllerInstance = mBrowserKeyboardControllerInstance
        }
        return mBrowserKeyboardControllerInstance
    }

    /**
     * popupReporter and toasterReporter are the same cached object.
     */
    fun cacheDefaultByRoleSetter(): DefaultByRoleSetter {
        var mDefaultByRoleSetterInstance = this.mDefaultByRoleSetterInstance
        if (mDefaultByRoleSetterInstance == null) {
            val popupReporter = cacheSetDefaultPopupReporterImpl()
            var mToasterImplInstance = this.mToasterImplInstance
            val mActivity = this.mActivity
            if (mToasterImplInstance == null) {
                val toasterReporter = cacheSetDefaultPopupReporterImpl()
                val host = LibBroHost(11)
                mToasterImplInstance = ToasterImpl(mActivity, toasterReporter, host)
                this.mToasterImplInstance = mToasterImplInstance
            }
            mDefaultByRoleSetterInstance = DefaultByRoleSetter(mActivity, popupReporter, mToasterImplInstance)
            this.mDefaultByRoleSetterInstance = mDefaultByRoleSetterInstance
        }
        return mDefaultByRoleSetterInstance
    }

    /**
     * The fetcher is given the application, not the activity. The fetcher and the controller share
     * the one cached dispatcher.
     */
    fun cacheDefaultStateController(): DefaultStateController {
        var mDefaultStateControllerInstance = this.mDefaultStateControllerInstance
        if (mDefaultStateControllerInstance == null) {
            val mApplication: Application = mYazekaAppMainApplicationComponent.mApplication
            var mDefaultStateIntentFactoryInstance = this.mDefaultStateIntentFactoryInstance
            if (mDefaultStateIntentFactoryInstance == null) {
                var mUrlProviderImplInstance = this.mUrlProviderImplInstance
                if (mUrlProviderImplInstance == null) {
                    mUrlProviderImplInstance = UrlProviderImpl()
                    this.mUrlProviderImplInstance = mUrlProviderImplInstance
                }
                val intentHelper = zzf(25)
                mDefaultStateIntentFactoryInstance = DefaultStateIntentFactory(mUrlProviderImplInstance, intentHelper)
                this.mDefaultStateIntentFactoryInstance = mDefaultStateIntentFactoryInstance
            }
            // PackageToName is also built inline in cacheBaseDefaultSetter's dialog branch; both
            // sites use this field.
            var mPackageToNameInstance = this.mPackageToNameInstance
            if (mPackageToNameInstance == null) {
                val mActivity = this.mActivity
                mPackageToNameInstance = PackageToName(mActivity)
                this.mPackageToNameInstance = mPackageToNameInstance
            }
            val dispatcher = cacheActivityCallbackDispatcher()
            val fetcher = DefaultStateFetcher(mApplication, mDefaultStateIntentFactoryInstance,
                mPackageToNameInstance, dispatcher)
            // Returns the same instance as dispatcher above.
            val controllerDispatcher = cacheActivityCallbackDispatcher()
            mDefaultStateControllerInstance = DefaultStateController(fetcher, controllerDispatcher)
            this.mDefaultStateControllerInstance = mDefaultStateControllerInstance
        }
        return mDefaultStateControllerInstance
    }

    /**
     * RootLayoutDimensions is shared through its field with cachePopupWindowFactory, so dialog
     * positioning and popups use the same instance.
     */
    fun cacheDialogContentPositionController(): DialogContentPositionController {
        var mDialogContentPositionControllerInstance = this.mDialogContentPositionControllerInstance
        if (mDialogContentPositionControllerInstance == null) {
            val mApplication: Application = mYazekaAppMainApplicationComponent.mApplication
            var mRootLayoutDimensionsInstance = this.mRootLayoutDimensionsInstance
            if (mRootLayoutDimensionsInstance == null) {
                mRootLayoutDimensionsInstance = RootLayoutDimensions()
                this.mRootLayoutDimensionsInstance = mRootLayoutDimensionsInstance
            }
            mDialogContentPositionControllerInstance = DialogContentPositionController(mApplication,
                mRootLayoutDimensionsInstance)
            this.mDialogContentPositionControllerInstance = mDialogContentPositionControllerInstance
        }
        return mDialogContentPositionControllerInstance
    }

    /**
     * Indices 15 to 19 are `switch$$access` cases: the password body, its view controller, the
     * fingerprint body, the dialog reporter and the reset dialog controller.
     */
    fun cacheDialogController(): DialogController {
        val mDialogControllerInstance = this.mDialogControllerInstance
        if (mDialogControllerInstance == null) {
            val controller = cacheDialogContentPositionController()
            val passwordBodyControllerProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this,
                15, 13)
            val passwordBodyViewControllerProvider = SettingsProviderImpl(this,
                16, 26)
            val fingerprintBodyControllerProvider = SettingsProviderImpl(this,
                17, 26)
            // The fingerprint provider is always wrapped as present here.
            val optional = Optional(fingerprintBodyControllerProvider)
            val dialogReporterProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this,
                18, 13)
            val resetDialogControllerProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this,
                19, 13)
            val keeper = cacheDialogTypeKeeper()
            val keyboardController = cacheBrowserKeyboardController()
            val dispatcher = cacheActivityCallbackDispatcher()
            val factory = cachePopupWindowFactory()
            val mActivity = this.mActivity
            return DialogController(mActivity, controller, passwordBodyControllerProvider, passwordBodyViewControllerProvider,
                optional, dialogReporterProvider, resetDialogControllerProvider, keeper, keyboardController, dispatcher,
                factory).also { this.mDialogControllerInstance = it }
        }
        return mDialogControllerInstance
    }

    fun cacheDialogPurposeProvider(): DialogPurposeProvider {
        var mDialogPurposeProviderInstance = this.mDialogPurposeProviderInstance
        if (mDialogPurposeProviderInstance == null) {
            mDialogPurposeProviderInstance = DialogPurposeProvider(mActivity, cacheUnlockActionKeeper())
            this.mDialogPurposeProviderInstance = mDialogPurposeProviderInstance
        }
        return mDialogPurposeProviderInstance
    }

    fun cacheDialogTypeKeeper(): DialogTypeKeeper {
        var mDialogTypeKeeperInstance = this.mDialogTypeKeeperInstance
        if (mDialogTypeKeeperInstance == null) {
            mDialogTypeKeeperInstance = DialogTypeKeeper(cacheActivityCallbackDispatcher())
            this.mDialogTypeKeeperInstance = mDialogTypeKeeperInstance
        }
        return mDialogTypeKeeperInstance
    }

    /**
     * Reuses the cached DefaultByRoleSetter and popup reporter. Progress, clock and histogram
     * proxy come from the app component.
     */
    fun cacheEnhancedRoleManagerDefaultSetterDelegate(): EnhancedRoleManagerDefaultSetterDelegate {
        val mEnhancedRoleManagerDefaultSetterDelegateInstance = this.mEnhancedRoleManagerDefaultSetterDelegateInstance
        if (mEnhancedRoleManagerDefaultSetterDelegateInstance == null) {
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            return EnhancedRoleManagerDefaultSetterDelegate(cacheDefaultByRoleSetter(),
                mYazekaAppMainApplicationComponent.cacheSettingProcessProgress(),
                mYazekaAppMainApplicationComponent.cacheSystemClock(),
                mYazekaAppMainApplicationComponent.cacheRecordHistogramProxyImpl(),
                cacheSetDefaultPopupReporterImpl()).also { this.mEnhancedRoleManagerDefaultSetterDelegateInstance = it }
        }
        return mEnhancedRoleManagerDefaultSetterDelegateInstance
    }

    /**
     * Built once per component. The routers and the feedback helper reach it through case 4.
     */
    fun cacheFeedbackInfoFactory(): FeedbackInfoFactory {
        val mFeedbackInfoFactoryInstance = this.mFeedbackInfoFactoryInstance
        if (mFeedbackInfoFactoryInstance == null) {
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            val mUuidProvider: UuidProvider = mYazekaAppMainApplicationComponent.mUuidProvider
            val provider: DeviceIdProvider = mYazekaAppMainApplicationComponent.cacheDeviceIdProvider()
            val controller: BrowserLoadingController = mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
            val optional = mYazekaAppMainApplicationComponent.optOfKidsModeFacade()
            val infoHelper = zzf(19)
            val intentHelper = zzf(25)
            val experimentIdsProvider: ExperimentIdsProviderImpl = mYazekaAppMainApplicationComponent.cacheExperimentIdsProviderImpl()
            // Experiment ids, active URL and video player are always wrapped as present here. Only
            // the kids-mode optional is taken from the app component unchanged.
            val experimentIdsOptional = Optional<ExperimentIdsProvider>(experimentIdsProvider)
            val activeUrlController: FeedbackActiveUrlController = mYazekaAppMainApplicationComponent.cacheFeedbackActiveUrlController()
            val activeUrlOptional = Optional(activeUrlController)
            val videoPlayerManager: ListVideoPlayerManagerImpl = mYazekaAppMainApplicationComponent.cacheListVideoPlayerManager()
            val videoPlayerOptional = Optional(videoPlayerManager)
            val mActivity = this.mActivity
            return FeedbackInfoFactory(mActivity, mUuidProvider, provider,
                controller, optional, infoHelper, intentHelper, experimentIdsOptional, activeUrlOptional,
                videoPlayerOptional).also { this.mFeedbackInfoFactoryInstance = it }
        }
        return mFeedbackInfoFactoryInstance
    }

    fun cacheKeyguardManagerController(): KeyguardManagerController {
        var mKeyguardManagerControllerInstance = this.mKeyguardManagerControllerInstance
        if (mKeyguardManagerControllerInstance == null) {
            mKeyguardManagerControllerInstance = KeyguardManagerController(mActivity)
            this.mKeyguardManagerControllerInstance = mKeyguardManagerControllerInstance
        }
        return mKeyguardManagerControllerInstance
    }

    fun cacheLifecycleActivityHandlerImpl(): ProfileInfoLifecycleObserver {
        var mLifecycleActivityHandlerImplInstance = this.mLifecycleActivityHandlerImplInstance
        if (mLifecycleActivityHandlerImplInstance == null) {
            // Captures the activity's Lifecycle on the first call.
            mLifecycleActivityHandlerImplInstance = ProfileInfoLifecycleObserver(mActivity.lifecycle)
            this.mLifecycleActivityHandlerImplInstance = mLifecycleActivityHandlerImplInstance
        }
        return mLifecycleActivityHandlerImplInstance
    }

    fun cachePassmanReportManager(): PassmanReportManager {
        var mPassmanReportManagerInstance = this.mPassmanReportManagerInstance
        if (mPassmanReportManagerInstance == null) {
            // The active-tab provider always receives Optional.Empty in this component.
            mPassmanReportManagerInstance = PassmanReportManager(PassmanActiveTabProviderImpl(Optional.Empty),
                cacheUnlockActionKeeper())
            this.mPassmanReportManagerInstance = mPassmanReportManagerInstance
        }
        return mPassmanReportManagerInstance
    }

    /**
     * Wraps this activity's supportFragmentManager. Both settings routers and the back-navigation
     * controller use this one facade, so they all work on the same fragment manager.
     */
    fun cachePhoneFragmentManagerFacade(): PhoneFragmentManagerFacade {
        var mPhoneFragmentManagerFacadeInstance = this.mPhoneFragmentManagerFacadeInstance
        if (mPhoneFragmentManagerFacadeInstance == null) {
            mPhoneFragmentManagerFacadeInstance = PhoneFragmentManagerFacade(mActivity.supportFragmentManager,
                0)
            this.mPhoneFragmentManagerFacadeInstance = mPhoneFragmentManagerFacadeInstance
        }
        return mPhoneFragmentManagerFacadeInstance
    }

    fun cachePhoneSettingsRouter(): PhoneSettingsRouter {
        val mPhoneSettingsRouterInstance = this.mPhoneSettingsRouterInstance
        if (mPhoneSettingsRouterInstance == null) {
            val facade = cachePhoneFragmentManagerFacade()
            // Indices 4, 9 and 10 are the FeedbackInfoFactory, cookie filter manager and feedback
            // helper cases of `switch$$access`.
            val feedbackInfoFactoryProvider = SettingsProviderImpl(this,
                4, 26)
            val controller = cacheSearchController()
            val optional = optOfNavigationAccessibilityController()
            val cookieFilterManagerProvider = SettingsProviderImpl(this,
                9, 26)
            val feedbackHelperProvider = SettingsProviderImpl(this,
                10, 26)
            val mActivity = this.mActivity
            return PhoneSettingsRouter(mActivity, facade, feedbackInfoFactoryProvider, controller,
                optional, cookieFilterManagerProvider, feedbackHelperProvider).also { this.mPhoneSettingsRouterInstance = it }
        }
        return mPhoneSettingsRouterInstance
    }

    /**
     * The tracker is new for each factory. Because the factory is cached, there is one tracker per
     * activity component.
     */
    fun cachePopupWindowFactory(): PopupWindowFactory {
        var mPopupWindowFactoryInstance = this.mPopupWindowFactoryInstance
        if (mPopupWindowFactoryInstance == null) {
            val tracker = PopupWindowsTracker()
            var mRootLayoutDimensionsInstance = this.mRootLayoutDimensionsInstance
            if (mRootLayoutDimensionsInstance == null) {
                mRootLayoutDimensionsInstance = RootLayoutDimensions()
                this.mRootLayoutDimensionsInstance = mRootLayoutDimensionsInstance
            }
            val mActivity = this.mActivity
            mPopupWindowFactoryInstance = PopupWindowFactory(mActivity, tracker, mRootLayoutDimensionsInstance)
            this.mPopupWindowFactoryInstance = mPopupWindowFactoryInstance
        }
        return mPopupWindowFactoryInstance
    }

    fun cachePortalAuthLauncher(): PortalAuthLauncher {
        var mPortalAuthLauncherInstance = this.mPortalAuthLauncherInstance
        if (mPortalAuthLauncherInstance == null) {
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            mPortalAuthLauncherInstance = PortalAuthLauncher(mYazekaAppMainApplicationComponent
                .cacheLazyPassportResultRegistrarFactoryImpl(),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 9, 0),
                accessLazyPassportResultLauncherRegistry(),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this,
                    29, 13))
            this.mPortalAuthLauncherInstance = mPortalAuthLauncherInstance
        }
        return mPortalAuthLauncherInstance
    }

    /**
     * Gets its own registry from accessLazyPassportResultLauncherRegistry, separate from the auth
     * launcher's.
     */
    fun cachePortalLogoutFlowControllerImpl(): PortalLogoutFlowControllerImpl {
        val mPortalLogoutFlowControllerImplInstance = this.mPortalLogoutFlowControllerImplInstance
        if (mPortalLogoutFlowControllerImplInstance == null) {
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            return PortalLogoutFlowControllerImpl(mYazekaAppMainApplicationComponent
                .cacheLazyPassportResultRegistrarFactoryImpl(),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 9, 0),
                accessLazyPassportResultLauncherRegistry(), cacheActivityCallbackDispatcher(),
                mYazekaAppMainApplicationComponent.cachePortalAuthenticationControllerInternal())
                .also { this.mPortalLogoutFlowControllerImplInstance = it }
        }
        return mPortalLogoutFlowControllerImplInstance
    }

    /**
     * This method does not check PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE. Cases 19, 20 and 24
     * request the authenticator only when that flag is on.
     */
    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        val mResetMasterPasswordAuthenticatorInstance = this.mResetMasterPasswordAuthenticatorInstance
        if (mResetMasterPasswordAuthenticatorInstance == null) {
            // Index 28 resolves to cacheKeyguardManagerController().
            val keyguardControllerProvider = SettingsProviderImpl(this,
                28, 26)
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            val passportApiProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                9, 0)
            val authStateProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                23, 0)
            val registrarFactory: LazyPassportResultRegistrarFactoryImpl = mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl()
            val registry = accessLazyPassportResultLauncherRegistry()
            val environmentProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                10, 0)
            val openUrlHandler: PassportOpenUrlAppHandlerSearchAppImpl = mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
            val mActivity = this.mActivity
            return ResetMasterPasswordAuthenticator(mActivity,
                keyguardControllerProvider, passportApiProvider, authStateProvider, registrarFactory, registry,
                environmentProvider, openUrlHandler).also { this.mResetMasterPasswordAuthenticatorInstance = it }
        }
        return mResetMasterPasswordAuthenticatorInstance
    }

    fun cacheSearchAppSettingsRouter(): SearchAppSettingsRouter {
        val mSearchAppSettingsRouterInstance = this.mSearchAppSettingsRouterInstance
        if (mSearchAppSettingsRouterInstance == null) {
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            val navigation: SearchAppSettingsNavigationImpl = mYazekaAppMainApplicationComponent.cacheSearchAppSettingsNavigationImpl()
            val facade = cachePhoneFragmentManagerFacade()
            val saver = cacheSettingsAccountManager()
            val controller = cacheSearchController()
            val optional = optOfNavigationAccessibilityController()
            val feedbackSenderProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this,
                8, 13)
            val mCompositeConditionsIsProfileLoginEnabled = mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled
            val mActivity = this.mActivity
            val launcher: SyncActivityLauncher
            // With profile login on, the sync launcher is built here and held only by the router.
            // Without it, SyncActivityLauncherImpl is cached and case 23 adds the same instance.
            if (mCompositeConditionsIsProfileLoginEnabled) {
                val syncControllerProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                    17, 0)
                val scope: SingletonCoroutineScope = mYazekaAppMainApplicationComponent.cacheSingletonCoroutineScope()
                val synchronizationReporter: SynchronizationReporterImpl = mYazekaAppMainApplicationComponent.cacheSynchronizationReporterImpl()
                val accountsProvider: PassportAccountsProviderImpl = mYazekaAppMainApplicationComponent.cachePassportAccountsProviderImpl()
                val model: ProfileLoginAccountModel = mYazekaAppMainApplicationComponent.cacheProfileLoginAccountModel()
                val singleton = ProfileLoginSyncActivityLauncherSingleton(syncControllerProvider,
                    scope, synchronizationReporter, accountsProvider, model)
                val snackBar: SyncSnackBarImpl = mYazekaAppMainApplicationComponent.cacheSyncSnackBarImpl()
                val activityScope = cacheActivityCoroutineScope()
                launcher = ProfileLoginSyncActivityLauncher(singleton, snackBar, activityScope, mActivity)
            } else {
                var mSyncActivityLauncherImplInstance = this.mSyncActivityLauncherImplInstance
                if (mSyncActivityLauncherImplInstance == null) {
                    mSyncActivityLauncherImplInstance = SyncActivityLauncherImpl(mActivity)
                    this.mSyncActivityLauncherImplInstance = mSyncActivityLauncherImplInstance
                }
                launcher = mSyncActivityLauncherImplInstance
            }
            return SearchAppSettingsRouter(this.mActivity, navigation, facade, saver,
                controller, optional, feedbackSenderProvider, launcher).also { this.mSearchAppSettingsRouterInstance = it }
        }
        return mSearchAppSettingsRouterInstance
    }

    fun cacheSearchController(): N21SearchController {
        var mSearchControllerInstance = this.mSearchControllerInstance
        if (mSearchControllerInstance == null) {
            mSearchControllerInstance = N21SearchController(mActivity)
            this.mSearchControllerInstance = mSearchControllerInstance
        }
        return mSearchControllerInstance
    }

    fun cacheSearchappFeedbackFormAppearance(): SearchappFeedbackFormAppearance {
        var mSearchappFeedbackFormAppearanceInstance = this.mSearchappFeedbackFormAppearanceInstance
        if (mSearchappFeedbackFormAppearanceInstance == null) {
            mSearchappFeedbackFormAppearanceInstance = SearchappFeedbackFormAppearance()
            this.mSearchappFeedbackFormAppearanceInstance = mSearchappFeedbackFormAppearanceInstance
        }
        return mSearchappFeedbackFormAppearanceInstance
    }

    /**
     * Requesting the reporter first builds the default state controller if it is not built yet.
     */
    fun cacheSetDefaultPopupReporterImpl(): SetDefaultPopupReporterImpl {
        var mSetDefaultPopupReporterImplInstance = this.mSetDefaultPopupReporterImplInstance
        if (mSetDefaultPopupReporterImplInstance == null) {
            val controller = cacheDefaultStateController()
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            val optional: Optional<*>
            // The AppsFlyer report helper exists only when its SDK is enabled. Otherwise the
            // reporter gets Optional.Empty.
            if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAppsFlyerSdkEnabled) {
                val preferencesWrapper = CommonPreferencesWrapperImpl()
                val reporter: AppsFlyerEventReporter = mYazekaAppMainApplicationComponent.cacheAppsFlyerEventReporter()
                // The clock and the preferences wrapper are new for each helper.
                val clock = Clock()
                val reportHelper = AppsFlyerEventReportHelperImpl(preferencesWrapper, reporter, clock)
                optional = Optional(reportHelper)
            } else {
                optional = Optional.Empty
            }
            mSetDefaultPopupReporterImplInstance = SetDefaultPopupReporterImpl(controller, optional)
            this.mSetDefaultPopupReporterImplInstance = mSetDefaultPopupReporterImplInstance
        }
        return mSetDefaultPopupReporterImplInstance
    }

    /**
     * Shares this component's cached logout controller. The login flow launcher is new for each
     * ConfigSaver.
     */
    fun cacheSettingsAccountManager(): ConfigSaver {
        var mSettingsAccountManagerInstance = this.mSettingsAccountManagerInstance
        if (mSettingsAccountManagerInstance == null) {
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            val accountFacade: PortalAccountFacadeImpl = mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
            val logoutFlowController = cachePortalLogoutFlowControllerImpl()
            val provider: InternalPassportEnvironmentProvider = mYazekaAppMainApplicationComponent.cacheInternalPassportEnvironmentProvider()
            val factory = InternalAccountUidFactory(provider)
            val loginFlowLauncher = PortalLoginFlowActivityLauncherImpl(factory)
            val mActivity = this.mActivity
            mSettingsAccountManagerInstance = ConfigSaver(accountFacade, logoutFlowController, mActivity, loginFlowLauncher)
            this.mSettingsAccountManagerInstance = mSettingsAccountManagerInstance
        }
        return mSettingsAccountManagerInstance
    }

    fun cacheSettingsBackNavigationControllerImpl(): NavigationBarSystemState {
        var mSettingsBackNavigationControllerImplInstance = this.mSettingsBackNavigationControllerImplInstance
        if (mSettingsBackNavigationControllerImplInstance == null) {
            var mMainFragmentsProviderInstance = this.mMainFragmentsProviderInstance
            if (mMainFragmentsProviderInstance == null) {
                mMainFragmentsProviderInstance = MultiRoleAdapter(29)
                this.mMainFragmentsProviderInstance = mMainFragmentsProviderInstance
            }
            // Uses the same facade as the routers, so back navigation sees the same fragment stack
            // they push to.
            val facade = cachePhoneFragmentManagerFacade()
            val mActivity: FragmentActivity = this.mActivity
            // The facade wraps this same manager, so the controller gets the manager both directly
            // and through the facade.
            val supportFragmentManager: FragmentManager = mActivity.supportFragmentManager
            mSettingsBackNavigationControllerImplInstance = NavigationBarSystemState(mActivity,
                mMainFragmentsProviderInstance, facade, supportFragmentManager)
            this.mSettingsBackNavigationControllerImplInstance = mSettingsBackNavigationControllerImplInstance
        }
        return mSettingsBackNavigationControllerImplInstance
    }

    fun cacheSpeechApiLanguageResolver(): SpeechApiLanguageResolver {
        var mSpeechApiLanguageResolverInstance = this.mSpeechApiLanguageResolverInstance
        if (mSpeechApiLanguageResolverInstance == null) {
            // Only touches the class's static state; the value is not used.
            SpeechApiLanguageResolver.LANGUAGE_TO_LOCALE
            val manager: PreferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
            val mActivity = this.mActivity
            val barrierHolder = BarrierHolder(16, mActivity, manager)
            val settings = SpeechKitSettings(mActivity)
            mSpeechApiLanguageResolverInstance = SpeechApiLanguageResolver(barrierHolder, settings)
            this.mSpeechApiLanguageResolverInstance = mSpeechApiLanguageResolverInstance
        }
        return mSpeechApiLanguageResolverInstance
    }

    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        var mUnlockActionKeeperInstance = this.mUnlockActionKeeperInstance
        if (mUnlockActionKeeperInstance == null) {
            mUnlockActionKeeperInstance = UnlockActionKeeper(cacheActivityCallbackDispatcher())
            this.mUnlockActionKeeperInstance = mUnlockActionKeeperInstance
        }
        return mUnlockActionKeeperInstance
    }

    fun cacheUnlockStateController(): `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController` {
        var mUnlockStateControllerInstance = this.mUnlockStateControllerInstance
        if (mUnlockStateControllerInstance == null) {
            // The results of these two calls are discarded. They make sure DialogController and
            // DialogTypeKeeper exist before the unlock state controller is built.
            cacheDialogController()
            val keeper = cacheUnlockActionKeeper()
            cacheDialogTypeKeeper()
            val storageController: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            val mActivity = this.mActivity
            mUnlockStateControllerInstance = `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController`(mActivity, keeper, storageController)
            this.mUnlockStateControllerInstance = mUnlockStateControllerInstance
        }
        return mUnlockStateControllerInstance
    }

    fun cacheYCookieContentFilterManager(): YCookieContentFilterManager {
        var mYCookieContentFilterManagerInstance = this.mYCookieContentFilterManagerInstance
        if (mYCookieContentFilterManagerInstance == null) {
            val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
            val provider: YCookieHelperProvider = mYazekaAppMainApplicationComponent.cacheYCookieHelperProvider()
            // Results discarded here and at the lifecycle handler below. These calls only ensure
            // both objects are created before the filter manager.
            mYazekaAppMainApplicationComponent.cachePreferencesManager()
            val controller: BrowserLoadingController = mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
            cacheLifecycleActivityHandlerImpl()
            val dispatcher = cacheActivityCallbackDispatcher()
            mYCookieContentFilterManagerInstance = YCookieContentFilterManager(provider, controller, dispatcher)
            this.mYCookieContentFilterManagerInstance = mYCookieContentFilterManagerInstance
        }
        return mYCookieContentFilterManagerInstance
    }

    /**
     * Read lazily on the first call, then fixed for this component. With the feature on, the first
     * call stores 1 and returns true. Later calls return true without reading Features again, even
     * if the feature changes.
     */
    fun featuresACCESSIBILITY_getSecondStage(): Boolean {
        if (mFeaturesACCESSIBILITY_getSecondStage == 0.toByte()) {
            mFeaturesACCESSIBILITY_getSecondStage = (if (Features.ACCESSIBILITY.getSecondStage()) 1 else 2).toByte()
        }
        return mFeaturesACCESSIBILITY_getSecondStage == 1.toByte()
    }

    /**
     * Same lazy tri-state as above. Case 24 relies on both of its reads returning the same answer.
     */
    fun featuresENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled(): Boolean {
        if (mFeaturesENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled == 0.toByte()) {
            mFeaturesENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled = (if (Features.ENHANCED_SET_DEFAULT_BY_ROLE_MANAGER.isEnabled())
                1 else 2).toByte()
        }
        return mFeaturesENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled == 1.toByte()
    }

    /**
     * Present only when accessibility is enabled and its second stage is on. Under that condition
     * accessAccessibilityManagerController() takes the Impl branch, provided the app flag has not
     * changed between the two reads.
     */
    override fun getAccessibilitySnackbarBackDispatcher(): Optional<AccessibilitySnackbarBackDispatcher> {
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled
            && featuresACCESSIBILITY_getSecondStage()) {
            var mAccessibilitySnackbarBackDispatcherInstance = this.mAccessibilitySnackbarBackDispatcherInstance
            if (mAccessibilitySnackbarBackDispatcherInstance == null) {
                mAccessibilitySnackbarBackDispatcherInstance = AccessibilitySnackbarBackDispatcher(accessAccessibilityManagerController())
                this.mAccessibilitySnackbarBackDispatcherInstance = mAccessibilitySnackbarBackDispatcherInstance
            }
            return Optional(mAccessibilitySnackbarBackDispatcherInstance)
        }
        return Optional.empty()
    }

    /**
     * Same gate as the snackbar dispatcher. The cached controller is wrapped in a new Optional on
     * every call.
     */
    fun optOfNavigationAccessibilityController(): Optional<NavigationAccessibilityController> {
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled
            && featuresACCESSIBILITY_getSecondStage()) {
            var mNavigationAccessibilityControllerInstance = this.mNavigationAccessibilityControllerInstance
            if (mNavigationAccessibilityControllerInstance == null) {
                val dispatcher = cacheActivityCallbackDispatcher()
                var mAccessibilityTreeViewMonitorInstance = this.mAccessibilityTreeViewMonitorInstance
                val mActivity = this.mActivity
                if (mAccessibilityTreeViewMonitorInstance == null) {
                    mAccessibilityTreeViewMonitorInstance = AccessibilityTreeViewMonitor(mActivity)
                    this.mAccessibilityTreeViewMonitorInstance = mAccessibilityTreeViewMonitorInstance
                }
                mNavigationAccessibilityControllerInstance = NavigationAccessibilityController(dispatcher,
                    mActivity, mAccessibilityTreeViewMonitorInstance)
                this.mNavigationAccessibilityControllerInstance = mNavigationAccessibilityControllerInstance
            }
            return Optional(mNavigationAccessibilityControllerInstance)
        }
        return Optional.empty()
    }

    /**
     * Resolves index i to an object for the providers created with `this`. Each case either
     * returns a cached instance or builds a new object on every call; the notes on each case say
     * which. The result is Any?, so each caller depends on the index returning the type it
     * expects.
     */
    fun `switch$$access`(i: Int): Any? {
        // The same "false" code used by the Byte tri-state fields.
        val flagFalse = 2
        val mActivity = this.mActivity
        val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled = this.mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled
        // Starts empty on every call. Only cases 6 and 19 replace it, so cases 23 and 29 always
        // pass Optional.Empty.
        var optional: Optional<*> = Optional.Empty
        val mYazekaAppMainApplicationComponent = this.mYazekaAppMainApplicationComponent
        when (i) {
            0 -> return cacheSearchAppSettingsRouter()
            1 -> return cachePhoneSettingsRouter()
            2 -> {
                // Cached per component, with the download reporter optional taken from the app
                // component.
                var mDefaultDownloadDirectoryDialogControllerInstance = this.mDefaultDownloadDirectoryDialogControllerInstance
                if (mDefaultDownloadDirectoryDialogControllerInstance == null) {
                    val downloadManagerReporter = mYazekaAppMainApplicationComponent.optOfDownloadManagerReporter()
                    val manager: PreferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
                    mDefaultDownloadDirectoryDialogControllerInstance = DefaultDownloadDirectoryDialogController(mActivity,
                        downloadManagerReporter, manager)
                    this.mDefaultDownloadDirectoryDialogControllerInstance = mDefaultDownloadDirectoryDialogControllerInstance
                }
                return mDefaultDownloadDirectoryDialogControllerInstance
            }
            3 -> {
                // Cached. Unlike the phone router, it gets no search controller and no
                // accessibility optional.
                val mTabletSettingsRouterImplInstance = this.mTabletSettingsRouterImplInstance
                if (mTabletSettingsRouterImplInstance == null) {
                    val facade = cachePhoneFragmentManagerFacade()
                    val feedbackInfoFactoryProvider = SettingsProviderImpl(this,
                        4, 26)
                    val cookieFilterManagerProvider = SettingsProviderImpl(this,
                        9, 26)
                    val feedbackHelperProvider = SettingsProviderImpl(this,
                        10, 26)
                    return TabletSettingsRouterImpl(mActivity, facade,
                        feedbackInfoFactoryProvider, cookieFilterManagerProvider, feedbackHelperProvider)
                        .also { this.mTabletSettingsRouterImplInstance = it }
                }
                return mTabletSettingsRouterImplInstance
            }
            4 -> return cacheFeedbackInfoFactory()
            // A new provider on every call.
            5 -> return accessFeedbackAccountInfoProvider()
            6 -> {
                // Builds a new FeedbackAppearanceImpl on every call. Its account-info provider
                // resolves through case 5.
                val mApplication: Application = mYazekaAppMainApplicationComponent.mApplication
                val intentHelper = zzf(25)
                val mCompositeConditionsIsProfileLoginEnabled = mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled
                if (mCompositeConditionsIsProfileLoginEnabled || !mCompositeConditionsIsProfileLoginEnabled) {
                    val accountInfoProvider = SettingsProviderImpl(this,
                        5, 26)
                    optional = Optional(accountInfoProvider)
                }
                return FeedbackAppearanceImpl(mApplication, intentHelper, optional)
            }
            7 -> {
                // A new factory on every call. It is constructed without its two components, so
                // both fields must be assigned before it is returned.
                val factory = `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$ComponentFactoryImpl`(0)
                factory.fSettingsActivityComponent = this
                factory.fYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
                return factory
            }
            8 -> {
                // This index 29 belongs to the app component's provider, not to this switch.
                val portalProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                    29, 0)
                val feedbackHelper = accessFeedbackHelperImpl()
                return SearchAppFeedbackSender(portalProvider, feedbackHelper)
            }
            9 -> return cacheYCookieContentFilterManager()
            10 -> return accessFeedbackHelperImpl()
            11 -> return cachePassmanReportManager()
            12 -> return cacheDialogController()
            13 -> {
                // The Toaster is shared through its field with case 17.
                var mToasterInstance = this.mToasterInstance
                if (mToasterInstance == null) {
                    val dispatcher = cacheActivityCallbackDispatcher()
                    mToasterInstance = Toaster(mActivity, dispatcher)
                    this.mToasterInstance = mToasterInstance
                }
                return mToasterInstance
            }
            14 -> {
                // A new list with one FragmentFactorySetter on every call; index 27 supplies the
                // fragment factories.
                val list = ArrayList<Any>(1)
                val fragmentFactoriesProvider = SettingsProviderImpl(this,
                    27, 26)
                list.add(FragmentFactorySetter(mActivity, fragmentFactoriesProvider))
                return list
            }
            15 -> {
                // Builds a new PasswordDialogBodyController on every call. Its view controller is
                // cached and is the same object case 16 returns.
                var mPasswordDialogBodyViewControllerInstance = this.mPasswordDialogBodyViewControllerInstance
                if (mPasswordDialogBodyViewControllerInstance == null) {
                    val controller = cacheBrowserKeyboardController()
                    val watcher: ScreenLockWatcher = mYazekaAppMainApplicationComponent.cacheScreenLockWatcher()
                    val dispatcher = cacheActivityCallbackDispatcher()
                    mPasswordDialogBodyViewControllerInstance = PasswordDialogBodyViewController(controller,
                        watcher, dispatcher)
                    this.mPasswordDialogBodyViewControllerInstance = mPasswordDialogBodyViewControllerInstance
                }
                val provider = cacheDialogPurposeProvider()
                val keeper = cacheUnlockActionKeeper()
                val helper = MtUiFontHelper(mActivity, provider, keeper)
                val dispatcher = cacheActivityCallbackDispatcher()
                return PasswordDialogBodyController(mPasswordDialogBodyViewControllerInstance, helper,
                    dispatcher)
            }
            16 -> {
                var mPasswordDialogBodyViewControllerInstance = this.mPasswordDialogBodyViewControllerInstance
                if (mPasswordDialogBodyViewControllerInstance == null) {
                    val controller = cacheBrowserKeyboardController()
                    val watcher: ScreenLockWatcher = mYazekaAppMainApplicationComponent.cacheScreenLockWatcher()
                    val dispatcher = cacheActivityCallbackDispatcher()
                    mPasswordDialogBodyViewControllerInstance = PasswordDialogBodyViewController(controller,
                        watcher, dispatcher)
                    this.mPasswordDialogBodyViewControllerInstance = mPasswordDialogBodyViewControllerInstance
                }
                return mPasswordDialogBodyViewControllerInstance
            }
            17 -> {
                // Cached. Builds FingerprintValidator the same way case 21 does and writes the
                // same fields, so either case may be the one that creates it.
                val mFingerprintDialogBodyControllerInstance = this.mFingerprintDialogBodyControllerInstance
                if (mFingerprintDialogBodyControllerInstance == null) {
                    val errorsReporter = DivErrorsReporterImpl(mActivity)
                    var mFingerprintValidatorInstance = this.mFingerprintValidatorInstance
                    if (mFingerprintValidatorInstance == null) {
                        var mPermissionResolverInstance = this.mPermissionResolverInstance
                        if (mPermissionResolverInstance == null) {
                            var mAndroidPermissionDelegateProviderInstance = this.mAndroidPermissionDelegateProviderInstance
                            if (mAndroidPermissionDelegateProviderInstance == null) {
                                mAndroidPermissionDelegateProviderInstance = AndroidPermissionDelegateProvider(mActivity)
                                this.mAndroidPermissionDelegateProviderInstance = mAndroidPermissionDelegateProviderInstance
                            }
                            // The resolver receives the delegate held by the provider, not the
                            // provider itself.
                            val mAndroidPermissionDelegate: ParserState = mAndroidPermissionDelegateProviderInstance.mAndroidPermissionDelegate
                            mPermissionResolverInstance = PermissionResolver(mAndroidPermissionDelegate)
                            this.mPermissionResolverInstance = mPermissionResolverInstance
                        }
                        val manager = cachePassmanReportManager()
                        mFingerprintValidatorInstance = FingerprintValidator(mActivity,
                            mPermissionResolverInstance, manager)
                        this.mFingerprintValidatorInstance = mFingerprintValidatorInstance
                    }
                    var mToasterInstance = this.mToasterInstance
                    if (mToasterInstance == null) {
                        val dispatcher = cacheActivityCallbackDispatcher()
                        mToasterInstance = Toaster(mActivity, dispatcher)
                        this.mToasterInstance = mToasterInstance
                    }
                    val provider = cacheDialogPurposeProvider()
                    val keeper = cacheUnlockActionKeeper()
                    val queue = CacheRequestsQueue(mActivity, provider, keeper)
                    val dispatcher = cacheActivityCallbackDispatcher()
                    return FingerprintDialogBodyController(errorsReporter,
                        mFingerprintValidatorInstance, mToasterInstance, queue, dispatcher)
                        .also { this.mFingerprintDialogBodyControllerInstance = it }
                }
                return mFingerprintDialogBodyControllerInstance
            }
            18 -> {
                // A new reporter on every call, over the cached report manager.
                val manager = cachePassmanReportManager()
                return MasterPasswordDialogReporter(manager)
            }
            19 -> {
                // A new ResetDialogController on every call. The dialog model and the reset
                // controller are cached and shared with case 24.
                val controller = cacheDialogContentPositionController()
                var mResetDialogModelInstance = this.mResetDialogModelInstance
                if (mResetDialogModelInstance == null) {
                    val storageController: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                    val dispatcher = cacheActivityCallbackDispatcher()
                    mResetDialogModelInstance = ResetDialogModel(storageController, dispatcher)
                    this.mResetDialogModelInstance = mResetDialogModelInstance
                }
                var mResetMasterPasswordControllerInstance = this.mResetMasterPasswordControllerInstance
                if (mResetMasterPasswordControllerInstance == null) {
                    var resetDialogModel = this.mResetDialogModelInstance
                    if (resetDialogModel == null) {
                        val storageController: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                        val dispatcher = cacheActivityCallbackDispatcher()
                        resetDialogModel = ResetDialogModel(storageController, dispatcher)
                        this.mResetDialogModelInstance = resetDialogModel
                    }
                    val storageController: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                    mResetMasterPasswordControllerInstance = ResetMasterPasswordController(mActivity,
                        resetDialogModel, storageController)
                    this.mResetMasterPasswordControllerInstance = mResetMasterPasswordControllerInstance
                }
                val storageController: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                // The authenticator is added only with PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE;
                // otherwise the controller gets Optional.Empty.
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    val authenticator = cacheResetMasterPasswordAuthenticator()
                    optional = Optional(authenticator)
                }
                val syncManager: SyncManagerImpl = mYazekaAppMainApplicationComponent.cacheSyncManagerImpl()
                // Index 11 resolves to cachePassmanReportManager().
                val reportManagerProvider = SettingsProviderImpl(this,
                    11, 26)
                val factory = cachePopupWindowFactory()
                return ResetDialogController(controller, mResetDialogModelInstance,
                    mResetMasterPasswordControllerInstance, storageController, optional, syncManager,
                    reportManagerProvider, factory)
            }
            20 -> {
                // A new list on every call, in this order: the authenticator when enabled, the
                // portal auth launcher, then the logout controller. A capacity of 3 covers the
                // largest case.
                val list = ArrayList<Any>(3)
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                list.add(cachePortalAuthLauncher())
                list.add(cachePortalLogoutFlowControllerImpl())
                return list
            }
            21 -> {
                // Returns the same validator case 17 builds or uses.
                var mFingerprintValidatorInstance = this.mFingerprintValidatorInstance
                if (mFingerprintValidatorInstance == null) {
                    var mPermissionResolverInstance = this.mPermissionResolverInstance
                    if (mPermissionResolverInstance == null) {
                        var mAndroidPermissionDelegateProviderInstance = this.mAndroidPermissionDelegateProviderInstance
                        if (mAndroidPermissionDelegateProviderInstance == null) {
                            mAndroidPermissionDelegateProviderInstance = AndroidPermissionDelegateProvider(mActivity)
                            this.mAndroidPermissionDelegateProviderInstance = mAndroidPermissionDelegateProviderInstance
                        }
                        val mAndroidPermissionDelegate: ParserState = mAndroidPermissionDelegateProviderInstance.mAndroidPermissionDelegate
                        mPermissionResolverInstance = PermissionResolver(mAndroidPermissionDelegate)
                        this.mPermissionResolverInstance = mPermissionResolverInstance
                    }
                    val manager = cachePassmanReportManager()
                    mFingerprintValidatorInstance = FingerprintValidator(mActivity,
                        mPermissionResolverInstance, manager)
                    this.mFingerprintValidatorInstance = mFingerprintValidatorInstance
                }
                return mFingerprintValidatorInstance
            }
            // Always a new, empty list.
            22 -> return ArrayList<Any>(0)
            23 -> {
                // A new list of at most nine entries, within the initial capacity of 10. Most
                // entries are cached, so repeated calls list the same objects. The exception is
                // the accessibility SettingsToolbarController added last, which is new on every
                // call.
                val list = ArrayList<Any>(10)
                var mSettingsToolbarControllerInstance = this.mSettingsToolbarControllerInstance
                if (mSettingsToolbarControllerInstance == null) {
                    val state = cacheSettingsBackNavigationControllerImpl()
                    val toolbarNavigation = zza(mActivity, state)
                    mSettingsToolbarControllerInstance = SettingsToolbarController(mActivity, toolbarNavigation)
                    this.mSettingsToolbarControllerInstance = mSettingsToolbarControllerInstance
                }
                list.add(mSettingsToolbarControllerInstance)
                var mFeedbackActiveUrlUpdaterInstance = this.mFeedbackActiveUrlUpdaterInstance
                if (mFeedbackActiveUrlUpdaterInstance == null) {
                    val controller: FeedbackActiveUrlController = mYazekaAppMainApplicationComponent.cacheFeedbackActiveUrlController()
                    mFeedbackActiveUrlUpdaterInstance = FeedbackActiveUrlUpdater(controller, optional, optional)
                    this.mFeedbackActiveUrlUpdaterInstance = mFeedbackActiveUrlUpdaterInstance
                }
                list.add(mFeedbackActiveUrlUpdaterInstance)
                var mFingerprintAutoActivatorInstance = this.mFingerprintAutoActivatorInstance
                if (mFingerprintAutoActivatorInstance == null) {
                    val scheduler: IdleTaskScheduler = mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
                    val activityScheduler = ActivityIdleTaskScheduler(mActivity, scheduler)
                    // Indices 12 and 21 resolve to cacheDialogController() and the cached
                    // FingerprintValidator.
                    val dialogControllerProvider = SettingsProviderImpl(this,
                        12, 26)
                    val dialogControllerOptional = Optional(dialogControllerProvider)
                    val fingerprintValidatorProvider = SettingsProviderImpl(this,
                        21, 26)
                    val masterPasswordProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                        14, 0)
                    mFingerprintAutoActivatorInstance = FingerprintAutoActivator(mActivity,
                        activityScheduler, dialogControllerOptional, fingerprintValidatorProvider, masterPasswordProvider)
                    this.mFingerprintAutoActivatorInstance = mFingerprintAutoActivatorInstance
                }
                list.add(mFingerprintAutoActivatorInstance)
                // The shared dispatcher itself is one of the entries.
                list.add(cacheActivityCallbackDispatcher())
                var mConfirmCredentialControllerInstance = this.mConfirmCredentialControllerInstance
                if (mConfirmCredentialControllerInstance == null) {
                    val provider = cacheDialogPurposeProvider()
                    val callbackHolder = CallbackHolder(1, mActivity, provider)
                    val controller = cacheKeyguardManagerController()
                    val storageController: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                    mConfirmCredentialControllerInstance = ConfirmCredentialController(callbackHolder, controller,
                        storageController)
                    this.mConfirmCredentialControllerInstance = mConfirmCredentialControllerInstance
                }
                list.add(mConfirmCredentialControllerInstance)
                var mPortalLoginFlowControllerImplInstance = this.mPortalLoginFlowControllerImplInstance
                if (mPortalLoginFlowControllerImplInstance == null) {
                    val authControllerProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                        30, 0)
                    val portalProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                        29, 0)
                    val urlsProvider: PortalUrlsProviderImpl = mYazekaAppMainApplicationComponent.cachePortalUrlsProviderImpl()
                    val launcher = cachePortalAuthLauncher()
                    val errorsReporter = DivErrorsReporterImpl(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                        33, 0), optional)
                    val controller: BrowserLoadingController = mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
                    val dispatcher = cacheActivityCallbackDispatcher()
                    mPortalLoginFlowControllerImplInstance = PortalLoginFlowControllerImpl(authControllerProvider,
                        portalProvider, urlsProvider, launcher, errorsReporter, controller, dispatcher)
                    this.mPortalLoginFlowControllerImplInstance = mPortalLoginFlowControllerImplInstance
                }
                list.add(mPortalLoginFlowControllerImplInstance)
                // Added only without profile login. With profile login on, the sync launcher lives
                // inside SearchAppSettingsRouter instead.
                if (!mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
                    var mSyncActivityLauncherImplInstance = this.mSyncActivityLauncherImplInstance
                    if (mSyncActivityLauncherImplInstance == null) {
                        mSyncActivityLauncherImplInstance = SyncActivityLauncherImpl(mActivity)
                        this.mSyncActivityLauncherImplInstance = mSyncActivityLauncherImplInstance
                    }
                    list.add(mSyncActivityLauncherImplInstance)
                }
                var mFeedbackAttachmentsPickerLauncherInstance = this.mFeedbackAttachmentsPickerLauncherInstance
                if (mFeedbackAttachmentsPickerLauncherInstance == null) {
                    mFeedbackAttachmentsPickerLauncherInstance = FeedbackAttachmentsPickerLauncher(mActivity)
                    this.mFeedbackAttachmentsPickerLauncherInstance = mFeedbackAttachmentsPickerLauncherInstance
                }
                list.add(mFeedbackAttachmentsPickerLauncherInstance)
                // This second SettingsToolbarController is never stored in
                // mSettingsToolbarControllerInstance.
                if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled
                    && featuresACCESSIBILITY_getSecondStage()) {
                    val accessibilityProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                        70, 0)
                    val saver = cacheSettingsAccountManager()
                    list.add(SettingsToolbarController(mActivity, accessibilityProvider, saver, 3))
                }
                return list
            }
            24 -> {
                // A new list of at most seven entries, within the initial capacity of 8.
                val list = ArrayList<Any>(8)
                if (mAutofillServiceStateHelperIsServiceSupported
                    && mYazekaAppMainApplicationComponent.mFeaturesAUTOFILL_SERVICE_isEnabled) {
                    list.add(cacheAutofillServicePreferenceProvider())
                }
                val mCompositeConditionsAtLeastQ = this.mCompositeConditionsAtLeastQ
                // AtLeastQ is fixed to true, so DefaultByRoleSetter is always added.
                if (mCompositeConditionsAtLeastQ) {
                    list.add(cacheDefaultByRoleSetter())
                }
                // Both tests read the same cached ENHANCED flag. Exactly one of
                // DefaultByRoleSetterMainActivity and the enhanced delegate is therefore added.
                if (mCompositeConditionsAtLeastQ && !featuresENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled()) {
                    var mDefaultByRoleSetterMainActivityInstance = this.mDefaultByRoleSetterMainActivityInstance
                    if (mDefaultByRoleSetterMainActivityInstance == null) {
                        val setter = cacheDefaultByRoleSetter()
                        val baseSetter = cacheBaseDefaultSetter()
                        val progress: SettingProcessProgress = mYazekaAppMainApplicationComponent.cacheSettingProcessProgress()
                        mDefaultByRoleSetterMainActivityInstance = DefaultByRoleSetterMainActivity(setter,
                            baseSetter, progress)
                        this.mDefaultByRoleSetterMainActivityInstance = mDefaultByRoleSetterMainActivityInstance
                    }
                    list.add(mDefaultByRoleSetterMainActivityInstance)
                }
                if (mCompositeConditionsAtLeastQ && featuresENHANCED_SET_DEFAULT_BY_ROLE_MANAGER_isEnabled()) {
                    list.add(cacheEnhancedRoleManagerDefaultSetterDelegate())
                }
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                // The reset controller and its dialog model are shared with case 19 through their
                // fields.
                var mResetMasterPasswordControllerInstance = this.mResetMasterPasswordControllerInstance
                if (mResetMasterPasswordControllerInstance == null) {
                    var mResetDialogModelInstance = this.mResetDialogModelInstance
                    if (mResetDialogModelInstance == null) {
                        val controller: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                        val dispatcher = cacheActivityCallbackDispatcher()
                        mResetDialogModelInstance = ResetDialogModel(controller, dispatcher)
                        this.mResetDialogModelInstance = mResetDialogModelInstance
                    }
                    val controller: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                    mResetMasterPasswordControllerInstance = ResetMasterPasswordController(mActivity,
                        mResetDialogModelInstance, controller)
                    this.mResetMasterPasswordControllerInstance = mResetMasterPasswordControllerInstance
                }
                list.add(mResetMasterPasswordControllerInstance)
                // The promo listener is added only when all three hold: the main promo is on,
                // shouldRegisterClasses() returned true, and
                // "autofill_service_main_promo_suggested" was false when first read. Both lookups
                // are cached in Byte fields. If the preference turns true later, this component
                // still adds the listener on later calls.
                if (mFeaturesAUTOFILL_SERVICE_isMainPromoEnabled) {
                    if (mAutofillServiceStateHelperShouldRegisterClasses == 0.toByte()) {
                        mAutofillServiceStateHelperShouldRegisterClasses = (if (shouldRegisterClasses())
                            1 else 2).toByte()
                    }
                    if (mAutofillServiceStateHelperShouldRegisterClasses == 1.toByte()) {
                        if (mAutofillServiceMainPromoHelperIsPromoAlreadySuggested == 0.toByte()) {
                            mAutofillServiceMainPromoHelperIsPromoAlreadySuggested = (if (CommonPreferences.getBoolean("autofill_service_main_promo_suggested",
                                    false)) 1 else flagFalse).toByte()
                        }
                        if (mAutofillServiceMainPromoHelperIsPromoAlreadySuggested != 1.toByte()) {
                            var mAutofillServiceMainPromoHelperEnableServiceListenerInstance = this.mAutofillServiceMainPromoHelperEnableServiceListenerInstance
                            if (mAutofillServiceMainPromoHelperEnableServiceListenerInstance == null) {
                                mAutofillServiceMainPromoHelperEnableServiceListenerInstance = AutofillServiceMainPromoHelper.EnableServiceListener()
                                this.mAutofillServiceMainPromoHelperEnableServiceListenerInstance = mAutofillServiceMainPromoHelperEnableServiceListenerInstance
                            }
                            list.add(mAutofillServiceMainPromoHelperEnableServiceListenerInstance)
                        }
                    }
                }
                list.add(cacheKeyguardManagerController())
                return list
            }
            25 -> {
                // A new one-entry list on every call, holding the cached permission delegate
                // provider.
                val list = ArrayList<Any>(1)
                var mAndroidPermissionDelegateProviderInstance = this.mAndroidPermissionDelegateProviderInstance
                if (mAndroidPermissionDelegateProviderInstance == null) {
                    mAndroidPermissionDelegateProviderInstance = AndroidPermissionDelegateProvider(mActivity)
                    this.mAndroidPermissionDelegateProviderInstance = mAndroidPermissionDelegateProviderInstance
                }
                list.add(mAndroidPermissionDelegateProviderInstance)
                return list
            }
            26 -> {
                // A new list on every call, with five cached entries.
                val list = ArrayList<Any>(5)
                list.add(cacheActivityCallbackDispatcher())
                list.add(cacheYCookieContentFilterManager())
                list.add(cacheDialogTypeKeeper())
                list.add(cacheUnlockActionKeeper())
                var mBookmarksDataControllerInstance = this.mBookmarksDataControllerInstance
                if (mBookmarksDataControllerInstance == null) {
                    val dashboardService: DashboardServiceOld = mYazekaAppMainApplicationComponent.cacheDashboardServiceOld()
                    val infoUpdateProvider: DashboardInfoUpdateProviderOld = mYazekaAppMainApplicationComponent.cacheDashboardInfoUpdateProviderOld()
                    val reporter = BookmarksReporter()
                    val dispatcher = cacheActivityCallbackDispatcher()
                    mBookmarksDataControllerInstance = BookmarksDataController(dashboardService, infoUpdateProvider, reporter, dispatcher)
                    this.mBookmarksDataControllerInstance = mBookmarksDataControllerInstance
                }
                list.add(mBookmarksDataControllerInstance)
                return list
            }
            27 -> {
                val list = ArrayList<Any>(2)
                // A new restore delegate on every call. The launchers come through case 20, the
                // same list accessLazyPassportResultLauncherRegistry uses.
                val restoreDelegate = LazyPassportResultLauncherRegistryRestoreDelegateImpl()
                val launchersProvider = SettingsProviderImpl(this,
                    20, 26)
                list.add(`PassportResultModule$Companion$$ExternalSyntheticLambda0`(restoreDelegate, launchersProvider))
                var mSearchAppSettingsFragmentFactoryInstance = this.mSearchAppSettingsFragmentFactoryInstance
                if (mSearchAppSettingsFragmentFactoryInstance == null) {
                    mSearchAppSettingsFragmentFactoryInstance = IotFragmentFactoryDelegate(mActivity, 1)
                    this.mSearchAppSettingsFragmentFactoryInstance = mSearchAppSettingsFragmentFactoryInstance
                }
                list.add(mSearchAppSettingsFragmentFactoryInstance)
                return list
            }
            28 -> return cacheKeyguardManagerController()
            29 -> {
                // A new handler on every call, always given Optional.Empty.
                val openUrlHandler: PassportOpenUrlAppHandlerSearchAppImpl = mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
                return LibBroPassportOpenUrlHandler(Optional.empty(), openUrlHandler, mActivity)
            }
            else -> {
                // Any index without a case ends here, and the caller gets null.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
        }
    }
}
