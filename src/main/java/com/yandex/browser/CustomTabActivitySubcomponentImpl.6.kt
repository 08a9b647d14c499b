package com.yandex.browser

import coil.memory.RealWeakMemoryCache
import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.base.menu.MenuControllerEvents
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabPaintController
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.lib.LibBroHost
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItemDelegate
import com.yandex.browser.menu.theme.MenuThemeController
import com.yandex.browser.menu.views.MenuResourceProvider
import com.yandex.browser.omnibar.OmnibarViewController
import com.yandex.browser.omnibar.OmnibarViewProvider
import com.yandex.browser.omnibar.bars.address.theme.DarkModePaintDataProvider
import com.yandex.browser.omnibar.bars.address.theme.PaintControllerCore
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.protect.PageInfoController
import com.yandex.browser.protect.PageInfoPopupWindowFactory
import com.yandex.browser.protect.icons.DispatchedProtectIcon
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.sync.signin.portal.account.OneLoginUriProvider
import com.yandex.browser.tabs.fab.ExpandHelper
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.ui.IntentRequestTrackerDelegate
import com.yandex.browser.ui.IntentRequestTrackerProvider
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.AnimatorDestroyHelper
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.yatagan.Optional
import yads.BinderCallCounter
import yads.ChainFetchSettings
import yads.OmnibarViewTranslationZController

/**
 * Activity-scoped component for a custom tab. Each cache method builds its object on the first
 * call, stores it in the matching field and returns that same object on every later call for the
 * life of this component.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mCompositeConditionsIsAtLeastBaklava: Boolean,
    @JvmField val mActivity: CustomTabActivity
) : BaseBrowserActivityComponent,
    `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`,
    `MasterPasswordStorageController$Dependencies` {
    /**
     * Every field stays null until its cache method, or an inline elvis in another method, first
     * fills it. After that a field is never reset here.
     */
    @JvmField var mCustomTabOneLoginItemControllerInstance: ActivityHolder? = null
    @JvmField var mDispatchedProtectIconInstance: DispatchedProtectIcon? = null
    @JvmField var mFullscreenStateInstance: FullscreenState? = null
    @JvmField var mIntentRequestTrackerProviderInstance: IntentRequestTrackerProvider? = null
    @JvmField var mKeyguardManagerControllerInstance: KeyguardManagerController? = null
    @JvmField var mMenuControllerEventsInstance: MenuControllerEvents? = null
    @JvmField var mMenuItemLayoutControllerFactoryInstance: MenuItemLayoutControllerFactory? = null
    @JvmField var mMenuResourceProviderInstance: MenuResourceProvider? = null
    @JvmField var mMenuThemeControllerInstance: MenuThemeController? = null
    @JvmField var mNavigationBarManagerImplInstance: NavigationBarManagerImpl? = null
    @JvmField var mOmnibarTrayIconProviderInstance: DataUsageStorage? = null
    @JvmField var mOmnibarViewControllerInstance: OmnibarViewController? = null
    @JvmField var mOmnibarViewProviderInstance: OmnibarViewProvider? = null
    @JvmField var mOmnibarViewTranslationZControllerInstance: OmnibarViewTranslationZController? =
        null
    @JvmField var mOmniboxCollapseControllerInstance: OmniboxCollapseController? = null
    @JvmField var mOmniboxStateProviderInstance: OmniboxStateProvider? = null
    @JvmField var mOneLoginMenuItemDelegateInstance: OneLoginMenuItemDelegate? = null
    @JvmField var mOrientationControllerInstance: OrientationController? = null
    @JvmField var mPageInfoControllerInstance: PageInfoController? = null
    @JvmField var mPaintControllerCoreInstance: PaintControllerCore? = null
    @JvmField var mPassmanReportManagerInstance: PassmanReportManager? = null
    @JvmField var mPopupWindowsTrackerInstance: PopupWindowsTracker? = null

    fun cacheIntentRequestTrackerProvider(): IntentRequestTrackerProvider {
        var d = mIntentRequestTrackerProviderInstance
        if (d == null) {
            // The delegate receives a provider object rather than a built instance, together with
            // the shared activity callback dispatcher.
            d = IntentRequestTrackerProvider(
                IntentRequestTrackerDelegate(
                    mActivity,
                    Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 6, 11)),
                    cacheActivityCallbackDispatcher()
                )
            )
            // Stored before returning so later calls skip construction.
            mIntentRequestTrackerProviderInstance = d
        }
        return d
    }

    fun cacheKeyguardManagerController(): KeyguardManagerController {
        // The return inside run exits cacheKeyguardManagerController itself, because run is
        // inline. The run block adds scoping only.
        run { var d = mKeyguardManagerControllerInstance
            if (d == null) {
                d = KeyguardManagerController(
                    mActivity
                )
                mKeyguardManagerControllerInstance = d
            }
            return d
        }
    }

    fun cacheMenuControllerEvents(): MenuControllerEvents {
        var d = mMenuControllerEventsInstance
        if (d == null) {
            d = MenuControllerEvents()
            mMenuControllerEventsInstance = d
        }
        return d
    }

    fun cacheMenuItemLayoutControllerFactory(): MenuItemLayoutControllerFactory {
        var d = mMenuItemLayoutControllerFactoryInstance
        if (d == null) {
            // The menu theme controller comes from cacheMenuThemeController, so this factory and
            // OneLoginMenuItemDelegate use the same instance.
            d = MenuItemLayoutControllerFactory(
                mActivity,
                cacheMenuThemeController()
            )
            mMenuItemLayoutControllerFactoryInstance = d
        }
        return d
    }

    fun cacheMenuResourceProvider(): MenuResourceProvider {
        var d = mMenuResourceProviderInstance
        if (d == null) {
            d = MenuResourceProvider(
                LibBroHost(21),
                ChainFetchSettings(Features.ALICE_CAMERA_IN_OMNIBOX)
            )
            mMenuResourceProviderInstance = d
        }
        return d
    }

    fun cacheMenuThemeController(): MenuThemeController {
        var d = mMenuThemeControllerInstance
        if (d == null) {
            // DarkThemeStub, ExpandHelper and BinderCallCounter are created here without caching.
            // This happens only once, because the theme controller itself is cached.
            d = MenuThemeController(
                DarkThemeStub(),
                ExpandHelper(
                    mActivity.resources
                ),
                BinderCallCounter(
                    mActivity.resources
                )
            )
            mMenuThemeControllerInstance = d
        }
        return d
    }

    fun cacheNavigationBarManagerImpl(): NavigationBarManagerImpl {
        var d = mNavigationBarManagerImplInstance
        if (d == null) {
            // mCompositeConditionsIsAtLeastBaklava is fixed at construction. The system state gets
            // the provider only when it is true and Optional.Empty otherwise, and the choice is
            // then cached with the manager.
            d = NavigationBarManagerImpl(
                mActivity,
                NavigationBarSystemState(
                    mActivity.window,
                    if (mCompositeConditionsIsAtLeastBaklava) Optional(
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 32, 11)
                    ) else Optional.Empty,
                    optOfContrastEnforcerImpl()
                ),
                PayloadRetriever(
                    13,
                    cacheCustomTabDataHandler(),
                    FeaturesCommon(
                        mActivity,
                        accessOmnibarLayout()
                    )
                )
            )
            mNavigationBarManagerImplInstance = d
        }
        return d
    }

    /**
     * The tray icon provider is always built with an empty optional.
     */
    fun cacheOmnibarTrayIconProvider(): DataUsageStorage {
        var d = mOmnibarTrayIconProviderInstance
        if (d == null) {
            val optional = Optional.Empty
            // The protect icon is only cached here; the provider itself is built with an empty optional.
            if (mDispatchedProtectIconInstance == null) {
                // The icon is built only when the field is still null. An instance already stored
                // in the field is kept, and the provider below never receives it.
                mDispatchedProtectIconInstance = DispatchedProtectIcon(
                    optional,
                    cacheProtectFeatureRepository()
                )
            }
            d = DataUsageStorage(optional)
            mOmnibarTrayIconProviderInstance = d
        }
        return d
    }

    fun cacheOmnibarViewController(): OmnibarViewController {
        var d = mOmnibarViewControllerInstance
        if (d == null) {
            d = OmnibarViewController(
                cacheOmnibarViewProvider(),
                mFullscreenStateInstance ?: FullscreenState().also { mFullscreenStateInstance = it },
                cacheOmnibarViewTranslationZController(),
                AnimatorDestroyHelper(
                    cacheActivityCallbackDispatcher()
                )
            )
            mOmnibarViewControllerInstance = d
        }
        return d
    }

    fun cacheOmnibarViewProvider(): OmnibarViewProvider {
        var d = mOmnibarViewProviderInstance
        if (d == null) {
            d = OmnibarViewProvider(
                cachePhoneRootLayout()
            )
            mOmnibarViewProviderInstance = d
        }
        return d
    }

    fun cacheOmnibarViewTranslationZController(): OmnibarViewTranslationZController {
        var d = mOmnibarViewTranslationZControllerInstance
        if (d == null) {
            // Both calls to cacheOmnibarViewProvider return one cached instance, so the controller
            // and the holder share a single view provider.
            d = OmnibarViewTranslationZController(
                cacheOmnibarViewProvider(),
                accessOmnibarLayout(),
                ActivityHolder(
                    cacheOmnibarViewProvider(),
                    23
                )
            )
            mOmnibarViewTranslationZControllerInstance = d
        }
        return d
    }

    fun cacheOmniboxStateProvider(): OmniboxStateProvider {
        var d = mOmniboxStateProviderInstance
        if (d == null) {
            // The collapse controller is stored on first use, so the Optional here always holds a
            // value.
            d = OmniboxStateProvider(
                Optional(
                    mOmniboxCollapseControllerInstance
                        ?: OmniboxCollapseController().also { mOmniboxCollapseControllerInstance = it }
                ),
                cacheActivityCoroutineScope()
            )
            mOmniboxStateProviderInstance = d
        }
        return d
    }

    fun cacheOneLoginMenuItemDelegate(): OneLoginMenuItemDelegate {
        var d = mOneLoginMenuItemDelegateInstance
        if (d == null) {
            // The holder is stored in mCustomTabOneLoginItemControllerInstance on first use and
            // reused afterwards.
            d = OneLoginMenuItemDelegate(
                mCustomTabOneLoginItemControllerInstance
                    ?: ActivityHolder(cacheCustomTabUrlLoader(), 20).also {
                        mCustomTabOneLoginItemControllerInstance = it
                    },
                mYazekaAppMainApplicationComponent.cachePortalDisplayInfoProviderImpl(),
                OneLoginUriProvider(
                    mYazekaAppMainApplicationComponent.cachePortalUrlsProviderImpl()
                ),
                cacheMenuThemeController(),
                cacheActivityCallbackDispatcher()
            )
            mOneLoginMenuItemDelegateInstance = d
        }
        return d
    }

    fun cacheOrientationController(): OrientationController {
        var d = mOrientationControllerInstance
        if (d == null) {
            d = OrientationController(
                mActivity,
                cacheActivityCallbackDispatcher(),
                RealWeakMemoryCache(
                    mActivity
                )
            )
            mOrientationControllerInstance = d
        }
        return d
    }

    fun cachePageInfoController(): PageInfoController {
        var d = mPageInfoControllerInstance
        if (d == null) {
            // Orientation, display info, title holder and protect repository come from their
            // cached accessors. The page info controller therefore shares them with other users of
            // this component.
            d = PageInfoController(
                mActivity,
                Optional.Empty,
                cacheOrientationController(),
                cacheDisplayInfo(),
                cacheTitleHolder(),
                cacheProtectFeatureRepository(),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 96, 5),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 97, 5),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 98, 5),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 86, 11),
                PageInfoPopupWindowFactory(
                    mActivity,
                    mPopupWindowsTrackerInstance
                        ?: PopupWindowsTracker().also { mPopupWindowsTrackerInstance = it },
                    cacheRootLayoutDimensions()
                )
            )
            mPageInfoControllerInstance = d
        }
        return d
    }

    fun cachePaintControllerCore(): PaintControllerCore {
        var d = mPaintControllerCoreInstance
        if (d == null) {
            // A fresh FeaturesCommon is built here, separate from the one inside
            // NavigationBarManagerImpl. The paint providers keep their list order: custom tab
            // first, then the DarkThemeStub provider, then the power saving one.
            d = PaintControllerCore(
                FeaturesCommon(
                    mActivity,
                    accessOmnibarLayout()
                ),
                arrayListOf(
                    CustomTabPaintController(
                        cacheCustomTabDataHandler()
                    ), DarkModePaintDataProvider(
                        mActivity,
                        accessOmnibarLayout(),
                        DarkThemeStub(),
                        Optional.Empty
                    ), DarkModePaintDataProvider(
                        mActivity,
                        accessOmnibarLayout(),
                        mYazekaAppMainApplicationComponent.cachePowerSavingModeController(),
                        Optional.Empty
                    )
                ),
                cacheActivityCallbackDispatcher()
            )
            mPaintControllerCoreInstance = d
        }
        return d
    }

    fun cachePassmanReportManager(): PassmanReportManager {
        var d = mPassmanReportManagerInstance
        if (d == null) {
            d = PassmanReportManager(
                PassmanActiveTabProviderImpl(
                    Optional(cacheActiveTabProvider())
                ),
                cacheUnlockActionKeeper()
            )
            mPassmanReportManagerInstance = d
        }
        return d
    }
}
