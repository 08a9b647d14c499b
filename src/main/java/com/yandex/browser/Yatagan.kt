package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import android.app.Application
import android.widget.TextView
import com.google.zxing.qrcode.detector.Detector
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.GroupActivationWrapper
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activator.phone.ActivationProgressDispatcher
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.AutofillKeyboardAccessoryInitializer
import com.yandex.browser.autofill.AutofillKeyboardAccessoryViewProvider
import com.yandex.browser.autofill.accessorysheet.view.AccessorySheetViewProvider
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.ecom.BrowserOmnibarTrayCustomIconsProvider
import com.yandex.browser.jetweb.YandexPrerenderProvider
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.customtab.omnibar.compose.tray.ComposeCustomTabTrayIconsController
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.menu.items.antiad.AntiAdMenuItemDelegate
import com.yandex.browser.menu.items.antiad.AntiAdMenuItemShowingController
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.omnibar.bars.address.TitleController
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconsControllerDependency
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.singletab.SingleActiveTabController
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.fab.translator.`SuccessModeController$1`
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

/**
 * Per-activity dependency graph for a CustomTabActivity. Each field starts null and is filled on
 * the first request, and later calls return that same object for the life of this component. There
 * is no locking, so the one-instance rule holds only while requests come from a single thread. The
 * omnibar flag is fixed at construction, so the same branch is taken on every call.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mActivity: CustomTabActivity,
    @JvmField val mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled: Boolean,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
) : BaseBrowserActivityComponent, `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {

    @JvmField
    var mAccessorySheetViewProviderInstance: AccessorySheetViewProvider? = null

    @JvmField
    var mActivationAnimationControllerInstance: ActivationAnimationController? = null

    @JvmField
    var mActivatorInstance: Activator? = null

    @JvmField
    var mActiveScreenProviderInstance: ActiveScreenProvider? = null

    @JvmField
    var mActiveTabProviderInstance: ActiveTabProvider? = null

    @JvmField
    var mActiveWebContentsInstance: ActiveWebContents? = null

    @JvmField
    var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

    @JvmField
    var mActivityCoroutineScopeInstance: ActivityCoroutineScope? = null

    @JvmField
    var mActivityHandlerImplInstance: ActivityHandlerImpl? = null

    @JvmField
    var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null

    @JvmField
    var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null

    @JvmField
    var mAntiAdMenuItemDelegateInstance: AntiAdMenuItemDelegate? = null

    @JvmField
    var mAutofillKeyboardAccessoryInitializerInstance: AutofillKeyboardAccessoryInitializer? = null

    @JvmField
    var mAutofillPasswordGeneratorBottomSheetControllerInstance: AutofillPasswordGeneratorBottomSheetController? =
        null

    @JvmField
    var mBrowserOmnibarTrayCustomIconsProviderInstance: BrowserOmnibarTrayCustomIconsProvider? = null

    @JvmField
    var mComposeCustomTabTitleControllerInstance: DatasetBuilder? = null

    @JvmField
    var mCustomTabTitleControllerInstance: PrefsProvider? = null

    @JvmField
    var mCustomTabTrayIconPickerInstance: CustomTabMarker? = null

    @JvmField
    var mOmnibarTrayIconsControllerInstance: OmnibarTrayIconsController? = null

    @JvmField
    var mTrayTransitionsStateTrackerInstance: TrayTransitionsStateTracker? = null

    /**
     * Returns the title controller for whichever omnibar the flag selects. Both variants are
     * cached in separate fields, so a caller always gets the same object.
     */
    fun accessTitleController(): TitleController {
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
            return (mComposeCustomTabTitleControllerInstance
                ?: DatasetBuilder(16)
                    .also(block = { mComposeCustomTabTitleControllerInstance = it }))
        }
        var customTabTitleController = this.mCustomTabTitleControllerInstance
        if (customTabTitleController == null) {
            val application: Application = mYazekaAppMainApplicationComponent.mApplication
            val addressBarViewProvider: AddressBarViewProvider = accessAddressBarViewProvider()
            val switchThemeController: SwitchThemeController = cacheSwitchThemeController()
            // This cast throws if the address bar provider is not the custom-tab variant. The
            // non-compose path depends on that provider type.
            val viewProvider: BaseViewProvider = addressBarViewProvider as CustomTabAddressBarViewProvider
            val dialog = AssertionDialog()
            dialog.callbacks = application
            // Both lookups cast straight to TextView, so a missing title or URL view fails here
            // rather than later.
            val titleView = viewProvider.findViewById(R.id.bro_omnibar_address_title_view) as TextView
            dialog.dialog = titleView
            val urlView = viewProvider.findViewById(R.id.bro_omnibar_address_url_view) as TextView
            dialog.viewHolder = urlView
            val currentTheme: ColorTheme = switchThemeController.mCurrentTheme
            // The colours are applied once from the theme current at creation. After that, the
            // listener added below keeps them in step with theme changes. Because the controller
            // is cached, the listener is registered only once per component.
            titleView.setTextColor(currentTheme.mStrategy.getCustomTabTitleColor(application))
            urlView.setTextColor(currentTheme.mStrategy.getCustomTabUrlColor(application))
            switchThemeController.addOnThemeUpdateListener(`SuccessModeController$1`(dialog, 2))
            customTabTitleController = PrefsProvider(dialog, 29)
            this.mCustomTabTitleControllerInstance = customTabTitleController
        }
        return customTabTitleController
    }

    /**
     * The compose branch builds a new ComposeCustomTabTrayIconsController on every call, and only
     * the icon picker inside it is shared. The other branch caches the whole controller, so that
     * controller is built at most once.
     */
    fun accessTrayIconsControllerDependency(): TrayIconsControllerDependency {
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
            val storage: DataUsageStorage = cacheOmnibarTrayIconProvider()
            var customTabTrayIconPicker = this.mCustomTabTrayIconPickerInstance
            if (customTabTrayIconPicker == null) {
                customTabTrayIconPicker = CustomTabMarker()
                this.mCustomTabTrayIconPickerInstance = customTabTrayIconPicker
            }
            return ComposeCustomTabTrayIconsController(storage, customTabTrayIconPicker)
        }
        var omnibarTrayIconsController = this.mOmnibarTrayIconsControllerInstance
        if (omnibarTrayIconsController == null) {
            val addressBarViewProvider: AddressBarViewProvider = accessAddressBarViewProvider()
            var customTabTrayIconPicker = this.mCustomTabTrayIconPickerInstance
            if (customTabTrayIconPicker == null) {
                customTabTrayIconPicker = CustomTabMarker()
                this.mCustomTabTrayIconPickerInstance = customTabTrayIconPicker
            }
            var trayTransitionsStateTracker = this.mTrayTransitionsStateTrackerInstance
            if (trayTransitionsStateTracker == null) {
                trayTransitionsStateTracker = TrayTransitionsStateTracker()
                this.mTrayTransitionsStateTrackerInstance = trayTransitionsStateTracker
            }
            // This call is made only for its effect, and its result is not used. It runs after the
            // address bar provider is obtained and before the dispatcher and theme controller are
            // fetched.
            accessOmnibarLayout()
            val dispatcher = cacheActivityCallbackDispatcher()
            val switchThemeController: SwitchThemeController = cacheSwitchThemeController()
            var customIconsProvider = this.mBrowserOmnibarTrayCustomIconsProviderInstance
            val optional = Optional.Empty
            if (customIconsProvider == null) {
                customIconsProvider = BrowserOmnibarTrayCustomIconsProvider(optional)
                this.mBrowserOmnibarTrayCustomIconsProviderInstance = customIconsProvider
            }
            val prerenderProvider = YandexPrerenderProvider(
                addressBarViewProvider,
                customTabTrayIconPicker,
                trayTransitionsStateTracker,
                dispatcher,
                switchThemeController,
                customIconsProvider
            )
            // The tracker was already set above, so this reuses it. YandexPrerenderProvider and
            // OmnibarTrayIconsController therefore share one TrayTransitionsStateTracker and,
            // below, one BrowserOmnibarTrayCustomIconsProvider.
            var trayTransitionsStateTracker1 = this.mTrayTransitionsStateTrackerInstance
            if (trayTransitionsStateTracker1 == null) {
                trayTransitionsStateTracker1 = TrayTransitionsStateTracker()
                this.mTrayTransitionsStateTrackerInstance = trayTransitionsStateTracker1
            }
            val storage: DataUsageStorage = cacheOmnibarTrayIconProvider()
            val orientationController: OrientationController = cacheOrientationController()
            var customIconsProvider1 = this.mBrowserOmnibarTrayCustomIconsProviderInstance
            if (customIconsProvider1 == null) {
                customIconsProvider1 = BrowserOmnibarTrayCustomIconsProvider(optional)
                this.mBrowserOmnibarTrayCustomIconsProviderInstance = customIconsProvider1
            }
            omnibarTrayIconsController = OmnibarTrayIconsController(
                prerenderProvider,
                trayTransitionsStateTracker1,
                storage,
                orientationController,
                customIconsProvider1
            )
            this.mOmnibarTrayIconsControllerInstance = omnibarTrayIconsController
        }
        return omnibarTrayIconsController
    }

    /**
     * The provider is bound to this activity and created once per component.
     */
    fun cacheAccessorySheetViewProvider(): AccessorySheetViewProvider {
        var accessorySheetViewProvider = this.mAccessorySheetViewProviderInstance
        if (accessorySheetViewProvider == null) {
            accessorySheetViewProvider = AccessorySheetViewProvider(mActivity)
            this.mAccessorySheetViewProviderInstance = accessorySheetViewProvider
        }
        return accessorySheetViewProvider
    }

    /**
     * Builds the Activator once. Its animation controller is cached in its own field and shares
     * this component's handler and callback dispatcher.
     */
    fun cacheActivator(): Activator {
        var activator = this.mActivatorInstance
        if (activator == null) {
            val impl = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 29, 5)
            val impl1 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 30, 5)
            val impl2 = FeaturesCommon(5)
            var impl3 = this.mActivationAnimationControllerInstance
            if (impl3 == null) {
                impl3 = ActivationAnimationController(
                    cacheActivityHandlerImpl(),
                    ActivationProgressDispatcher(),
                    cacheActivityCallbackDispatcher()
                )
                this.mActivationAnimationControllerInstance = impl3
            }
            // These are two new markers, distinct from each other and from the cached tray icon
            // picker.
            val impl4 = CustomTabMarker()
            val impl5 = CustomTabMarker()
            // Group activation is supplied only when the application-wide tab groups feature is
            // on. Otherwise the Activator gets an empty Optional.
            val optional =
                if (mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled)
                    Optional(
                        GroupActivationWrapper(
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 8, 5))
                    )
                else Optional.Empty
            activator = Activator(
                mActivity,
                impl,
                impl1,
                impl2,
                impl3,
                impl4,
                impl5,
                optional
            )
            this.mActivatorInstance = activator
        }
        return activator
    }

    /**
     * Building this provider also builds the Activator and the activity coroutine scope if they do
     * not exist yet.
     */
    fun cacheActiveScreenProvider(): ActiveScreenProvider {
        var activeScreenProvider = this.mActiveScreenProviderInstance
        if (activeScreenProvider == null) {
            val activeTabIdProvider: ActiveTabIdProvider = accessActiveTabIdProvider()
            val dispatchers: ApplicationCoroutineDispatchersImpl =
                mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val errorReporter: SlidePanelErrorReporter = cacheSlidePanelErrorReporter()
            activeScreenProvider = ActiveScreenProvider(
                Optional(cacheActivator()),
                activeTabIdProvider,
                cacheActivityCoroutineScope(),
                dispatchers,
                errorReporter,
                Optional.Empty)
            this.mActiveScreenProviderInstance = activeScreenProvider
        }
        return activeScreenProvider
    }

    /**
     * The single-tab controller is the only source supplied. The second source is always empty
     * here.
     */
    fun cacheActiveTabProvider(): ActiveTabProvider {
        var activeTabProvider = this.mActiveTabProviderInstance
        if (activeTabProvider == null) {
            val singleActiveTabController: SingleActiveTabController = cacheSingleActiveTabController()
            activeTabProvider = ActiveTabProvider(
                Optional(singleActiveTabController),
                Optional.Empty)
            this.mActiveTabProviderInstance = activeTabProvider
        }
        return activeTabProvider
    }

    /**
     * This holder is shared by everything in this component that asks for the active web contents.
     */
    fun cacheActiveWebContents(): ActiveWebContents {
        var activeWebContents = this.mActiveWebContentsInstance
        if (activeWebContents == null) {
            activeWebContents = ActiveWebContents()
            this.mActiveWebContentsInstance = activeWebContents
        }
        return activeWebContents
    }

    /**
     * There is one dispatcher per component. The coroutine scope, the activity handler, the
     * animation controller, the tray controller and the keyboard accessory initializer all receive
     * this same instance.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var activityCallbackDispatcher = this.mActivityCallbackDispatcherInstance
        if (activityCallbackDispatcher == null) {
            activityCallbackDispatcher = ActivityCallbackDispatcher()
            this.mActivityCallbackDispatcherInstance = activityCallbackDispatcher
        }
        return activityCallbackDispatcher
    }

    /**
     * The scope is tied to this component's callback dispatcher, not to any application-wide one.
     */
    fun cacheActivityCoroutineScope(): ActivityCoroutineScope {
        var activityCoroutineScope = this.mActivityCoroutineScopeInstance
        if (activityCoroutineScope == null) {
            activityCoroutineScope = ActivityCoroutineScope(cacheActivityCallbackDispatcher())
            this.mActivityCoroutineScopeInstance = activityCoroutineScope
        }
        return activityCoroutineScope
    }

    fun cacheActivityHandlerImpl(): ActivityHandlerImpl {
        var activityHandlerImpl = this.mActivityHandlerImplInstance
        if (activityHandlerImpl == null) {
            activityHandlerImpl = ActivityHandlerImpl(cacheActivityCallbackDispatcher())
            this.mActivityHandlerImplInstance = activityHandlerImpl
        }
        return activityHandlerImpl
    }

    /**
     * This combines the application-wide idle scheduler with this activity, so each custom tab
     * activity gets its own wrapper.
     */
    fun cacheActivityIdleTaskScheduler(): ActivityIdleTaskScheduler {
        var activityIdleTaskScheduler = this.mActivityIdleTaskSchedulerInstance
        if (activityIdleTaskScheduler == null) {
            val idleTaskScheduler: IdleTaskScheduler = mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
            activityIdleTaskScheduler = ActivityIdleTaskScheduler(mActivity, idleTaskScheduler)
            this.mActivityIdleTaskSchedulerInstance = activityIdleTaskScheduler
        }
        return activityIdleTaskScheduler
    }

    /**
     * The provider is bound to this activity and created once per component.
     */
    fun cacheAndroidPermissionDelegateProvider(): AndroidPermissionDelegateProvider {
        var androidPermissionDelegateProvider = this.mAndroidPermissionDelegateProviderInstance
        if (androidPermissionDelegateProvider == null) {
            androidPermissionDelegateProvider = AndroidPermissionDelegateProvider(mActivity)
            this.mAndroidPermissionDelegateProviderInstance = androidPermissionDelegateProvider
        }
        return androidPermissionDelegateProvider
    }

    /**
     * The menu tab provider is requested twice. One result goes directly to the delegate, and the
     * other goes to the showing controller.
     */
    fun cacheAntiAdMenuItemDelegate(): AntiAdMenuItemDelegate {
        var antiAdMenuItemDelegate = this.mAntiAdMenuItemDelegateInstance
        if (antiAdMenuItemDelegate == null) {
            val impl = mYazekaAppMainApplicationComponent.mApplication
            val impl1 = cacheCustomTabMenuTabProvider()
            val impl2 = cacheBlockedAdCountHolder()
            val impl3 = AntiAdMenuItemShowingController(
                cacheCustomTabMenuTabProvider())
            // No value is supplied for this optional dependency in custom tabs.
            val optional = Optional.Empty
            val impl4 = cacheMenuResourceProvider()
            antiAdMenuItemDelegate = AntiAdMenuItemDelegate(
                impl,
                impl1,
                impl2,
                impl3,
                optional,
                impl4)
            this.mAntiAdMenuItemDelegateInstance = antiAdMenuItemDelegate
        }
        return antiAdMenuItemDelegate
    }

    /**
     * The view provider is created here with the activity rather than taken from a cache. Since
     * the initializer itself is cached, it is still created only once.
     */
    fun cacheAutofillKeyboardAccessoryInitializer(): AutofillKeyboardAccessoryInitializer {
        var autofillKeyboardAccessoryInitializer = this.mAutofillKeyboardAccessoryInitializerInstance
        if (autofillKeyboardAccessoryInitializer == null) {
            val impl = cacheActivityCallbackDispatcher()
            val impl1 = AutofillKeyboardAccessoryViewProvider(mActivity, 0)
            val impl2 = cacheBrowserKeyboardController()
            val impl3 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 46, 5)
            val optional =
                optOfAutofillAccessorySheetController()
            autofillKeyboardAccessoryInitializer =
                AutofillKeyboardAccessoryInitializer(
                    impl,
                    impl1,
                    impl2,
                    impl3,
                    optional)
            this.mAutofillKeyboardAccessoryInitializerInstance = autofillKeyboardAccessoryInitializer
        }
        return autofillKeyboardAccessoryInitializer
    }

    /**
     * The context wrapper and the Detector are new objects made only for this controller. The
     * activity handler is the shared cached one.
     */
    fun cacheAutofillPasswordGeneratorBottomSheetController(): AutofillPasswordGeneratorBottomSheetController {
        var autofillPasswordGeneratorBottomSheetController =
            this.mAutofillPasswordGeneratorBottomSheetControllerInstance
        if (autofillPasswordGeneratorBottomSheetController == null) {
            val passwordGeneratorHintStorage = cachePassmanReportManager()
            val application = mYazekaAppMainApplicationComponent.mApplication
            val appContext =
                TabSyncNewTabInfo(application, DarkThemeStub())
            val localeChangeObserver = Detector(mActivity, 26)
            val impl = cacheActivityHandlerImpl()
            autofillPasswordGeneratorBottomSheetController = AutofillPasswordGeneratorBottomSheetController(
                passwordGeneratorHintStorage,
                appContext,
                localeChangeObserver,
                impl)
            this.mAutofillPasswordGeneratorBottomSheetControllerInstance =
                autofillPasswordGeneratorBottomSheetController
        }
        return autofillPasswordGeneratorBottomSheetController
    }
}
