package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.singletab.`StandaloneTab$Factory`
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.commonmenu.theme.MobileMenuThemeFactory
import com.yandex.browser.config.Features
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.infobars.theme.DefaultInfoBarContextProvider
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider
import com.yandex.browser.notifications.InfoBarDecorations
import com.yandex.browser.notifications.NotificationsLayoutViewHolder
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.notifications.StandaloneNotificationsController
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.selectlogin.LoginSelectionController
import com.yandex.browser.passman.selectlogin.LoginsListViewController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.progress.CustomTabProgressBarViewProvider
import com.yandex.browser.progress.ProgressBarDrawableProvider
import com.yandex.browser.progress.TabletAndCustomTabProgressController
import com.yandex.browser.progress.phone.PhoneProgressBarViewController
import com.yandex.browser.singletab.StandaloneTab
import com.yandex.browser.singletab.StandaloneTabStripModel
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.ui.insets.DexModeStatusProvider
import com.yandex.browser.ui.insets.StatusBarView
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.yatagan.Optional
import javax.inject.Provider
import ru.rustore.sdk.pushclient.credentials.d

// Wires the custom tab activity's dependencies: cached component instances, feature flags
// and the providers handed to fragments and dialogs.
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mActivity: CustomTabActivity,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mManufactureConditionsIsSamsung: Boolean): BaseBrowserActivityComponent,
    `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`,
    `MasterPasswordStorageController$Dependencies` {
    /**
     * Each cached instance stays null until the first cache or get call builds it, and the same
     * object is returned afterwards. The check-then-assign has no locking, so a single instance is
     * guaranteed only while calls come from one thread.
     */
    @JvmField var mDefaultInfoBarContextProviderInstance: DefaultInfoBarContextProvider? = null

    // Feature flag caches: 0 = not computed yet, 1 = true, 2 = false.
    @JvmField var mFeaturesACCESSIBILITY_getSecondStage: Byte = 0

    /**
     * Same 0/1/2 encoding as above. Once set to 1 or 2, later changes in Features are not seen by
     * this component.
     */
    @JvmField var mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled: Byte = 0
    @JvmField var mFullscreenStateInstance: FullscreenState? = null

    @JvmField var mLoginSelectionControllerInstance: LoginSelectionController? = null

    @JvmField var mNotificationsLayoutViewHolderInstance: NotificationsLayoutViewHolder? = null

    @JvmField var mNotificationsSuspenderInstance: NotificationsSuspender? = null

    @JvmField var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer? = null
    @JvmField var mRenderViewLifecycleDispatcherInstance: RenderViewLifecycleDispatcher? = null
    @JvmField var mStandaloneNotificationsControllerInstance: StandaloneNotificationsController? = null
    @JvmField var mStandaloneTabFactoryInstance: `StandaloneTab$Factory`? = null
    @JvmField var mStandaloneTabStripModelInstance: StandaloneTabStripModel? = null
    @JvmField var mStatusBarViewInstance: StatusBarView? = null
    @JvmField var mSwitchThemeControllerInstance: SwitchThemeController? = null
    @JvmField var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null
    @JvmField var mTabletAndCustomTabProgressControllerInstance: TabletAndCustomTabProgressController?
            = null
    @JvmField var mThemeStateProviderInstance: ThemeStateProvider? = null
    @JvmField var mTitleHolderInstance: TitleHolder? = null
    @JvmField var mTrayIconDrawableFactoryInstance: TrayIconDrawableFactory? = null

    @JvmField var mUnlockActionKeeperInstance: UnlockActionKeeper? = null

    @JvmField var mWindowHelperInstance: WindowHelper? = null

    @JvmField var mYandexWindowInstance: YandexWindow? = null
    /**
     * Sub-dependencies are reused if already cached and created and stored otherwise. Other
     * consumers of the suspender, layout holder and info bar context provider get the same
     * instances.
     */
    fun cacheStandaloneNotificationsController(): StandaloneNotificationsController {
        var controller = mStandaloneNotificationsControllerInstance
        if (controller == null) {
            val dispatcher = cacheActivityCallbackDispatcher()
            var suspender = mNotificationsSuspenderInstance
            if (suspender == null) {
                val newSuspender = NotificationsSuspender()

                mNotificationsSuspenderInstance = newSuspender
                suspender = newSuspender
            }
            var layoutViewHolder = mNotificationsLayoutViewHolderInstance
            if (layoutViewHolder == null) {
                // The layout holder wraps the phone root layout, so that layout is built first if
                // it does not exist yet.
                val newLayoutViewHolder = NotificationsLayoutViewHolder(cachePhoneRootLayout())

                mNotificationsLayoutViewHolderInstance = newLayoutViewHolder
                layoutViewHolder = newLayoutViewHolder
            }
            var infoBarContextProvider = mDefaultInfoBarContextProviderInstance
            if (infoBarContextProvider == null) {
                val newInfoBarContextProvider = DefaultInfoBarContextProvider(mActivity)

                mDefaultInfoBarContextProviderInstance = newInfoBarContextProvider
                infoBarContextProvider = newInfoBarContextProvider
            }
            val decorations = InfoBarDecorations(DarkThemeStub(), cacheOrientationController(),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                50, 0))
            // The status bar manager is always present for this activity.
            val statusBarManager = Optional(accessStatusBarManager())
            // One Empty value fills both optional slots, the fifth and seventh arguments, so
            // neither is supplied in a custom tab.
            val empty = Optional.Empty

            val newController = StandaloneNotificationsController(mActivity,
                dispatcher, suspender, layoutViewHolder, empty, infoBarContextProvider, empty,
                decorations, statusBarManager)

            mStandaloneNotificationsControllerInstance = newController
            controller = newController
        }
        // The non-null assertion cannot fail, because the controller is assigned on both paths.
        return controller!!
    }

    fun cacheStandaloneTabStripModel(): StandaloneTabStripModel {
        var model = mStandaloneTabStripModelInstance
        if (model == null) {
            // The tab factory is cached separately from the strip model, so it is built at most
            // once even if the strip model is requested again.
            var tabFactory = mStandaloneTabFactoryInstance
            if (tabFactory == null) {
                tabFactory = StandaloneTab.Factory(mActivity,
                    mYazekaAppMainApplicationComponent.accessTabStatesFactory())

                mStandaloneTabFactoryInstance = tabFactory
            }
            // The URL loader, window, active-tab controller and dispatcher are taken from their
            // caches, so the strip model shares them with the rest of the activity.
            val newModel = StandaloneTabStripModel(tabFactory, cacheCustomTabUrlLoader(),
                cacheYandexWindow(), cacheSingleActiveTabController(),
                cacheActivityCallbackDispatcher())

            mStandaloneTabStripModelInstance = newModel
            model = newModel
        }
        return model!!
    }

    fun cacheStatusBarView(): StatusBarView {
        var view = mStatusBarViewInstance
        if (view == null) {
            val dimensions = cacheRootLayoutDimensions()
            var dexModeStatusProvider: Optional<DexModeStatusProvider>? = null
            // DexModeStatusProvider is created only when the Samsung condition was passed in. All
            // other devices give StatusBarView an Empty optional.
            if (mManufactureConditionsIsSamsung) {
                val resources = mActivity.resources

                val provider = DexModeStatusProvider(resources)
                val present = Optional(provider)

                dexModeStatusProvider = present
            } else {
                dexModeStatusProvider = Optional.Empty
            }
            val newView = StatusBarView(mActivity,
                dimensions, dexModeStatusProvider)

            mStatusBarViewInstance = newView
            view = newView
        }
        return view!!
    }

    fun cacheSwitchThemeController(): SwitchThemeController {
        var controller = mSwitchThemeControllerInstance
        if (controller == null) {
            val newController = SwitchThemeController(cachePaintControllerCore())

            mSwitchThemeControllerInstance = newController
            controller = newController
        }
        return controller!!
    }

    fun cacheTabletAndCustomTabProgressController(): TabletAndCustomTabProgressController
            {
        var controller = mTabletAndCustomTabProgressControllerInstance
        if (controller == null) {
            // The view provider is created fresh, but this happens at most once because the
            // controller itself is cached.
            val progressManager = cacheProgressManager()
            val viewProvider = CustomTabProgressBarViewProvider(mActivity)
            // Only the Yazeka app configuration gets a drawable provider here. Otherwise
            // Optional.Empty is never present, so both inner checks fail and the drawable always
            // comes from switch$$access(99).
            val drawableProviderOptional =
                if (mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                val present = Optional(
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this,
                    100, 11))

                present
            } else {
                val absent = Optional.Empty
                absent
            }
            var drawableProvider: ProgressBarDrawableProvider? = null
            if (drawableProviderOptional.isPresent()) {
                val provider = drawableProviderOptional.get()
                // The provider is resolved once, right here. PhoneProgressBarViewController
                // receives the built drawable provider, not the Provider.
                drawableProvider = (provider as Provider<*>).get() as ProgressBarDrawableProvider
            } else {
                if (Optional.Empty.isPresent()) {
                    val instance = Optional.Empty.get()
                    drawableProvider = instance as ProgressBarDrawableProvider
                } else {
                    if (Optional.Empty.isPresent()) {
                        val provider = Optional.Empty.get()
                        val instance = (provider as Provider<*>).get()

                        drawableProvider = instance as ProgressBarDrawableProvider
                    } else {
                        val fallback = `switch$$access`(99)
                        drawableProvider = fallback as ProgressBarDrawableProvider
                    }
                }
            }
            val progressBarViewController = PhoneProgressBarViewController(mActivity,
                viewProvider, drawableProvider, cacheBrowserTabUiComponentViewsManager())
            val titleHolder = cacheTitleHolder()
            val dispatcher = cacheActivityCallbackDispatcher()
            var fullscreenState = mFullscreenStateInstance
            if (fullscreenState == null) {
                val newFullscreenState = FullscreenState()

                mFullscreenStateInstance = newFullscreenState
                fullscreenState = newFullscreenState
            }
            // FullscreenState and TitleHolder are shared through their caches, so this controller
            // sees the same objects as any other consumer of this component.
            val newController = TabletAndCustomTabProgressController(progressManager, progressBarViewController,
                titleHolder, dispatcher, fullscreenState, cacheSwitchThemeController())

            mTabletAndCustomTabProgressControllerInstance = newController
            controller = newController
        }
        return controller!!
    }

    fun cacheThemeStateProvider(): ThemeStateProvider {
        var provider = mThemeStateProviderInstance
        if (provider == null) {
            val newProvider = ThemeStateProvider(
                mYazekaAppMainApplicationComponent.accessDarkThemeStateController(),
                cacheActivityCoroutineScope())

            mThemeStateProviderInstance = newProvider
            provider = newProvider
        }
        return provider!!
    }

    fun cacheTitleHolder(): TitleHolder {
        var holder = mTitleHolderInstance
        if (holder == null) {
            val newHolder = TitleHolder()

            mTitleHolderInstance = newHolder
            holder = newHolder
        }
        return holder!!
    }

    fun cacheTrayIconDrawableFactory(): TrayIconDrawableFactory {
        var factory = mTrayIconDrawableFactoryInstance
        if (factory == null) {
            val newFactory = TrayIconDrawableFactory(MobileMenuThemeFactory(mActivity))

            mTrayIconDrawableFactoryInstance = newFactory
            factory = newFactory
        }
        return factory!!
    }

    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        var keeper = mUnlockActionKeeperInstance
        if (keeper == null) {
            val newKeeper = UnlockActionKeeper(cacheActivityCallbackDispatcher())

            mUnlockActionKeeperInstance = newKeeper
            keeper = newKeeper
        }
        return keeper!!
    }

    fun cacheWindowHelper(): WindowHelper {
        var helper = mWindowHelperInstance
        if (helper == null) {
            val newHelper = WindowHelper(mActivity)

            mWindowHelperInstance = newHelper
            helper = newHelper
        }
        return helper!!
    }

    fun cacheYandexWindow(): YandexWindow {
        var window = mYandexWindowInstance
        if (window == null) {
            // The permission delegate and intent request tracker are read off their cached
            // providers, not created here.
            val permissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
            val intentRequestTracker = cacheIntentRequestTrackerProvider().mIntentRequestTracker
            // The RenderViewLifecycleDispatcher is cached in this component, so later consumers
            // see the instance handed to YandexWindow.
            var lifecycleDispatcher = mRenderViewLifecycleDispatcherInstance
            if (lifecycleDispatcher == null) {
                val newLifecycleDispatcher = RenderViewLifecycleDispatcher()

                mRenderViewLifecycleDispatcherInstance = newLifecycleDispatcher
                lifecycleDispatcher = newLifecycleDispatcher
            }
            // YandexWindow gets a provider object for its last argument, not a built instance.
            val newWindow = YandexWindow(mActivity, permissionDelegate,
                intentRequestTracker, lifecycleDispatcher,
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this,
                0, 11))

            mYandexWindowInstance = newWindow
            window = newWindow
        }
        return window!!
    }

    fun featuresACCESSIBILITY_getSecondStage(): Boolean {
        // The flag is read from Features only on the first call. For example, state 2 stored on
        // the first call makes every later call return false.
        if (mFeaturesACCESSIBILITY_getSecondStage == 0.toByte()) {
            val state = if (Features.ACCESSIBILITY.secondStage) {
                1
            } else {
                2
            }
            mFeaturesACCESSIBILITY_getSecondStage = state.toByte()
        }
        return mFeaturesACCESSIBILITY_getSecondStage == 1.toByte()
    }

    fun featuresAD_HIDE_ANTISHOCK_isCounterEnabled(): Boolean {
        if (mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled == 0.toByte()) {
            // Only the exact string "disabled" turns the counter off. A null or any other value
            // counts as enabled, because "disabled".equals(null) is false.
            val disabled =
                "disabled".equals(Features.AD_HIDE_ANTISHOCK.getStringEnumParam("counter"))

            val state = if (!disabled) {
                1
            } else {
                2
            }
            mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled = state.toByte()
        }
        return mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled == 1.toByte()
    }

    /**
     * A new list and a new FragmentFactorySetter are built on every call, and nothing here is
     * cached.
     */
    override fun getBeforeFragmentsRestoredDelegates(): List<Any> {
        val fragmentFactoryProvider =
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this,
            49, 11)

        // The capacity of 1 matches the single delegate added.
        val delegates = ArrayList<Any>(1)
        val setter = FragmentFactorySetter(mActivity, fragmentFactoryProvider)
        delegates.add(setter)
        return delegates
    }

    override fun getLoginSelectionController(): LoginSelectionController {
        var controller = mLoginSelectionControllerInstance
        if (controller == null) {
            // A new list view controller is created only while the LoginSelectionController is
            // being built, so once per component.
            val listViewController = LoginsListViewController()
            val bodyController = cachePasswordDialogBodyController()
            val positionController = cacheDialogContentPositionController()
            val keyboardController = cacheBrowserKeyboardController()
            val popupWindowFactory = cachePopupWindowFactory()
            // DialogInfoProvider combines the body, position, keyboard and popup pieces. It is not
            // cached and belongs only to this LoginSelectionController.
            val dialogInfoProvider = DialogInfoProvider(mActivity,
                bodyController, positionController, keyboardController, popupWindowFactory)

            val newController = LoginSelectionController(listViewController, dialogInfoProvider,
                cachePopupWindowFactory())

            mLoginSelectionControllerInstance = newController
            controller = newController
        }
        return controller!!
    }

    override fun getPassManSyncDialogRestorer(): PassManSyncDialogRestorer {
        var restorer = mPassManSyncDialogRestorerInstance
        if (restorer == null) {
            val activity = mActivity
            val reportManager = cachePassmanReportManager()
            val positionController = cacheDialogContentPositionController()
            var conditionsController = mSyncDialogConditionsControllerInstance
            val component = mYazekaAppMainApplicationComponent
            if (conditionsController == null) {
                val newConditionsController = SyncDialogConditionsController(
                    component.cachePreferencesManager(), component.cacheSyncManagerImpl(),
                    cacheActivityCallbackDispatcher())

                mSyncDialogConditionsControllerInstance = newConditionsController
                conditionsController = newConditionsController
            }
            // The object returned by d(...) is created fresh for this restorer and is not cached
            // on its own.
            val syncDialogController = d(activity, reportManager,
                positionController, conditionsController, cachePopupWindowFactory())

            val restorerReportManager = cachePassmanReportManager()
            // This second lookup finds the conditions controller stored a few lines above. The
            // sync dialog controller and the restorer therefore share one
            // SyncDialogConditionsController.
            var restorerConditionsController = mSyncDialogConditionsControllerInstance
            if (restorerConditionsController == null) {
                val newConditionsController = SyncDialogConditionsController(
                    component.cachePreferencesManager(), component.cacheSyncManagerImpl(),
                    cacheActivityCallbackDispatcher())

                mSyncDialogConditionsControllerInstance = newConditionsController
                restorerConditionsController = newConditionsController
            }
            val newRestorer = PassManSyncDialogRestorer(activity, syncDialogController,
                restorerReportManager, restorerConditionsController)

            mPassManSyncDialogRestorerInstance = newRestorer
            restorer = newRestorer
        }
        return restorer!!
    }

    /**
     * The actual caching happens in cacheResetDialogController, so repeated calls return whatever
     * it holds.
     */
    override fun getResetDialogController(): ResetDialogController {
        return cacheResetDialogController()
    }
}
