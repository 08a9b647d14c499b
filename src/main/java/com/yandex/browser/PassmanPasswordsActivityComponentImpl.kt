/*
 * Builds and holds the objects used by one passwords activity, taking shared services such as the
 * master password storage controller, sync manager, executors and preferences from the application
 * component it is given. Almost every binding follows one pattern: a nullable field, plus a cache
 * or get method that returns the field when it is set and otherwise constructs the object, stores
 * it and returns it. Each binding is therefore built on first use and shared afterwards. Bindings
 * needed later or in groups are handed out as provider objects carrying an integer index, and
 * switch$$access maps those indices to objects or lists. Each getter builds its own dependencies
 * on demand, so callers need not call the getters in any particular order.
 */
package com.yandex.browser


import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.yatagan.Lazy
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.passman.password.detail.di.`PasswordDetailComponent$Builder`
import com.yandex.browser.passman.passwordlist.di.`PasswordListComponent$Builder`
import com.yandex.browser.passman.passwordlist.`PasswordListViewController$ScrollPositionRestorer`

import com.yandex.alice.DialogSession
import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.passman.PassmanFragmentControllerFactory
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.inside.view.InsideViewHelper
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.passman.di.PassmanBaseActivityComponent
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.passman.EnableDeviceProtectionSuggest
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.KeyguardSuggester
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassManDeleteDialogController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.PassmanSettingsNavigationHelper
import com.yandex.browser.passman.SettingsNavigationController
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.UiPasswordStorageProvider
import com.yandex.browser.passman.password.detail.PasswordDetailViewModel
import com.yandex.browser.passman.password.detail.di.PasswordDetailComponent
import com.yandex.browser.passman.passwordlist.N21PasswordsActionBarController
import com.yandex.browser.passman.passwordlist.PasswordFormSearchController
import com.yandex.browser.passman.passwordlist.PasswordListRootPreference
import com.yandex.browser.passman.passwordlist.PasswordOpener
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController
import com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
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
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity
import com.yandex.browser.preferences.activities.di.PassmanPasswordsComponent
import com.yandex.browser.preferences.navigation.PasswordDetailSessionnessController
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

import okhttp3.internal.connection.RouteSelector

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.fonts.MtUiFontHelper

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Component tied to one PassmanPasswordsActivity. It implements the base activity component, the
 * passwords component, and the dependency interfaces of the master password flow delegate and the
 * storage controller. It keeps the application component in order to reach application-wide
 * bindings. Objects stored in its fields live as long as this component object.
 */
class `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl`(
        @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        @JvmField val mActivity: PassmanPasswordsActivity)
    : PassmanBaseActivityComponent,
      PassmanPasswordsComponent,
      `MasterPasswordFlowDelegate$Dependencies`,
      `MasterPasswordStorageController$Dependencies` {

    /**
     * Each field below is the cache slot for one binding of this component, and null means the
     * binding has not been built yet. Slots are filled by the cache and get methods and by
     * switch$$access, and nothing in this class clears them. Once a slot is set, every later
     * request receives that same instance. If a constructor throws, its slot stays null and the
     * next request tries again.
     */
    @JvmField var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    @JvmField var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null
    @JvmField var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null
    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    @JvmField var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null
    /**
     * Filled by cacheCorporatePoliciesApiFacadeHelper with an HttpHeaders$Mutable built over the
     * shared callback dispatcher; it is passed to both password list configurations.
     */
    @JvmField var mCorporatePoliciesApiFacadeHelperInstance: `HttpHeaders$Mutable`? = null
    /**
     * Holds the DateFormatter built by cacheDefaultPasswordsListActionHandler, whose fields are
     * assigned the list's collaborators after construction.
     */
    @JvmField var mDefaultPasswordsListActionHandlerInstance: DateFormatter? = null
    /**
     * One FabPopupLayout shared by the personal-data item view holder factory and by both list
     * configurations.
     */
    @JvmField var mDefaultPasswordsListControlsConfigurationInstance: FabPopupLayout? = null
    @JvmField var mDialogContentPositionControllerInstance: DialogContentPositionController? = null
    @JvmField var mDialogControllerInstance: DialogController? = null
    @JvmField var mDialogPurposeProviderInstance: DialogPurposeProvider? = null
    @JvmField var mDialogTypeKeeperInstance: DialogTypeKeeper? = null
    @JvmField var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null
    @JvmField var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null
    @JvmField var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null
    @JvmField var mFingerprintValidatorInstance: FingerprintValidator? = null
    @JvmField var mKeyguardManagerControllerInstance: KeyguardManagerController? = null
    @JvmField var mKeyguardSuggesterInstance: KeyguardSuggester? = null
    /**
     * Set by lifecycle() to the proxy that wraps the strict lifecycle dispatcher.
     */
    @JvmField var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null
    @JvmField var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null
    @JvmField var mPassManDeleteDialogStateControllerInstance: DialogSession? = null
    /**
     * Filled by getPassManSyncDialogRestorer.
     */
    @JvmField var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer? = null
    @JvmField var mPassmanFragmentControllerFactoryInstance: PassmanFragmentControllerFactory? = null
    @JvmField var mPassmanReportManagerInstance: PassmanReportManager? = null
    @JvmField var mPassmanSettingsNavigationHelperInstance: PassmanSettingsNavigationHelper? = null
    /**
     * Filled by sessionnessController.
     */
    @JvmField var mPasswordDetailSessionnessControllerInstance: PasswordDetailSessionnessController? = null
    @JvmField var mPasswordDetailViewModelInstance: PasswordDetailViewModel? = null
    @JvmField var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController? = null
    @JvmField var mPasswordFormSearchControllerInstance: PasswordFormSearchController? = null
    @JvmField var mPasswordListRootPreferenceInstance: PasswordListRootPreference? = null
    /**
     * Shared through cacheDefaultPasswordsListActionHandler; it is built with no arguments.
     */
    @JvmField var mPasswordListScrollPositionRestorerInstance: `PasswordListViewController$ScrollPositionRestorer`? = null
    @JvmField var mPasswordOpenerInstance: PasswordOpener? = null
    @JvmField var mPasswordsActionBarControllerInstance: N21PasswordsActionBarController? = null
    /**
     * Barrier shared by the default list action handler and the password opener. Whichever of them
     * is built first creates it from the RouteSelector slot and the detail view model.
     */
    @JvmField var mPasswordsListNavigationInstance: Barrier? = null
    @JvmField var mPasswordsUnlockControllerInstance: PasswordsUnlockController? = null
    /**
     * Filled only in the personal-data branch of accessPasswordsListConfiguration.
     */
    @JvmField var mPersonalDataPasswordThumbnailHolderInstance: PersonalDataPasswordThumbnailHolder? = null
    @JvmField var mPersonalDataPasswordsConfigurationInstance: PersonalDataPasswordsConfiguration? = null
    @JvmField var mPersonalDataPasswordsListActivityControllerInstance: TabMovingDelegate? = null
    @JvmField var mPopupWindowFactoryInstance: PopupWindowFactory? = null
    @JvmField var mResetDialogControllerInstance: ResetDialogController? = null
    /**
     * Shared by the reset dialog controller and the reset master password controller, in both
     * cacheResetDialogController and switch case 9.
     */
    @JvmField var mResetDialogModelInstance: ResetDialogModel? = null
    @JvmField var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null
    @JvmField var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null
    /**
     * Shared by the dialog content position controller, the popup window factory and the root
     * layout for the popup activity, so all three receive one RootLayoutDimensions object.
     */
    @JvmField var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null
    @JvmField var mRootLayoutForActivityWithPopupInstance: RootLayoutForActivityWithPopup? = null
    @JvmField var mSearchControllerInstance: N21SearchController? = null
    @JvmField var mSettingsNavigationControllerInstance: SettingsNavigationController? = null
    @JvmField var mSettingsPasswordsConfigurationInstance: SettingsPasswordsConfiguration? = null
    @JvmField var mSettingsPasswordsListActivityControllerInstance: CallbackHolder? = null
    /**
     * RouteSelector shared by the list navigation Barrier and the settings navigation helper.
     */
    @JvmField var mSimplePreferencesNavigationControllerInstance: RouteSelector? = null
    /**
     * Shared by both lookups inside getPassManSyncDialogRestorer.
     */
    @JvmField var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null
    @JvmField var mToasterInstance: Toaster? = null
    @JvmField var mUiPasswordStorageProviderInstance: UiPasswordStorageProvider? = null
    @JvmField var mUnlockActionKeeperInstance: UnlockActionKeeper? = null
    @JvmField var mUnlockManagerInstance: UnlockManager? = null

    /**
     * Read once when the component is created, so later changes to the feature are not seen by
     * this component. The value decides whether the reset master password authenticator is wrapped
     * into the reset dialog controller and added to the lists of indices 9 and 16.
     */
    @JvmField val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean =
            Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled()

    /**
     * Chooses the password list configuration by the application component's personal-data-manager
     * flag. When the flag is set, it returns a PersonalDataPasswordsConfiguration that also gets
     * an item view holder factory; otherwise it returns a SettingsPasswordsConfiguration. The flag
     * is checked on every call, and each kind is cached in its own slot. Both kinds are built from
     * the same storage provider, search controller, corporate policies helper, form search
     * controller, action handler and controls configuration.
     */
    fun accessPasswordsListConfiguration(): PasswordsListConfiguration {
        val appComponent = this.mYazekaAppMainApplicationComponent
        val activity = this.mActivity
        if (appComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
            // The also after the run block stores only a newly built configuration. Postfix calls
            // bind tighter than the elvis operator, so a cached value is returned without being
            // stored again.
            return mPersonalDataPasswordsConfigurationInstance ?: run {
                val storageProvider = cacheUiPasswordStorageProvider()
                val searchController = cacheSearchController()
                val corporatePoliciesHelper = cacheCorporatePoliciesApiFacadeHelper()
                // Uses the same form search controller slot as the settings branch, so whichever
                // configuration is built first creates the controller. Later lookups of the
                // storage provider and dispatcher return their stored instances.
                val formSearchController = mPasswordFormSearchControllerInstance ?: PasswordFormSearchController(
                                activity, cacheUiPasswordStorageProvider(), appComponent.cacheExecutorsProvider(),
                                cacheActivityCallbackDispatcher())
                        .also { this.mPasswordFormSearchControllerInstance = it }
                // This second lookup returns the same object as storageProvider above, because the
                // first call already filled the slot.
                val checkerStorageProvider = cacheUiPasswordStorageProvider()
                val checkerActionHandler = cacheDefaultPasswordsListActionHandler()
                // The first lookup of this slot creates the FabPopupLayout. The lookup at the
                // configuration step then finds it set, so the view holder factory and the
                // configuration hold one object.
                val checkerControlsConfiguration = mDefaultPasswordsListControlsConfigurationInstance ?: FabPopupLayout()
                        .also { this.mDefaultPasswordsListControlsConfigurationInstance = it }
                val thumbnailHolder = if (appComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
                    // The thumbnail holder has its own slot and is built from two dashboard
                    // objects of the application component, a new JvmNetwork for the activity and
                    // the dispatcher. It reaches the view holder factory wrapped in Optional.
                    Optional(mPersonalDataPasswordThumbnailHolderInstance ?: PersonalDataPasswordThumbnailHolder(
                                    appComponent.cacheDashboardElementsManagerOld(),
                                    appComponent.cacheDashboardInfoUpdateProviderOld(), JvmNetwork(activity),
                                    cacheActivityCallbackDispatcher())
                            .also { this.mPersonalDataPasswordThumbnailHolderInstance = it })
                } else {
                    Optional.Empty
                }
                // Item view holder factory for the personal-data list. It is built only while the
                // configuration slot is still empty, so it is not recreated on later calls.
                val checker = `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory`(checkerStorageProvider, checkerActionHandler,
                        checkerControlsConfiguration, thumbnailHolder)
                val actionHandler = cacheDefaultPasswordsListActionHandler()
                val controlsConfiguration = mDefaultPasswordsListControlsConfigurationInstance ?: FabPopupLayout()
                        .also { this.mDefaultPasswordsListControlsConfigurationInstance = it }
                // Argument order is activity, storage, search, corporate helper, form search, view
                // holder factory, action handler and controls configuration; the settings
                // configuration below takes the same list without the factory.
                PersonalDataPasswordsConfiguration(activity, storageProvider, searchController,
                        corporatePoliciesHelper, formSearchController, checker, actionHandler, controlsConfiguration)
            }.also { this.mPersonalDataPasswordsConfigurationInstance = it }
        }
        // Reached when the personal-data flag is off. This kind is cached separately, so if the
        // flag reads differently on a later call, the other kind is built and this one is kept.
        return mSettingsPasswordsConfigurationInstance ?: run {
            val storageProvider = cacheUiPasswordStorageProvider()
            val searchController = cacheSearchController()
            val corporatePoliciesHelper = cacheCorporatePoliciesApiFacadeHelper()
            val formSearchController = mPasswordFormSearchControllerInstance ?: PasswordFormSearchController(
                            activity, cacheUiPasswordStorageProvider(), appComponent.cacheExecutorsProvider(),
                            cacheActivityCallbackDispatcher())
                    .also { this.mPasswordFormSearchControllerInstance = it }
            val actionHandler = cacheDefaultPasswordsListActionHandler()
            val controlsConfiguration = mDefaultPasswordsListControlsConfigurationInstance ?: FabPopupLayout()
                    .also { this.mDefaultPasswordsListControlsConfigurationInstance = it }
            SettingsPasswordsConfiguration(activity, storageProvider, searchController, corporatePoliciesHelper,
                    formSearchController, actionHandler, controlsConfiguration)
        }.also { this.mSettingsPasswordsConfigurationInstance = it }
    }

    /**
     * Nearly every controller built here takes this same dispatcher instance, so it is the one
     * object most bindings in this component share.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        return mActivityCallbackDispatcherInstance ?: ActivityCallbackDispatcher()
                .also { this.mActivityCallbackDispatcherInstance = it }
    }

    /**
     * The PaymentKitFactory(0) is created only along with the first keyboard controller. The
     * dialog controller and the password dialog body view controller both reuse this controller.
     */
    fun cacheBrowserKeyboardController(): BrowserKeyboardController {
        return mBrowserKeyboardControllerInstance ?: BrowserKeyboardController(mActivity,
                cacheActivityCallbackDispatcher(), PaymentKitFactory(0))
                .also { this.mBrowserKeyboardControllerInstance = it }
    }

    /**
     * The BarrierHolder takes the dialog purpose provider, which in turn pulls in the unlock
     * action keeper. No slot keeps the holder, so it exists only inside this controller.
     */
    fun cacheConfirmCredentialController(): ConfirmCredentialController {
        return mConfirmCredentialControllerInstance ?: run {
            val purposeProvider = cacheDialogPurposeProvider()
            val barrierHolder = BarrierHolder(1, mActivity, purposeProvider)
            ConfirmCredentialController(barrierHolder, cacheKeyguardManagerController(),
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController())
        }.also { this.mConfirmCredentialControllerInstance = it }
    }

    /**
     * Single instance handed to both password list configurations.
     */
    fun cacheCorporatePoliciesApiFacadeHelper(): `HttpHeaders$Mutable` {
        return mCorporatePoliciesApiFacadeHelperInstance ?: `HttpHeaders$Mutable`(cacheActivityCallbackDispatcher())
                .also { this.mCorporatePoliciesApiFacadeHelperInstance = it }
    }

    /**
     * Builds the DateFormatter used as the default list action handler. It first gets the list
     * navigation Barrier, then the storage provider, keyguard controller, scroll position
     * restorer, master password storage controller and delete-dialog session. These are assigned
     * to its fields in that order after construction instead of being passed to a constructor.
     */
    fun cacheDefaultPasswordsListActionHandler(): DateFormatter {
        return mDefaultPasswordsListActionHandlerInstance ?: run {
            val activity = this.mActivity
            // Creates the shared navigation Barrier unless the password opener has already done
            // so.
            val listNavigation = mPasswordsListNavigationInstance ?: run {
                // Each RouteSelector build gets a new BooleanPreferenceChangeListener and
                // XmlStartupInfoParser. The slot is shared with
                // cachePassmanSettingsNavigationHelper, so at most one of these is kept.
                val navigationController = mSimplePreferencesNavigationControllerInstance ?: RouteSelector(
                                activity, BooleanPreferenceChangeListener(activity), XmlStartupInfoParser())
                        .also { this.mSimplePreferencesNavigationControllerInstance = it }
                Barrier(navigationController, cachePasswordDetailViewModel())
            }.also { this.mPasswordsListNavigationInstance = it }
            val storageProvider = cacheUiPasswordStorageProvider()
            val keyguardController = cacheKeyguardManagerController()
            val scrollPositionRestorer = mPasswordListScrollPositionRestorerInstance ?: `PasswordListViewController$ScrollPositionRestorer`()
                    .also { this.mPasswordListScrollPositionRestorerInstance = it }
            val storageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            val deleteDialogSession = cachePassManDeleteDialogStateController()
            // All seven fields are set before the object is stored and returned, so no caller
            // receives a DateFormatter with only some fields filled.
            DateFormatter()
                    .also { it.mFullDateFormat = activity }
                    .also { it.mTimeFormat = listNavigation }
                    .also { it.mShortDateFormat = storageProvider }
                    .also { it.mShortDateWithTimeFormat = keyguardController }
                    .also { it.mDayFormat = scrollPositionRestorer }
                    .also { it.mToday = storageController }
                    .also { it.mYesterday = deleteDialogSession }
        }.also { this.mDefaultPasswordsListActionHandlerInstance = it }
    }

    /**
     * Uses the application object rather than the activity, and takes the RootLayoutDimensions
     * slot shared with the popup factory and root layout.
     */
    fun cacheDialogContentPositionController(): DialogContentPositionController {
        return mDialogContentPositionControllerInstance
                ?: DialogContentPositionController(mYazekaAppMainApplicationComponent.mApplication,
                        mRootLayoutDimensionsInstance ?: RootLayoutDimensions()
                                .also { this.mRootLayoutDimensionsInstance = it })
                        .also { this.mDialogContentPositionControllerInstance = it }
    }

    /**
     * Builds the dialog controller from the position controller, four provider objects and one
     * Optional provider for its bodies, reporter and reset dialog, plus the type keeper, keyboard
     * controller, dispatcher and popup factory. Providers are passed instead of instances, so this
     * method does not construct the password body, body view, fingerprint body, reporter or reset
     * dialog controller.
     */
    fun cacheDialogController(): DialogController {
        return mDialogControllerInstance ?: run {
            val positionController = cacheDialogContentPositionController()
            // Index 12 is the switch$$access case that builds a new PasswordDialogBodyController
            // around the shared body view controller.
            val bodyControllerProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                    this, 12, 12)
            // Index 13 maps to the cached PasswordDialogBodyViewController, and index 14 on the
            // next line maps to the cached FingerprintDialogBodyController.
            val bodyViewControllerProvider = PassmanPasswordsProviderImpl(this, 13, 20)
            val fingerprintBodyControllerProvider = Optional(
                    PassmanPasswordsProviderImpl(this, 14, 20))
            // Index 15 is the case that creates a new MasterPasswordDialogReporter each time it
            // resolves. Index 2 on the following line resolves to the cached reset dialog
            // controller.
            val dialogReporterProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                    this, 15, 12)
            val resetDialogControllerProvider = PassmanPasswordsProviderImpl(this, 2, 20)
            // Shares its slot with the list of index 11, so the dialog controller and that
            // lifecycle list hold one type keeper.
            val typeKeeper = mDialogTypeKeeperInstance ?: DialogTypeKeeper(cacheActivityCallbackDispatcher())
                    .also { this.mDialogTypeKeeperInstance = it }
            DialogController(mActivity, positionController, bodyControllerProvider, bodyViewControllerProvider,
                    fingerprintBodyControllerProvider, dialogReporterProvider, resetDialogControllerProvider,
                    typeKeeper, cacheBrowserKeyboardController(), cacheActivityCallbackDispatcher(),
                    cachePopupWindowFactory())
        }.also { this.mDialogControllerInstance = it }
    }

    /**
     * Shared by the confirm credential controller, MtUiFontHelper and CacheRequestsQueue; it is
     * built on top of the unlock action keeper.
     */
    fun cacheDialogPurposeProvider(): DialogPurposeProvider {
        return mDialogPurposeProviderInstance ?: DialogPurposeProvider(mActivity, cacheUnlockActionKeeper())
                .also { this.mDialogPurposeProviderInstance = it }
    }

    /**
     * The permission delegate provider slot is shared with index 10. The PermissionResolver is
     * built around that provider's delegate and is not cached itself.
     */
    fun cacheFingerprintValidator(): FingerprintValidator {
        return mFingerprintValidatorInstance ?: run {
            val permissionDelegateProvider = mAndroidPermissionDelegateProviderInstance
                    ?: AndroidPermissionDelegateProvider(mActivity)
                            .also { this.mAndroidPermissionDelegateProviderInstance = it }
            val resolver = PermissionResolver(permissionDelegateProvider.mAndroidPermissionDelegate)
            FingerprintValidator(mActivity, resolver, cachePassmanReportManager())
        }.also { this.mFingerprintValidatorInstance = it }
    }

    /**
     * Shared by the confirm credential controller, the action handler, the fragment controller
     * factory, the list of index 9 and the suggest of index 17, and served directly for index 4.
     */
    fun cacheKeyguardManagerController(): KeyguardManagerController {
        return mKeyguardManagerControllerInstance ?: KeyguardManagerController(mActivity)
                .also { this.mKeyguardManagerControllerInstance = it }
    }

    /**
     * Picks the delete dialog body by the personal-data-manager flag on the first call:
     * KeyboardTeaser when the flag is set, and InsideViewHelper with 20 otherwise. Both use the
     * shared popup factory. Once stored, that choice holds for this component even if the flag
     * later reads differently.
     */
    fun cachePassManDeleteDialogStateController(): DialogSession {
        return mPassManDeleteDialogStateControllerInstance ?: DialogSession(PassManDeleteDialogController(
                        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled)
                            KeyboardTeaser(cachePopupWindowFactory())
                        else InsideViewHelper(cachePopupWindowFactory(), 20)))
                .also { this.mPassManDeleteDialogStateControllerInstance = it }
    }

    /**
     * The active tab provider is given Optional.Empty, so this report manager gets no tab source
     * from this component.
     */
    fun cachePassmanReportManager(): PassmanReportManager {
        return mPassmanReportManagerInstance ?: PassmanReportManager(PassmanActiveTabProviderImpl(Optional.Empty),
                cacheUnlockActionKeeper()).also { this.mPassmanReportManagerInstance = it }
    }

    /**
     * Builds the settings navigation helper from the root preference, the shared RouteSelector and
     * a PasswordOpener wrapped in Optional. The opener uses the same navigation Barrier slot as
     * the default action handler, so both route through one object.
     */
    fun cachePassmanSettingsNavigationHelper(): PassmanSettingsNavigationHelper {
        return mPassmanSettingsNavigationHelperInstance ?: run {
            val activity = this.mActivity
            // The root preference slot is shared with the list of index 8. Its provider index 1
            // resolves to the password detail view model.
            val rootPreference = mPasswordListRootPreferenceInstance ?: PasswordListRootPreference(activity,
                            PassmanPasswordsProviderImpl(this, 1, 20), 0)
                    .also { this.mPasswordListRootPreferenceInstance = it }
            val navigationController = mSimplePreferencesNavigationControllerInstance ?: RouteSelector(
                            activity, BooleanPreferenceChangeListener(activity), XmlStartupInfoParser())
                    .also { this.mSimplePreferencesNavigationControllerInstance = it }
            val opener = mPasswordOpenerInstance ?: run {
                val listNavigation = mPasswordsListNavigationInstance ?: run {
                    // At this point the RouteSelector slot was filled just above, so this lookup
                    // returns that instance and does not build a second one.
                    val listNavigationController = mSimplePreferencesNavigationControllerInstance ?: RouteSelector(
                                    activity, BooleanPreferenceChangeListener(activity), XmlStartupInfoParser())
                            .also { this.mSimplePreferencesNavigationControllerInstance = it }
                    Barrier(listNavigationController, cachePasswordDetailViewModel())
                }.also { this.mPasswordsListNavigationInstance = it }
                PasswordOpener(listNavigation)
            }.also { this.mPasswordOpenerInstance = it }
            PassmanSettingsNavigationHelper(activity, rootPreference, navigationController, Optional(opener),
                    cacheActivityCallbackDispatcher())
        }.also { this.mPassmanSettingsNavigationHelperInstance = it }
    }

    /**
     * Shared by the navigation Barrier, the root preference through index 1, and the detail
     * component through viewModel.
     */
    fun cachePasswordDetailViewModel(): PasswordDetailViewModel {
        return mPasswordDetailViewModelInstance ?: PasswordDetailViewModel(mActivity)
                .also { this.mPasswordDetailViewModelInstance = it }
    }

    /**
     * Stored as N21PasswordsActionBarController and returned as the base type. It shares the
     * action handler, search controller and storage provider with the list configurations.
     */
    fun cachePasswordsActionBarController(): PasswordsActionBarController {
        return mPasswordsActionBarControllerInstance ?: N21PasswordsActionBarController(mActivity,
                cacheDefaultPasswordsListActionHandler(), cacheSearchController(),
                cacheUiPasswordStorageProvider()).also { this.mPasswordsActionBarControllerInstance = it }
    }

    fun cachePasswordsUnlockController(): PasswordsUnlockController {
        return mPasswordsUnlockControllerInstance ?: PasswordsUnlockController()
                .also { this.mPasswordsUnlockControllerInstance = it }
    }

    /**
     * The PopupWindowsTracker is created with the factory and kept only by it. Root layout
     * dimensions come from the shared slot.
     */
    fun cachePopupWindowFactory(): PopupWindowFactory {
        return mPopupWindowFactoryInstance ?: PopupWindowFactory(mActivity, PopupWindowsTracker(),
                mRootLayoutDimensionsInstance ?: RootLayoutDimensions().also { this.mRootLayoutDimensionsInstance = it })
                .also { this.mPopupWindowFactoryInstance = it }
    }

    /**
     * Builds the reset dialog controller. The ResetDialogModel is looked up twice, once for the
     * dialog and once for the reset master password controller. The second lookup finds the slot
     * already set, so both share one model. The authenticator is Optional.Empty unless the
     * proof-sync feature was on when the component was created.
     */
    fun cacheResetDialogController(): ResetDialogController {
        return mResetDialogControllerInstance ?: run {
            val positionController = cacheDialogContentPositionController()
            val appComponent = this.mYazekaAppMainApplicationComponent
            val dialogModel = mResetDialogModelInstance ?: ResetDialogModel(
                            appComponent.cacheMasterPasswordStorageController(), cacheActivityCallbackDispatcher())
                    .also { this.mResetDialogModelInstance = it }
            // Slot shared with index 9, so the reset controller in that lifecycle list is this
            // same object.
            val resetController = mResetMasterPasswordControllerInstance ?: run {
                val resetModel = mResetDialogModelInstance ?: ResetDialogModel(
                                appComponent.cacheMasterPasswordStorageController(), cacheActivityCallbackDispatcher())
                        .also { this.mResetDialogModelInstance = it }
                ResetMasterPasswordController(mActivity, resetModel, appComponent.cacheMasterPasswordStorageController())
            }.also { this.mResetMasterPasswordControllerInstance = it }
            val storageController = appComponent.cacheMasterPasswordStorageController()
            val authenticator = if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                Optional(cacheResetMasterPasswordAuthenticator())
            } else {
                Optional.Empty
            }
            val syncManager = appComponent.cacheSyncManagerImpl()
            // Index 0 resolves to the cached PassmanReportManager.
            val reportManagerProvider = PassmanPasswordsProviderImpl(this, 0, 20)
            ResetDialogController(positionController, dialogModel, resetController, storageController, authenticator,
                    syncManager, reportManagerProvider, cachePopupWindowFactory())
        }.also { this.mResetDialogControllerInstance = it }
    }

    /**
     * Builds the authenticator from a provider for this component's index 4, which resolves to the
     * keyguard controller. It also takes the application component's providers for indices 9, 23
     * and 10, its passport result registrar factory and URL handler, and a launcher registry
     * created for this activity.
     */
    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        return mResetMasterPasswordAuthenticatorInstance ?: run {
            val appComponent = this.mYazekaAppMainApplicationComponent
            // Index 16 is the case that returns a list holding this authenticator when proof-sync
            // is on and an empty list otherwise. That provider is cast to Lazy of a delegate set
            // for the registry factory.
            ResetMasterPasswordAuthenticator(mActivity,
                    PassmanPasswordsProviderImpl(this, 4, 20),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 9, 0),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 23, 0),
                    appComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                    LazyPassportResultLauncherRegistryFactoryImpl().createForActivity(mActivity,
                            PassmanPasswordsProviderImpl(this, 16, 20) as Lazy<Set<LazyPassportResultLauncherDelegate>>),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 10, 0),
                    appComponent.cachePassportOpenUrlAppHandlerSearchAppImpl())
        }.also { this.mResetMasterPasswordAuthenticatorInstance = it }
    }

    /**
     * Single search controller shared by both list configurations and the action bar controller.
     */
    fun cacheSearchController(): N21SearchController {
        return mSearchControllerInstance ?: N21SearchController(mActivity)
                .also { this.mSearchControllerInstance = it }
    }

    /**
     * A new SplitInstallReporter is made only with the first controller. The controller is also
     * served in the lifecycle lists of indices 8 and 9.
     */
    fun cacheSettingsNavigationController(): SettingsNavigationController {
        return mSettingsNavigationControllerInstance ?: SettingsNavigationController(
                        mActivity, SplitInstallReporter(mActivity), cacheUnlockActionKeeper(),
                        cacheActivityCallbackDispatcher(),
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController())
                .also { this.mSettingsNavigationControllerInstance = it }
    }

    /**
     * Used by the fingerprint dialog body controller of index 14.
     */
    fun cacheToaster(): Toaster {
        return mToasterInstance ?: Toaster(mActivity, cacheActivityCallbackDispatcher())
                .also { this.mToasterInstance = it }
    }

    /**
     * Storage provider shared by both list configurations, the action handler and the action bar
     * controller. It takes the application component's browser loading controller and master
     * password storage controller.
     */
    fun cacheUiPasswordStorageProvider(): UiPasswordStorageProvider {
        return mUiPasswordStorageProviderInstance ?: UiPasswordStorageProvider(
                        mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                        cacheActivityCallbackDispatcher(),
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController())
                .also { this.mUiPasswordStorageProviderInstance = it }
    }

    /**
     * Shared by the purpose provider, report manager, settings navigation controller,
     * MtUiFontHelper, CacheRequestsQueue and the list of index 11, so all of them hold one keeper.
     */
    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        return mUnlockActionKeeperInstance ?: UnlockActionKeeper(cacheActivityCallbackDispatcher())
                .also { this.mUnlockActionKeeperInstance = it }
    }

    /**
     * Returns the same instance as cachePassManDeleteDialogStateController under the interface's
     * name.
     */
    override fun deleteDialogController(): DialogSession {
        return cachePassManDeleteDialogStateController()
    }

    /**
     * Returns a new one-element list on each call, with a new FragmentFactorySetter whose provider
     * index 6 resolves to a list holding the passport result restore lambda.
     */
    override fun getBeforeFragmentsRestoredDelegates(): List<Any> {
        val list = ArrayList<Any>(1)
        list.add(FragmentFactorySetter(mActivity, PassmanPasswordsProviderImpl(this, 6, 20)))
        return list
    }

    /**
     * Builds the sync dialog restorer. The object made by d receives the report manager, position
     * controller, sync dialog conditions controller and popup factory. The restorer then takes the
     * same report manager and conditions controller, because the second lookups find their slots
     * filled.
     */
    override fun getPassManSyncDialogRestorer(): PassManSyncDialogRestorer {
        return mPassManSyncDialogRestorerInstance ?: run {
            val reportManager = cachePassmanReportManager()
            val positionController = cacheDialogContentPositionController()
            val appComponent = this.mYazekaAppMainApplicationComponent
            val conditionsController = mSyncDialogConditionsControllerInstance ?: SyncDialogConditionsController(
                            appComponent.cachePreferencesManager(), appComponent.cacheSyncManagerImpl(),
                            cacheActivityCallbackDispatcher())
                    .also { this.mSyncDialogConditionsControllerInstance = it }
            val syncDialog = d(mActivity, reportManager, positionController, conditionsController,
                    cachePopupWindowFactory())
            val restorerReportManager = cachePassmanReportManager()
            val restorerConditionsController = mSyncDialogConditionsControllerInstance ?: SyncDialogConditionsController(
                            appComponent.cachePreferencesManager(), appComponent.cacheSyncManagerImpl(),
                            cacheActivityCallbackDispatcher())
                    .also { this.mSyncDialogConditionsControllerInstance = it }
            PassManSyncDialogRestorer(mActivity, syncDialog, restorerReportManager, restorerConditionsController)
        }.also { this.mPassManSyncDialogRestorerInstance = it }
    }

    /**
     * Builds the fragment controller factory, with the keyguard and unlock controllers wrapped in
     * Optional. The last Barrier is new, built from the activity and a
     * PushTokenHistograms(activity, 1), and is separate from the navigation Barrier held in
     * mPasswordsListNavigationInstance.
     */
    override fun getPassmanFragmentControllerFactory(): PassmanFragmentControllerFactory {
        return mPassmanFragmentControllerFactoryInstance ?: run {
            val dialogController = cacheDialogController()
            val storageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            val keyguardController = Optional(cacheKeyguardManagerController())
            val unlockController = Optional(cachePasswordsUnlockController())
            val resetDialogController = cacheResetDialogController()
            val histograms = PushTokenHistograms(mActivity, 1)
            PassmanFragmentControllerFactory(mActivity, dialogController, storageController, keyguardController, unlockController,
                    resetDialogController, Barrier(mActivity, histograms))
        }.also { this.mPassmanFragmentControllerFactoryInstance = it }
    }

    /**
     * Wraps the cached helper in a new Optional on each call; the helper inside is the same object
     * every time.
     */
    override fun getPassmanSettingsNavigationHelper(): Optional<PassmanSettingsNavigationHelper> {
        return Optional(cachePassmanSettingsNavigationHelper())
    }

    override fun getResetDialogController(): ResetDialogController {
        return cacheResetDialogController()
    }

    /**
     * Uses the shared RootLayoutDimensions, so the root layout and the popup factory see one
     * dimensions object.
     */
    override fun getRootLayoutForActivityWithPopup(): RootLayoutForActivityWithPopup {
        return mRootLayoutForActivityWithPopupInstance ?: RootLayoutForActivityWithPopup(mActivity,
                mRootLayoutDimensionsInstance ?: RootLayoutDimensions()
                        .also { this.mRootLayoutDimensionsInstance = it })
                .also { this.mRootLayoutForActivityWithPopupInstance = it }
    }

    /**
     * Unlock manager over the dialog controller. The confirm-credential and fingerprint paths are
     * passed as Optional values that are always filled here, together with the master password
     * storage controller.
     */
    override fun getUnlockManager(): UnlockManager {
        return mUnlockManagerInstance ?: UnlockManager(cacheDialogController(),
                Optional(cacheConfirmCredentialController()), Optional(cacheFingerprintValidator()),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController())
                .also { this.mUnlockManagerInstance = it }
    }

    /**
     * Lifecycle dispatcher for the activity: a StrictLifecycleDispatcherWithNative given providers
     * for indices 7 to 11, wrapped in a LifecycleDispatcherProxyWithLoader with the browser
     * loading controller. In switch$$access those indices resolve to an empty list (7), the
     * nine-object list (8), the settings and reset list (9), the permission list (10) and the
     * dispatcher, navigation and keeper list (11).
     */
    override fun lifecycle(): LifecycleDispatcher {
        return mLifecycleDispatcherProxyWithLoaderInstance ?: run {
            val loadingController = mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
            val dispatcher = cacheActivityCallbackDispatcher()
            val lifecycleDispatcher = StrictLifecycleDispatcherWithNative(mActivity, dispatcher,
                    PassmanPasswordsProviderImpl(this, 7, 20),
                    PassmanPasswordsProviderImpl(this, 8, 20),
                    PassmanPasswordsProviderImpl(this, 9, 20),
                    PassmanPasswordsProviderImpl(this, 10, 20),
                    PassmanPasswordsProviderImpl(this, 11, 20))
            LifecycleDispatcherProxyWithLoader(loadingController, lifecycleDispatcher)
        }.also { this.mLifecycleDispatcherProxyWithLoaderInstance = it }
    }

    /**
     * Returns a new builder on each call. FeaturesCommon serves as the password detail component
     * builder, with mManager set to this component and mFeatureOverrideMap set to the application
     * component.
     */
    override fun passwordDetailComponentBuilder(): `PasswordDetailComponent$Builder` {
        val builder = FeaturesCommon()
        builder.mManager = this
        builder.mFeatureOverrideMap = mYazekaAppMainApplicationComponent
        return builder
    }

    /**
     * Returns a new HttpFormData as the password list component builder on each call, with
     * mContentType set to this component and mContent set to the application component.
     */
    override fun passwordListComponentBuilder(): `PasswordListComponent$Builder` {
        val builder = HttpFormData()
        builder.mContentType = this
        builder.mContent = mYazekaAppMainApplicationComponent
        return builder
    }

    /**
     * Built from the activity, the dispatcher and the application component's sessionness end
     * helper.
     */
    override fun sessionnessController(): PasswordDetailSessionnessController {
        return mPasswordDetailSessionnessControllerInstance ?: PasswordDetailSessionnessController(mActivity,
                cacheActivityCallbackDispatcher(), mYazekaAppMainApplicationComponent.cacheSessionnessEndHelper())
                .also { this.mPasswordDetailSessionnessControllerInstance = it }
    }

    // Resolves the binding behind a provider index of this component.
    fun `switch$$access`(index: Int): Any? {
        val appComponent = this.mYazekaAppMainApplicationComponent
        val proofSyncEnabled = this.mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled
        val activity = this.mActivity
        // Cases 0 to 5 return cached singletons. Cases 6 to 11 and 16 build new lists on every
        // call, although most objects inside them come from slots. Cases 12, 15 and 17 create a
        // new object per call, and cases 13 and 14 return cached controllers.
        when (index) {
            0 -> return cachePassmanReportManager()
            1 -> return cachePasswordDetailViewModel()
            2 -> return cacheResetDialogController()
            3 -> return cacheDialogController()
            4 -> return cacheKeyguardManagerController()
            5 -> return cacheFingerprintValidator()
            // Capacity 1 matches the single passport result restore lambda. Its overriders
            // provider uses index 16, the authenticator list.
            6 -> {
                val list = ArrayList<Any>(1)
                val restoreDelegate = LazyPassportResultLauncherRegistryRestoreDelegateImpl()
                val overridersProvider = PassmanPasswordsProviderImpl(this, 16, 20)
                list.add(`PassportResultModule$Companion$$ExternalSyntheticLambda0`(restoreDelegate, overridersProvider))
                return list
            }
            // Index 7 yields an empty list, so the first provider given to the lifecycle
            // dispatcher contributes no objects.
            7 -> return ArrayList<Any>(0)
            // Nine objects in a fixed order, matching the capacity: dispatcher, fill controller,
            // locale override, fingerprint auto activator, keyguard suggester, root preference,
            // settings navigation helper, settings navigation controller and confirm credential
            // controller.
            8 -> {
                val list = ArrayList<Any>(9)
                list.add(cacheActivityCallbackDispatcher())
                // The login launcher and account uid factory are built only with the first fill
                // controller, from the application component's passport environment provider.
                val fillController = mFillFromYandexIdControllerInstance ?: run {
                    val environmentProvider = appComponent.cacheInternalPassportEnvironmentProvider()
                    val launcher = PortalLoginFlowActivityLauncherImpl(InternalAccountUidFactory(environmentProvider))
                    FillFromYandexIdController(activity, launcher, cacheActivityCallbackDispatcher())
                }.also { this.mFillFromYandexIdControllerInstance = it }
                list.add(fillController)
                val localeOverride = mLocaleOverrideBeforeConfigurationChangeInstance
                        ?: LocaleOverrideBeforeConfigurationChange(cacheActivityCallbackDispatcher())
                                .also { this.mLocaleOverrideBeforeConfigurationChangeInstance = it }
                list.add(localeOverride)
                // The idle task scheduler slot is shared with the keyguard suggester below, so
                // both get one scheduler. The auto activator receives providers for index 3
                // (dialog controller) and index 5 (fingerprint validator).
                val autoActivator = mFingerprintAutoActivatorInstance ?: run {
                    val idleTaskScheduler = mActivityIdleTaskSchedulerInstance
                            ?: ActivityIdleTaskScheduler(activity, appComponent.cacheIdleTaskScheduler())
                                    .also { this.mActivityIdleTaskSchedulerInstance = it }
                    FingerprintAutoActivator(activity, idleTaskScheduler,
                            Optional(PassmanPasswordsProviderImpl(this, 3, 20)),
                            PassmanPasswordsProviderImpl(this, 5, 20),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 14, 0))
                }.also { this.mFingerprintAutoActivatorInstance = it }
                list.add(autoActivator)
                val keyguardSuggester = mKeyguardSuggesterInstance ?: run {
                    val dispatcher = cacheActivityCallbackDispatcher()
                    val idleTaskScheduler = mActivityIdleTaskSchedulerInstance
                            ?: ActivityIdleTaskScheduler(activity, appComponent.cacheIdleTaskScheduler())
                                    .also { this.mActivityIdleTaskSchedulerInstance = it }
                    // Index 17 builds an EnableDeviceProtectionSuggest each time it resolves.
                    // Indices 5 and 4 resolve to the fingerprint validator and the keyguard
                    // controller.
                    KeyguardSuggester(activity, dispatcher, idleTaskScheduler,
                            PassmanPasswordsProviderImpl(this, 3, 20),
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                                    this, 17, 12),
                            Optional(PassmanPasswordsProviderImpl(this, 5, 20)),
                            Optional(PassmanPasswordsProviderImpl(this, 4, 20)),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 25, 0),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 14, 0))
                }.also { this.mKeyguardSuggesterInstance = it }
                list.add(keyguardSuggester)
                val rootPreference = mPasswordListRootPreferenceInstance ?: PasswordListRootPreference(activity,
                                PassmanPasswordsProviderImpl(this, 1, 20), 0)
                        .also { this.mPasswordListRootPreferenceInstance = it }
                list.add(rootPreference)
                list.add(cachePassmanSettingsNavigationHelper())
                list.add(cacheSettingsNavigationController())
                list.add(cacheConfirmCredentialController())
                return list
            }
            // Holds three or four objects. The authenticator is included only when proof-sync was
            // on at component creation, and it sits between the settings navigation controller and
            // the reset controller.
            9 -> {
                val list = ArrayList<Any>(4)
                list.add(cacheSettingsNavigationController())
                if (proofSyncEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                // Shares the reset controller and dialog model slots with
                // cacheResetDialogController, so either path builds them once.
                val resetController = mResetMasterPasswordControllerInstance ?: run {
                    val dialogModel = mResetDialogModelInstance ?: ResetDialogModel(
                                    appComponent.cacheMasterPasswordStorageController(),
                                    cacheActivityCallbackDispatcher())
                            .also { this.mResetDialogModelInstance = it }
                    ResetMasterPasswordController(activity, dialogModel,
                            appComponent.cacheMasterPasswordStorageController())
                }.also { this.mResetMasterPasswordControllerInstance = it }
                list.add(resetController)
                list.add(cacheKeyguardManagerController())
                return list
            }
            // Single-element list holding the permission delegate provider that the fingerprint
            // validator also uses.
            10 -> {
                val list = ArrayList<Any>(1)
                val permissionDelegateProvider = mAndroidPermissionDelegateProviderInstance
                        ?: AndroidPermissionDelegateProvider(activity)
                                .also { this.mAndroidPermissionDelegateProviderInstance = it }
                list.add(permissionDelegateProvider)
                return list
            }
            // Four objects: dispatcher, settings navigation helper, dialog type keeper and unlock
            // action keeper, the last two shared with the dialog controller path.
            11 -> {
                val list = ArrayList<Any>(4)
                list.add(cacheActivityCallbackDispatcher())
                list.add(cachePassmanSettingsNavigationHelper())
                val typeKeeper = mDialogTypeKeeperInstance ?: DialogTypeKeeper(cacheActivityCallbackDispatcher())
                        .also { this.mDialogTypeKeeperInstance = it }
                list.add(typeKeeper)
                list.add(cacheUnlockActionKeeper())
                return list
            }
            // Builds a new PasswordDialogBodyController per resolution. Its body view controller
            // comes from the slot shared with index 13, so every such controller wraps the same
            // view controller.
            12 -> {
                val bodyViewController = mPasswordDialogBodyViewControllerInstance ?: PasswordDialogBodyViewController(
                                cacheBrowserKeyboardController(), appComponent.cacheScreenLockWatcher(),
                                cacheActivityCallbackDispatcher())
                        .also { this.mPasswordDialogBodyViewControllerInstance = it }
                // A new MtUiFontHelper is made for each body controller, over the shared purpose
                // provider and action keeper.
                val helper = MtUiFontHelper(activity, cacheDialogPurposeProvider(), cacheUnlockActionKeeper())
                return PasswordDialogBodyController(bodyViewController, helper, cacheActivityCallbackDispatcher())
            }
            13 -> {
                return mPasswordDialogBodyViewControllerInstance ?: PasswordDialogBodyViewController(
                                cacheBrowserKeyboardController(), appComponent.cacheScreenLockWatcher(),
                                cacheActivityCallbackDispatcher())
                        .also { this.mPasswordDialogBodyViewControllerInstance = it }
            }
            // Cached. The DivErrorsReporterImpl and CacheRequestsQueue made here are kept only by
            // this controller.
            14 -> {
                return mFingerprintDialogBodyControllerInstance ?: FingerprintDialogBodyController(
                                DivErrorsReporterImpl(activity), cacheFingerprintValidator(), cacheToaster(),
                                CacheRequestsQueue(activity, cacheDialogPurposeProvider(), cacheUnlockActionKeeper()),
                                cacheActivityCallbackDispatcher())
                        .also { this.mFingerprintDialogBodyControllerInstance = it }
            }
            // New reporter per resolution over the shared report manager.
            15 -> return MasterPasswordDialogReporter(cachePassmanReportManager())
            // Empty list when proof-sync is off; otherwise it has one element, the cached
            // authenticator.
            16 -> {
                val list = ArrayList<Any>(1)
                if (proofSyncEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                return list
            }
            17 -> {
                // The tab object and the two Optional wrappers are new per resolution, while the
                // validator and keyguard controller inside them are the cached ones.
                val tab = YandexTabImpl(activity, cachePopupWindowFactory())
                val fingerprintValidator = Optional(cacheFingerprintValidator())
                val keyguardController = Optional(cacheKeyguardManagerController())
                return EnableDeviceProtectionSuggest(tab, fingerprintValidator, keyguardController, activity)
            }
            else -> {
                // Any index other than 0 to 17 calls m$1 on the lambda holder and returns null if
                // that call completes.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                return null
            }
        }
    }

    /**
     * Same instance as cachePasswordsUnlockController, which the fragment controller factory also
     * receives.
     */
    override fun unlockController(): PasswordsUnlockController {
        return cachePasswordsUnlockController()
    }

    /**
     * Same instance as cachePasswordDetailViewModel, also used by the navigation Barrier and by
     * index 1.
     */
    override fun viewModel(): PasswordDetailViewModel {
        return cachePasswordDetailViewModel()
    }
}
