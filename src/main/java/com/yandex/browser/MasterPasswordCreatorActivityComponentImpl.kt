/*
 * Builds the objects that the master-password creator activity needs, and builds each only when
 * first asked for. Each object is kept in a nullable field, so later requests within this
 * component get the same instance. Each cache method checks its field. If the field is null, it
 * builds the object from other cache methods, the activity or the application component, stores it
 * and returns it. One ActivityCallbackDispatcher and one CreationStateKeeper are shared by the
 * lifecycle dispatcher, keyboard, creation, confirmation, fingerprint and finish objects. Asking
 * for FinishCreationController first builds ConfirmationController, which in turn builds
 * CreationController, and then builds the popup, fingerprint, keyguard and device-protection
 * objects. No field is set back to null here, so instances live as long as this component.
 */
package com.yandex.browser

import com.yandex.browser.activity.StrictLifecycleDispatcher
import android.content.res.Resources

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.passman.EnableDeviceProtectionSuggest
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.passwordcreator.ConfirmationController
import com.yandex.browser.passman.passwordcreator.ConfirmationHandler
import com.yandex.browser.passman.passwordcreator.CreateRecoveryKeyController
import com.yandex.browser.passman.passwordcreator.CreationController
import com.yandex.browser.passman.passwordcreator.CreationStateKeeper
import com.yandex.browser.passman.passwordcreator.EnableFingerprintPopupController
import com.yandex.browser.passman.passwordcreator.FinishCreationController
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.passman.passwordcreator.PassmanMasterPasswordReportManager
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.root.`MainRoot$3` as MainRootCallbacks
import com.yandex.browser.sync.ui.SyncActivityLauncherImpl
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

import ru.speechkit.ws.client.StatusLine

import melvirix.parser.exception.ParserState

/**
 * Tied to one MasterPasswordCreatorActivity and to the application component, which supplies the
 * idle task scheduler, MasterPasswordStorageController and an application-level provider. It meets
 * BaseBrowserActivityComponent through lifecycle() and getBeforeFragmentsRestoredDelegates(), and
 * gives out MasterPasswordCreatorProviderImpl objects built with this component as their first
 * argument.
 */
class `Yatagan$YazekaAppMainApplicationComponent$MasterPasswordCreatorActivityComponentImpl`(@JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`, @JvmField val mActivity: MasterPasswordCreatorActivity) : BaseBrowserActivityComponent {
    /**
     * Every field below starts null. The cache methods store an object in a field once and return
     * the stored one on later calls. The null check and the store run without locking, so one
     * instance per field holds only while calls come from one thread at a time.
     */
    @JvmField
    var mActiveTabProviderInstance: ActiveTabProvider? = null

    @JvmField
    var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

    @JvmField
    var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null

    /**
     * Filled by whichever of cacheCreationController or cacheConfirmationController reaches its
     * null check first; both then pass on the same keyboard controller.
     */
    @JvmField
    var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null

    @JvmField
    var mConfirmationControllerInstance: ConfirmationController? = null

    @JvmField
    var mConfirmationHandlerInstance: ConfirmationHandler? = null

    @JvmField
    var mCreateRecoveryKeyControllerInstance: CreateRecoveryKeyController? = null

    @JvmField
    var mCreationControllerInstance: CreationController? = null

    @JvmField
    var mCreationStateKeeperInstance: CreationStateKeeper? = null

    @JvmField
    var mEnableFingerprintPopupControllerInstance: EnableFingerprintPopupController? = null

    @JvmField
    var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null

    @JvmField
    var mFingerprintValidatorInstance: FingerprintValidator? = null

    @JvmField
    var mFinishCreationControllerInstance: FinishCreationController? = null

    @JvmField
    var mKeyguardManagerControllerInstance: KeyguardManagerController? = null

    @JvmField
    var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null

    @JvmField
    var mPassmanMasterPasswordReportManagerInstance: PassmanMasterPasswordReportManager? = null

    /**
     * Bottom of the popup chain in cacheFinishCreationController: ClidProviderHolder wraps this
     * factory, and SplitInstallReporter wraps that holder.
     */
    @JvmField
    var mPopupWindowFactoryInstance: PopupWindowFactory? = null

    /**
     * One SplitInstallReporter is shared by EnableFingerprintPopupController and FeaturesCommon.
     */
    @JvmField
    var mPopupWithTitleDemonstratorInstance: SplitInstallReporter? = null

    /**
     * Built with no inputs and reused by the PopupWindowFactory build whenever the factory field
     * is empty.
     */
    @JvmField
    var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null

    @JvmField
    var mRootLayoutForActivityWithPopupInstance: RootLayoutForActivityWithPopup? = null

    /**
     * The same ClidProviderHolder is wrapped by SplitInstallReporter and is also passed straight
     * to FinishCreationController.
     */
    @JvmField
    var mSimpleDialogFactoryInstance: ClidProviderHolder? = null

    @JvmField
    var mStrictLifecycleDispatcherInstance: StrictLifecycleDispatcher? = null

    @JvmField
    var mSyncActivityLauncherImplInstance: SyncActivityLauncherImpl? = null

    /**
     * Builds the StrictLifecycleDispatcher once, from the activity, the shared callback dispatcher
     * and four MasterPasswordCreatorProviderImpl objects built with the values 0 to 3 and 16.
     * Every later call returns the cached dispatcher and builds no new providers.
     */
    override fun lifecycle(): LifecycleDispatcher {
        var strictLifecycleDispatcher: StrictLifecycleDispatcher? = mStrictLifecycleDispatcherInstance
        if (strictLifecycleDispatcher == null) {
            // Taken from cacheActivityCallbackDispatcher rather than built here, so the lifecycle
            // dispatcher and the controllers hold one and the same ActivityCallbackDispatcher.
            val cacheActivityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
            val providerImpl0 = MasterPasswordCreatorProviderImpl(this, 0, 16)
            val providerImpl1 = MasterPasswordCreatorProviderImpl(this, 1, 16)
            val providerImpl2 = MasterPasswordCreatorProviderImpl(this, 2, 16)
            val providerImpl3 = MasterPasswordCreatorProviderImpl(this, 3, 16)
            val strictLifecycleDispatcher4 = StrictLifecycleDispatcher(mActivity, cacheActivityCallbackDispatcher, providerImpl0, providerImpl1, providerImpl2, providerImpl3)
            mStrictLifecycleDispatcherInstance = strictLifecycleDispatcher4
            strictLifecycleDispatcher = strictLifecycleDispatcher4
        }
        return strictLifecycleDispatcher
    }

    /**
     * Unlike the cache methods, this builds a fresh one-element list and a fresh
     * FragmentFactorySetter on each call; its provider is built with 5 and 16. Because each call
     * gets its own list, a caller that changes its list cannot affect what another call returns.
     */
    override fun getBeforeFragmentsRestoredDelegates(): MutableList<Any?> {
        val mutableList = java.util.ArrayList<Any?>(1)
        val providerImpl0 = MasterPasswordCreatorProviderImpl(this, 5, 16)
        mutableList.add(FragmentFactorySetter(mActivity, providerImpl0))
        return mutableList
    }

    /**
     * Shared root of the graph: lifecycle(), UnlockActionKeeper, BrowserKeyboardController,
     * ConfirmationController and FinishCreationController all get the instance returned here. It
     * needs no inputs, so it can be built at any point in the call order.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var activityCallbackDispatcher: ActivityCallbackDispatcher? = mActivityCallbackDispatcherInstance
        if (activityCallbackDispatcher == null) {
            val activityCallbackDispatcher2 = ActivityCallbackDispatcher()
            mActivityCallbackDispatcherInstance = activityCallbackDispatcher2
            activityCallbackDispatcher = activityCallbackDispatcher2
        }
        return activityCallbackDispatcher
    }

    /**
     * Built from the activity alone. In cacheFinishCreationController, FeaturesCommon gets this
     * cached instance directly and EnableDeviceProtectionSuggest gets it wrapped in Optional.
     */
    fun cacheKeyguardManagerController(): KeyguardManagerController {
        var keyguardManagerController: KeyguardManagerController? = mKeyguardManagerControllerInstance
        if (keyguardManagerController == null) {
            val keyguardManagerController2 = KeyguardManagerController(mActivity)
            mKeyguardManagerControllerInstance = keyguardManagerController2
            keyguardManagerController = keyguardManagerController2
        }
        return keyguardManagerController
    }

    /**
     * Combines the activity, an ActivityIdleTaskScheduler over the application's idle scheduler,
     * an empty Optional, this component's provider built with 4 and 16, and an application-level
     * provider built with 14 and 0.
     */
    fun cacheFingerprintAutoActivator(): FingerprintAutoActivator {
        var fingerprintAutoActivator: FingerprintAutoActivator? = mFingerprintAutoActivatorInstance
        if (fingerprintAutoActivator == null) {
            val idleTaskScheduler0: IdleTaskScheduler = mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
            // This scheduler has no field of its own: it is built once, together with the
            // activator, and within this class only the activator holds it.
            val activityIdleTaskScheduler1 = ActivityIdleTaskScheduler(mActivity, idleTaskScheduler0)
            val providerImpl2 = MasterPasswordCreatorProviderImpl(this, 4, 16)
            val providerImpl3 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 14, 0)
            val emptyOptional4 = Optional.Empty
            val fingerprintAutoActivator2 = FingerprintAutoActivator(mActivity, activityIdleTaskScheduler1, emptyOptional4, providerImpl2, providerImpl3)
            mFingerprintAutoActivatorInstance = fingerprintAutoActivator2
            fingerprintAutoActivator = fingerprintAutoActivator2
        }
        return fingerprintAutoActivator
    }

    /**
     * The validator gets the activity, a PermissionResolver over the activity's permission
     * delegate, and a PassmanReportManager that combines an active-tab source with an
     * UnlockActionKeeper. Only the permission-delegate provider and ActiveTabProvider get cached
     * fields. The resolver, report manager and their parts are built once here and held only by
     * the validator.
     */
    fun cacheFingerprintValidator(): FingerprintValidator {
        var fingerprintValidator: FingerprintValidator? = mFingerprintValidatorInstance
        if (fingerprintValidator == null) {
            var androidPermissionDelegateProvider: AndroidPermissionDelegateProvider? = mAndroidPermissionDelegateProviderInstance
            val activity: MasterPasswordCreatorActivity = mActivity
            if (androidPermissionDelegateProvider == null) {
                val androidPermissionDelegateProvider2 = AndroidPermissionDelegateProvider(activity)
                mAndroidPermissionDelegateProviderInstance = androidPermissionDelegateProvider2
                androidPermissionDelegateProvider = androidPermissionDelegateProvider2
            }
            val permissionDelegate0: ParserState = androidPermissionDelegateProvider.mAndroidPermissionDelegate
            val permissionResolver1 = PermissionResolver(permissionDelegate0)
            var activeTabProvider: ActiveTabProvider? = mActiveTabProviderInstance
            if (activeTabProvider == null) {
                // Both ActiveTabProvider arguments are empty, so it is built without either
                // optional input.
                val emptyOptional0 = Optional.Empty
                val activeTabProvider2 = ActiveTabProvider(emptyOptional0, emptyOptional0)
                mActiveTabProviderInstance = activeTabProvider2
                activeTabProvider = activeTabProvider2
            }
            // Wrapped as a present Optional, unlike the empty ones above, so
            // PassmanActiveTabProviderImpl does receive the provider.
            val optional1 = Optional(activeTabProvider)
            val passmanActiveTabProvider2 = PassmanActiveTabProviderImpl(optional1)
            val cacheActivityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
            // UnlockActionKeeper gets the component's single callback dispatcher, the same one the
            // lifecycle dispatcher holds.
            val unlockActionKeeper3 = UnlockActionKeeper(cacheActivityCallbackDispatcher)
            val passmanReportManager4 = PassmanReportManager(passmanActiveTabProvider2, unlockActionKeeper3)
            val fingerprintValidator2 = FingerprintValidator(activity, permissionResolver1, passmanReportManager4)
            mFingerprintValidatorInstance = fingerprintValidator2
            fingerprintValidator = fingerprintValidator2
        }
        return fingerprintValidator
    }

    /**
     * Asks for CreationController first, so building a ConfirmationController also yields a
     * CreationController. Both then get the same keyboard controller and CreationStateKeeper. The
     * storage controller comes from the application component's cache, not from a field here.
     */
    fun cacheConfirmationController(): ConfirmationController {
        var confirmationController: ConfirmationController? = mConfirmationControllerInstance
        if (confirmationController == null) {
            val confirmationController2: ConfirmationController
            val activity: FragmentActivity = mActivity
            val fragmentManager0: FragmentManager = activity.supportFragmentManager
            val creationController1: CreationController = cacheCreationController()
            var browserKeyboardController: BrowserKeyboardController? = mBrowserKeyboardControllerInstance
            // The cacheCreationController call above fills this field whenever it builds a
            // controller. So this branch builds a keyboard controller only if the field was
            // cleared from outside afterwards.
            if (browserKeyboardController == null) {
                val activityCallbackDispatcher3: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
                // A new PaymentKitFactory, built with 0, goes with each keyboard controller built
                // and is not cached.
                val paymentKitFactory4 = PaymentKitFactory(0)
                val browserKeyboardController5 = BrowserKeyboardController(activity, activityCallbackDispatcher3, paymentKitFactory4)
                mBrowserKeyboardControllerInstance = browserKeyboardController5
                browserKeyboardController = browserKeyboardController5
            }
            val creationStateKeeper7: CreationStateKeeper = cacheCreationStateKeeper()
            val masterPasswordStorageController8: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            val dispatcher11: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
            confirmationController2 = ConfirmationController(fragmentManager0, creationController1, browserKeyboardController, creationStateKeeper7, masterPasswordStorageController8, dispatcher11)
            mConfirmationControllerInstance = confirmationController2
            confirmationController = confirmationController2
        }
        return confirmationController
    }

    /**
     * Builds the creation controller from the activity, its support FragmentManager, a new
     * MainRootCallbacks, the shared keyboard controller and the shared CreationStateKeeper.
     */
    fun cacheCreationController(): CreationController {
        var creationController: CreationController? = mCreationControllerInstance
        if (creationController == null) {
            val activity0: MasterPasswordCreatorActivity = mActivity
            val activity_getSupportFragmentManager1: FragmentManager = activity0.supportFragmentManager
            // MainRootCallbacks has no field, so only this controller holds this instance.
            val callbacks2 = MainRootCallbacks()
            var browserKeyboardController: BrowserKeyboardController? = mBrowserKeyboardControllerInstance
            if (browserKeyboardController == null) {
                val cacheActivityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
                val paymentKitFactory = PaymentKitFactory(0)
                browserKeyboardController = BrowserKeyboardController(activity0, cacheActivityCallbackDispatcher, paymentKitFactory)
                mBrowserKeyboardControllerInstance = browserKeyboardController
            }
            // This is the same keeper that cacheConfirmationController passes on, which is how the
            // two controllers share one state.
            val creationStateKeeper5: CreationStateKeeper = cacheCreationStateKeeper()
            creationController = CreationController(activity0, activity_getSupportFragmentManager1, callbacks2, browserKeyboardController, creationStateKeeper5)
            mCreationControllerInstance = creationController
        }
        return creationController
    }

    /**
     * Assembles FinishCreationController from nine arguments. Building it first builds
     * ConfirmationController and, through that, CreationController. The popup chain of
     * RootLayoutDimensions, PopupWindowFactory, ClidProviderHolder and SplitInstallReporter is
     * looked up once before each use. Each lookup builds only the missing levels, so the first
     * pass creates them and later lookups reuse them.
     */
    fun cacheFinishCreationController(): FinishCreationController {
        var finishCreationController: FinishCreationController? = mFinishCreationControllerInstance
        if (finishCreationController == null) {
            val cacheActivityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
            // Called before any popup object is built, so the confirmation and creation
            // controllers exist first.
            val confirmationController27: ConfirmationController = cacheConfirmationController()
            val masterPasswordStorageController27: MasterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            var enableFingerprintPopupController: EnableFingerprintPopupController? = mEnableFingerprintPopupControllerInstance
            // Builds the chain from the bottom up: RootLayoutDimensions, then PopupWindowFactory,
            // then ClidProviderHolder, then SplitInstallReporter, and last the popup controller
            // with the fingerprint validator.
            if (enableFingerprintPopupController == null) {
                var popupWithTitleDemonstrator: SplitInstallReporter? = mPopupWithTitleDemonstratorInstance
                if (popupWithTitleDemonstrator == null) {
                    var simpleDialogFactory: ClidProviderHolder? = mSimpleDialogFactoryInstance
                    if (simpleDialogFactory == null) {
                        var popupWindowFactory1: PopupWindowFactory? = mPopupWindowFactoryInstance
                        if (popupWindowFactory1 == null) {
                            // A new PopupWindowsTracker is made for each PopupWindowFactory built
                            // and is held only by that factory.
                            val popupWindowsTracker3 = PopupWindowsTracker()
                            var rootLayoutDimensions: RootLayoutDimensions? = mRootLayoutDimensionsInstance
                            if (rootLayoutDimensions == null) {
                                val rootLayoutDimensions2 = RootLayoutDimensions()
                                mRootLayoutDimensionsInstance = rootLayoutDimensions2
                                rootLayoutDimensions = rootLayoutDimensions2
                            }
                            val popupWindowFactory6 = PopupWindowFactory(mActivity, popupWindowsTracker3, rootLayoutDimensions)
                            mPopupWindowFactoryInstance = popupWindowFactory6
                            popupWindowFactory1 = popupWindowFactory6
                        }
                        val simpleDialogFactory7 = ClidProviderHolder(popupWindowFactory1)
                        mSimpleDialogFactoryInstance = simpleDialogFactory7
                        simpleDialogFactory = simpleDialogFactory7
                    }
                    // SplitInstallReporter gets the ClidProviderHolder and the fixed value 24.
                    val popupWithTitleDemonstrator8 = SplitInstallReporter(simpleDialogFactory, 24)
                    mPopupWithTitleDemonstratorInstance = popupWithTitleDemonstrator8
                    popupWithTitleDemonstrator = popupWithTitleDemonstrator8
                }
                val fingerprintValidator11: FingerprintValidator = cacheFingerprintValidator()
                val enableFingerprintPopupController12 = EnableFingerprintPopupController(mActivity, popupWithTitleDemonstrator, fingerprintValidator11)
                mEnableFingerprintPopupControllerInstance = enableFingerprintPopupController12
                enableFingerprintPopupController = enableFingerprintPopupController12
            }
            // Wrapped as a present Optional of a non-null controller, so FinishCreationController
            // always gets a popup controller from this method.
            val mEnableFingerprintPopupController14 = Optional(enableFingerprintPopupController)
            val resources15: Resources = mActivity.resources
            // The branch above stores SplitInstallReporter before it stores the popup controller,
            // so this field is already set unless it was cleared from outside. FeaturesCommon then
            // shares that SplitInstallReporter with the popup controller.
            var popupWithTitleDemonstrator: SplitInstallReporter? = mPopupWithTitleDemonstratorInstance
            if (popupWithTitleDemonstrator == null) {
                var simpleDialogFactory: ClidProviderHolder? = mSimpleDialogFactoryInstance
                if (simpleDialogFactory == null) {
                    var popupWindowFactory1: PopupWindowFactory? = mPopupWindowFactoryInstance
                    if (popupWindowFactory1 == null) {
                        val popupWindowsTracker3 = PopupWindowsTracker()
                        var rootLayoutDimensions: RootLayoutDimensions? = mRootLayoutDimensionsInstance
                        if (rootLayoutDimensions == null) {
                            val rootLayoutDimensions2 = RootLayoutDimensions()
                            mRootLayoutDimensionsInstance = rootLayoutDimensions2
                            rootLayoutDimensions = rootLayoutDimensions2
                        }
                        val popupWindowFactory6 = PopupWindowFactory(mActivity, popupWindowsTracker3, rootLayoutDimensions)
                        mPopupWindowFactoryInstance = popupWindowFactory6
                        popupWindowFactory1 = popupWindowFactory6
                    }
                    val simpleDialogFactory7 = ClidProviderHolder(popupWindowFactory1)
                    mSimpleDialogFactoryInstance = simpleDialogFactory7
                    simpleDialogFactory = simpleDialogFactory7
                }
                val popupWithTitleDemonstrator8 = SplitInstallReporter(simpleDialogFactory, 24)
                mPopupWithTitleDemonstratorInstance = popupWithTitleDemonstrator8
                popupWithTitleDemonstrator = popupWithTitleDemonstrator8
            }
            val keyguardManagerController17: KeyguardManagerController = cacheKeyguardManagerController()
            // FeaturesCommon reads the activity's Resources. It has no field and is held only by
            // FinishCreationController.
            val deviceFeatures18 = FeaturesCommon(resources15, popupWithTitleDemonstrator, keyguardManagerController17)
            // Wrapped as a present Optional, so the activator from cacheFingerprintAutoActivator
            // is always passed on.
            val fingerprintAutoActivator20: FingerprintAutoActivator = cacheFingerprintAutoActivator()
            val mFingerprintAutoActivator21 = Optional(fingerprintAutoActivator20)
            // Reuses the factory from the popup chain when the field is set, so the tab object
            // below and ClidProviderHolder share one PopupWindowFactory.
            var popupWindowFactory1: PopupWindowFactory? = mPopupWindowFactoryInstance
            if (popupWindowFactory1 == null) {
                val popupWindowsTracker3 = PopupWindowsTracker()
                var rootLayoutDimensions: RootLayoutDimensions? = mRootLayoutDimensionsInstance
                if (rootLayoutDimensions == null) {
                    val rootLayoutDimensions2 = RootLayoutDimensions()
                    mRootLayoutDimensionsInstance = rootLayoutDimensions2
                    rootLayoutDimensions = rootLayoutDimensions2
                }
                val popupWindowFactory6 = PopupWindowFactory(mActivity, popupWindowsTracker3, rootLayoutDimensions)
                mPopupWindowFactoryInstance = popupWindowFactory6
                popupWindowFactory1 = popupWindowFactory6
            }
            // This tab object is not cached; it is built only as an argument for
            // EnableDeviceProtectionSuggest.
            val yandexTabImpl29 = YandexTabImpl(mActivity, popupWindowFactory1)
            // Same validator instance as the one inside EnableFingerprintPopupController, since
            // both come from cacheFingerprintValidator.
            val fingerprintValidator30: FingerprintValidator = cacheFingerprintValidator()
            val mFingerprintValidator31 = Optional(fingerprintValidator30)
            val keyguardManagerController32: KeyguardManagerController = cacheKeyguardManagerController()
            val mKeyguardManagerController33 = Optional(keyguardManagerController32)
            val enableDeviceProtectionSuggest34 = EnableDeviceProtectionSuggest(yandexTabImpl29, mFingerprintValidator31, mKeyguardManagerController33, mActivity)
            // Last lookup of ClidProviderHolder: it is the holder that SplitInstallReporter wraps,
            // now passed straight to FinishCreationController.
            var simpleDialogFactory35: ClidProviderHolder? = mSimpleDialogFactoryInstance
            if (simpleDialogFactory35 == null) {
                var popupWindowFactory36: PopupWindowFactory? = mPopupWindowFactoryInstance
                if (popupWindowFactory36 == null) {
                    val popupWindowsTracker3 = PopupWindowsTracker()
                    var rootLayoutDimensions: RootLayoutDimensions? = mRootLayoutDimensionsInstance
                    if (rootLayoutDimensions == null) {
                        val rootLayoutDimensions2 = RootLayoutDimensions()
                        mRootLayoutDimensionsInstance = rootLayoutDimensions2
                        rootLayoutDimensions = rootLayoutDimensions2
                    }
                    val popupWindowFactory6 = PopupWindowFactory(mActivity, popupWindowsTracker3, rootLayoutDimensions)
                    mPopupWindowFactoryInstance = popupWindowFactory6
                    popupWindowFactory36 = popupWindowFactory6
                }
                val simpleDialogFactory7 = ClidProviderHolder(popupWindowFactory36)
                mSimpleDialogFactoryInstance = simpleDialogFactory7
                simpleDialogFactory35 = simpleDialogFactory7
            }
            // Stored before returning, so a second call skips the whole build above and returns
            // this controller with the arguments from its first build.
            finishCreationController = FinishCreationController(mActivity, cacheActivityCallbackDispatcher, confirmationController27, masterPasswordStorageController27, mEnableFingerprintPopupController14, deviceFeatures18, mFingerprintAutoActivator21, enableDeviceProtectionSuggest34, simpleDialogFactory35)
            mFinishCreationControllerInstance = finishCreationController
        }
        return finishCreationController
    }

    /**
     * Returns the one state keeper that both CreationController and ConfirmationController
     * receive, so a change made through one is seen by the other. Its field is set only when it is
     * first built. Later calls return it as it stands and never reset it.
     */
    fun cacheCreationStateKeeper(): CreationStateKeeper {
        var creationStateKeeper: CreationStateKeeper? = mCreationStateKeeperInstance
        if (creationStateKeeper == null) {
            // Starts with the string "cancel" until a holder changes it.
            val creationStateKeeper2 = CreationStateKeeper()
            creationStateKeeper2.mString = "cancel"
            // Once stored, this keeper's mString is whatever its holders last wrote. If the field
            // were cleared, the next caller would get a fresh keeper with the starting value,
            // while controllers built earlier would keep the old one.
            mCreationStateKeeperInstance = creationStateKeeper2
            creationStateKeeper = creationStateKeeper2
        }
        return creationStateKeeper
    }
}
