package com.yandex.browser

import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.LongTapMenuOverlapController
import com.yandex.browser.contextsearch.LongTapOpenAliceController
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.contextsearch.crutch.CrutchResetOnTab
import com.yandex.browser.incognito.AutoIncognitoDelegateImpl
import com.yandex.browser.infobars.InfoBarAccessibilityController
import com.yandex.browser.infobars.longtap.LongTapInfoBarController
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabInvariantInfoFactory
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.folder.tabscoped.TabScopedFolderImpl
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.longtap.LongTapSearchConfig
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.omnibar.bars.island.IslandBottomBarTooltipCloseController
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.BaseChromiumTabController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.TabVisibilityController
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabFragmentFactory
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabStartupParams
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.yatagan.Optional

import core.network.mapi.model.RequestDetailsBuilder

import just.adapter.JustAdapterDelegate

/**
 * Tab-scoped component that builds the tab controller and its tab-level dependencies on demand. It
 * pulls activity- and application-wide objects from the two parent components.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`(
    val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
, pdfLoader: SafePdfLoader) : BaseTabComponent {
    /**
     * Fixed in init and never changed afterwards, so getController always takes the same branch
     * for a given component.
     */
    val classId: Int

    /**
     * Each nullable field below is a lazy cache: null means the object has not been built yet.
     * Once set, the field is reused for the rest of this component's life.
     */
    var mLongTapSearchControllerInstance: RequestDetailsBuilder? = null

    var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

    var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

    var mPdfViewerTabStartupParamsInstance: Any? = null

    var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

    var mLongTapReportManagerInstance: JustAdapterDelegate? = null

    var mChromiumTabInstance: ChromiumTab? = null

    var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

    var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null

    var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null

    var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null

    var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null

    var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null

    var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null

    var mPayStickyButtonPopupIsShown: Byte = 0

    var mWordTranslationSelectionChangesControllerInstance: InfoBarAccessibilityController? =
            null

    var mIslandBottomBarTooltipCloseControllerInstance:
            IslandBottomBarTooltipCloseController? = null

    var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null

    var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null

    var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null

    var mLongTapMenuOverlapControllerInstance: LongTapMenuOverlapController? = null

    var mWebTabFindInPageInstance: WebTabFindInPage? = null

    var mTapReportManagerHolderInstance: Any? = null

    var mLongTapOpenAliceControllerInstance: LongTapOpenAliceController? = null

    var mSerpBottomSheetOnTabControllerInstance: SerpBottomSheetOnTabController? = null

    var mTabLifecycleImplInstance: TabLifecycleImpl? = null

    var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? =
            null

    var mLongTapSearchConfigInstance: LongTapSearchConfig? = null

    var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null

    var mYandexTabImplInstance: YandexTabImpl? = null

    var mTabCoroutineScopeInstance: Any? = null

    var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

    var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null

    var mTabVisibilityControllerInstance: TabVisibilityController? = null

    var mPdfViewerTabControllerInstance: BaseChromiumTabController? = null

    var mCrutchResetOnTabInstance: CrutchResetOnTab? = null

    var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null

    var mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled: Byte = 0

    var mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext: Byte = 0

    var mFeaturesSECTIONS_getShowHintOnSections: Byte = 0

    val mFeaturesSECTIONS_isEnabled: Boolean

    val mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled: Boolean

    val mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup: Boolean

    val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean

    val mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable: Boolean

    init {
        classId = 2
        // Feature flags are read once, when the component is built. A flag that changes later does
        // not affect this tab until a new component is created.
        mFeaturesSECTIONS_isEnabled = Features.SECTIONS.isEnabled()
        mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled = Features.LONG_TAP_SELECTION_TO_ALICE.isEnabled()
        mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup = Features.YANDEX_PAY_STICKY_BUTTON.getShowPopup()
        mFeaturesAUTO_INCOGNITO_isEnabled = Features.AUTO_INCOGNITO.isEnabled()
        mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable = Features.ISLAND_BOTTOM_BAR.getTooltipClosable()
        mPdfViewerTabStartupParamsInstance = pdfLoader
    }

    // The class id selects which kind of tab controller this component builds.
    override fun getController(): BaseTabController {
        val baseTabController: BaseTabController
        baseTabController =
                when (classId) {
                    0 -> getController_2()
                    1 -> getController_4()
                    else -> getController_3()
                }
        return baseTabController
    }

    fun getController_2(): PdfViewerTabController {
        val cache = mPdfViewerTabControllerInstance as PdfViewerTabController?
        if (cache == null) {
            val activityComponent = this.mYazekaBrowserMainActivityComponent
            val activity = activityComponent.cacheYandexBrowserMainActivity()
            val coroutineScope = activityComponent.cacheActivityCoroutineScope()
            // Startup params come from the cached field when it is set. Otherwise they are taken
            // once from the oneshot provider and stored, so later reads in this component reuse
            // that object instead of consuming again.
            val startupParams = (mPdfViewerTabStartupParamsInstance as PdfViewerTabStartupParams?) ?: run {
                val startupParamsOneshotProvider =
                        mStartupParamsOneshotProviderInstance ?: run {
                            val newStartupParamsOneshotProvider =
                                    PersistentTabInfoFactory(1)
                            mStartupParamsOneshotProviderInstance =
                                    newStartupParamsOneshotProvider
                            newStartupParamsOneshotProvider
                        }
                (startupParamsOneshotProvider.consumeParams() as PdfViewerTabStartupParams)
                        .also {
                            mPdfViewerTabStartupParamsInstance = it
                        }
            }
            val callbackDispatcher = activityComponent.cacheActivityCallbackDispatcher()
            val fragmentManager = activityComponent.cacheFragmentManager()
            // The persistent tab info factory is created on first use and kept. Later reads see
            // the same persistentTabInfo.
            val persistentTabInfoFactory = mPersistentTabInfoFactoryInstance
                    ?: PersistentTabInfoFactory(0).also {
                        mPersistentTabInfoFactoryInstance = it
                    }
            // A null persistentTabInfo fails here with the same message Kotlin uses for an unset
            // lateinit, for example "lateinit property persistentTabInfo has not been
            // initialized", instead of passing null into the controller.
            val persistentTabInfo = persistentTabInfoFactory.persistentTabInfo as TabArguments? ?: run {
                val propertyName = "persistentTabInfo"
                throw UninitializedPropertyAccessException("lateinit property %s has not been initialized".format(propertyName))
            }
            val tab = this.cacheChromiumTab()
            val tabModel = activityComponent.cacheBrowserTabModel()
            val tabBackgroundColorProvider = activityComponent.accessTabBackgroundColorProvider()
            val aliceCloudVisibilityControllerDelegate =
                    activityComponent.cacheAliceCloudVisibilityControllerCommonDelegate()
            // The delegate is always wrapped as a present Optional here, so the controller never
            // sees it as absent on this path.
            val optionalAliceCloudVisibilityControllerDelegate =
                    Optional(aliceCloudVisibilityControllerDelegate)
            // This reads the field that was just filled while resolving startupParams, so the
            // fragment factory and the controller get the same params object and consumeParams is
            // not called a second time.
            val fragmentStartupParams = (mPdfViewerTabStartupParamsInstance as PdfViewerTabStartupParams?) ?: run {
                val startupParamsOneshotProvider =
                        mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
                            mStartupParamsOneshotProviderInstance = it
                        }
                (startupParamsOneshotProvider.consumeParams() as PdfViewerTabStartupParams)
                        .also {
                            mPdfViewerTabStartupParamsInstance = it
                        }
            }
            val fragmentFactory = PdfViewerTabFragmentFactory(fragmentStartupParams)
            val statusBarColorController = activityComponent.cachePdfViewerStatusBarColorController()
            val browserControlsHolder = activityComponent.cacheBrowserControlsHolder()
            val bottomOffsetController = activityComponent.cachePdfViewerBottomOffsetController()
            val downloadsActivityStarter = activityComponent.cacheDownloadsActivityStarter()
            val tabStatesFactory = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
            val cameraTypeChecker =
                    CameraTypeChecker(
                            mYazekaAppMainApplicationComponent.mApplication,
                            activityComponent.cacheYandexWindow(),
                            activityComponent.cacheDefaultAndroidShareDelegate(),
                            mYazekaAppMainApplicationComponent
                                    .cacheApplicationCoroutineDispatchersImpl(),
                            5
                    )
            // The tab coroutine scope is bound to this component's cached tab lifecycle and
            // stored. Every consumer in this component therefore shares one scope.
            val tabCoroutineScope = (mTabCoroutineScopeInstance as TabCoroutineScope?) ?: run {
                mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()

                TabCoroutineScope(this.cacheTabLifecycleImpl()).also {
                    mTabCoroutineScopeInstance = it
                }
            }
            // The controller is built at most once per component and cached. Every later call
            // returns the same instance, along with the dependencies captured on the first call.
            return PdfViewerTabController(activity, coroutineScope, startupParams, callbackDispatcher,
            fragmentManager, persistentTabInfo, tab, tabModel, tabBackgroundColorProvider,
            optionalAliceCloudVisibilityControllerDelegate, fragmentFactory, statusBarColorController,
            browserControlsHolder, bottomOffsetController, downloadsActivityStarter,
            tabStatesFactory, cameraTypeChecker, tabCoroutineScope).also {
                mPdfViewerTabControllerInstance = it
            }
        }
        else {
            return cache
        }
    }
}
