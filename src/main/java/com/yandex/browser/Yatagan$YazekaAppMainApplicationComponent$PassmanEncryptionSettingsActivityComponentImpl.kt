/*
 * Acts as the dependency container for one PassmanEncryptionSettingsActivity, building each
 * activity-level object on first request and keeping it in a nullable field. Objects that span the
 * whole application come from cache methods on mYazekaAppMainApplicationComponent instead. The
 * interface getters and lifecycle() are the entry points. switch$$access turns an integer index
 * into a binding, and the cache methods call one another, so a single ActivityCallbackDispatcher,
 * RootLayoutDimensions and UnlockActionKeeper end up shared by everything built here. A feature
 * flag read once at construction decides whether the master-password reset authenticator is wired
 * into the reset dialog and into the lists returned by cases 7 and 15.
 */
package com.yandex.browser


import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.yatagan.Lazy
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.di.BeforeFragmentsRestoredDelegate
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.passman.settings.UnlockTypeControllerFactory

import com.yandex.browser.preferences.fragments.EnableKeyguardDialogRestorer

import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl` as CachingProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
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
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.PassmanSettingsNavigationHelper
import com.yandex.browser.passman.PoliciesViewController
import com.yandex.browser.passman.SettingsNavigationController
import com.yandex.browser.passman.StoreLockController
import com.yandex.browser.passman.SyncDialogConditionsController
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
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.passman.unlock.UnlockManager
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.preferences.activities.PassmanEncryptionSettingsActivity
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

import okhttp3.internal.connection.RouteSelector

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.fonts.MtUiFontHelper

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Pairs one activity with the application component and implements three dependency interfaces at
 * once. Every getter from those interfaces is answered from the same set of cached fields, so an
 * object requested through one interface is the same instance handed out through another.
 * Application-wide services are never stored here. They are fetched from
 * mYazekaAppMainApplicationComponent each time a builder needs them.
 */
class `Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: PassmanEncryptionSettingsActivity
) : PassmanBaseActivityComponent,
    `MasterPasswordFlowDelegate$Dependencies`,
    `MasterPasswordStorageController$Dependencies` {


    /**
     * Each nullable field below is a memo slot: null means not yet built. No code in this class
     * resets a slot to null, so after the first build every lookup through this component returns
     * that same object.
     */
    @JvmField var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null
    @JvmField var mKeyguardManagerControllerInstance: KeyguardManagerController? = null
    @JvmField var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null
    @JvmField var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null
    @JvmField var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    /**
     * Three builders share this slot: getRootLayoutForActivityWithPopup,
     * cacheDialogContentPositionController and cachePopupWindowFactory. Each creates the
     * dimensions inline when the slot is null, so whichever runs first creates the one instance
     * the others reuse.
     */
    @JvmField var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null
    /**
     * Filled either by case 11 of switch$$access or by cacheDialogController. Both create it
     * inline with the same arguments, so the password view controller and the dialog controller
     * share one keyboard controller.
     */
    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    /**
     * Shared by case 9 and cacheDialogController, which both create it inline from the shared
     * dispatcher when it is missing.
     */
    @JvmField var mDialogTypeKeeperInstance: DialogTypeKeeper? = null
    @JvmField var mUnlockActionKeeperInstance: UnlockActionKeeper? = null
    @JvmField var mDialogContentPositionControllerInstance: DialogContentPositionController? = null
    /**
     * Filled only by cacheEnableDeviceProtectionDialog and consumed by the
     * EnableDeviceProtectionSuggest built in case 16.
     */
    @JvmField var mEnableDeviceProtectionDialogInstance: YandexTabImpl? = null
    /**
     * Shared by the KeyguardSuggester built in case 6 and by cacheFingerprintAutoActivator. Each
     * creates the scheduler inline if the slot is empty, so both get the same one.
     */
    @JvmField var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null
    @JvmField var mFingerprintValidatorInstance: FingerprintValidator? = null
    @JvmField var mPassmanReportManagerInstance: PassmanReportManager? = null
    @JvmField var mDialogPurposeProviderInstance: DialogPurposeProvider? = null
    @JvmField var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController? = null
    @JvmField var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null
    @JvmField var mEnableKeyguardDialogRestorerInstance: EnableKeyguardDialogRestorer? = null
    @JvmField var mRootLayoutForActivityWithPopupInstance: RootLayoutForActivityWithPopup? = null
    @JvmField var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null
    @JvmField var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? =
        null
    @JvmField var mEncryptionSettingsRootPreferenceInstance: EncryptionSettingsRootPreference? = null
    @JvmField var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null
    @JvmField var mKeyguardSuggesterInstance: KeyguardSuggester? = null
    @JvmField var mPassmanSettingsNavigationHelperInstance: PassmanSettingsNavigationHelper? = null
    @JvmField var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null
    @JvmField var mStoreLockControllerInstance: StoreLockController? = null
    @JvmField var mUnlockTypeControllerFactoryInstance: UnlockTypeControllerFactory? = null
    @JvmField var mDialogControllerInstance: DialogController? = null
    /**
     * Shared by ResetMasterPasswordController and ResetDialogController, so the reset dialog and
     * the reset controller operate on one model.
     */
    @JvmField var mResetDialogModelInstance: ResetDialogModel? = null
    @JvmField var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null
    @JvmField var mSettingsNavigationControllerInstance: SettingsNavigationController? = null
    @JvmField var mResetDialogControllerInstance: ResetDialogController? = null
    @JvmField var mPopupWindowFactoryInstance: PopupWindowFactory? = null
    @JvmField var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer? = null
    @JvmField var mUnlockManagerInstance: UnlockManager? = null
    @JvmField var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null
    @JvmField var mPoliciesViewControllerInstance: PoliciesViewController? = null
    /**
     * Evaluated once, when the component is constructed, so a later change to the feature does not
     * alter what this component builds. When true, ResetMasterPasswordAuthenticator is added to
     * the case 7 and case 15 lists and passed to ResetDialogController inside a filled Optional.
     * When false, none of these paths build the authenticator.
     */
    @JvmField val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean =
        Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled

    /**
     * Builds the sync dialog and its restorer together and caches only the restorer. Both are
     * given the same report manager and the same conditions controller.
     */
    override fun getPassManSyncDialogRestorer(): PassManSyncDialogRestorer {
        var instance = mPassManSyncDialogRestorerInstance
        if (instance == null) {
            val reportManager = cachePassmanReportManager()
            val positionController = cacheDialogContentPositionController()
            // Created inline rather than through a cache method, but it is stored in the shared
            // slot so that the second lookup below finds it.
            var conditionsController = mSyncDialogConditionsControllerInstance
            if (conditionsController == null) {
                conditionsController = SyncDialogConditionsController(
                    mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                    mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
                    cacheActivityCallbackDispatcher()
                ).also {
                    mSyncDialogConditionsControllerInstance = it
                }
            }
            // The value returned by d is not kept in any field. It is reachable only through the
            // restorer built below, and it is built only when the restorer is.
            val syncDialog = d(
                mActivity,
                reportManager,
                positionController,
                conditionsController,
                cachePopupWindowFactory()
            )
            val restorerReportManager = cachePassmanReportManager()
            // The block above has already filled this slot, so this branch reuses that controller.
            // The dialog and the restorer therefore observe one set of conditions.
            var restorerConditionsController = mSyncDialogConditionsControllerInstance
            if (restorerConditionsController == null) {
                restorerConditionsController = SyncDialogConditionsController(
                    mYazekaAppMainApplicationComponent.cachePreferencesManager(),
                    mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
                    cacheActivityCallbackDispatcher()
                ).also {
                    mSyncDialogConditionsControllerInstance = it
                }
            }
            instance = PassManSyncDialogRestorer(
                mActivity, syncDialog,
                restorerReportManager,
                restorerConditionsController
            ).also {
                mPassManSyncDialogRestorerInstance = it
            }
        }
        return instance
    }

    /**
     * Returns a new Optional wrapper on each call, always filled, around the one cached navigation
     * helper.
     */
    override fun getPassmanSettingsNavigationHelper(): Optional<PassmanSettingsNavigationHelper> {
        return Optional(cachePassmanSettingsNavigationHelper())
    }

    override fun getResetDialogController(): ResetDialogController {
        return cacheResetDialogController()
    }

    /**
     * Declared nullable, but this body returns either the cached instance or a new one, never
     * null. Its dimensions object is the one shared with the popup factory and the dialog position
     * controller.
     */
    override fun getRootLayoutForActivityWithPopup(): RootLayoutForActivityWithPopup? {
        var instance = mRootLayoutForActivityWithPopupInstance
        if (instance == null) {
            var dimensions = mRootLayoutDimensionsInstance
            if (dimensions == null) {
                dimensions = RootLayoutDimensions()
                    .also {
                        mRootLayoutDimensionsInstance = it
                    }
            }
            instance = RootLayoutForActivityWithPopup(mActivity, dimensions)
                .also {
                    mRootLayoutForActivityWithPopupInstance = it
                }
        }
        return instance
    }

    /**
     * Not memoized: every call builds a new one-element list, a new FragmentFactorySetter and a
     * new provider carrying index 4, the index that case 4 of switch$$access serves.
     */
    override fun getBeforeFragmentsRestoredDelegates(): List<BeforeFragmentsRestoredDelegate> {
        val result = ArrayList<BeforeFragmentsRestoredDelegate>(1).apply {
            add(
                FragmentFactorySetter(
                    mActivity,
                    PassmanEncryptionProviderImpl(
                        this@`Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`,
                        4,
                        19
                    )
                )
            )
        }
        return result
    }

    /**
     * Cached, so the activity gets one dispatcher per component. The inner
     * StrictLifecycleDispatcherWithNative receives providers carrying indices 5 to 9, which match
     * switch$$access cases that return lists: 5 is empty, 6 holds nine objects, 7 holds three or
     * four depending on the flag, 8 holds one and 9 holds four. The outer proxy also takes the
     * application's browser loading controller.
     */
    override fun lifecycle(): LifecycleDispatcher {
        var instance = mLifecycleDispatcherProxyWithLoaderInstance
        if (instance == null) {
            instance = LifecycleDispatcherProxyWithLoader(mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(), StrictLifecycleDispatcherWithNative(
                            mActivity, cacheActivityCallbackDispatcher(),
                            PassmanEncryptionProviderImpl(this, 5, 19), PassmanEncryptionProviderImpl(this, 6, 19), PassmanEncryptionProviderImpl(this, 7, 19),
                            PassmanEncryptionProviderImpl(this, 8, 19), PassmanEncryptionProviderImpl(this, 9, 19)
                        )
                    )
                .also {
                    mLifecycleDispatcherProxyWithLoaderInstance = it
                }
        }
        return instance
    }

    /**
     * Declared nullable, yet it always returns an instance. The confirm-credential and fingerprint
     * controllers are wrapped in filled Optionals, so neither is absent here. The storage
     * controller is the application-wide one, not a per-activity copy.
     */
    override fun getUnlockManager(): UnlockManager? {
        var instance = mUnlockManagerInstance
        if (instance == null) {
            instance = UnlockManager(
                cacheDialogController(),
                Optional(cacheConfirmCredentialController()),
                Optional(cacheFingerprintValidator()),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            ).also {
                mUnlockManagerInstance = it
            }
        }
        return instance
    }

    // Resolves the binding behind each ProviderImpl / CachingProviderImpl created with this component and an index.
    fun `switch$$access`(switchId: Int): Any? {
        // Dispatch depends only on the integer. Cases 0 to 3 and 14 forward to cache methods, so
        // repeated calls yield shared objects. Cases 4 to 10, 13, 15 and 16 build a new list or
        // object on each call, although most items placed inside those lists come from memo slots.
        // Indices 0 to 16 each have a case.
        return when (switchId) {
            0 -> {
                cacheResetDialogController()
            }

            1 -> {
                cachePassmanReportManager()
            }

            2 -> {
                cacheDialogController()
            }

            3 -> {
                cacheFingerprintValidator()
            }

            // Case 4 returns a one-element list holding a lambda object built from a fresh restore
            // delegate and a provider for index 15. This is the index handed to
            // FragmentFactorySetter by getBeforeFragmentsRestoredDelegates.
            4 -> {
                ArrayList<Any>(1).apply {
                    add(
                        LazyPassportResultLauncherRegistryRestoreDelegateImpl().let {
                            val provider = PassmanEncryptionProviderImpl(
                                this@`Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`,
                                15,
                                19
                            )
                            val lambda =
                                `PassportResultModule$Companion$$ExternalSyntheticLambda0`(it, provider)
                            return@let lambda
                        }
                    )
                }
            }

            // Case 5 returns an empty list every time, so the first list given to the lifecycle
            // dispatcher contributes nothing.
            5 -> {
                ArrayList<Any>(0)
            }

            6 -> {
                // Case 6 adds exactly nine objects, matching the capacity of 9, and keeps them in
                // the order added. That order starts with the dispatcher and ends with the
                // confirm-credential controller.
                val result: ArrayList<Any> = ArrayList<Any>(9).apply {
                    add(cacheActivityCallbackDispatcher())

                    // Built inline. The portal login launcher and its uid factory are created only
                    // on the first build, because the controller is then cached. The launcher's
                    // uid factory takes the application's internal passport environment provider.
                    var instance1 = mFillFromYandexIdControllerInstance
                    if (instance1 == null) {
                        instance1 = FillFromYandexIdController(
                            mActivity,
                            PortalLoginFlowActivityLauncherImpl(
                                InternalAccountUidFactory(
                                    mYazekaAppMainApplicationComponent
                                        .cacheInternalPassportEnvironmentProvider()
                                )
                            ),
                            cacheActivityCallbackDispatcher()
                        ).also {
                            mFillFromYandexIdControllerInstance = it
                        }
                    }
                    add(instance1)

                    var instance2 = mLocaleOverrideBeforeConfigurationChangeInstance
                    if (instance2 == null) {
                        instance2 = LocaleOverrideBeforeConfigurationChange(cacheActivityCallbackDispatcher())
                            .also {
                                mLocaleOverrideBeforeConfigurationChangeInstance = it
                            }
                    }
                    add(instance2)

                    // Shares its slot with cachePassmanSettingsNavigationHelper, so the navigation
                    // helper and this list hold the same root preference, whichever path creates
                    // it first.
                    var instance3 = mEncryptionSettingsRootPreferenceInstance
                    if (instance3 == null) {
                        instance3 = EncryptionSettingsRootPreference(mActivity, 0)
                            .also {
                                mEncryptionSettingsRootPreferenceInstance = it
                            }
                    }
                    add(instance3)

                    add(cacheFingerprintAutoActivator())

                    // KeyguardSuggester gets providers for indices 2, 3 and 14, which in this
                    // switch are the DialogController, FingerprintValidator and
                    // KeyguardManagerController. It also gets a CachingProviderImpl for index 16,
                    // the EnableDeviceProtectionSuggest case, and two providers on the application
                    // component whose indices are resolved there. The last two are wrapped in
                    // filled Optionals.
                    var instance4 = mKeyguardSuggesterInstance
                    if (instance4 == null) {
                        val dispatcher = cacheActivityCallbackDispatcher()
                        // Filled here or in cacheFingerprintAutoActivator, so the suggester and
                        // the auto-activator use one idle scheduler.
                        var scheduler = mActivityIdleTaskSchedulerInstance
                        if (scheduler == null) {
                            scheduler = ActivityIdleTaskScheduler(
                                mActivity,
                                mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
                            ).also {
                                mActivityIdleTaskSchedulerInstance = it
                            }
                        }
                        instance4 = KeyguardSuggester(
                            mActivity,
                            dispatcher,
                            scheduler,
                            PassmanEncryptionProviderImpl(
                                this@`Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`,
                                2,
                                19
                            ),
                            CachingProviderImpl(
                                this@`Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`,
                                16,
                                11
                            ),
                            Optional(
                                PassmanEncryptionProviderImpl(
                                    this@`Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`,
                                    3,
                                    19
                                )
                            ),
                            Optional(
                                PassmanEncryptionProviderImpl(
                                    this@`Yatagan$YazekaAppMainApplicationComponent$PassmanEncryptionSettingsActivityComponentImpl`,
                                    14,
                                    19
                                )
                            ),
                            ProviderImpl(mYazekaAppMainApplicationComponent, 25, 0),
                            ProviderImpl(mYazekaAppMainApplicationComponent, 14, 0)
                        ).also {
                            mKeyguardSuggesterInstance = it
                        }
                    }
                    add(instance4)

                    add(cachePassmanSettingsNavigationHelper())

                    add(cacheSettingsNavigationController())

                    add(cacheConfirmCredentialController())
                }
                result
            }

            7 -> {
                // Case 7 example: with the flag off, the list is the settings navigation
                // controller, the reset controller and the keyguard controller, three items. With
                // the flag on, the authenticator is inserted second, giving four items, the full
                // capacity.
                ArrayList<Any>(4).apply {
                    add(cacheSettingsNavigationController())

                    if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                        add(cacheResetMasterPasswordAuthenticator())
                    }

                    // Uses the same two slots as cacheResetDialogController, so at most one reset
                    // controller and one reset model exist, whichever path runs first.
                    var instance1 = mResetMasterPasswordControllerInstance
                    if (instance1 == null) {
                        var dialogModel = mResetDialogModelInstance
                        if (dialogModel == null) {
                            dialogModel = ResetDialogModel(
                                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                                cacheActivityCallbackDispatcher()
                            ).also {
                                mResetDialogModelInstance = it
                            }
                        }
                        instance1 = ResetMasterPasswordController(
                            mActivity,
                            dialogModel,
                            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                        ).also {
                            mResetMasterPasswordControllerInstance = it
                        }
                    }
                    add(instance1)

                    add(cacheKeyguardManagerController())
                }
            }

            8 -> {
                // Case 8 returns a one-element list with the permission delegate provider. It is
                // the same object FingerprintValidator reads its permission delegate from.
                ArrayList<Any>(1).apply {
                    var instance1 = mAndroidPermissionDelegateProviderInstance
                    if (instance1 == null) {
                        instance1 = AndroidPermissionDelegateProvider(mActivity)
                            .also {
                                mAndroidPermissionDelegateProviderInstance = it
                            }
                    }
                    add(instance1)
                }
            }

            9 -> {
                // Case 9 returns four objects: the dispatcher, the navigation helper, the dialog
                // type keeper shared with DialogController, and the shared unlock action keeper.
                ArrayList<Any>(4).apply {
                    add(cacheActivityCallbackDispatcher())
                    add(cachePassmanSettingsNavigationHelper())
                    var instance1 = mDialogTypeKeeperInstance
                    if (instance1 == null) {
                        instance1 = DialogTypeKeeper(cacheActivityCallbackDispatcher())
                            .also {
                                mDialogTypeKeeperInstance = it
                            }
                    }
                    add(instance1)
                    add(cacheUnlockActionKeeper())
                }
            }

            10 -> {
                // Case 10 builds a new PasswordDialogBodyController on every call. Its view
                // controller comes from recursing into case 11 and casting, so it always receives
                // the single cached view controller.
                PasswordDialogBodyController(
                    `switch$$access`(11) as PasswordDialogBodyViewController,
                    MtUiFontHelper(
                        mActivity,
                        cacheDialogPurposeProvider(),
                        cacheUnlockActionKeeper()
                    ),
                    cacheActivityCallbackDispatcher()
                )
            }

            11 -> {
                // Case 11 is cached. On the first build it may also create the keyboard
                // controller, which then becomes the one cacheDialogController uses.
                var instance1 = mPasswordDialogBodyViewControllerInstance
                if (instance1 == null) {
                    var keyboardController = mBrowserKeyboardControllerInstance
                    if (keyboardController == null) {
                        keyboardController = BrowserKeyboardController(
                            mActivity,
                            cacheActivityCallbackDispatcher(),
                            PaymentKitFactory(0)
                        ).also {
                            mBrowserKeyboardControllerInstance = it
                        }
                    }
                    instance1 = PasswordDialogBodyViewController(
                        keyboardController,
                        mYazekaAppMainApplicationComponent.cacheScreenLockWatcher(),
                        cacheActivityCallbackDispatcher()
                    ).also {
                        mPasswordDialogBodyViewControllerInstance = it
                    }
                }
                instance1
            }

            12 -> {
                // Case 12 is cached. The errors reporter, toaster and request queue passed here
                // are created only on the first build. The queue uses the shared purpose provider
                // and unlock action keeper.
                var instance1 = mFingerprintDialogBodyControllerInstance
                if (instance1 == null) {
                    instance1 = FingerprintDialogBodyController(
                        DivErrorsReporterImpl(mActivity),
                        cacheFingerprintValidator(),
                        Toaster(mActivity, cacheActivityCallbackDispatcher()),
                        CacheRequestsQueue(mActivity, cacheDialogPurposeProvider(), cacheUnlockActionKeeper()),
                        cacheActivityCallbackDispatcher()
                    ).also {
                        mFingerprintDialogBodyControllerInstance = it
                    }
                }
                instance1
            }

            13 -> {
                // Case 13 builds a new reporter on each call, but every reporter wraps the one
                // cached report manager.
                MasterPasswordDialogReporter(cachePassmanReportManager())
            }

            14 -> {
                cacheKeyguardManagerController()
            }

            15 -> {
                // Case 15 returns an empty list when the flag is off and a one-element list
                // holding the authenticator when it is on. Index 15 is also given to providers in
                // case 4 and in cacheResetMasterPasswordAuthenticator.
                ArrayList<Any>(1).apply {
                    if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                        add(cacheResetMasterPasswordAuthenticator())
                    }
                }
            }

            16 -> {
                // Case 16 builds a new suggest object on each call around cached parts: the
                // device-protection object, the fingerprint validator and the keyguard controller,
                // the last two in filled Optionals.
                EnableDeviceProtectionSuggest(
                    cacheEnableDeviceProtectionDialog(),
                    Optional(cacheFingerprintValidator()),
                    Optional(cacheKeyguardManagerController()),
                    mActivity
                )
            }

            else -> {
                // Indices outside 0 to 16 arrive here. After this call the switch yields null, so
                // a caller that casts the result would receive null.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }

    /**
     * Built once from a BarrierHolder created here, the shared keyguard controller and the
     * application-wide storage controller. The same instance is added to the case 6 list and
     * wrapped by getUnlockManager.
     */
    fun cacheConfirmCredentialController(): ConfirmCredentialController {
        var instance = mConfirmCredentialControllerInstance
        if (instance == null) {
            instance = ConfirmCredentialController(
                BarrierHolder(1, mActivity, cacheDialogPurposeProvider()),
                cacheKeyguardManagerController(),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            ).also {
                mConfirmCredentialControllerInstance = it
            }
        }
        return instance
    }

    /**
     * Needs only the activity, so it can be built from any path without ordering concerns. It is
     * reused by the confirm-credential controller, by cases 7, 14 and 16, and by the suggest
     * object.
     */
    fun cacheKeyguardManagerController(): KeyguardManagerController {
        var instance = mKeyguardManagerControllerInstance
        if (instance == null) {
            instance = KeyguardManagerController(mActivity)
                .also {
                    mKeyguardManagerControllerInstance = it
                }
        }
        return instance
    }

    /**
     * Reached only when the flag is true, from cases 7 and 15 and from cacheResetDialogController.
     * Its launcher registry is created for the activity at the same moment as the authenticator,
     * with the provider for index 15 passed as a lazy set. The provider for index 14 is the
     * keyguard controller. The remaining providers carry indices resolved by the application
     * component.
     */
    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        var instance = mResetMasterPasswordAuthenticatorInstance
        if (instance == null) {
            instance = ResetMasterPasswordAuthenticator(
                mActivity,
                PassmanEncryptionProviderImpl(this, 14, 19),
                ProviderImpl(mYazekaAppMainApplicationComponent, 9, 0),
                ProviderImpl(mYazekaAppMainApplicationComponent, 23, 0),
                mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                LazyPassportResultLauncherRegistryFactoryImpl().createForActivity(mActivity, PassmanEncryptionProviderImpl(this, 15, 19) as Lazy<Set<LazyPassportResultLauncherDelegate>>),
                ProviderImpl(mYazekaAppMainApplicationComponent, 10, 0),
                mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
            ).also {
                mResetMasterPasswordAuthenticatorInstance = it
            }
        }
        return instance
    }

    /**
     * Has no dependencies, so any builder can request it first. Nearly every activity object in
     * this component is given this same instance, which is why it must stay a single cached
     * object.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var instance = mActivityCallbackDispatcherInstance
        if (instance == null) {
            instance = ActivityCallbackDispatcher()
                .also {
                    mActivityCallbackDispatcherInstance = it
                }
        }
        return instance
    }

    /**
     * Depends only on the dispatcher. It is shared by the report manager, the purpose provider,
     * the settings navigation controller and cases 9, 10 and 12, so all of them see one unlock
     * action state.
     */
    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        var instance = mUnlockActionKeeperInstance
        if (instance == null) {
            instance = UnlockActionKeeper(cacheActivityCallbackDispatcher())
                .also {
                    mUnlockActionKeeperInstance = it
                }
        }
        return instance
    }

    /**
     * Requesting this may first build the unlock action keeper and, through it, the dispatcher.
     * Each is created at most once.
     */
    fun cacheDialogPurposeProvider(): DialogPurposeProvider {
        var instance = mDialogPurposeProviderInstance
        if (instance == null) {
            instance = DialogPurposeProvider(mActivity, cacheUnlockActionKeeper())
                .also {
                    mDialogPurposeProviderInstance = it
                }
        }
        return instance
    }

    /**
     * Takes the application object from the application component rather than the activity,
     * together with the shared dimensions slot.
     */
    fun cacheDialogContentPositionController(): DialogContentPositionController {
        var instance = mDialogContentPositionControllerInstance
        if (instance == null) {
            val application = mYazekaAppMainApplicationComponent.mApplication
            var dimensions = mRootLayoutDimensionsInstance
            if (dimensions == null) {
                dimensions = RootLayoutDimensions()
                    .also {
                        mRootLayoutDimensionsInstance = it
                    }
            }
            instance = DialogContentPositionController(
                application,
                dimensions
            ).also {
                mDialogContentPositionControllerInstance = it
            }
        }
        return instance
    }

    /**
     * The position controller, type keeper and keyboard controller are resolved first and passed
     * as instances. The rest are passed as provider objects carrying indices 10, 11, 12, 13 and 0,
     * which map to the password body controller, its view controller, the fingerprint body
     * controller, the reporter and ResetDialogController. This method does not build any of those
     * five itself.
     */
    fun cacheDialogController(): DialogController {
        var instance = mDialogControllerInstance
        if (instance == null) {
            val positionController = cacheDialogContentPositionController()
            var typeKeeper = mDialogTypeKeeperInstance
            if (typeKeeper == null) {
                typeKeeper = DialogTypeKeeper(cacheActivityCallbackDispatcher())
                    .also {
                        mDialogTypeKeeperInstance = it
                    }
            }
            var keyboardController = mBrowserKeyboardControllerInstance
            if (keyboardController == null) {
                keyboardController = BrowserKeyboardController(
                    mActivity,
                    cacheActivityCallbackDispatcher(),
                    PaymentKitFactory(0)
                ).also {
                    mBrowserKeyboardControllerInstance = it
                }
            }
            instance = DialogController(
                mActivity,
                positionController,
                CachingProviderImpl(this, 10, 11),
                PassmanEncryptionProviderImpl(this, 11, 19),
                Optional(PassmanEncryptionProviderImpl(this, 12, 19)),
                CachingProviderImpl(this, 13, 11),
                PassmanEncryptionProviderImpl(this, 0, 19),
                typeKeeper,
                keyboardController,
                cacheActivityCallbackDispatcher(),
                cachePopupWindowFactory()
            ).also {
                mDialogControllerInstance = it
            }
        }
        return instance
    }

    /**
     * A PopupWindowsTracker is created only on the first build and is owned by the factory. The
     * dimensions come from the shared slot, so popups and the root layout use one dimensions
     * object.
     */
    fun cachePopupWindowFactory(): PopupWindowFactory {
        var instance = mPopupWindowFactoryInstance
        if (instance == null) {
            val tracker = PopupWindowsTracker()
            var dimensions = mRootLayoutDimensionsInstance
            if (dimensions == null) {
                dimensions = RootLayoutDimensions()
                    .also {
                        mRootLayoutDimensionsInstance = it
                    }
            }
            instance = PopupWindowFactory(mActivity, tracker, dimensions)
                .also {
                    mPopupWindowFactoryInstance = it
                }
        }
        return instance
    }

    /**
     * Gets the DialogController through an Optional-wrapped provider for index 2 and the validator
     * through the provider for index 3. The idle scheduler is the one shared with
     * KeyguardSuggester.
     */
    fun cacheFingerprintAutoActivator(): FingerprintAutoActivator {
        var instance = mFingerprintAutoActivatorInstance
        if (instance == null) {
            var scheduler = mActivityIdleTaskSchedulerInstance
            if (scheduler == null) {
                scheduler = ActivityIdleTaskScheduler(
                    mActivity,
                    mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
                ).also {
                    mActivityIdleTaskSchedulerInstance = it
                }
            }
            instance = FingerprintAutoActivator(
                mActivity,
                scheduler,
                Optional(PassmanEncryptionProviderImpl(this, 2, 19)),
                PassmanEncryptionProviderImpl(this, 3, 19),
                ProviderImpl(mYazekaAppMainApplicationComponent, 14, 0)
            ).also {
                mFingerprintAutoActivatorInstance = it
            }
        }
        return instance
    }

    /**
     * Example: with the flag off, Optional.Empty is passed and the authenticator is never built
     * through this path. With it on, the cached authenticator is wrapped. The provider for index 1
     * maps to the shared report manager.
     */
    fun cacheResetDialogController(): ResetDialogController {
        var instance = mResetDialogControllerInstance
        if (instance == null) {
            val positionController = cacheDialogContentPositionController()
            var dialogModel = mResetDialogModelInstance
            if (dialogModel == null) {
                dialogModel = ResetDialogModel(
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                    cacheActivityCallbackDispatcher()
                ).also {
                    mResetDialogModelInstance = it
                }
            }
            var resetController = mResetMasterPasswordControllerInstance
            if (resetController == null) {
                // The model slot was filled just above, so this reuses it. The reset controller
                // and the reset dialog therefore share one model.
                var resetControllerModel = mResetDialogModelInstance
                if (resetControllerModel == null) {
                    resetControllerModel = ResetDialogModel(
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher()
                    ).also {
                        mResetDialogModelInstance = it
                    }
                }
                resetController = ResetMasterPasswordController(
                    mActivity,
                    resetControllerModel,
                    mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
                ).also {
                    mResetMasterPasswordControllerInstance = it
                }
            }
            instance = ResetDialogController(
                positionController,
                dialogModel,
                resetController,
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) Optional(
                    cacheResetMasterPasswordAuthenticator()
                ) else Optional.Empty,
                mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
                PassmanEncryptionProviderImpl(this, 1, 19),
                cachePopupWindowFactory()
            ).also {
                mResetDialogControllerInstance = it
            }
        }
        return instance
    }

    /**
     * Shares its root preference slot with case 6. The route selector and its arguments are
     * created only on the first build, and the fourth argument is always an empty Optional.
     */
    fun cachePassmanSettingsNavigationHelper(): PassmanSettingsNavigationHelper {
        var instance = mPassmanSettingsNavigationHelperInstance
        if (instance == null) {
            var rootPreference = mEncryptionSettingsRootPreferenceInstance
            if (rootPreference == null) {
                rootPreference = EncryptionSettingsRootPreference(mActivity, 0)
                    .also {
                        mEncryptionSettingsRootPreferenceInstance = it
                    }
            }
            instance = PassmanSettingsNavigationHelper(
                mActivity,
                rootPreference,
                RouteSelector(
                    mActivity,
                    BooleanPreferenceChangeListener(mActivity),
                    XmlStartupInfoParser()
                ),
                Optional.empty(),
                cacheActivityCallbackDispatcher()
            ).also {
                mPassmanSettingsNavigationHelperInstance = it
            }
        }
        return instance
    }

    /**
     * Built with an active-tab provider that is given an empty Optional. It shares the unlock
     * action keeper, and it backs both the validator and the reporters from case 13.
     */
    fun cachePassmanReportManager(): PassmanReportManager {
        var instance = mPassmanReportManagerInstance
        if (instance == null) {
            instance = PassmanReportManager(PassmanActiveTabProviderImpl(Optional.Empty), cacheUnlockActionKeeper())
                .also {
                    mPassmanReportManagerInstance = it
                }
        }
        return instance
    }

    /**
     * Reads mAndroidPermissionDelegate from the permission delegate provider once, at creation.
     * That provider is the same object returned in the case 8 list.
     */
    fun cacheFingerprintValidator(): FingerprintValidator {
        var instance = mFingerprintValidatorInstance
        if (instance == null) {
            var permissionDelegateProvider = mAndroidPermissionDelegateProviderInstance
            if (permissionDelegateProvider == null) {
                permissionDelegateProvider = AndroidPermissionDelegateProvider(mActivity)
                    .also {
                        mAndroidPermissionDelegateProviderInstance = it
                    }
            }
            instance = FingerprintValidator(
                mActivity,
                PermissionResolver(permissionDelegateProvider.mAndroidPermissionDelegate),
                cachePassmanReportManager()
            ).also {
                mFingerprintValidatorInstance = it
            }
        }
        return instance
    }

    /**
     * Cached once per component. It takes the shared popup window factory and is used only by case
     * 16.
     */
    fun cacheEnableDeviceProtectionDialog(): YandexTabImpl {
        var instance = mEnableDeviceProtectionDialogInstance
        if (instance == null) {
            instance = YandexTabImpl(mActivity, cachePopupWindowFactory())
                .also {
                    mEnableDeviceProtectionDialogInstance = it
                }
        }
        return instance
    }

    /**
     * The same instance is added to the lists from cases 6 and 7. Its split-install reporter is
     * created only on the first build.
     */
    fun cacheSettingsNavigationController(): SettingsNavigationController {
        var instance = mSettingsNavigationControllerInstance
        if (instance == null) {
            instance = SettingsNavigationController(
                mActivity,
                SplitInstallReporter(mActivity),
                cacheUnlockActionKeeper(),
                cacheActivityCallbackDispatcher(),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            ).also {
                mSettingsNavigationControllerInstance = it
            }
        }
        return instance
    }
}
