package com.yandex.browser

import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.yatagan.Lazy
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.browser.passman.PassmanFragmentControllerFactory
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Features
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.lib.passman.di.PassmanBaseActivityComponent
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.passman.EnableDeviceProtectionSuggest
import com.yandex.browser.passman.EncryptionSettingsRootPreference
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.KeyguardSuggester
import com.yandex.browser.passman.PassmanCardmanComponent
import com.yandex.browser.passman.PassmanSettingsNavigationHelper
import com.yandex.browser.passman.SettingsNavigationController
import com.yandex.browser.passman.UiPasswordStorageProvider
import com.yandex.browser.passman.conflicts.ConflictResolveHandler
import com.yandex.browser.passman.conflicts.ConflictViewsProvider
import com.yandex.browser.passman.conflicts.ConflictsViewController
import com.yandex.browser.passman.conflicts.ConflictsViewModel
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
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.preferences.activities.PassmanConflictsSettingsActivity
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

import java.util.ArrayList

import okhttp3.internal.connection.RouteSelector

import ru.yandex.mt.fonts.MtUiFontHelper

import yads.MergeConflictsControllerFactory
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * One instance of this component serves one PassmanConflictsSettingsActivity. Each cacheX method
 * and each nullable field below hold at most one object per binding: the first call builds it, and
 * later calls (and other bindings that read the same field) get that same object back.
 */
class `Yatagan$YazekaAppMainApplicationComponent$PassmanConflictsSettingsActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: PassmanConflictsSettingsActivity
) : PassmanBaseActivityComponent, PassmanCardmanComponent {
    @JvmField var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    @JvmField var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null
    @JvmField var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null
    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    @JvmField var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null
    @JvmField var mConflictResolveHandlerInstance: ConflictResolveHandler? = null
    @JvmField var mConflictViewsProviderInstance: ConflictViewsProvider? = null
    @JvmField var mConflictsRootPreferenceInstance: EncryptionSettingsRootPreference? = null
    @JvmField var mConflictsViewControllerInstance: ConflictsViewController? = null
    @JvmField var mConflictsViewModelInstance: ConflictsViewModel? = null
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
    @JvmField var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null
    @JvmField var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null
    @JvmField var mMergeConflictsControllerFactoryInstance: MergeConflictsControllerFactory? = null
    @JvmField var mPassmanFragmentControllerFactoryInstance: PassmanFragmentControllerFactory? = null
    @JvmField var mPassmanReportManagerInstance: PassmanReportManager? = null
    @JvmField var mPassmanSettingsNavigationHelperInstance: PassmanSettingsNavigationHelper? = null
    @JvmField var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController? = null
    @JvmField var mPasswordsUnlockControllerInstance: PasswordsUnlockController? = null
    @JvmField var mPopupWindowFactoryInstance: PopupWindowFactory? = null
    @JvmField var mResetDialogControllerInstance: ResetDialogController? = null
    @JvmField var mResetDialogModelInstance: ResetDialogModel? = null
    @JvmField var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null
    @JvmField var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null
    @JvmField var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null
    @JvmField var mRootLayoutForActivityWithPopupInstance: RootLayoutForActivityWithPopup? = null
    @JvmField var mSettingsNavigationControllerInstance: SettingsNavigationController? = null
    @JvmField var mSimpleDialogFactoryInstance: ClidProviderHolder? = null
    @JvmField var mSimplePreferencesNavigationControllerInstance: RouteSelector? = null
    @JvmField var mToasterInstance: Toaster? = null
    @JvmField var mUiPasswordStorageProviderInstance: UiPasswordStorageProvider? = null
    @JvmField var mUnlockActionKeeperInstance: UnlockActionKeeper? = null
    /**
     * Read once, when the component is built. Later changes to the feature do not reach this
     * component. cacheResetDialogController and switch$$access branches 7 and 15 all read this one
     * value, so the reset dialog, the lifecycle list and the launcher list agree on whether the
     * authenticator exists.
     */
    @JvmField val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled = Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var result = mActivityCallbackDispatcherInstance
        if (result == null) {
            result = ActivityCallbackDispatcher()
            mActivityCallbackDispatcherInstance = result
        }
        return result
    }

    /**
     * Needs the activity and the shared callback dispatcher. It is reused by the dialog controller
     * and by the password body view controller.
     */
    fun cacheBrowserKeyboardController(): BrowserKeyboardController {
        var result = mBrowserKeyboardControllerInstance
        if (result == null) {
            result = BrowserKeyboardController(
                    mActivity,
                    cacheActivityCallbackDispatcher(),
                    PaymentKitFactory(0)
            )
            mBrowserKeyboardControllerInstance = result
        }
        return result
    }

    fun cacheConflictsViewModel(): ConflictsViewModel {
        var result = mConflictsViewModelInstance
        if (result == null) {
            result = ConflictsViewModel(cacheActivityCallbackDispatcher())
            mConflictsViewModelInstance = result
        }
        return result
    }

    /**
     * RootLayoutDimensions is created lazily in three places: here, in cachePopupWindowFactory and
     * in getRootLayoutForActivityWithPopup. All three use the same field, so whichever runs first
     * creates it and the others reuse it. Dialog positioning, popups and the root layout then
     * measure against one object.
     */
    fun cacheDialogContentPositionController(): DialogContentPositionController {
        var result = mDialogContentPositionControllerInstance
        if (result == null) {
            // Built from the application, not the activity, unlike most bindings here.
            val application = mYazekaAppMainApplicationComponent.mApplication
            var rootLayoutDimensions = mRootLayoutDimensionsInstance
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = RootLayoutDimensions()
                mRootLayoutDimensionsInstance = rootLayoutDimensions
            }
            result = DialogContentPositionController(application, rootLayoutDimensions)
            mDialogContentPositionControllerInstance = result
        }
        return result
    }

    /**
     * The body controllers are passed as providers, so they are built only when DialogController
     * asks for them. The first number of each provider is the switch$$access branch it calls: 10
     * password body controller, 11 its view controller, 12 fingerprint body controller, 13
     * reporter, 3 reset dialog controller.
     */
    fun cacheDialogController(): DialogController {
        var result = mDialogControllerInstance
        if (result == null) {
            val contentPositionController = cacheDialogContentPositionController()
            val passwordDialogBodyControllerProvider =
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 10, 10)
            val passwordDialogBodyViewControllerProvider =
                    PassmanConflictsProviderImpl(this, 11, 18)
            val fingerprintDialogBodyControllerProvider =
                    Optional(PassmanConflictsProviderImpl(this, 12, 18))
            val masterPasswordDialogReporterProvider =
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 13, 10)
            val resetDialogControllerProvider =
                    PassmanConflictsProviderImpl(this, 3, 18)
            // Shares its field with branch 9, so the lifecycle list and the dialog use one
            // DialogTypeKeeper.
            var dialogTypeKeeper = mDialogTypeKeeperInstance
            if (dialogTypeKeeper == null) {
                dialogTypeKeeper = DialogTypeKeeper(cacheActivityCallbackDispatcher())
                mDialogTypeKeeperInstance = dialogTypeKeeper
            }
            result = DialogController(
                    mActivity,
                    contentPositionController,
                    passwordDialogBodyControllerProvider,
                    passwordDialogBodyViewControllerProvider,
                    fingerprintDialogBodyControllerProvider,
                    masterPasswordDialogReporterProvider,
                    resetDialogControllerProvider,
                    dialogTypeKeeper,
                    cacheBrowserKeyboardController(),
                    cacheActivityCallbackDispatcher(),
                    cachePopupWindowFactory()
            )
            mDialogControllerInstance = result
        }
        return result
    }

    fun cacheDialogPurposeProvider(): DialogPurposeProvider {
        var result = mDialogPurposeProviderInstance
        if (result == null) {
            result = DialogPurposeProvider(mActivity, cacheUnlockActionKeeper())
            mDialogPurposeProviderInstance = result
        }
        return result
    }

    /**
     * Shares its AndroidPermissionDelegateProvider field with branch 8. The permission resolver
     * and the lifecycle list then wrap the same delegate.
     */
    fun cacheFingerprintValidator(): FingerprintValidator {
        var result = mFingerprintValidatorInstance
        if (result == null) {
            var permissionDelegateProvider = mAndroidPermissionDelegateProviderInstance
            if (permissionDelegateProvider == null) {
                permissionDelegateProvider = AndroidPermissionDelegateProvider(mActivity)
                mAndroidPermissionDelegateProviderInstance = permissionDelegateProvider
            }
            result = FingerprintValidator(
                    mActivity,
                    PermissionResolver(permissionDelegateProvider.mAndroidPermissionDelegate),
                    cachePassmanReportManager()
            )
            mFingerprintValidatorInstance = result
        }
        return result
    }

    fun cacheKeyguardManagerController(): KeyguardManagerController {
        var result = mKeyguardManagerControllerInstance
        if (result == null) {
            result = KeyguardManagerController(mActivity)
            mKeyguardManagerControllerInstance = result
        }
        return result
    }

    /**
     * This activity gives the report manager no active tab: the provider is built with
     * Optional.Empty.
     */
    fun cachePassmanReportManager(): PassmanReportManager {
        var result = mPassmanReportManagerInstance
        if (result == null) {
            result = PassmanReportManager(
                    PassmanActiveTabProviderImpl(Optional.Empty),
                    cacheUnlockActionKeeper()
            )
            mPassmanReportManagerInstance = result
        }
        return result
    }

    /**
     * The root preference and the route selector each live in their own field. The root preference
     * is also added to branch 6's list, so both places hold one instance.
     */
    fun cachePassmanSettingsNavigationHelper(): PassmanSettingsNavigationHelper {
        var result = mPassmanSettingsNavigationHelperInstance
        if (result == null) {
            var conflictsRootPreference = mConflictsRootPreferenceInstance
            if (conflictsRootPreference == null) {
                conflictsRootPreference = EncryptionSettingsRootPreference(mActivity, 1)
                mConflictsRootPreferenceInstance = conflictsRootPreference
            }
            var routeSelector = mSimplePreferencesNavigationControllerInstance
            if (routeSelector == null) {
                routeSelector = RouteSelector(mActivity, `PipVideoOverlayHolderImpl$1`(mActivity), XmlStartupInfoParser())
                mSimplePreferencesNavigationControllerInstance = routeSelector
            }
            result = PassmanSettingsNavigationHelper(
                    mActivity,
                    conflictsRootPreference,
                    routeSelector,
                    Optional.empty(),
                    cacheActivityCallbackDispatcher()
            )
            mPassmanSettingsNavigationHelperInstance = result
        }
        return result
    }

    /**
     * The PopupWindowsTracker is created here and owned by the factory. Since the factory is built
     * once, the activity has a single tracker.
     */
    fun cachePopupWindowFactory(): PopupWindowFactory {
        var result = mPopupWindowFactoryInstance
        if (result == null) {
            val tracker = PopupWindowsTracker()
            var rootLayoutDimensions = mRootLayoutDimensionsInstance
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = RootLayoutDimensions()
                mRootLayoutDimensionsInstance = rootLayoutDimensions
            }
            result = PopupWindowFactory(mActivity, tracker, rootLayoutDimensions)
            mPopupWindowFactoryInstance = result
        }
        return result
    }

    /**
     * Every object here comes from a shared field or a cache method. The reset dialog, branch 7 of
     * switch$$access and the dialog controller's provider 3 therefore all see one model, one
     * master password controller and one popup factory.
     */
    fun cacheResetDialogController(): ResetDialogController {
        var result = mResetDialogControllerInstance
        if (result == null) {
            val contentPositionController = cacheDialogContentPositionController()
            // The model is created before the controller. The inner lookup below then finds it, so
            // ResetMasterPasswordController and ResetDialogController hold the same
            // ResetDialogModel.
            var resetDialogModel = mResetDialogModelInstance
            if (resetDialogModel == null) {
                resetDialogModel = ResetDialogModel(
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher()
                )
                mResetDialogModelInstance = resetDialogModel
            }
            var resetMasterPasswordController = mResetMasterPasswordControllerInstance
            if (resetMasterPasswordController == null) {
                var currentResetDialogModel = mResetDialogModelInstance
                if (currentResetDialogModel == null) {
                    currentResetDialogModel = ResetDialogModel(
                            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                            cacheActivityCallbackDispatcher()
                    )
                    mResetDialogModelInstance = currentResetDialogModel
                }
                resetMasterPasswordController = ResetMasterPasswordController(
                        mActivity,
                        currentResetDialogModel,
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                )
                mResetMasterPasswordControllerInstance = resetMasterPasswordController
            }
            result = ResetDialogController(
                    contentPositionController,
                    resetDialogModel,
                    resetMasterPasswordController,
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                    if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                        Optional(cacheResetMasterPasswordAuthenticator())
                    } else {
                        Optional.Empty
                    },
                    mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
                    PassmanConflictsProviderImpl(this, 0, 18),
                    cachePopupWindowFactory()
            )
            mResetDialogControllerInstance = result
        }
        return result
    }

    /**
     * The authenticator gets providers rather than objects. Provider 2 yields the
     * KeyguardManagerController. Provider 15 yields a list that holds this same authenticator when
     * the feature is on. The registry made by createForActivity must not call provider 15 while
     * this constructor runs. The field is still null at that point, so branch 15 would start
     * building a second authenticator.
     */
    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        var result = mResetMasterPasswordAuthenticatorInstance
        if (result == null) {
            result = ResetMasterPasswordAuthenticator(
                    mActivity,
                    PassmanConflictsProviderImpl(this, 2, 18),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 9, 0),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 23, 0),
                    mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                    LazyPassportResultLauncherRegistryFactoryImpl().createForActivity(
                        mActivity,
                        PassmanConflictsProviderImpl(this, 15, 18) as Lazy<Set<LazyPassportResultLauncherDelegate>>
                    ),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 10, 0),
                    mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
            )
            // Stored only after the constructor returns. Nothing reached from the constructor may
            // call cacheResetMasterPasswordAuthenticator synchronously.
            mResetMasterPasswordAuthenticatorInstance = result
        }
        return result
    }

    fun cacheSettingsNavigationController(): SettingsNavigationController {
        var result = mSettingsNavigationControllerInstance
        if (result == null) {
            result = SettingsNavigationController(
                    mActivity,
                    SplitInstallReporter(mActivity),
                    cacheUnlockActionKeeper(),
                    cacheActivityCallbackDispatcher(),
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            )
            mSettingsNavigationControllerInstance = result
        }
        return result
    }

    /**
     * Shared by the report manager, DialogPurposeProvider, SettingsNavigationController, branch 9
     * and the fingerprint body controller, so they all see one stored unlock action.
     */
    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        var result = mUnlockActionKeeperInstance
        if (result == null) {
            result = UnlockActionKeeper(cacheActivityCallbackDispatcher())
            mUnlockActionKeeperInstance = result
        }
        return result
    }

    /**
     * A new list with one FragmentFactorySetter on each call. Provider 4 builds the delegate list
     * lazily.
     */
    override fun getBeforeFragmentsRestoredDelegates(): List<Any?> {
        val list = ArrayList<Any?>(1)
        list.add(FragmentFactorySetter(mActivity,
                PassmanConflictsProviderImpl(this, 4, 18)))
        return list
    }

    /**
     * Built once. The keyguard controller and the PasswordsUnlockController are always present,
     * never Empty, in this component.
     */
    override fun getPassmanFragmentControllerFactory(): PassmanFragmentControllerFactory {
        var result = mPassmanFragmentControllerFactoryInstance
        if (result == null) {
            val dialogController = cacheDialogController()
            val masterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            val keyguardManagerController = Optional(cacheKeyguardManagerController())
            var passwordsUnlockController = mPasswordsUnlockControllerInstance
            if (passwordsUnlockController == null) {
                passwordsUnlockController = PasswordsUnlockController()
                mPasswordsUnlockControllerInstance = passwordsUnlockController
            }
            result = PassmanFragmentControllerFactory(
                    mActivity,
                    dialogController,
                    masterPasswordStorageController,
                    keyguardManagerController,
                    Optional(passwordsUnlockController),
                    cacheResetDialogController(),
                    Barrier(mActivity,
                            PushTokenHistograms(mActivity, 1))
            )
            mPassmanFragmentControllerFactoryInstance = result
        }
        return result
    }

    /**
     * Wraps the same cached helper in a new Optional on each call, so it is never empty here.
     */
    override fun getPassmanSettingsNavigationHelper(): Optional<PassmanSettingsNavigationHelper?> {
        return Optional(cachePassmanSettingsNavigationHelper())
    }

    override fun getRootLayoutForActivityWithPopup(): RootLayoutForActivityWithPopup {
        var result = mRootLayoutForActivityWithPopupInstance
        if (result == null) {
            var rootLayoutDimensions = mRootLayoutDimensionsInstance
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = RootLayoutDimensions()
                mRootLayoutDimensionsInstance = rootLayoutDimensions
            }
            result = RootLayoutForActivityWithPopup(mActivity, rootLayoutDimensions)
            mRootLayoutForActivityWithPopupInstance = result
        }
        return result
    }

    /**
     * The delegate lists come from providers 5 to 9 of switch$$access, each resolved only when the
     * loader asks. The dispatcher itself is built once and cached.
     */
    override fun lifecycle(): LifecycleDispatcher {
        var result = mLifecycleDispatcherProxyWithLoaderInstance
        if (result == null) {
            val loadingController = mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
            val activityDelegates = StrictLifecycleDispatcherWithNative(mActivity,
                    cacheActivityCallbackDispatcher(),
                    PassmanConflictsProviderImpl(this, 5, 18),
                    PassmanConflictsProviderImpl(this, 6, 18),
                    PassmanConflictsProviderImpl(this, 7, 18),
                    PassmanConflictsProviderImpl(this, 8, 18),
                    PassmanConflictsProviderImpl(this, 9, 18))
            result = LifecycleDispatcherProxyWithLoader(loadingController, activityDelegates)
            mLifecycleDispatcherProxyWithLoaderInstance = result
        }
        return result
    }

    // Creates the binding that the provider with the given index stands for.
    fun `switch$$access`(i: Int): Any? {
        return when (i) {
            0 -> cachePassmanReportManager()
            1 -> cacheDialogController()
            2 -> cacheKeyguardManagerController()
            3 -> cacheResetDialogController()
            // One entry, built fresh per call. Its inner provider 15 defers the authenticator
            // lookup until it is needed.
            4 -> {
                val list = ArrayList<Any?>(1)
                list.add(`PassportResultModule$Companion$$ExternalSyntheticLambda0`(
                        LazyPassportResultLauncherRegistryRestoreDelegateImpl(),
                        PassmanConflictsProviderImpl(this, 15, 18)
                ))
                list
            }
            // No delegates for this slot; an empty list, not null.
            5 -> ArrayList<Any?>(0)
            // Nine entries in a fixed order: dispatcher, fill-from-Yandex-ID controller, locale
            // override, fingerprint auto activator, keyguard suggester, root preference,
            // navigation helper, settings navigation controller, credential confirmation. The
            // capacity of 9 matches that count.
            6 -> {
                val list = ArrayList<Any?>(9)
                list.add(cacheActivityCallbackDispatcher())
                var fillFromYandexIdController = mFillFromYandexIdControllerInstance
                if (fillFromYandexIdController == null) {
                    val environmentProvider = mYazekaAppMainApplicationComponent.cacheInternalPassportEnvironmentProvider()
                    val loginFlowLauncher = PortalLoginFlowActivityLauncherImpl(InternalAccountUidFactory(environmentProvider))
                    fillFromYandexIdController = FillFromYandexIdController(mActivity, loginFlowLauncher,
                            cacheActivityCallbackDispatcher())
                    mFillFromYandexIdControllerInstance = fillFromYandexIdController
                }
                list.add(fillFromYandexIdController)
                var localeOverride = mLocaleOverrideBeforeConfigurationChangeInstance
                if (localeOverride == null) {
                    localeOverride = LocaleOverrideBeforeConfigurationChange(cacheActivityCallbackDispatcher())
                    mLocaleOverrideBeforeConfigurationChangeInstance = localeOverride
                }
                list.add(localeOverride)
                var fingerprintAutoActivator = mFingerprintAutoActivatorInstance
                if (fingerprintAutoActivator == null) {
                    // The same ActivityIdleTaskScheduler is looked up again for the keyguard
                    // suggester below, so both schedule through one instance.
                    var idleTaskScheduler = mActivityIdleTaskSchedulerInstance
                    if (idleTaskScheduler == null) {
                        idleTaskScheduler = ActivityIdleTaskScheduler(mActivity,
                                mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler())
                        mActivityIdleTaskSchedulerInstance = idleTaskScheduler
                    }
                    fingerprintAutoActivator = FingerprintAutoActivator(
                            mActivity,
                            idleTaskScheduler,
                            Optional(PassmanConflictsProviderImpl(this, 1, 18)),
                            PassmanConflictsProviderImpl(this, 14, 18),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 14, 0)
                    )
                    mFingerprintAutoActivatorInstance = fingerprintAutoActivator
                }
                list.add(fingerprintAutoActivator)
                var keyguardSuggester = mKeyguardSuggesterInstance
                if (keyguardSuggester == null) {
                    val dispatcher = cacheActivityCallbackDispatcher()
                    var idleTaskScheduler = mActivityIdleTaskSchedulerInstance
                    if (idleTaskScheduler == null) {
                        idleTaskScheduler = ActivityIdleTaskScheduler(mActivity,
                                mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler())
                        mActivityIdleTaskSchedulerInstance = idleTaskScheduler
                    }
                    keyguardSuggester = KeyguardSuggester(
                            mActivity,
                            dispatcher,
                            idleTaskScheduler,
                            PassmanConflictsProviderImpl(this, 1, 18),
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 16, 10),
                            Optional(PassmanConflictsProviderImpl(this, 14, 18)),
                            Optional(PassmanConflictsProviderImpl(this, 2, 18)),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 25, 0),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 14, 0)
                    )
                    mKeyguardSuggesterInstance = keyguardSuggester
                }
                list.add(keyguardSuggester)
                // Same field as in cachePassmanSettingsNavigationHelper, so the list entry and the
                // helper's root preference are one object.
                var conflictsRootPreference = mConflictsRootPreferenceInstance
                if (conflictsRootPreference == null) {
                    conflictsRootPreference = EncryptionSettingsRootPreference(mActivity, 1)
                    mConflictsRootPreferenceInstance = conflictsRootPreference
                }
                list.add(conflictsRootPreference)
                list.add(cachePassmanSettingsNavigationHelper())
                list.add(cacheSettingsNavigationController())
                var confirmCredentialController = mConfirmCredentialControllerInstance
                if (confirmCredentialController == null) {
                    val credentialLauncher = BarrierHolder(1, mActivity, cacheDialogPurposeProvider())
                    confirmCredentialController = ConfirmCredentialController(
                            credentialLauncher,
                            cacheKeyguardManagerController(),
                            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                    )
                    mConfirmCredentialControllerInstance = confirmCredentialController
                }
                list.add(confirmCredentialController)
                list
            }
            // Three entries when the feature is off, four when it is on. The authenticator, when
            // present, always comes second.
            7 -> {
                val list = ArrayList<Any?>(4)
                list.add(cacheSettingsNavigationController())
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                // Shares the master password controller and its model with
                // cacheResetDialogController, whichever of the two runs first.
                var resetMasterPasswordController = mResetMasterPasswordControllerInstance
                if (resetMasterPasswordController == null) {
                    var resetDialogModel = mResetDialogModelInstance
                    if (resetDialogModel == null) {
                        resetDialogModel = ResetDialogModel(
                                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                                cacheActivityCallbackDispatcher()
                        )
                        mResetDialogModelInstance = resetDialogModel
                    }
                    resetMasterPasswordController = ResetMasterPasswordController(
                            mActivity,
                            resetDialogModel,
                            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                    )
                    mResetMasterPasswordControllerInstance = resetMasterPasswordController
                }
                list.add(resetMasterPasswordController)
                list.add(cacheKeyguardManagerController())
                list
            }
            8 -> {
                val list = ArrayList<Any?>(1)
                var permissionDelegateProvider = mAndroidPermissionDelegateProviderInstance
                if (permissionDelegateProvider == null) {
                    permissionDelegateProvider = AndroidPermissionDelegateProvider(mActivity)
                    mAndroidPermissionDelegateProviderInstance = permissionDelegateProvider
                }
                list.add(permissionDelegateProvider)
                list
            }
            9 -> {
                val list = ArrayList<Any?>(4)
                list.add(cacheActivityCallbackDispatcher())
                list.add(cachePassmanSettingsNavigationHelper())
                var dialogTypeKeeper = mDialogTypeKeeperInstance
                if (dialogTypeKeeper == null) {
                    dialogTypeKeeper = DialogTypeKeeper(cacheActivityCallbackDispatcher())
                    mDialogTypeKeeperInstance = dialogTypeKeeper
                }
                list.add(dialogTypeKeeper)
                list.add(cacheUnlockActionKeeper())
                list
            }
            // Each call gives a new PasswordDialogBodyController. Every one of them wraps the
            // single PasswordDialogBodyViewController shared with branch 11.
            10 -> {
                var viewController = mPasswordDialogBodyViewControllerInstance
                if (viewController == null) {
                    viewController = PasswordDialogBodyViewController(
                            cacheBrowserKeyboardController(),
                            mYazekaAppMainApplicationComponent.cacheScreenLockWatcher(),
                            cacheActivityCallbackDispatcher()
                    )
                    mPasswordDialogBodyViewControllerInstance = viewController
                }
                val fontHelper = MtUiFontHelper(mActivity, cacheDialogPurposeProvider(), cacheUnlockActionKeeper())
                PasswordDialogBodyController(viewController, fontHelper, cacheActivityCallbackDispatcher())
            }
            11 -> {
                var viewController = mPasswordDialogBodyViewControllerInstance
                if (viewController == null) {
                    viewController = PasswordDialogBodyViewController(
                            cacheBrowserKeyboardController(),
                            mYazekaAppMainApplicationComponent.cacheScreenLockWatcher(),
                            cacheActivityCallbackDispatcher()
                    )
                    mPasswordDialogBodyViewControllerInstance = viewController
                }
                viewController
            }
            // Built once, with a Toaster kept in its own field. DialogPurposeProvider and
            // UnlockActionKeeper are the shared instances.
            12 -> {
                var fingerprintDialogBodyController = mFingerprintDialogBodyControllerInstance
                if (fingerprintDialogBodyController == null) {
                    val errorsReporter = DivErrorsReporterImpl(mActivity)
                    val validator = cacheFingerprintValidator()
                    var toaster = mToasterInstance
                    if (toaster == null) {
                        toaster = Toaster(mActivity, cacheActivityCallbackDispatcher())
                        mToasterInstance = toaster
                    }
                    val requestsQueue = CacheRequestsQueue(mActivity, cacheDialogPurposeProvider(), cacheUnlockActionKeeper())
                    fingerprintDialogBodyController = FingerprintDialogBodyController(
                            errorsReporter,
                            validator,
                            toaster,
                            requestsQueue,
                            cacheActivityCallbackDispatcher()
                    )
                    mFingerprintDialogBodyControllerInstance = fingerprintDialogBodyController
                }
                fingerprintDialogBodyController
            }
            // A new reporter each call, all writing to the one PassmanReportManager.
            13 -> MasterPasswordDialogReporter(cachePassmanReportManager())
            14 -> cacheFingerprintValidator()
            // Empty when the feature is off, so consumers of provider 15 must accept an empty
            // list.
            15 -> {
                val list = ArrayList<Any?>(1)
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                    list.add(cacheResetMasterPasswordAuthenticator())
                }
                list
            }
            // A new YandexTabImpl and suggestion each call. The validator and keyguard controller
            // inside are the shared ones.
            16 -> {
                val tab = YandexTabImpl(mActivity, cachePopupWindowFactory())
                val validator = Optional(cacheFingerprintValidator())
                val keyguardManagerController = Optional(cacheKeyguardManagerController())
                EnableDeviceProtectionSuggest(tab, validator, keyguardManagerController, mActivity)
            }
            else -> {
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}
