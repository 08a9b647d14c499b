/*
 * Lazily builds and holds the activity-scoped objects behind ManualFillActivity's password and
 * master-password screens, and takes app-wide services from the parent
 * mYazekaAppMainApplicationComponent. Each cache or get method checks its nullable field, builds
 * the object with its dependencies on first use, stores it and returns that same object on every
 * later call, so all consumers in one component share a single ActivityCallbackDispatcher,
 * PopupWindowFactory, RootLayoutDimensions and so on. Dependencies to be resolved later are passed
 * as provider objects made from this component and integer indices, and switch$$access builds the
 * value for a given index, including lists of lifecycle participants. The feature flag read in
 * init and the parent's personal-data condition choose which optional branches get built. Nothing
 * is locked, so the one-instance-per-field rule holds only when every call comes from a single
 * thread.
 */
package com.yandex.browser


import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.yatagan.Lazy
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.password.detail.di.`PasswordDetailComponent$Builder`
import com.yandex.browser.passman.passwordlist.di.`PasswordListComponent$Builder`
import com.yandex.browser.passman.passwordlist.`PasswordListViewController$ScrollPositionRestorer`

import com.google.mlkit.common.internal.MergedHelpers
import com.google.mlkit.vision.barcode.internal.zza
import com.google.zxing.qrcode.detector.Detector
import com.yandex.alice.DialogSession
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.browser.passman.PassmanFragmentControllerFactory
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.autofill.service.data.config.AutofillConfigDataProviderForActivity
import com.yandex.browser.autofill.service.manual.ManualFillActivity
import com.yandex.browser.autofill.service.manual.ManualFillActivityController
import com.yandex.browser.autofill.service.manual.ManualFillPasswordsConfiguration
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Features
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.inside.view.InsideView2
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.passman.di.PassmanBaseActivityComponent
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.passman.EnableDeviceProtectionSuggest
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.KeyguardSuggester
import com.yandex.browser.passman.PassManDeleteDialogController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.password.detail.PasswordDetailViewModel
import com.yandex.browser.passman.password.detail.di.PasswordDetailComponent
import com.yandex.browser.passman.passwordlist.N21PasswordsActionBarController
import com.yandex.browser.passman.passwordlist.PasswordFormSearchController
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController
import com.yandex.browser.passman.passwordlist.di.PasswordListComponent
import com.yandex.browser.passman.passwordlist.personaldata.PersonalDataPasswordThumbnailHolder
import com.yandex.browser.passman.passwordlist.personaldata.PersonalDataPasswordsConfiguration
import com.yandex.browser.passman.passwordlist.settings.SettingsPasswordsConfiguration
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.reset.ResetDialogModel
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.passman.reset.ResetMasterPasswordController
import com.yandex.browser.passman.unlock.ConfirmCredentialController
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTypeKeeper
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController
import com.yandex.browser.passman.unlock.MasterPasswordDialogReporter
import com.yandex.browser.passman.unlock.PasswordDialogBodyController
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.passman.unlock.PasswordsUnlockController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.passman.unlock.UnlockManager
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.preferences.activities.di.PassmanPasswordsComponent
import com.yandex.browser.preferences.navigation.PasswordDetailSessionnessController
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.push.MetricaPushActionIntentHandler
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.sovetnik.`SovetnikScopeActionsPerformer$1`
import com.yandex.browser.startup.`StartupInfoFetcher$1`
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.browser.utils.`NetworkFetchTask$1`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.fonts.MtUiFontHelper

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Serves the three implemented interfaces through its override methods, each backed by the same
 * lazy field cache as the public cache methods. The activity and the parent component are fixed
 * for the life of this object, so every cached object is tied to that single ManualFillActivity
 * instance and must not outlive it.
 */
class `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: ManualFillActivity
) : PassmanBaseActivityComponent, PassmanPasswordsComponent, `MasterPasswordFlowDelegate$Dependencies` {
    /**
     * Read once in init and never reassigned, so ResetDialogController, switch$$access cases 8 and
     * 15 and every other reader see the same answer for this component, even if the feature state
     * changes later.
     */
    @JvmField val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean

    /**
     * The hub almost every other object receives. It has no dependencies, so whichever cache
     * method first needs it creates it, and every later object gets this same dispatcher.
     */
    @JvmField var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    @JvmField var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null
    @JvmField var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null
    /**
     * Typed `SovetnikScopeActionsPerformer$1` and used wherever a password storage provider is
     * needed; it is built from the parent's browser loading controller and the shared dispatcher.
     */
    @JvmField var mAutofillPasswordStorageProviderInstance: `SovetnikScopeActionsPerformer$1`? = null
    /**
     * Wraps the activity, the dispatcher and a PaymentKitFactory. The same keyboard controller is
     * passed to DialogController and to PasswordDialogBodyViewController.
     */
    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    @JvmField var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null
    /**
     * Typed `HttpHeaders$Mutable` and built from the dispatcher alone; both password configuration
     * branches read and fill this one field, so they share one object.
     */
    @JvmField var mCorporatePoliciesApiFacadeHelperInstance: `HttpHeaders$Mutable`? = null
    @JvmField var mDialogContentPositionControllerInstance: DialogContentPositionController? = null
    @JvmField var mDialogControllerInstance: DialogController? = null
    @JvmField var mDialogPurposeProviderInstance: DialogPurposeProvider? = null
    /**
     * Shared between DialogController and the list that switch$$access case 10 returns, so both
     * hold the same keeper.
     */
    @JvmField var mDialogTypeKeeperInstance: DialogTypeKeeper? = null
    @JvmField var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null
    @JvmField var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null
    @JvmField var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null
    @JvmField var mFingerprintValidatorInstance: FingerprintValidator? = null
    @JvmField var mKeyguardManagerControllerInstance: KeyguardManagerController? = null
    @JvmField var mKeyguardSuggesterInstance: KeyguardSuggester? = null
    @JvmField var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null
    @JvmField var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null
    @JvmField var mManualFillActivityControllerInstance: ManualFillActivityController? = null
    @JvmField var mManualFillPasswordsConfigurationInstance: ManualFillPasswordsConfiguration? = null
    /**
     * Typed Detector, built around ManualFillActivityController; it is passed as the list action
     * handler to the item view holder factory, both password configurations and the action bar
     * controller.
     */
    @JvmField var mManualFillPasswordsListActionHandlerInstance: Detector? = null
    /**
     * Typed MergedHelpers and used as the list-controls configuration; built once and shared by
     * every password configuration that asks for it.
     */
    @JvmField var mManualFillPasswordsListControlsConfigurationInstance: MergedHelpers? = null
    /**
     * Typed DialogSession; it wraps the delete-dialog controller and is returned by
     * deleteDialogController.
     */
    @JvmField var mPassManDeleteDialogStateControllerInstance: DialogSession? = null
    @JvmField var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer? = null
    @JvmField var mPassmanFragmentControllerFactoryInstance: PassmanFragmentControllerFactory? = null
    @JvmField var mPassmanReportManagerInstance: PassmanReportManager? = null
    @JvmField var mPasswordDetailSessionnessControllerInstance: PasswordDetailSessionnessController? = null
    @JvmField var mPasswordDetailViewModelInstance: PasswordDetailViewModel? = null
    @JvmField var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController? = null
    @JvmField var mPasswordFormSearchControllerInstance: PasswordFormSearchController? = null
    @JvmField var mPasswordListScrollPositionRestorerInstance: `PasswordListViewController$ScrollPositionRestorer`? = null
    @JvmField var mPasswordsActionBarControllerInstance: N21PasswordsActionBarController? = null
    @JvmField var mPasswordsUnlockControllerInstance: PasswordsUnlockController? = null
    @JvmField var mPersonalDataPasswordThumbnailHolderInstance: PersonalDataPasswordThumbnailHolder? = null
    @JvmField var mPersonalDataPasswordsConfigurationInstance: PersonalDataPasswordsConfiguration? = null
    @JvmField var mPersonalDataPasswordsListActivityControllerInstance: `NetworkFetchTask$1`? = null
    @JvmField var mPopupWindowFactoryInstance: PopupWindowFactory? = null
    @JvmField var mResetDialogControllerInstance: ResetDialogController? = null
    @JvmField var mResetDialogModelInstance: ResetDialogModel? = null
    @JvmField var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null
    @JvmField var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null
    /**
     * One set of root dimensions shared by DialogContentPositionController, PopupWindowFactory and
     * RootLayoutForActivityWithPopup; whichever of those three is built first creates it.
     */
    @JvmField var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null
    @JvmField var mRootLayoutForActivityWithPopupInstance: RootLayoutForActivityWithPopup? = null
    @JvmField var mSearchControllerInstance: N21SearchController? = null
    @JvmField var mSettingsPasswordsConfigurationInstance: SettingsPasswordsConfiguration? = null
    @JvmField var mSettingsPasswordsListActivityControllerInstance: `StartupInfoFetcher$1`? = null
    @JvmField var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null
    @JvmField var mToasterInstance: Toaster? = null
    @JvmField var mUnlockActionKeeperInstance: UnlockActionKeeper? = null
    /**
     * Each field above stays null until its cache method or an inline check in another method
     * first fills it, and is never cleared afterwards.
     */
    @JvmField var mUnlockManagerInstance: UnlockManager? = null

    /**
     * Runs once per component, before any cache method can be called, so the flag is fixed before
     * anything that depends on it is built.
     */
    init {
        this.mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled = Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled
    }

    /**
     * Has no inputs, so calling it never starts a chain of other constructions. Nearly every other
     * cache method calls it, so in practice it is created by whichever object is requested first.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var instance = this.mActivityCallbackDispatcherInstance
        if (instance == null) {
            instance = ActivityCallbackDispatcher()
            this.mActivityCallbackDispatcherInstance = instance
        }
        return instance
    }

    /**
     * Building this pulls the browser loading controller from the parent and the shared
     * dispatcher; after that, ManualFillActivityController, both password configurations, the form
     * search controller and the action bar controller all get this same instance.
     */
    fun cacheAutofillPasswordStorageProvider(): `SovetnikScopeActionsPerformer$1` {
        var instance = this.mAutofillPasswordStorageProviderInstance
        if (instance == null) {
            instance = `SovetnikScopeActionsPerformer$1`(
                this.mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                this.cacheActivityCallbackDispatcher()
            )
            this.mAutofillPasswordStorageProviderInstance = instance
        }
        return instance
    }

    /**
     * The PaymentKitFactory made here lives only inside this controller; because the controller is
     * cached, it is built just once per component.
     */
    fun cacheBrowserKeyboardController(): BrowserKeyboardController {
        var instance = this.mBrowserKeyboardControllerInstance
        if (instance == null) {
            instance = BrowserKeyboardController(this.mActivity, this.cacheActivityCallbackDispatcher(), PaymentKitFactory(0))
            this.mBrowserKeyboardControllerInstance = instance
        }
        return instance
    }

    /**
     * A new BarrierHolder is made inline and not cached. Requesting this controller first may
     * create DialogPurposeProvider, then UnlockActionKeeper, then the dispatcher, plus
     * KeyguardManagerController, in that order of calls.
     */
    fun cacheConfirmCredentialController(): ConfirmCredentialController {
        var instance = this.mConfirmCredentialControllerInstance
        if (instance == null) {
            instance = ConfirmCredentialController(
                BarrierHolder(1, this.mActivity, this.cacheDialogPurposeProvider()),
                this.cacheKeyguardManagerController(),
                this.mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            )
            this.mConfirmCredentialControllerInstance = instance
        }
        return instance
    }

    /**
     * Fills mRootLayoutDimensionsInstance only when it is still null; if PopupWindowFactory or the
     * root layout was built first, this controller receives their existing dimensions object.
     */
    fun cacheDialogContentPositionController(): DialogContentPositionController {
        var instance = this.mDialogContentPositionControllerInstance
        if (instance == null) {
            val application = this.mYazekaAppMainApplicationComponent.mApplication
            var rootLayoutDimensions = this.mRootLayoutDimensionsInstance
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = RootLayoutDimensions()
                this.mRootLayoutDimensionsInstance = rootLayoutDimensions
            }
            instance = DialogContentPositionController(
                application,
                rootLayoutDimensions
            )
            this.mDialogContentPositionControllerInstance = instance
        }
        return instance
    }

    /**
     * Builds the unlock dialog controller. The five provider objects made here are only handed
     * over, not resolved, so the password and fingerprint body controllers, the reporter and the
     * reset controller are created later, when DialogController asks its providers. The content
     * position controller, keyboard controller, dispatcher and popup factory are all resolved
     * immediately.
     */
    fun cacheDialogController(): DialogController {
        var instance = this.mDialogControllerInstance
        if (instance == null) {
            val contentPositionController = this.cacheDialogContentPositionController()
            val passwordBodyControllerProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 11, 9)
            val passwordBodyViewControllerProvider = ManualFillProviderImpl(this, 12, 15)
            // Only the fingerprint body provider is wrapped in Optional, and it is always present
            // here.
            val fingerprintBodyControllerProvider = Optional(ManualFillProviderImpl(this, 13, 15))
            val dialogReporterProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 14, 9)
            val resetDialogControllerProvider = ManualFillProviderImpl(this, 3, 15)
            // The same DialogTypeKeeper is returned later in the list from switch$$access case 10,
            // whichever of the two creates it first.
            var dialogTypeKeeper = this.mDialogTypeKeeperInstance
            if (dialogTypeKeeper == null) {
                dialogTypeKeeper = DialogTypeKeeper(this.cacheActivityCallbackDispatcher())
                this.mDialogTypeKeeperInstance = dialogTypeKeeper
            }
            instance = DialogController(
                this.mActivity,
                contentPositionController,
                passwordBodyControllerProvider,
                passwordBodyViewControllerProvider,
                fingerprintBodyControllerProvider,
                dialogReporterProvider,
                resetDialogControllerProvider,
                dialogTypeKeeper,
                this.cacheBrowserKeyboardController(),
                this.cacheActivityCallbackDispatcher(),
                this.cachePopupWindowFactory()
            )
            this.mDialogControllerInstance = instance
        }
        return instance
    }

    /**
     * The same purpose provider also goes to the ConfirmCredentialController barrier, the
     * MtUiFontHelper in case 11 and the CacheRequestsQueue in case 13, so all of them read one
     * shared state.
     */
    fun cacheDialogPurposeProvider(): DialogPurposeProvider {
        var instance = this.mDialogPurposeProviderInstance
        if (instance == null) {
            val activity = this.mActivity
            val unlockActionKeeper = this.cacheUnlockActionKeeper()
            instance = DialogPurposeProvider(activity, unlockActionKeeper)
            this.mDialogPurposeProviderInstance = instance
        }
        return instance
    }

    /**
     * Shares its AndroidPermissionDelegateProvider with switch$$access case 9. The
     * PermissionResolver is built fresh and reads mAndroidPermissionDelegate from that provider at
     * this moment.
     */
    fun cacheFingerprintValidator(): FingerprintValidator {
        var instance = this.mFingerprintValidatorInstance
        if (instance == null) {
            val activity = this.mActivity
            var permissionDelegateProvider = this.mAndroidPermissionDelegateProviderInstance
            if (permissionDelegateProvider == null) {
                permissionDelegateProvider = AndroidPermissionDelegateProvider(activity)
                this.mAndroidPermissionDelegateProviderInstance = permissionDelegateProvider
            }
            // The delegate is read from the provider's field once, here; the resolver keeps
            // whatever value that field held when the validator was first built.
            val permissionResolver = PermissionResolver(permissionDelegateProvider.mAndroidPermissionDelegate)
            val reportManager = this.cachePassmanReportManager()
            instance = FingerprintValidator(activity, permissionResolver, reportManager)
            this.mFingerprintValidatorInstance = instance
        }
        return instance
    }

    /**
     * Needs only the activity. It is also exposed, through the same field, to UnlockManager's
     * credential controller, PassmanFragmentControllerFactory, EnableDeviceProtectionSuggest and
     * the case 8 list.
     */
    fun cacheKeyguardManagerController(): KeyguardManagerController {
        var instance = this.mKeyguardManagerControllerInstance
        if (instance == null) {
            val activity = this.mActivity
            instance = KeyguardManagerController(activity)
            this.mKeyguardManagerControllerInstance = instance
        }
        return instance
    }

    /**
     * Assembles the controller of the manual fill activity from app-level services (package
     * signature extractor, autofill config loader, personal data event reporter, throttled
     * reporter, master password storage controller) and from this component's storage provider,
     * unlock controller and dispatcher. The config data provider and the event reporter wrapper
     * are made new on each build, which here happens only once.
     */
    fun cacheManualFillActivityController(): ManualFillActivityController {
        var instance = this.mManualFillActivityControllerInstance
        if (instance == null) {
            val packageSignatureExtractor = this.mYazekaAppMainApplicationComponent.cachePackageSignatureExtractor()
            val autofillActivityDataProvider = AutofillConfigDataProviderForActivity(
                this.mYazekaAppMainApplicationComponent.cacheAutofillConfigLoader()
            )
            // These two calls may build their cached objects as a side effect; neither depends
            // back on this controller, so there is no cycle.
            val passwordStorageProvider = this.cacheAutofillPasswordStorageProvider()
            val passwordsUnlockController = this.cachePasswordsUnlockController()
            val eventReporter = zza(
                this.mYazekaAppMainApplicationComponent.cachePersonalDataManagerEventReporter(),
                26
            )
            val throttledReporter = this.mYazekaAppMainApplicationComponent.cacheAutofillServiceThrottledReporter()
            val activityCallbackDispatcher = this.cacheActivityCallbackDispatcher()
            val masterPasswordStorageController = this.mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            val activity = this.mActivity
            instance = ManualFillActivityController(
                activity,
                packageSignatureExtractor,
                autofillActivityDataProvider,
                passwordStorageProvider,
                passwordsUnlockController,
                eventReporter,
                throttledReporter,
                activityCallbackDispatcher,
                masterPasswordStorageController
            )
            this.mManualFillActivityControllerInstance = instance
        }
        return instance
    }

    /**
     * Exactly one of the two inner configurations is present. With the personal-data condition
     * true, the result is (Optional(personal), Empty); with it false, the result is (Empty,
     * Optional(settings)). Both branches share the storage provider, search controller,
     * `HttpHeaders$Mutable`, form search controller, list action handler and MergedHelpers through
     * their fields.
     */
    fun cacheManualFillPasswordsConfiguration(): ManualFillPasswordsConfiguration {
        var instance = this.mManualFillPasswordsConfigurationInstance
        if (instance == null) {
            val component = this.mYazekaAppMainApplicationComponent
            // Read from the parent each time this method runs, but the method builds only once, so
            // the value seen on the first call decides the result for the life of the component.
            val isPersonalDataManagerEnabled = component.mCompositeConditionsIsPersonalDataManagerEnabled
            val activity = this.mActivity
            // Stays Empty unless the settings branch below runs and replaces it.
            var settingsConfiguration = Optional.Empty
            val personalDataConfiguration = if (isPersonalDataManagerEnabled) {
                // Checked separately so a personal-data configuration already stored is reused
                // without rebuilding its parts.
                var configuration = this.mPersonalDataPasswordsConfigurationInstance
                if (configuration == null) {
                    val passwordStorageProvider = this.cacheAutofillPasswordStorageProvider()
                    val searchController = this.cacheSearchController()
                    var corporatePoliciesApiFacadeHelper = this.mCorporatePoliciesApiFacadeHelperInstance
                    if (corporatePoliciesApiFacadeHelper == null) {
                        corporatePoliciesApiFacadeHelper = `HttpHeaders$Mutable`(this.cacheActivityCallbackDispatcher())
                        this.mCorporatePoliciesApiFacadeHelperInstance = corporatePoliciesApiFacadeHelper
                    }
                    // Built with its own call to the storage provider cache, which returns the
                    // same storage provider captured above.
                    var passwordFormSearchController = this.mPasswordFormSearchControllerInstance
                    if (passwordFormSearchController == null) {
                        passwordFormSearchController = PasswordFormSearchController(
                            activity,
                            this.cacheAutofillPasswordStorageProvider(),
                            component.cacheExecutorsProvider(),
                            this.cacheActivityCallbackDispatcher()
                        )
                        this.mPasswordFormSearchControllerInstance = passwordFormSearchController
                    }
                    val passwordStorageProvider2 = this.cacheAutofillPasswordStorageProvider()
                    // Requesting the list action handler builds ManualFillActivityController if it
                    // does not exist yet, so this line can start that whole chain.
                    val listActionHandler = this.cacheManualFillPasswordsListActionHandler()
                    var listControlsConfiguration = this.mManualFillPasswordsListControlsConfigurationInstance
                    if (listControlsConfiguration == null) {
                        listControlsConfiguration = MergedHelpers(12)
                        this.mManualFillPasswordsListControlsConfigurationInstance = listControlsConfiguration
                    }
                    // Inside this branch the flag is already true, so the thumbnail holder always
                    // ends up in a present Optional.
                    val passwordThumbnailHolder = if (isPersonalDataManagerEnabled) {
                        var thumbnailHolder = this.mPersonalDataPasswordThumbnailHolderInstance
                        if (thumbnailHolder == null) {
                            // The holder takes two dashboard objects from the parent, a new
                            // JvmNetwork for the activity and the shared dispatcher.
                            thumbnailHolder = PersonalDataPasswordThumbnailHolder(
                                component.cacheDashboardElementsManagerOld(),
                                component.cacheDashboardInfoUpdateProviderOld(),
                                JvmNetwork(activity),
                                this.cacheActivityCallbackDispatcher()
                            )
                            this.mPersonalDataPasswordThumbnailHolderInstance = thumbnailHolder
                        }
                        Optional(thumbnailHolder)
                    } else {
                        Optional.Empty
                    }
                    // The holder factory is not cached in a field. A new one exists only inside the
                    // personal-data configuration built here.
                    val cameraTypeChecker = `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory`(
                        passwordStorageProvider2,
                        listActionHandler,
                        listControlsConfiguration,
                        passwordThumbnailHolder
                    )
                    // Returns the same cached handler as the one passed to the holder factory
                    // above.
                    val listActionHandler2 = this.cacheManualFillPasswordsListActionHandler()
                    // The list-controls object was stored just above, so this lookup always
                    // returns the same MergedHelpers instance passed to the holder factory.
                    var listControlsConfiguration2 = this.mManualFillPasswordsListControlsConfigurationInstance
                    if (listControlsConfiguration2 == null) {
                        listControlsConfiguration2 = MergedHelpers(12)
                        this.mManualFillPasswordsListControlsConfigurationInstance = listControlsConfiguration2
                    }
                    // The same storage provider, handler and MergedHelpers go into both the holder
                    // factory and the configuration, so the list and its rows act on shared
                    // objects.
                    configuration = PersonalDataPasswordsConfiguration(
                        activity,
                        passwordStorageProvider,
                        searchController,
                        corporatePoliciesApiFacadeHelper,
                        passwordFormSearchController,
                        cameraTypeChecker,
                        listActionHandler2,
                        listControlsConfiguration2
                    )
                    this.mPersonalDataPasswordsConfigurationInstance = configuration
                }
                Optional(configuration)
            } else {
                Optional.Empty
            }
            // Runs only when the personal-data branch above produced Empty, so the settings
            // configuration is never built alongside the personal-data one in a single call.
            if (!isPersonalDataManagerEnabled) {
                var configuration = this.mSettingsPasswordsConfigurationInstance
                if (configuration == null) {
                    val passwordStorageProvider = this.cacheAutofillPasswordStorageProvider()
                    val searchController = this.cacheSearchController()
                    // If a personal-data configuration was never built, this is the first place
                    // the `HttpHeaders$Mutable` and form search controller are created.
                    var corporatePoliciesApiFacadeHelper = this.mCorporatePoliciesApiFacadeHelperInstance
                    if (corporatePoliciesApiFacadeHelper == null) {
                        corporatePoliciesApiFacadeHelper = `HttpHeaders$Mutable`(this.cacheActivityCallbackDispatcher())
                        this.mCorporatePoliciesApiFacadeHelperInstance = corporatePoliciesApiFacadeHelper
                    }
                    var passwordFormSearchController = this.mPasswordFormSearchControllerInstance
                    if (passwordFormSearchController == null) {
                        passwordFormSearchController = PasswordFormSearchController(
                            activity,
                            this.cacheAutofillPasswordStorageProvider(),
                            component.cacheExecutorsProvider(),
                            this.cacheActivityCallbackDispatcher()
                        )
                        this.mPasswordFormSearchControllerInstance = passwordFormSearchController
                    }
                    val listActionHandler = this.cacheManualFillPasswordsListActionHandler()
                    var listControlsConfiguration = this.mManualFillPasswordsListControlsConfigurationInstance
                    if (listControlsConfiguration == null) {
                        listControlsConfiguration = MergedHelpers(12)
                        this.mManualFillPasswordsListControlsConfigurationInstance = listControlsConfiguration
                    }
                    // Unlike the personal-data configuration, this one gets no item view holder
                    // factory or thumbnail holder.
                    configuration = SettingsPasswordsConfiguration(
                        this.mActivity,
                        passwordStorageProvider,
                        searchController,
                        corporatePoliciesApiFacadeHelper,
                        passwordFormSearchController,
                        listActionHandler,
                        listControlsConfiguration
                    )
                    this.mSettingsPasswordsConfigurationInstance = configuration
                }
                settingsConfiguration = Optional(configuration)
            }
            // The activity plus exactly one present Optional, as worked out above.
            instance = ManualFillPasswordsConfiguration(
                activity,
                personalDataConfiguration,
                settingsConfiguration
            )
            this.mManualFillPasswordsConfigurationInstance = instance
        }
        return instance
    }

    /**
     * Wraps ManualFillActivityController, so the first call here builds that controller and all
     * its dependencies if they are missing.
     */
    fun cacheManualFillPasswordsListActionHandler(): Detector {
        var instance = this.mManualFillPasswordsListActionHandlerInstance
        if (instance == null) {
            instance = Detector(this.cacheManualFillActivityController(), 27)
            this.mManualFillPasswordsListActionHandlerInstance = instance
        }
        return instance
    }

    /**
     * The inner dialog object depends on the parent's personal-data condition: KeyboardTeaser when
     * true, InsideView2 when false. Both take the shared PopupWindowFactory, and the choice is
     * fixed once the DialogSession is stored.
     */
    fun cachePassManDeleteDialogStateController(): DialogSession {
        var instance = this.mPassManDeleteDialogStateControllerInstance
        if (instance == null) {
            instance = DialogSession(
                PassManDeleteDialogController(
                    if (this.mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
                        KeyboardTeaser(this.cachePopupWindowFactory())
                    } else {
                        InsideView2(this.cachePopupWindowFactory(), 20)
                    }
                )
            )
            this.mPassManDeleteDialogStateControllerInstance = instance
        }
        return instance
    }

    /**
     * The active tab provider is always given Optional.Empty, so this report manager is built with
     * no tab source. It shares UnlockActionKeeper with DialogPurposeProvider and the case 10 list.
     */
    fun cachePassmanReportManager(): PassmanReportManager {
        var instance = this.mPassmanReportManagerInstance
        if (instance == null) {
            instance = PassmanReportManager(
                PassmanActiveTabProviderImpl(Optional.Empty),
                this.cacheUnlockActionKeeper()
            )
            this.mPassmanReportManagerInstance = instance
        }
        return instance
    }

    /**
     * Declared to return PasswordsActionBarController, while the field stores the N21 type;
     * callers get the same N21 instance each time.
     */
    fun cachePasswordsActionBarController(): PasswordsActionBarController {
        var instance = this.mPasswordsActionBarControllerInstance
        if (instance == null) {
            val listActionHandler = this.cacheManualFillPasswordsListActionHandler()
            val searchController = this.cacheSearchController()
            val storageProvider = this.cacheAutofillPasswordStorageProvider()
            val activity = this.mActivity
            instance = N21PasswordsActionBarController(
                activity,
                listActionHandler,
                searchController,
                storageProvider
            )
            this.mPasswordsActionBarControllerInstance = instance
        }
        return instance
    }

    /**
     * Takes no dependencies; the same instance is returned by unlockController, given to
     * ManualFillActivityController and wrapped in PassmanFragmentControllerFactory's Optional.
     */
    fun cachePasswordsUnlockController(): PasswordsUnlockController {
        var instance = this.mPasswordsUnlockControllerInstance
        if (instance == null) {
            instance = PasswordsUnlockController()
            this.mPasswordsUnlockControllerInstance = instance
        }
        return instance
    }

    /**
     * A new PopupWindowsTracker is created only here, so each component has one tracker, owned by
     * its single PopupWindowFactory.
     */
    fun cachePopupWindowFactory(): PopupWindowFactory {
        var instance = this.mPopupWindowFactoryInstance
        if (instance == null) {
            val windowsTracker = PopupWindowsTracker()
            var rootLayoutDimensions = this.mRootLayoutDimensionsInstance
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = RootLayoutDimensions()
                this.mRootLayoutDimensionsInstance = rootLayoutDimensions
            }
            instance = PopupWindowFactory(
                this.mActivity,
                windowsTracker,
                rootLayoutDimensions
            )
            this.mPopupWindowFactoryInstance = instance
        }
        return instance
    }

    /**
     * Builds the reset dialog. The ResetDialogModel is stored before the reset controller is
     * built, so the dialog controller and ResetMasterPasswordController receive the same model.
     * The authenticator is added only when the feature flag is on; otherwise Optional.Empty is
     * passed.
     */
    fun cacheResetDialogController(): ResetDialogController {
        var instance = this.mResetDialogControllerInstance
        if (instance == null) {
            val contentPositionController = this.cacheDialogContentPositionController()
            val component = this.mYazekaAppMainApplicationComponent
            var resetDialogModel = this.mResetDialogModelInstance
            if (resetDialogModel == null) {
                resetDialogModel = ResetDialogModel(
                    component.cacheMasterPasswordStorageController(),
                    this.cacheActivityCallbackDispatcher()
                )
                this.mResetDialogModelInstance = resetDialogModel
            }
            var resetMasterPasswordController = this.mResetMasterPasswordControllerInstance
            if (resetMasterPasswordController == null) {
                // The model was stored just above, so this lookup returns that model rather than
                // creating a second one.
                var resetDialogModel2 = this.mResetDialogModelInstance
                if (resetDialogModel2 == null) {
                    resetDialogModel2 = ResetDialogModel(
                        component.cacheMasterPasswordStorageController(),
                        this.cacheActivityCallbackDispatcher()
                    )
                    this.mResetDialogModelInstance = resetDialogModel2
                }
                // Switch$$access case 8 follows the same path, so whichever runs first creates
                // this controller and the other reuses it.
                resetMasterPasswordController = ResetMasterPasswordController(
                    this.mActivity,
                    resetDialogModel2,
                    component.cacheMasterPasswordStorageController()
                )
                this.mResetMasterPasswordControllerInstance = resetMasterPasswordController
            }
            instance = ResetDialogController(
                contentPositionController,
                resetDialogModel,
                resetMasterPasswordController,
                component.cacheMasterPasswordStorageController(),
                if (this.mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    // Building the authenticator here also registers its Passport launcher
                    // registry for the activity, so enabling the flag changes what this call
                    // creates.
                    Optional(
                        this.cacheResetMasterPasswordAuthenticator()
                    )
                } else {
                    Optional.Empty
                },
                component.cacheSyncManagerImpl(),
                ManualFillProviderImpl(this, 0, 15),
                this.cachePopupWindowFactory()
            )
            this.mResetDialogControllerInstance = instance
        }
        return instance
    }

    /**
     * Builds the authenticator with the activity, several deferred providers and Passport helpers
     * from the parent. The launcher registry is created right away for this activity by a new
     * LazyPassportResultLauncherRegistryFactoryImpl, while the set of launcher delegates it uses
     * is passed as a lazy provider.
     */
    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        var instance = this.mResetMasterPasswordAuthenticatorInstance
        if (instance == null) {
            instance = ResetMasterPasswordAuthenticator(
                this.mActivity,
                ManualFillProviderImpl(this, 2, 15),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 9, 0),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 23, 0),
                this.mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                LazyPassportResultLauncherRegistryFactoryImpl().createForActivity(
                    this.mActivity,
                    ManualFillProviderImpl(this, 15, 15) as Lazy<Set<LazyPassportResultLauncherDelegate>>
                ),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 10, 0),
                this.mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
            )
            this.mResetMasterPasswordAuthenticatorInstance = instance
        }
        return instance
    }

    /**
     * Depends only on the activity; the same search controller is shared by both password
     * configurations and the action bar controller.
     */
    fun cacheSearchController(): N21SearchController {
        var instance = this.mSearchControllerInstance
        if (instance == null) {
            instance = N21SearchController(this.mActivity)
            this.mSearchControllerInstance = instance
        }
        return instance
    }

    /**
     * Its only consumer here is FingerprintDialogBodyController in switch$$access case 13.
     */
    fun cacheToaster(): Toaster {
        var instance = this.mToasterInstance
        if (instance == null) {
            instance = Toaster(
                this.mActivity,
                this.cacheActivityCallbackDispatcher()
            )
            this.mToasterInstance = instance
        }
        return instance
    }

    /**
     * Built from the dispatcher alone; DialogPurposeProvider, PassmanReportManager,
     * MtUiFontHelper, CacheRequestsQueue and the case 10 list all hold this one keeper.
     */
    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        var instance = this.mUnlockActionKeeperInstance
        if (instance == null) {
            instance = UnlockActionKeeper(this.cacheActivityCallbackDispatcher())
            this.mUnlockActionKeeperInstance = instance
        }
        return instance
    }

    /**
     * Returns the cached DialogSession, so every caller shares one delete-dialog state for this
     * component.
     */
    override fun deleteDialogController(): DialogSession {
        return this.cachePassManDeleteDialogStateController()
    }

    /**
     * Not cached: each call builds a new one-element list with a new FragmentFactorySetter, so
     * callers must not rely on getting the same object twice.
     */
    override fun getBeforeFragmentsRestoredDelegates(): List<Any> {
        return mutableListOf(
            FragmentFactorySetter(
                this.mActivity,
                ManualFillProviderImpl(this, 5, 15)
            )
        )
    }

    /**
     * Builds the sync dialog restorer. The SyncDialogConditionsController is created once from the
     * parent's preferences and sync manager; the second lookup finds it already stored, so the
     * sync dialog object and the restorer share it, and both use the same cached report manager.
     */
    override fun getPassManSyncDialogRestorer(): PassManSyncDialogRestorer {
        var instance = this.mPassManSyncDialogRestorerInstance
        if (instance == null) {
            val component = this.mYazekaAppMainApplicationComponent
            val reportManager = this.cachePassmanReportManager()
            val contentPositionController = this.cacheDialogContentPositionController()
            var conditionsController = this.mSyncDialogConditionsControllerInstance
            if (conditionsController == null) {
                conditionsController = SyncDialogConditionsController(
                    component.cachePreferencesManager(),
                    component.cacheSyncManagerImpl(),
                    this.cacheActivityCallbackDispatcher()
                )
                this.mSyncDialogConditionsControllerInstance = conditionsController
            }
            val syncDialog = d(
                this.mActivity,
                reportManager,
                contentPositionController,
                conditionsController,
                this.cachePopupWindowFactory()
            )
            val reportManager2 = this.cachePassmanReportManager()
            // The field was filled above, so this always returns the controller already passed to
            // the sync dialog object.
            var conditionsController2 = this.mSyncDialogConditionsControllerInstance
            if (conditionsController2 == null) {
                conditionsController2 = SyncDialogConditionsController(
                    component.cachePreferencesManager(),
                    component.cacheSyncManagerImpl(),
                    this.cacheActivityCallbackDispatcher()
                )
                this.mSyncDialogConditionsControllerInstance = conditionsController2
            }
            instance = PassManSyncDialogRestorer(
                this.mActivity,
                syncDialog,
                reportManager2,
                conditionsController2
            )
            this.mPassManSyncDialogRestorerInstance = instance
        }
        return instance
    }

    /**
     * Calling this builds the full DialogController and ResetDialogController graphs at once,
     * along with the keyguard and unlock controllers, which are always wrapped in present
     * Optionals. The MetricaPushActionIntentHandler is made new, but only once, since the factory
     * is cached.
     */
    override fun getPassmanFragmentControllerFactory(): PassmanFragmentControllerFactory {
        var instance = this.mPassmanFragmentControllerFactoryInstance
        if (instance == null) {
            instance = PassmanFragmentControllerFactory(
                this.mActivity,
                this.cacheDialogController(),
                this.mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                Optional(
                    this.cacheKeyguardManagerController()
                ),
                Optional(
                    this.cachePasswordsUnlockController()
                ),
                this.cacheResetDialogController(),
                MetricaPushActionIntentHandler(this.mActivity)
            )
            this.mPassmanFragmentControllerFactoryInstance = instance
        }
        return instance
    }

    /**
     * Always returns Optional.Empty; this component supplies no settings navigation helper.
     */
    override fun getPassmanSettingsNavigationHelper(): Optional<*> {
        return Optional.Empty
    }

    /**
     * Shares RootLayoutDimensions with the popup factory and the dialog position controller, so
     * all three see one set of dimensions.
     */
    override fun getRootLayoutForActivityWithPopup(): RootLayoutForActivityWithPopup {
        var instance = this.mRootLayoutForActivityWithPopupInstance
        if (instance == null) {
            var rootLayoutDimensions = this.mRootLayoutDimensionsInstance
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = RootLayoutDimensions()
                this.mRootLayoutDimensionsInstance = rootLayoutDimensions
            }
            val activity = this.mActivity
            instance = RootLayoutForActivityWithPopup(
                activity,
                rootLayoutDimensions
            )
            this.mRootLayoutForActivityWithPopupInstance = instance
        }
        return instance
    }

    /**
     * The credential and fingerprint parts are always present Optionals here. Building this may
     * create DialogController, ConfirmCredentialController and FingerprintValidator, with their
     * own chains, in that order.
     */
    override fun getUnlockManager(): UnlockManager {
        var instance = this.mUnlockManagerInstance
        if (instance == null) {
            instance = UnlockManager(
                this.cacheDialogController(),
                Optional(
                    this.cacheConfirmCredentialController()
                ),
                Optional(
                    this.cacheFingerprintValidator()
                ),
                this.mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            )
            this.mUnlockManagerInstance = instance
        }
        return instance
    }

    /**
     * Wraps a StrictLifecycleDispatcherWithNative in a proxy tied to the parent's browser loading
     * controller. The five provider objects are only stored, so the lists they hand out are built
     * when the dispatcher asks for them, not here.
     */
    override fun lifecycle(): LifecycleDispatcher {
        var instance = this.mLifecycleDispatcherProxyWithLoaderInstance
        if (instance == null) {
            instance = LifecycleDispatcherProxyWithLoader(
                this.mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                StrictLifecycleDispatcherWithNative(
                    this.mActivity,
                    this.cacheActivityCallbackDispatcher(),
                    ManualFillProviderImpl(this, 6, 15),
                    ManualFillProviderImpl(this, 7, 15),
                    ManualFillProviderImpl(this, 8, 15),
                    ManualFillProviderImpl(this, 9, 15),
                    ManualFillProviderImpl(this, 10, 15)
                )
            )
            this.mLifecycleDispatcherProxyWithLoaderInstance = instance
        }
        return instance
    }

    /**
     * Not cached: each call returns a new builder whose callbacks and dialog fields point at this
     * component and its parent.
     */
    override fun passwordDetailComponentBuilder(): `PasswordDetailComponent$Builder` {
        return AssertionDialog().apply { callbacks = this@`Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`; dialog = mYazekaAppMainApplicationComponent }
    }

    /**
     * Not cached either; each call gives a new builder wired to this component and the parent
     * component.
     */
    override fun passwordListComponentBuilder(): `PasswordListComponent$Builder` {
        return IOSdkClientConnection().apply { startStopController = this@`Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`; client = mYazekaAppMainApplicationComponent }
    }

    /**
     * Combines the activity, the shared dispatcher and the parent's sessionness end helper; the
     * same controller is returned on every call.
     */
    override fun sessionnessController(): PasswordDetailSessionnessController {
        var instance = this.mPasswordDetailSessionnessControllerInstance
        if (instance == null) {
            val dispatcher = this.cacheActivityCallbackDispatcher()
            val sessionnessEndHelper = this.mYazekaAppMainApplicationComponent.cacheSessionnessEndHelper()
            val activity = this.mActivity
            instance = PasswordDetailSessionnessController(activity, dispatcher, sessionnessEndHelper)
            this.mPasswordDetailSessionnessControllerInstance = instance
        }
        return instance
    }

    // Builds the binding that the provider with the given index hands out.
    fun `switch$$access`(i: Int): Any? {
        // Cases 0 to 4, 12 and 13 return cached single instances. Cases 5 to 10 and 15 return a
        // new list on every call, though its elements are mostly cached objects. Cases 11, 14 and
        // 16 build a new object on every call.
        val component = this.mYazekaAppMainApplicationComponent
        // The feature flag fixed in init decides whether cases 8 and 15 include the authenticator.
        val proof = this.mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled
        val activity = this.mActivity
        return when (i) {
            0 -> this.cachePassmanReportManager()
            1 -> this.cacheDialogController()
            2 -> this.cacheKeyguardManagerController()
            3 -> this.cacheResetDialogController()
            4 -> this.cacheFingerprintValidator()
            // A new list holding a new lambda object that pairs a new restore delegate with
            // another provider; nothing here is cached.
            5 -> mutableListOf<Any>(
                `PassportResultModule$Companion$$ExternalSyntheticLambda0`(
                    LazyPassportResultLauncherRegistryRestoreDelegateImpl(),
                    ManualFillProviderImpl(this, 15, 15)
                )
            )
            // Always a new, empty list.
            6 -> mutableListOf<Any>()
            // Returns seven objects in this insertion order: dispatcher,
            // FillFromYandexIdController, ManualFillActivityController,
            // LocaleOverrideBeforeConfigurationChange, FingerprintAutoActivator,
            // KeyguardSuggester, ConfirmCredentialController. Each element is cached in its field,
            // so repeated calls give new lists holding the same objects.
            7 -> {
                val list = mutableListOf<Any>()
                list.add(this.cacheActivityCallbackDispatcher())
                var fillFromYandexIdController = this.mFillFromYandexIdControllerInstance
                if (fillFromYandexIdController == null) {
                    // Built with a new PortalLoginFlowActivityLauncherImpl around an account uid
                    // factory that reads the parent's internal Passport environment provider.
                    fillFromYandexIdController = FillFromYandexIdController(
                        activity,
                        PortalLoginFlowActivityLauncherImpl(
                            InternalAccountUidFactory(
                                component.cacheInternalPassportEnvironmentProvider(),
                            ),
                        ),
                        this.cacheActivityCallbackDispatcher(),
                    )
                    this.mFillFromYandexIdControllerInstance = fillFromYandexIdController
                }
                list.add(fillFromYandexIdController)
                list.add(this.cacheManualFillActivityController())
                var localeOverride = this.mLocaleOverrideBeforeConfigurationChangeInstance
                if (localeOverride == null) {
                    localeOverride = LocaleOverrideBeforeConfigurationChange(this.cacheActivityCallbackDispatcher())
                    this.mLocaleOverrideBeforeConfigurationChangeInstance = localeOverride
                }
                list.add(localeOverride)
                var fingerprintAutoActivator = this.mFingerprintAutoActivatorInstance
                // The ActivityIdleTaskScheduler is created by whichever of this block or the
                // KeyguardSuggester block runs first, and both get the same scheduler.
                if (fingerprintAutoActivator == null) {
                    var idleTaskScheduler = this.mActivityIdleTaskSchedulerInstance
                    if (idleTaskScheduler == null) {
                        idleTaskScheduler = ActivityIdleTaskScheduler(activity, component.cacheIdleTaskScheduler())
                        this.mActivityIdleTaskSchedulerInstance = idleTaskScheduler
                    }
                    // Its dependencies are passed mostly as providers, so the controllers they
                    // stand for are only resolved when the activator uses them.
                    fingerprintAutoActivator = FingerprintAutoActivator(
                        activity,
                        idleTaskScheduler,
                        Optional(ManualFillProviderImpl(this, 1, 15)),
                        ManualFillProviderImpl(this, 4, 15),
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 14, 0),
                    )
                    this.mFingerprintAutoActivatorInstance = fingerprintAutoActivator
                }
                list.add(fingerprintAutoActivator)
                var keyguardSuggester = this.mKeyguardSuggesterInstance
                if (keyguardSuggester == null) {
                    val dispatcher = this.cacheActivityCallbackDispatcher()
                    var idleTaskScheduler = this.mActivityIdleTaskSchedulerInstance
                    if (idleTaskScheduler == null) {
                        idleTaskScheduler = ActivityIdleTaskScheduler(activity, component.cacheIdleTaskScheduler())
                        this.mActivityIdleTaskSchedulerInstance = idleTaskScheduler
                    }
                    // Receives the shared dispatcher and idle scheduler directly, and the rest of
                    // its dependencies as providers, some wrapped in present Optionals.
                    keyguardSuggester = KeyguardSuggester(
                        activity,
                        dispatcher,
                        idleTaskScheduler,
                        ManualFillProviderImpl(this, 1, 15),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 16, 9),
                        Optional(ManualFillProviderImpl(this, 4, 15)),
                        Optional(ManualFillProviderImpl(this, 2, 15)),
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 25, 0),
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 14, 0),
                    )
                    this.mKeyguardSuggesterInstance = keyguardSuggester
                }
                list.add(keyguardSuggester)
                list.add(this.cacheConfirmCredentialController())
                list
            }
            // With the flag on, the list is [authenticator, ResetMasterPasswordController,
            // KeyguardManagerController], three elements; with it off, only the last two.
            8 -> mutableListOf<Any>().apply {
                if (proof) {
                    this.add(cacheResetMasterPasswordAuthenticator())
                }
                var resetMasterPasswordController = mResetMasterPasswordControllerInstance
                if (resetMasterPasswordController == null) {
                    // The same model-then-controller path as in cacheResetDialogController, so the
                    // model and controller stay shared whichever path runs first.
                    var resetDialogModel = mResetDialogModelInstance
                    if (resetDialogModel == null) {
                        resetDialogModel = ResetDialogModel(
                            component.cacheMasterPasswordStorageController(),
                            cacheActivityCallbackDispatcher()
                        )
                        mResetDialogModelInstance = resetDialogModel
                    }
                    resetMasterPasswordController = ResetMasterPasswordController(
                        activity,
                        resetDialogModel,
                        component.cacheMasterPasswordStorageController()
                    )
                    mResetMasterPasswordControllerInstance = resetMasterPasswordController
                }
                this.add(resetMasterPasswordController)
                this.add(cacheKeyguardManagerController())
            }
            // Returns a one-element list holding the same permission delegate provider that
            // FingerprintValidator reads.
            9 -> {
                var permissionDelegateProvider = this.mAndroidPermissionDelegateProviderInstance
                if (permissionDelegateProvider == null) {
                    permissionDelegateProvider = AndroidPermissionDelegateProvider(activity)
                    this.mAndroidPermissionDelegateProviderInstance = permissionDelegateProvider
                }
                mutableListOf<Any>(permissionDelegateProvider)
            }
            // Always three elements in this order: dispatcher, DialogTypeKeeper and
            // UnlockActionKeeper, the keeper being the one DialogController also holds.
            10 -> mutableListOf<Any>().apply {
                this.add(cacheActivityCallbackDispatcher())
                var dialogTypeKeeper = mDialogTypeKeeperInstance
                if (dialogTypeKeeper == null) {
                    dialogTypeKeeper = DialogTypeKeeper(cacheActivityCallbackDispatcher())
                    mDialogTypeKeeperInstance = dialogTypeKeeper
                }
                this.add(dialogTypeKeeper)
                this.add(cacheUnlockActionKeeper())
            }
            // Returns a new PasswordDialogBodyController on every call, each with a new
            // MtUiFontHelper, while the view controller inside is cached and shared with case 12.
            11 -> {
                var bodyViewController = this.mPasswordDialogBodyViewControllerInstance
                if (bodyViewController == null) {
                    bodyViewController = PasswordDialogBodyViewController(
                        this.cacheBrowserKeyboardController(),
                        component.cacheScreenLockWatcher(),
                        this.cacheActivityCallbackDispatcher()
                    )
                    this.mPasswordDialogBodyViewControllerInstance = bodyViewController
                }
                PasswordDialogBodyController(
                    bodyViewController,
                    MtUiFontHelper(
                        activity,
                        this.cacheDialogPurposeProvider(),
                        this.cacheUnlockActionKeeper(),
                    ),
                    this.cacheActivityCallbackDispatcher(),
                )
            }
            // Returns the cached view controller itself, the same one each new body controller
            // from case 11 wraps.
            12 -> {
                var bodyViewController = this.mPasswordDialogBodyViewControllerInstance
                if (bodyViewController == null) {
                    bodyViewController = PasswordDialogBodyViewController(
                        this.cacheBrowserKeyboardController(),
                        component.cacheScreenLockWatcher(),
                        this.cacheActivityCallbackDispatcher()
                    )
                    this.mPasswordDialogBodyViewControllerInstance = bodyViewController
                }
                bodyViewController
            }
            // Cached once built. The error reporter and request queue made here live only inside
            // this controller; the validator, toaster, purpose provider and keeper are the shared
            // instances.
            13 -> {
                var fingerprintDialogBodyController = this.mFingerprintDialogBodyControllerInstance
                if (fingerprintDialogBodyController == null) {
                    fingerprintDialogBodyController = FingerprintDialogBodyController(
                        DivErrorsReporterImpl(activity),
                        this.cacheFingerprintValidator(),
                        this.cacheToaster(),
                        CacheRequestsQueue(
                            activity,
                            this.cacheDialogPurposeProvider(),
                            this.cacheUnlockActionKeeper()
                        ),
                        this.cacheActivityCallbackDispatcher()
                    )
                    this.mFingerprintDialogBodyControllerInstance = fingerprintDialogBodyController
                }
                fingerprintDialogBodyController
            }
            // A new reporter per call, each sharing the cached PassmanReportManager.
            14 -> MasterPasswordDialogReporter(
                this.cachePassmanReportManager(),
            )
            // With the flag on, the list has one element, the cached authenticator; with it off,
            // the list is empty.
            15 -> mutableListOf<Any>().apply { if (proof) {
                this.add(cacheResetMasterPasswordAuthenticator())
            } }
            // A new object per call with a new YandexTabImpl; the validator and keyguard
            // controller are the shared instances, always wrapped in present Optionals.
            16 -> EnableDeviceProtectionSuggest(
                YandexTabImpl(activity, this.cachePopupWindowFactory()),
                Optional(this.cacheFingerprintValidator()),
                Optional(this.cacheKeyguardManagerController()),
                activity,
                )
            else -> {
                // Any index outside 0 to 16 reaches this call; if it returns normally, the method
                // gives null, so an index of 17, for example, yields null.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }

    /**
     * Same instance as cachePasswordsUnlockController returns, so the unlock state seen through
     * this interface matches the one ManualFillActivityController holds.
     */
    override fun unlockController(): PasswordsUnlockController {
        return this.cachePasswordsUnlockController()
    }

    /**
     * Built from the activity alone and cached, so every caller in this component shares one
     * detail view model.
     */
    override fun viewModel(): PasswordDetailViewModel {
        var instance = this.mPasswordDetailViewModelInstance
        if (instance == null) {
            instance = PasswordDetailViewModel(this.mActivity)
            this.mPasswordDetailViewModelInstance = instance
        }
        return instance
    }
}
