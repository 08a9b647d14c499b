package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.unlock.PasswordDialogBodyController
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.popup.PopupViewControllerFactory
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.protect.PermissionManager
import com.yandex.browser.protect.managers.PermissionResourceManager
import com.yandex.browser.tabs.ProgressManager
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutMotionEventHolder
import com.yandex.yatagan.Optional
import ru.yandex.mt.fonts.MtUiFontHelper

// CustomTab activity subcomponent: lazily cached providers for the password dialogs,
// permissions, root layout, popups, portal auth and progress manager.
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: CustomTabActivity
) : BaseBrowserActivityComponent, `MasterPasswordStorageController$Dependencies`, `DialogsController$Dependencies`, `MasterPasswordFlowDelegate$Dependencies` {
    /**
     * Each field stays null until its cache method first runs, then holds that one instance for
     * the life of this component. Nothing in this class clears them. The null check and the store
     * are not under a lock, so a single instance per field holds only while calls come from one
     * thread.
     */
    @JvmField var mNotificationsSuspenderInstance
            : NotificationsSuspender? = null

    @JvmField var mPasswordDialogBodyControllerInstance
            : PasswordDialogBodyController? = null

    @JvmField var mPasswordDialogBodyViewControllerInstance
            : PasswordDialogBodyViewController? = null

    @JvmField var mPermissionManagerInstance
            : PermissionManager? = null

    @JvmField var mPermissionResourceManagerInstance
            : PermissionResourceManager? = null

    @JvmField var mPhoneRootLayoutInstance
            : PhoneRootLayout? = null

    @JvmField var mPhoneRootLayoutEdge2EdgeStateProviderStubInstance
            : PhoneRootLayoutEdge2EdgeStateProviderStub? = null

    @JvmField var mPopupViewControllerFactoryInstance
            : PopupViewControllerFactory? = null

    @JvmField var mPopupWindowFactoryInstance
            : PopupWindowFactory? = null

    @JvmField var mPopupWindowsTrackerInstance
            : PopupWindowsTracker? = null

    @JvmField var mPortalAuthLauncherInstance
            : PortalAuthLauncher? = null

    @JvmField var mPortalLoginFlowControllerImplInstance
            : PortalLoginFlowControllerImpl? = null

    @JvmField var mProgressManagerInstance
            : ProgressManager? = null

    /**
     * Builds the view controller before the controller and stores it in its own field. A later
     * direct use of that field then gets the same view controller the dialog body controller
     * wraps.
     */
    fun cachePasswordDialogBodyController(): PasswordDialogBodyController {
        var controllerInstance = this.mPasswordDialogBodyControllerInstance
        if (controllerInstance == null) {
            var viewControllerInstance = this.mPasswordDialogBodyViewControllerInstance
            if (viewControllerInstance == null) {
                val keyboardController = this.cacheBrowserKeyboardController()
                val screenLockWatcher = this.mYazekaAppMainApplicationComponent.cacheScreenLockWatcher()
                val callbackDispatcher = this.cacheActivityCallbackDispatcher()
                val newViewController: PasswordDialogBodyViewController =
                    PasswordDialogBodyViewController(keyboardController, screenLockWatcher, callbackDispatcher)
                viewControllerInstance = newViewController
                this.mPasswordDialogBodyViewControllerInstance = viewControllerInstance
            }
            // The font helper is built inline and not cached. Because the controller is cached,
            // only one helper is built per component.
            val newController: PasswordDialogBodyController = PasswordDialogBodyController(
                viewControllerInstance,
                MtUiFontHelper(
                    this.mActivity,
                    this.cacheDialogPurposeProvider(),
                    this.cacheUnlockActionKeeper()
                ),
                this.cacheActivityCallbackDispatcher()
            )
            controllerInstance = newController
            this.mPasswordDialogBodyControllerInstance = controllerInstance
        }
        return controllerInstance
    }

    fun cachePermissionManager(): PermissionManager {
        var instance = this.mPermissionManagerInstance
        if (instance == null) {
            val activeWebContents = this.cacheActiveWebContents()
            val yandexWindow = this.cacheYandexWindow()
            val newManager: PermissionManager = PermissionManager(activeWebContents, yandexWindow)
            instance = newManager
            this.mPermissionManagerInstance = instance
        }
        return instance
    }

    fun cachePermissionResourceManager(): PermissionResourceManager {
        var instance = this.mPermissionResourceManagerInstance
        if (instance == null) {
            // Resources are read from the activity once, at the first call. The manager keeps that
            // reference.
            val resources = this.mActivity.resources
            val newManager: PermissionResourceManager = PermissionResourceManager(resources)
            instance = newManager
            this.mPermissionResourceManagerInstance = instance
        }
        return instance
    }

    fun cachePhoneRootLayout(): PhoneRootLayout {
        var instance = this.mPhoneRootLayoutInstance
        if (instance == null) {
            val keyboardController = this.cacheBrowserKeyboardController()
            val dimensions = this.cacheRootLayoutDimensions()
            // The motion event holder is created here rather than cached. It is built once because
            // the layout itself is cached.
            val motionEventHolder = PhoneRootLayoutMotionEventHolder(this.mActivity)
            // The stub gets its own field, so every later layout lookup reuses the same stub
            // instead of creating another.
            var stateProviderStub = this.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance
            if (stateProviderStub == null) {
                val newStub: PhoneRootLayoutEdge2EdgeStateProviderStub =
                    PhoneRootLayoutEdge2EdgeStateProviderStub()
                stateProviderStub = newStub
                this.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance = stateProviderStub
            }
            val stateProviderOptional = Optional(stateProviderStub)
            val callbackDispatcher = this.cacheActivityCallbackDispatcher()
            val activity = this.mActivity
            // The fifth layout argument always receives Optional.Empty here. Only the edge-to-edge
            // state provider slot is filled.
            val emptyOptional = Optional.Empty
            val newLayout: PhoneRootLayout = PhoneRootLayout(
                activity,
                keyboardController,
                dimensions,
                motionEventHolder,
                emptyOptional,
                stateProviderOptional,
                callbackDispatcher
            )
            instance = newLayout
            this.mPhoneRootLayoutInstance = instance
        }
        return instance
    }

    fun cachePopupViewControllerFactory(): PopupViewControllerFactory {
        var instance = this.mPopupViewControllerFactoryInstance
        if (instance == null) {
            val callbackDispatcher = this.cacheActivityCallbackDispatcher()
            val dialogFragmentTracker = this.mYazekaAppMainApplicationComponent.cacheDialogFragmentTracker()
            val popupVisibility = this.mYazekaAppMainApplicationComponent.cachePopupVisibility()
            // Going through cachePopupWindowFactory means this factory and any direct caller share
            // one PopupWindowFactory, and with it one PopupWindowsTracker.
            val popupWindowFactory = this.cachePopupWindowFactory()
            // The suspender is created lazily and kept in its field, so later popup factories in
            // this component would reuse it.
            var notificationsSuspender = this.mNotificationsSuspenderInstance
            if (notificationsSuspender == null) {
                val newSuspender: NotificationsSuspender = NotificationsSuspender()
                notificationsSuspender = newSuspender
                this.mNotificationsSuspenderInstance = notificationsSuspender
            }
            val activity = this.mActivity
            val newFactory: PopupViewControllerFactory = PopupViewControllerFactory(
                activity,
                callbackDispatcher,
                dialogFragmentTracker,
                popupVisibility,
                popupWindowFactory,
                notificationsSuspender
            )
            instance = newFactory
            this.mPopupViewControllerFactoryInstance = instance
        }
        return instance
    }

    fun cachePopupWindowFactory(): PopupWindowFactory {
        var instance = this.mPopupWindowFactoryInstance
        if (instance == null) {
            // The tracker is cached before the factory is built. Direct reads of
            // mPopupWindowsTrackerInstance then see the same tracker the factory uses.
            var windowsTracker = this.mPopupWindowsTrackerInstance
            if (windowsTracker == null) {
                val newTracker: PopupWindowsTracker = PopupWindowsTracker()
                windowsTracker = newTracker
                this.mPopupWindowsTrackerInstance = windowsTracker
            }
            val dimensions = this.cacheRootLayoutDimensions()
            val newFactory: PopupWindowFactory = PopupWindowFactory(this.mActivity, windowsTracker, dimensions)
            instance = newFactory
            this.mPopupWindowFactoryInstance = instance
        }
        return instance
    }

    fun cachePortalAuthLauncher(): PortalAuthLauncher {
        var instance = this.mPortalAuthLauncherInstance
        if (instance == null) {
            // Application-level dependencies come from the parent component, so they are shared
            // with other subcomponents. Activity-level ones come from this component.
            val registrarFactory = this.mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl()
            val applicationProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 9, 0)
            // The launcher registry is fetched on every build rather than held in a field here.
            val launcherRegistry = this.accessLazyPassportResultLauncherRegistry()
            val cachingProvider =
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 40, 5)
            val newLauncher: PortalAuthLauncher = PortalAuthLauncher(
                registrarFactory,
                applicationProvider,
                launcherRegistry,
                cachingProvider
            )
            instance = newLauncher
            this.mPortalAuthLauncherInstance = instance
        }
        return instance
    }

    fun cachePortalLoginFlowControllerImpl(): PortalLoginFlowControllerImpl {
        var instance = this.mPortalLoginFlowControllerImplInstance
        if (instance == null) {
            val firstProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 30, 0)
            val secondProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 29, 0)
            val portalUrlsProvider = this.mYazekaAppMainApplicationComponent.cachePortalUrlsProviderImpl()
            // Shares the cached PortalAuthLauncher, so the login flow and any other caller drive
            // the same launcher.
            val portalAuthLauncher = this.cachePortalAuthLauncher()
            val reporterProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 33, 0)
            val emptyOptional = Optional.Empty
            // A new errors reporter is built with an empty Optional for its second argument. It is
            // not cached on its own; it lives as long as the cached login flow controller.
            val errorsReporter: DivErrorsReporterImpl = DivErrorsReporterImpl(reporterProvider, emptyOptional)
            val loadingController = this.mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
            val callbackDispatcher = this.cacheActivityCallbackDispatcher()
            val newController: PortalLoginFlowControllerImpl = PortalLoginFlowControllerImpl(
                firstProvider,
                secondProvider,
                portalUrlsProvider,
                portalAuthLauncher,
                errorsReporter,
                loadingController,
                callbackDispatcher
            )
            instance = newController
            this.mPortalLoginFlowControllerImplInstance = instance
        }
        return instance
    }

    /**
     * ProgressManager takes no dependencies. It is created on first request and then reused.
     */
    fun cacheProgressManager(): ProgressManager {
        var instance = this.mProgressManagerInstance
        if (instance == null) {
            val newManager: ProgressManager = ProgressManager()
            instance = newManager
            this.mProgressManagerInstance = instance
        }
        return instance
    }


}
