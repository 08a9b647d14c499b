package com.yandex.browser

import com.yandex.browser.contextsearch.BottomSheetAccessor
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import kotlinx.coroutines.CoroutineScope
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.contextsearch.SelectionSearchTextPreprocessor
import com.yandex.yatagan.Lazy
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.DefaultRunnableScheduler
import com.google.crypto.tink.`Registry$1`
import com.yandex.alice.DialogSession
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl` as CachingProviderImpl
import com.yandex.browser.activator.Activator
import com.yandex.browser.alice.web.AliceFileAttachmentsController
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.config.UpliftFeature
import com.yandex.browser.contextsearch.BottomSheetDataCollector
import com.yandex.browser.contextsearch.CommonSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.ContextCollector
import com.yandex.browser.contextsearch.ContextSelectionSearchTextPreprocessor
import com.yandex.browser.contextsearch.HostContextMenuTracker
import com.yandex.browser.contextsearch.LongTapMenuOverlapController
import com.yandex.browser.contextsearch.LongTapOpenAliceController
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.contextsearch.NoNewLinesTextPreprocessorSelection
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.contextsearch.crutch.CrutchResetOnTab
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.incognito.AutoIncognitoDelegateImpl
import com.yandex.browser.infobars.InfoBarAccessibilityController
import com.yandex.browser.infobars.longtap.LongTapInfoBarController
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetVisibilityProvider
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonBackendImpl
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonPopup
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonReporter
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabInvariantInfoFactory
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.folder.tabscoped.TabScopedFolderImpl
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.longtap.LongTapSearchConfig
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarComposite
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.omnibar.bars.island.IslandBottomBarTooltipCloseController
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.BaseChromiumTabController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.MainActivityForegroundController
import com.yandex.browser.tabs.TabVisibilityController
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.components.tab.TurboAppWrapperFactory
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabFragmentFactory
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabStartupParams
import com.yandex.browser.tabs.translate.TranslateTabAppProvider
import com.yandex.browser.tabs.translate.TranslateTabController
import com.yandex.browser.tabs.turboapps.NavigationDeadlineMeter
import com.yandex.browser.tabs.turboapps.TurboAppReportingDelegateFactory
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.tabs.turboapps.TurboAppsStoreHelper
import com.yandex.browser.tabs.turboapps.wow.WowInsideReviews
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.browser.turboapps.api.HyperStoreTurboAppMetadataProvider
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl`
import com.yandex.browser.turboapps.wow.`Yatagan$WowComponent$CachingProviderImpl` as WowCachingProviderImpl
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.browser.infobars.longtap.LongTapSearchController
import just.adapter.JustAdapterDelegate
import org.chromium.chrome.browser.SwipeRefreshHandler
import org.chromium.chrome.browser.tab.TabFavicon
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge
import ru.yandex.searchplugin.portal.api2.DivServices
import ru.yandex.searchplugin.translate.AuthListenerWrapperImpl
import ru.yandex.searchplugin.translate.TranslateShortcutControllerImpl
import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies
import ru.yandex.video.first_frame.ThumbHash.Channel
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Tab-level component of a PDF viewer tab. classId selects the variant it serves: 0 and 1 are
 * opened from the tab factories, 2 is the translate tab's document view. Bindings kept in an
 * m…Instance field are created on first request and reused for the life of this tab.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val classId: Int,
) : BaseTabComponent {

    /**
     * The translate tab's form: the component of class id 2, which opens the document through
     * the given translate context instead of startup params handed to its lifecycle.
     */
    constructor(
        mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
        mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
        translateSdkContext: SdkComponentHolder2,
    ) : this(mYazekaBrowserMainActivityComponent, mYazekaAppMainApplicationComponent, 2) {
        mPdfViewerTabStartupParamsInstance = translateSdkContext
    }

    /**
     * Each nullable field below is a lazy cache: null means the object has not been built yet.
     * Once set, the field is reused for the rest of this component's life.
     */
    var mLongTapSearchControllerInstance: LongTapSearchController? = null

    /**
     * Each nullable field is filled on first request by its getter and returned unchanged for the
     * rest of this component's life; nothing resets it.
     */
    var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

    @JvmField var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null

  /**
   * Under classId 1 this holds the OfflineSnackInfoBarComposite built by slot 10. Under the last
   * table, slot 14 reads it as the translate context (an SdkComponentHolder2).
   */
  @JvmField var mPdfViewerTabStartupParamsInstance: Any? = null

  /**
   * This cache and mPersistentTabInfoFactoryInstance are separate. They are built with arguments 1
   * and 0 respectively, so one must never be reused for the other.
   */
  @JvmField
  var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

    @JvmField var mLongTapReportManagerInstance: JustAdapterDelegate? = null

    /**
     * Null until the first cacheChromiumTab call and never cleared there. All three branches read
     * and write this one field. Setting it back to null makes the next call build a fresh tab.
     */
    var mChromiumTabInstance: ChromiumTab? = null

    /**
     * A single factory instance serves every class id, so getPersistentInfo reads the same
     * persistentTabInfo whatever classId is.
     */
    var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

  @JvmField
  var mUserAgentOverrideManagerImplInstance: UserAgentOverrideManagerImpl? = null

  @JvmField var mChromiumTabHistogramsTabPartInstance: UserAgentOverrideManagerImpl? = null

    var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null

    /**
     * Each field stays null until its cache method first runs. The Elvis check builds a new
     * instance only while the field is null, so clearing a field makes the next call build a fresh
     * one.
     */
    @JvmField var mInfoBarContainerHolderInstance: InfoBarContainerHolder? = null

  @JvmField var mLongTapInfoBarControllerInstance: LongTapInfoBarController? = null

    var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null

  /**
   * Same tri-state scheme, caching the "pay_sticky_button_popup_shown" preference after its first
   * read.
   */
  @JvmField var mPayStickyButtonPopupIsShown: Byte = 0

    var mWordTranslationSelectionChangesControllerInstance: InfoBarAccessibilityController? =
            null

    var mIslandBottomBarTooltipCloseControllerInstance:
            IslandBottomBarTooltipCloseController? = null

  /**
   * Each nullable "Instance" field caches one object. The first slot that needs it creates it, and
   * every later request from any slot or list gets that same object for the rest of this
   * component's life.
   */
  @JvmField var mAliceFileAttachmentsControllerInstance: AliceFileAttachmentsController? = null

  @JvmField var mInfoBarAccessibilityControllerInstance: InfoBarAccessibilityController? = null

  @JvmField var mInfoBarThemeUpdaterInstance: InfoBarThemeUpdater? = null

  @JvmField var mLongTapMenuOverlapControllerInstance: LongTapMenuOverlapController? = null

  @JvmField var mWebTabFindInPageInstance: WebTabFindInPage? = null

    var mTapReportManagerHolderInstance: Any? = null

    // cached objects singletons
    var mLongTapOpenAliceControllerInstance: LongTapOpenAliceController? = null

  @JvmField var mSerpBottomSheetOnTabControllerInstance: SerpBottomSheetOnTabController? = null

  @JvmField
  var mTabLifecycleImplInstance: TabLifecycleImpl? = null

  /**
   * Each field below is null until its cache accessor first builds it. After that, the accessor
   * returns the same instance.
   */
  @JvmField
  var mLongTapSearchSelectionControllerInstance: LongTapSearchSelectionController? = null

    @JvmField var mLongTapSearchConfigInstance: LongTapSearchConfig? = null

    @JvmField var mLongTapSearchModeResolverInstance: LongTapSearchModeResolver? = null

  @JvmField
  var mYandexTabImplInstance: YandexTabImpl? = null

  /**
   * Typed Any?, but the only assignment is the TabCoroutineScope cached by slot 12 under classId
   * 0.
   */
  @JvmField var mTabCoroutineScopeInstance: Any? = null

    @JvmField
    var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

    var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null

    var mTabVisibilityControllerInstance: TabVisibilityController? = null

    @JvmField
    var mPdfViewerTabControllerInstance: BaseChromiumTabController? = null

  @JvmField var mCrutchResetOnTabInstance: CrutchResetOnTab? = null

  @JvmField var mAutoIncognitoDelegateImplInstance: AutoIncognitoDelegateImpl? = null

  @JvmField var mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled: Byte = 0

  /**
   * Tri-state Byte (see FLAG_UNKNOWN, FLAG_TRUE, FLAG_FALSE). The feature value is read on first
   * use and then kept, so this component never sees a later change of the feature.
   */
  @JvmField var mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext: Byte = 0

    var mFeaturesSECTIONS_getShowHintOnSections: Byte = 0

    /**
     * Flags are read once when the component is constructed; later flag changes are
     * not seen by this tab.
     */
    @JvmField
    val mFeaturesSECTIONS_isEnabled: Boolean = Features.SECTIONS.isEnabled()

    @JvmField
    val mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled: Boolean = Features.LONG_TAP_SELECTION_TO_ALICE.isEnabled()

    @JvmField
    val mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup: Boolean = Features.YANDEX_PAY_STICKY_BUTTON.showPopup

    @JvmField
    val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean = Features.AUTO_INCOGNITO.isEnabled()

    @JvmField
    val mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable: Boolean = Features.ISLAND_BOTTOM_BAR.tooltipClosable

    // The class id selects which kind of tab controller this component builds.
    override fun getController(): BaseTabController {
        val baseTabController: BaseTabController
        baseTabController =
                when (classId) {
                    0 -> getPdfViewerTabController()
                    1 -> getTurboAppTabController()
                    else -> getTranslateTabController()
                }
        return baseTabController
    }

    fun getPdfViewerTabController(): PdfViewerTabController {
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
                    `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$SharePdfUseCase`(
                            mYazekaAppMainApplicationComponent.mApplication,
                            activityComponent.cacheYandexWindow(),
                            activityComponent.cacheDefaultAndroidShareDelegate(),
                            mYazekaAppMainApplicationComponent
                                    .cacheApplicationCoroutineDispatchersImpl()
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

  /**
   * Returns the stored tab when there is one, without touching any component. Otherwise it builds
   * the tab once and stores it. classId only decides which provider type and arguments go into
   * param13 and param20. Every other argument is the same in all branches.
   */
  fun cacheChromiumTab(): ChromiumTab = when (classId) {
    0 -> {
      var cachedInstance = mChromiumTabInstance
      if (cachedInstance == null) {
        val param1 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
        val param2 = mYazekaBrowserMainActivityComponent.cacheIncognitoTabUrlValidator()
        val param3 = mYazekaBrowserMainActivityComponent.cacheYandexWindow()
        val param4 = accessTabInvariantInfo()
        // Only makes sure the blink timers exist; the tab doesn't take them.
        mYazekaBrowserMainActivityComponent.cacheBlinkTimersOnActivity()
        val param6 = mYazekaBrowserMainActivityComponent.optOfDefaultTabStripModel()
        val param7 = cacheYandexTabImpl()
        val param8 = mYazekaBrowserMainActivityComponent.cacheOverlayUiHelperMain()
        val param9 = cacheTabLifecycleImpl()
        val param10 = cacheUserAgentOverrideManagerImpl()
        val param11 = cacheInfoBarContainerHolder()
        // This is one of the two places where the branches differ. For classId 0 the Autofill
        // providers get (3, 22) and (6, 22). For classId 1 they get (3, 26) and (7, 26). Any other
        // classId uses WowComponent providers with (3, 4) and (6, 4).
        val param13 = CachingProviderImpl(this, 3, 22)
        val param14 = mYazekaBrowserMainActivityComponent.optOfMainOpenPageRecorder()
        val param15 = mYazekaAppMainApplicationComponent.cacheExternalAppController()
        val param16 = mYazekaAppMainApplicationComponent.optOfExternalUSSDNavigationStorage()
        val param17 = mYazekaBrowserMainActivityComponent.optOfActiveTabGroupController()
        val param19 = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 19, 12)
        val param20 = CachingProviderImpl(this, 6, 22)
        val param21 = mYazekaBrowserMainActivityComponent.cacheAppPickerIgnoreHelper()
        val param22 = mYazekaAppMainApplicationComponent.accessAutotestsDelegate()
        val param23 = mYazekaBrowserMainActivityComponent.cacheYandexMediaSessionTabHelperFactory()
        // This scheduler does not go to the tab on its own. It only reaches the tab inside
        // param25, together with the tab lifecycle.
        val param24 = DefaultRunnableScheduler(cacheTabLifecycleImpl())
        val param25 = QrActivityModule(param24, cacheTabLifecycleImpl())
        val param26 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 36, 0)
        val param27 = mYazekaBrowserMainActivityComponent.accessDarkTheme()
        val param28 = mYazekaBrowserMainActivityComponent.optOfWebPagePreloadScheduler()
        val param29 = mYazekaAppMainApplicationComponent.cacheIncognitoGuardImpl()
        val param30 = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
        val param31 = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper()
        val param32 = mYazekaBrowserMainActivityComponent.optOfMessengerWebSdkNavigationHandler()
        val param33 = mYazekaBrowserMainActivityComponent.optOfViewportDeeplinkHandler()
        // The tab receives this component before mChromiumTabInstance is set. If the ChromiumTab
        // constructor calls cacheChromiumTab through it, that call finds null and starts a second
        // build. The last argument is always Optional.Empty, whatever the classId.
        cachedInstance = ChromiumTab(param1, param2, param3, this, param4, param6, param7, param8, param9, param10,
        param11, param13 as Lazy<SwipeRefreshHandler>, param14, param15, param16, param17, param19, param20, param21, param22, param23, param25,
        param26, param27, param28, param29, param30, param31, param32, param33, Optional.empty())
        // The field is written only after every dependency call and the constructor have returned.
        // If any of them throws, nothing is stored, and the next call starts again from the first
        // step.
        mChromiumTabInstance = cachedInstance
      }
      cachedInstance
    }
    1 -> {
      var cachedInstance = mChromiumTabInstance
      if (cachedInstance == null) {
        val param1 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
        val param2 = mYazekaBrowserMainActivityComponent.cacheIncognitoTabUrlValidator()
        val param3 = mYazekaBrowserMainActivityComponent.cacheYandexWindow()
        val param4 = accessTabInvariantInfo()
        // Only makes sure the blink timers exist; the tab doesn't take them.
        mYazekaBrowserMainActivityComponent.cacheBlinkTimersOnActivity()
        val param6 = mYazekaBrowserMainActivityComponent.optOfDefaultTabStripModel()
        val param7 = cacheYandexTabImpl()
        val param8 = mYazekaBrowserMainActivityComponent.cacheOverlayUiHelperMain()
        val param9 = cacheTabLifecycleImpl()
        val param10 = cacheUserAgentOverrideManagerImpl()
        val param11 = cacheInfoBarContainerHolder()
        // Unlike branch 0, the second Autofill provider here takes 7 rather than 6 as its first
        // argument. Both providers take 26 rather than 22 as their second argument.
        val param13 = CachingProviderImpl(this, 3, 26)
        val param14 = mYazekaBrowserMainActivityComponent.optOfMainOpenPageRecorder()
        val param15 = mYazekaAppMainApplicationComponent.cacheExternalAppController()
        val param16 = mYazekaAppMainApplicationComponent.optOfExternalUSSDNavigationStorage()
        val param17 = mYazekaBrowserMainActivityComponent.optOfActiveTabGroupController()
        val param19 = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 19, 12)
        val param20 = CachingProviderImpl(this, 7, 26)
        val param21 = mYazekaBrowserMainActivityComponent.cacheAppPickerIgnoreHelper()
        val param22 = mYazekaAppMainApplicationComponent.accessAutotestsDelegate()
        val param23 = mYazekaBrowserMainActivityComponent.cacheYandexMediaSessionTabHelperFactory()
        val param24 = DefaultRunnableScheduler(cacheTabLifecycleImpl())
        val param25 = QrActivityModule(param24, cacheTabLifecycleImpl())
        val param26 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 36, 0)
        val param27 = mYazekaBrowserMainActivityComponent.accessDarkTheme()
        val param28 = mYazekaBrowserMainActivityComponent.optOfWebPagePreloadScheduler()
        val param29 = mYazekaAppMainApplicationComponent.cacheIncognitoGuardImpl()
        val param30 = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
        val param31 = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper()
        val param32 = mYazekaBrowserMainActivityComponent.optOfMessengerWebSdkNavigationHandler()
        val param33 = mYazekaBrowserMainActivityComponent.optOfViewportDeeplinkHandler()
        // Except for param13 and param20, this call is identical to the one in branch 0. A change
        // to the argument list has to be made in all three branches.
        cachedInstance = ChromiumTab(param1, param2, param3, this, param4, param6, param7, param8, param9, param10,
        param11, param13 as Lazy<SwipeRefreshHandler>, param14, param15, param16, param17, param19, param20, param21, param22, param23, param25,
        param26, param27, param28, param29, param30, param31, param32, param33, Optional.empty())
        mChromiumTabInstance = cachedInstance
      }
      cachedInstance
    }
    else -> {
      var cachedInstance = mChromiumTabInstance
      if (cachedInstance == null) {
        val param1 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
        val param2 = mYazekaBrowserMainActivityComponent.cacheIncognitoTabUrlValidator()
        val param3 = mYazekaBrowserMainActivityComponent.cacheYandexWindow()
        val param4 = accessTabInvariantInfo()
        // Only makes sure the blink timers exist; the tab doesn't take them.
        mYazekaBrowserMainActivityComponent.cacheBlinkTimersOnActivity()
        val param6 = mYazekaBrowserMainActivityComponent.optOfDefaultTabStripModel()
        val param7 = cacheYandexTabImpl()
        val param8 = mYazekaBrowserMainActivityComponent.cacheOverlayUiHelperMain()
        val param9 = cacheTabLifecycleImpl()
        val param10 = cacheUserAgentOverrideManagerImpl()
        val param11 = cacheInfoBarContainerHolder()
        // Every classId other than 0 or 1 lands in this branch, negative values included. It uses
        // WowComponent providers in place of the Autofill ones.
        val param13 = `Yatagan$WowComponent$CachingProviderImpl`(this, 3, 4)
        val param14 = mYazekaBrowserMainActivityComponent.optOfMainOpenPageRecorder()
        val param15 = mYazekaAppMainApplicationComponent.cacheExternalAppController()
        val param16 = mYazekaAppMainApplicationComponent.optOfExternalUSSDNavigationStorage()
        val param17 = mYazekaBrowserMainActivityComponent.optOfActiveTabGroupController()
        val param19 = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 19, 12)
        val param20 = `Yatagan$WowComponent$CachingProviderImpl`(this, 6, 4)
        val param21 = mYazekaBrowserMainActivityComponent.cacheAppPickerIgnoreHelper()
        val param22 = mYazekaAppMainApplicationComponent.accessAutotestsDelegate()
        val param23 = mYazekaBrowserMainActivityComponent.cacheYandexMediaSessionTabHelperFactory()
        val param24 = DefaultRunnableScheduler(cacheTabLifecycleImpl())
        val param25 = QrActivityModule(param24, cacheTabLifecycleImpl())
        val param26 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 36, 0)
        val param27 = mYazekaBrowserMainActivityComponent.accessDarkTheme()
        val param28 = mYazekaBrowserMainActivityComponent.optOfWebPagePreloadScheduler()
        val param29 = mYazekaAppMainApplicationComponent.cacheIncognitoGuardImpl()
        val param30 = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
        val param31 = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserPipPipVideoPermissionHelper()
        val param32 = mYazekaBrowserMainActivityComponent.optOfMessengerWebSdkNavigationHandler()
        val param33 = mYazekaBrowserMainActivityComponent.optOfViewportDeeplinkHandler()
        // This call must stay in step with the other two branches. Only param13 and param20 differ
        // here.
        cachedInstance = ChromiumTab(param1, param2, param3, this, param4, param6, param7, param8, param9, param10,
        param11, param13 as Lazy<SwipeRefreshHandler>, param14, param15, param16, param17, param19, param20, param21, param22, param23, param25,
        param26, param27, param28, param29, param30, param31, param32, param33, Optional.empty())
        mChromiumTabInstance = cachedInstance
      }
      cachedInstance
    }
  }

    /**
     * Returns the one InfoBarContainerHolder for this component. Every classId branch builds it
     * the same way. If the constructor throws, "also" never runs, the field stays null, and the
     * next call tries again.
     */
    fun cacheInfoBarContainerHolder(): InfoBarContainerHolder {
        return when (classId) {
            0 -> mInfoBarContainerHolderInstance ?: InfoBarContainerHolder(
                mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
                accessTabInvariantInfo(), cacheTabLifecycleImpl()
            ).also { mInfoBarContainerHolderInstance = it }
            1 -> mInfoBarContainerHolderInstance ?: InfoBarContainerHolder(
                mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
                accessTabInvariantInfo(), cacheTabLifecycleImpl()
            ).also { mInfoBarContainerHolderInstance = it }
            else -> mInfoBarContainerHolderInstance ?: InfoBarContainerHolder(
                mYazekaBrowserMainActivityComponent.accessInfoBarThemeContextProvider(),
                accessTabInvariantInfo(), cacheTabLifecycleImpl()
            ).also { mInfoBarContainerHolderInstance = it }
        }
    }

    /**
     * The mode resolver passed here comes from cacheLongTapSearchModeResolver(). This is the same
     * instance the search controller receives, so both see one resolver.
     */
    fun cacheLongTapReportManager(): JustAdapterDelegate {
        return when (classId) {
            0 -> mLongTapReportManagerInstance ?: JustAdapterDelegate(
                ReportManager.getReporter("main"),
                accessTabInvariantInfo(), cacheLongTapSearchModeResolver(), cacheChromiumTab()
            ).also { mLongTapReportManagerInstance = it }
            1 -> mLongTapReportManagerInstance ?: JustAdapterDelegate(
                ReportManager.getReporter("main"),
                accessTabInvariantInfo(), cacheLongTapSearchModeResolver(), cacheChromiumTab()
            ).also { mLongTapReportManagerInstance = it }
            else -> mLongTapReportManagerInstance ?: JustAdapterDelegate(
                ReportManager.getReporter("main"),
                accessTabInvariantInfo(), cacheLongTapSearchModeResolver(), cacheChromiumTab()
            ).also { mLongTapReportManagerInstance = it }
        }
    }

    /**
     * Every classId branch builds the same LongTapSearchConfig, so classId has no effect on the
     * result here.
     */
    fun cacheLongTapSearchConfig(): LongTapSearchConfig {
        return when (classId) {
            0 -> mLongTapSearchConfigInstance ?: LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController()
            ).also { mLongTapSearchConfigInstance = it }
            1 -> mLongTapSearchConfigInstance ?: LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController()
            ).also { mLongTapSearchConfigInstance = it }
            else -> mLongTapSearchConfigInstance ?: LongTapSearchConfig(
                mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                optOfLongTapOpenAliceController()
            ).also { mLongTapSearchConfigInstance = it }
        }
    }

    /**
     * Building the controller first creates the config and the report manager if they do not exist
     * yet. Arguments run left to right, so the report manager creates the resolver before the
     * later cacheLongTapSearchModeResolver() argument reads it back. The WebSearcher is built
     * inline, once per cached controller, and is not held in a field of its own.
     */
    fun cacheLongTapSearchController(): LongTapSearchController {
        return when (classId) {
            // This branch reads and fills mTabScopedGroupImplInstance directly instead of calling
            // cacheTabScopedGroupImpl(). Changing either path must keep both on the same field so
            // that one TabScopedGroupImpl is used.
            0 -> mLongTapSearchControllerInstance ?: LongTapSearchController(
                cacheTabLifecycleImpl(),
                cacheLongTapSearchConfig(),
                cacheLongTapReportManager(),
                WebSearcher(
                    mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                    mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                    mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                    mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                    mTabScopedGroupImplInstance ?: TabScopedGroupImpl().also { mTabScopedGroupImplInstance = it }
                ),
                cacheLongTapSearchModeResolver(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController()
            ).also { mLongTapSearchControllerInstance = it }
            // This branch gets the group through cacheTabScopedGroupImpl(). Apart from that it
            // matches branch 0 argument for argument.
            1 -> mLongTapSearchControllerInstance ?: LongTapSearchController(
                cacheTabLifecycleImpl(),
                cacheLongTapSearchConfig(),
                cacheLongTapReportManager(),
                WebSearcher(
                    mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                    mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                    mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                    mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                    cacheTabScopedGroupImpl()
                ),
                cacheLongTapSearchModeResolver(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController()
            ).also { mLongTapSearchControllerInstance = it }
            else -> mLongTapSearchControllerInstance ?: LongTapSearchController(
                cacheTabLifecycleImpl(),
                cacheLongTapSearchConfig(),
                cacheLongTapReportManager(),
                WebSearcher(
                    mYazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(),
                    mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                    mYazekaAppMainApplicationComponent.cacheMetricaClidProvider(),
                    mYazekaAppMainApplicationComponent.cacheSearchReportManager(),
                    cacheTabScopedGroupImpl()
                ),
                cacheLongTapSearchModeResolver(),
                mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsWordtranslatorWordTranslationViewController()
            ).also { mLongTapSearchControllerInstance = it }
        }
    }

    /**
     * The resolver has no dependencies. It is cached so that the report manager and the search
     * controller receive the same instance.
     */
    fun cacheLongTapSearchModeResolver(): LongTapSearchModeResolver {
        return when (classId) {
            0 -> mLongTapSearchModeResolverInstance ?: LongTapSearchModeResolver()
                .also { mLongTapSearchModeResolverInstance = it }
            1 -> mLongTapSearchModeResolverInstance ?: LongTapSearchModeResolver()
                .also { mLongTapSearchModeResolverInstance = it }
            else -> mLongTapSearchModeResolverInstance ?: LongTapSearchModeResolver()
                .also { mLongTapSearchModeResolverInstance = it }
        }
    }

  fun cacheLongTapSearchSelectionController(): LongTapSearchSelectionController {
    var instance = mLongTapSearchSelectionControllerInstance
    if (instance == null) {
      // Any class id other than 0 or 1 takes the last branch. Only the provider indices and groups
      // differ between branches; the activity-component provider (24, 12) is the same in all
      // three.
      instance = when (classId) {
        0 -> LongTapSearchSelectionController(cacheLongTapSearchController(),
                  PilotActivityProviderImpl(this, 10, 10) as Lazy<LongTapSearchConfig>,
                  PilotActivityProviderImpl(this, 4, 10) as Lazy<LongTapSearchModeResolver>,
                  CachingProviderImpl(this, 11, 22) as Lazy<List<SelectionSearchTextPreprocessor>>,
                  PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 24, 12) as Lazy<OrientationController>,
                  optOfLongTapOpenAliceController(), cacheLongTapReportManager(),
                  PilotActivityProviderImpl(this, 12, 10) as Lazy<CoroutineScope>)
        1 -> LongTapSearchSelectionController(cacheLongTapSearchController(),
                  PilotActivityProviderImpl(this, 11, 15) as Lazy<LongTapSearchConfig>,
                  PilotActivityProviderImpl(this, 5, 15) as Lazy<LongTapSearchModeResolver>,
                  CachingProviderImpl(this, 12, 26) as Lazy<List<SelectionSearchTextPreprocessor>>,
                  PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 24, 12) as Lazy<OrientationController>,
                  optOfLongTapOpenAliceController(), cacheLongTapReportManager(),
                  CachingProviderImpl(this, 13, 26) as Lazy<CoroutineScope>)
        else -> LongTapSearchSelectionController(cacheLongTapSearchController(),
                  PilotActivityProviderImpl(this, 10, 25) as Lazy<LongTapSearchConfig>,
                  PilotActivityProviderImpl(this, 4, 25) as Lazy<LongTapSearchModeResolver>,
                  `Yatagan$WowComponent$CachingProviderImpl`(this, 11, 4) as Lazy<List<SelectionSearchTextPreprocessor>>,
                  PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 24, 12) as Lazy<OrientationController>,
                  optOfLongTapOpenAliceController(), cacheLongTapReportManager(),
                  `Yatagan$WowComponent$CachingProviderImpl`(this, 12, 4) as Lazy<CoroutineScope>)
      }
      // The field is written only after construction returns, so if a constructor throws, the slot
      // stays null and the next call builds again.
      mLongTapSearchSelectionControllerInstance = instance
    }
    return instance
  }

  fun cacheTabLifecycleImpl(): TabLifecycleImpl {
    var instance = mTabLifecycleImplInstance
    if (instance == null) {
      instance = when (classId) {
        // Every branch starts with index 0; the other three indices are 7–9 for class id 0 and the
        // default, and 8–10 for class id 1.
        0 -> TabLifecycleImpl(PilotActivityProviderImpl(this, 0, 10),
                  PilotActivityProviderImpl(this, 7, 10),
                  PilotActivityProviderImpl(this, 8, 10),
                  PilotActivityProviderImpl(this, 9, 10))
        1 -> TabLifecycleImpl(PilotActivityProviderImpl(this, 0, 15),
                  PilotActivityProviderImpl(this, 8, 15),
                  PilotActivityProviderImpl(this, 9, 15),
                  PilotActivityProviderImpl(this, 10, 15))
        else -> TabLifecycleImpl(PilotActivityProviderImpl(this, 0, 25),
                  PilotActivityProviderImpl(this, 7, 25),
                  PilotActivityProviderImpl(this, 8, 25),
                  PilotActivityProviderImpl(this, 9, 25))
      }
      mTabLifecycleImplInstance = instance
    }
    return instance
  }

  fun cacheYandexTabImpl(): YandexTabImpl {
    var instance = mYandexTabImplInstance
    if (instance == null) {
      // The constructor argument follows the class id: 0 gives 1, 1 gives 2, anything else gives
      // 4.
      val mapiClient = MapiClientImpl(when (classId) {
        0 -> 1
        1 -> 2
        else -> 4
      })
      // All three properties are set here, before the client is passed to YandexTabImpl.
      mapiClient.baseClient = this
      mapiClient.requestModifier = mYazekaBrowserMainActivityComponent
      mapiClient.mapiResponseMapper = mYazekaAppMainApplicationComponent
      // The group matches the one used in the other accessors for this class id. For example,
      // class id 1 gives 15, the same group cacheTabLifecycleImpl uses.
      val providerGroup = when (classId) {
        0 -> 10
        1 -> 15
        else -> 25
      }
      val provider1 = PilotActivityProviderImpl(this, 0, providerGroup)
      // This is built with the same index and group as provider1, but it is a separate object.
      val provider2 = PilotActivityProviderImpl(this, 0, providerGroup)
      val info: TabInvariantInfo = accessTabInvariantInfo()
      // The tab gets the cached lifecycle, so it shares one TabLifecycleImpl with every other
      // caller of cacheTabLifecycleImpl.
      val lifecycle: TabLifecycleImpl = cacheTabLifecycleImpl()
      val layout = FabPopupLayout()
      instance = YandexTabImpl(mapiClient, provider1, provider2, info, lifecycle, layout)
      mYandexTabImplInstance = instance
    }
    return instance
  }

  fun cacheTabScopedGroupImpl(): TabScopedGroupImpl {
    var instance = mTabScopedGroupImplInstance
    if (instance == null) {
      instance = TabScopedGroupImpl()
      mTabScopedGroupImplInstance = instance
    }
    return instance
  }

  fun cacheUserAgentOverrideManagerImpl(): UserAgentOverrideManagerImpl {
    var instance = mUserAgentOverrideManagerImplInstance
    if (instance == null) {
      // The product provider comes from the application component, so it outlives this tab
      // component.
      instance = UserAgentOverrideManagerImpl(`UserAgentOverrideManagerImpl$InfoFactory`(mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider()))
      mUserAgentOverrideManagerImplInstance = instance
    }
    return instance
  }

  /**
   * This shares its slot with cacheTranslateTabAppProvider. If that accessor filled it first, the
   * cast below throws ClassCastException, so only one of the two may be used on a given component.
   */
  fun cacheTurboAppWrapperFactory(): TurboAppWrapperFactory {
    var instance = mTabCoroutineScopeInstance as TurboAppWrapperFactory?
    if (instance == null) {
      val controller: TurboAppController = mYazekaAppMainApplicationComponent.cacheTurboAppController()
      val activity: YandexBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
      val activator: Activator = mYazekaBrowserMainActivityComponent.cacheActivator()
      val feature: UpliftFeature = Features.TURBO_APPS
      val helper: TurboAppsStoreHelper = mYazekaBrowserMainActivityComponent.cacheTurboAppsStoreHelper()
      val session = DialogSession(activity, activator, feature.shouldShowStore(), helper,
                QrStreamController(15))
      instance = TurboAppWrapperFactory(controller, session)
      mTabCoroutineScopeInstance = instance
    }
    return instance
  }

  /**
   * This shares its slot with cacheTurboAppWrapperFactory. If a TurboAppWrapperFactory is stored
   * there, the cast below throws ClassCastException.
   */
  fun cacheTranslateTabAppProvider(): TranslateTabAppProvider {
    var instance = mTabCoroutineScopeInstance as TranslateTabAppProvider?
    if (instance == null) {
      instance = TranslateTabAppProvider(mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                `Yatagan$WowComponent$CachingProviderImpl`(this, 14, 4),
                mYazekaAppMainApplicationComponent.cacheNetworkStateProvider())
      mTabCoroutineScopeInstance = instance
    }
    return instance
  }

  /**
   * Each call returns the same cached tab, building it on the first call.
   */
  override fun getActiveWebContents(): YandexTabImpl {
    return cacheYandexTabImpl()
  }

  /**
   * The first call builds the controller and stores it. Later calls return the stored one, cast
   * back from the broader BaseChromiumTabController field type. This check-then-build is not
   * synchronized, unlike the activity-scoped instances built below.
   */
  fun getTurboAppTabController(): TurboAppTabController = when(val result =  mPdfViewerTabControllerInstance) {
      null -> TurboAppTabController(
    mActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
    lifecycle = cacheTabLifecycleImpl(),
    mAutotestsDelegate = mYazekaAppMainApplicationComponent.accessAutotestsDelegate(),
    turboAppsFeature = Features.TURBO_APPS,
    tab = cacheChromiumTab(),
    mAbroHistograms = mYazekaBrowserMainActivityComponent.cacheAbroHistograms(),
    mTabOpenReportManager = mYazekaBrowserMainActivityComponent.cacheTabOpenReportManager(),
    model = mYazekaBrowserMainActivityComponent.cacheBrowserTabModel(),
    mFindInPage = PilotActivityProviderImpl(this, 4, 15),
    startupParamsFactory =
        mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also { mStartupParamsOneshotProviderInstance = it },
    userAgentOverrideManager = cacheUserAgentOverrideManagerImpl(),
    mTurboAppUriModifier = mYazekaBrowserMainActivityComponent.cacheTurboAppUriModifier(),
    mTabScopedFolder = accessTabScopedFolder(),
    shortcutInfoBarControllerFactory = mYazekaBrowserMainActivityComponent.cacheShortcutInfoBarControllerFactory(),
    mTurboAppWrapper = cacheTurboAppWrapperFactory().wrapper,
    idnTabUrlFactory = mYazekaAppMainApplicationComponent.cacheSafeIdnTabUrlFactory(),
    mWindowAndroid = mYazekaBrowserMainActivityComponent.cacheYandexWindow(),
    mWebTabControllerFactory = mYazekaBrowserMainActivityComponent.cacheWebTabControllerFactory(),
    mTurboAppTabControllerFactory = mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTurboappsTurboAppTabControllerFactory(),
    mWowController = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          // Both conditions are read from fields that are already resolved, so this branch never
          // queries Features itself.
          if (activityComponent.mYazekaAppMainApplicationComponent.mFeaturesTURBO_APPS_isEnabled && !activityComponent.mFeaturesTWEAK_SEARCHAPP_CONTROLS_isEnabled) {
            // The flag is read once and stored on the activity component, so later tab components
            // reuse the stored answer.
            // When the title-inside-omnibox flag is on, no WowController is supplied. It is only
            // created when TURBO_APPS is on, the search-app tweak is off and this flag is off.
            when(activityComponent.mFeaturesTURBO_APPS_TITLE_INSIDE_OMNIBOX_isEnabled) {
              true -> Optional.empty()
              else -> Optional(activityComponent.cacheWowController())
            }
          }
          else
            Optional.empty()
    },
    mFullscreenController = mYazekaBrowserMainActivityComponent.cacheFullscreenController(),
    mTurboAppSplashDataProvider = mYazekaBrowserMainActivityComponent.cacheTurboAppSplashDataProvider(),
    mNavigationDeadlineMeter = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          // Double-checked lazy init: the field holds an UninitializedLock until the instance is created.
          val lock = activityComponent.mNavigationDeadlineMeterInstance
          // Double-checked init. The field starts out holding its own UninitializedLock, which
          // also serves as the monitor. Once an instance replaces it, reads skip synchronization
          // entirely.
          val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
            synchronized(lock) {
              var current = activityComponent.mNavigationDeadlineMeterInstance
              // Check again inside the lock. Another thread may have stored the instance between
              // the first read and acquiring the monitor. Without this check, two meters could be
              // created.
              if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                current = NavigationDeadlineMeter(activityComponent.mYazekaAppMainApplicationComponent.cacheSystemTimeProvider(), Features.TURBO_APPS)
                // Storing the instance overwrites the lock, so every later caller takes the fast
                // path above.
                activityComponent.mNavigationDeadlineMeterInstance = current
              }
              current
            }
          } else lock
          // The field holds either the lock or the instance. By this point it can only be the
          // instance, so the cast is expected to succeed.
          instance as NavigationDeadlineMeter
    },
    turboAppReportingDelegateFactory = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          val lock = activityComponent.mTurboAppReportingDelegateFactoryInstance
          val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
            synchronized(lock) {
              var current = activityComponent.mTurboAppReportingDelegateFactoryInstance
              if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                current = TurboAppReportingDelegateFactory(
                  activityComponent.mYazekaAppMainApplicationComponent.cacheSystemTimeProvider(),
                  activityComponent.cachePhoneRenderViewVisibilityController(),
                )
                activityComponent.mTurboAppReportingDelegateFactoryInstance = current
              }
              current
            }
          } else lock
          instance as TurboAppReportingDelegateFactory
    },
    mFindInPageController = mYazekaBrowserMainActivityComponent.cacheCustoFindInPageController(),
    mLinkLibraryTabsController = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 37, 12),
    sessionnessController = mYazekaAppMainApplicationComponent.accessSessionnessController(),
    activityCallbackDispatcher = mYazekaBrowserMainActivityComponent.cacheActivityCallbackDispatcher(),
    mAliceActivationController = mYazekaBrowserMainActivityComponent.cacheAliceActivationController(),
    webContextMenuControllerFactory = mYazekaBrowserMainActivityComponent.cacheWebContextMenuControllerFactory(),
    turboAppMetadataProvider = run {
          val activityComponent = mYazekaBrowserMainActivityComponent
          val lock = activityComponent.mHyperStoreTurboAppMetadataProviderInstance
          val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
            synchronized(lock) {
              var current = activityComponent.mHyperStoreTurboAppMetadataProviderInstance
              if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                current = HyperStoreTurboAppMetadataProvider(
                  activityComponent.mYazekaAppMainApplicationComponent.cacheUrlLoaderFactoryImpl(),
                  activityComponent.cacheActivityCallbackDispatcher(),
                )
                activityComponent.mHyperStoreTurboAppMetadataProviderInstance = current
              }
              current
            }
          } else lock
          instance as HyperStoreTurboAppMetadataProvider
    },
    mInsideReviews = when(mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mFeaturesTURBO_APPS_isEnabled) {
          false -> Optional.empty()
          else -> {
            val activityComponent = mYazekaBrowserMainActivityComponent
            val lock = activityComponent.mWowInsideReviewsInstance
            val instance = if (lock is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
              synchronized(lock) {
                var current = activityComponent.mWowInsideReviewsInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                  current = WowInsideReviews()
                  activityComponent.mWowInsideReviewsInstance = current
                }
                current
              }
            } else lock
            Optional(instance as WowInsideReviews)
          }
    },
    mMenuController = PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 41, 12),
    turboAppEventsMonitorsFactory = mYazekaBrowserMainActivityComponent.cacheTurboAppEventsMonitorsFactory(),
    mShareDelegate = mYazekaBrowserMainActivityComponent.cacheDefaultAndroidShareDelegate(),
    tabArguments = (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments,
    mAccessibilityManagerController = mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
    tabScopedGroup = cacheTabScopedGroupImpl(),
    mTabStatesFactory = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
  ).also { mPdfViewerTabControllerInstance = it }
      else -> result as TurboAppTabController
  }

    /**
     * getObservable and getLifecycle call the same helper for every class id, so both are served
     * by cacheTabLifecycleImpl.
     */
    override fun getObservable(): TabLifecycleImpl =
        when (classId) {
            0 -> cacheTabLifecycleImpl()
            1 -> cacheTabLifecycleImpl()
            else -> cacheTabLifecycleImpl()
        }

    override fun getInfo(): TabInvariantInfo =
        when (classId) {
            0 -> accessTabInvariantInfo()
            1 -> accessTabInvariantInfo()
            else -> accessTabInvariantInfo()
        }

    override fun getSwipeRefreshHandler(): SwipeRefreshHandler =
        when (classId) {
            0 -> accessSwipeRefreshHandler()
            1 -> accessSwipeRefreshHandler()
            else -> accessSwipeRefreshHandler()
        }

    /**
     * When the pay sticky button flag is off, this returns Optional.Empty. Otherwise it builds a
     * new provider on every call, which is never cached. Its second and third arguments depend on
     * classId: 5,10 for 0, 6,15 for 1 and 5,25 for any other id.
     */
    override fun getPayStickyButtonBackend(): Optional<*> =
        when (classId) {
            0 -> if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled)
                Optional(PilotActivityProviderImpl(this, 5, 10))
            else Optional.Empty
            1 -> if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled)
                Optional(PilotActivityProviderImpl(this, 6, 15))
            else Optional.Empty
            else -> if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled)
                Optional(PilotActivityProviderImpl(this, 5, 25))
            else Optional.Empty
        }

    /**
     * The cached TabScopedFolderImpl is used only when grid tab manager, tab folders and tab
     * groups are all enabled. If any is off, a new TabSyncerReporter is returned on each call.
     */
    override fun getFolder(): TabScopedFolder =
        when (classId) {
            0 -> if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled()
                && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled
            ) mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
            else TabSyncerReporter()
            // Class id 1 skips the flag check here and delegates to accessTabScopedFolder.
            1 -> accessTabScopedFolder()
            else -> if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled()
                && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled
            ) mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
            else TabSyncerReporter()
        }

    /**
     * Every class id resolves the native tab through the same cacheChromiumTab helper.
     */
    override fun getNativeTab(): ChromiumTab =
        when (classId) {
            0 -> cacheChromiumTab()
            1 -> cacheChromiumTab()
            else -> cacheChromiumTab()
        }

    override fun getLifecycle(): TabLifecycleImpl =
        when (classId) {
            0 -> cacheTabLifecycleImpl()
            1 -> cacheTabLifecycleImpl()
            else -> cacheTabLifecycleImpl()
        }

    /**
     * The factory is created with 0 on first use. If persistentTabInfo is still null, this throws
     * the same exception an unset lateinit property would, so the info must be assigned before the
     * first call. A non-null value of another type fails the cast instead.
     */
    override fun getPersistentInfo(): TabArguments =
        when (classId) {
            0 -> (mPersistentTabInfoFactoryInstance
                ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments?
                ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
            1 -> (mPersistentTabInfoFactoryInstance
                ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments?
                ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
            else -> (mPersistentTabInfoFactoryInstance
                ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments?
                ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
        }

    /**
     * Class id 0 caches through mTabScopedGroupImplInstance directly, while other ids go through
     * cacheTabScopedGroupImpl.
     */
    override fun getGroup(): TabScopedGroupImpl =
        when (classId) {
            0 -> mTabScopedGroupImplInstance ?: TabScopedGroupImpl().also { mTabScopedGroupImplInstance = it }
            1 -> cacheTabScopedGroupImpl()
            else -> cacheTabScopedGroupImpl()
        }

    /**
     * The controller is built once, and it is built only for the class id that first asks for it.
     * The parent-component accessors run only during that first construction.
     * cacheTabLifecycleImpl supplies two separate constructor parameters.
     */
    override fun getRenderClient(): TabVisibilityController =
        when (classId) {
            0 -> mTabVisibilityControllerInstance ?: TabVisibilityController(
                mYazekaBrowserMainActivityComponent.optOfActivator(),
                cacheChromiumTab(),
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                mYazekaBrowserMainActivityComponent.cacheLinkLibraryViewController(),
                mYazekaBrowserMainActivityComponent.optOfAliceCloudViewVisibilityController(),
                cacheTabLifecycleImpl(),
            ).also { mTabVisibilityControllerInstance = it }
            1 -> mTabVisibilityControllerInstance ?: TabVisibilityController(
                mYazekaBrowserMainActivityComponent.optOfActivator(),
                cacheChromiumTab(),
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                mYazekaBrowserMainActivityComponent.cacheLinkLibraryViewController(),
                mYazekaBrowserMainActivityComponent.optOfAliceCloudViewVisibilityController(),
                cacheTabLifecycleImpl(),
            ).also { mTabVisibilityControllerInstance = it }
            else -> mTabVisibilityControllerInstance ?: TabVisibilityController(
                mYazekaBrowserMainActivityComponent.optOfActivator(),
                cacheChromiumTab(),
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                mYazekaBrowserMainActivityComponent.cacheLinkLibraryViewController(),
                mYazekaBrowserMainActivityComponent.optOfAliceCloudViewVisibilityController(),
                cacheTabLifecycleImpl(),
            ).also { mTabVisibilityControllerInstance = it }
        }

    /**
     * Both the long-tap flag and the web Alice flag must be true, otherwise Optional.Empty is
     * returned. The controller and its AliceWebUriHelper are created once. Each call still wraps
     * the cached controller in a new Optional, and the cached instance is kept even when a later
     * call returns Empty.
     */
    fun optOfLongTapOpenAliceController(): Optional<LongTapOpenAliceController> =
        when (classId) {
            0 -> (if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled)
                (if (mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice)
                    Optional(
                        mLongTapOpenAliceControllerInstance ?: LongTapOpenAliceController(
                            AliceWebUriHelper(mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()),
                            mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener(),
                        ).also { mLongTapOpenAliceControllerInstance = it }
                    )
                else Optional.empty()
                        )
            else Optional.empty())
            1 -> (if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled)
                (if (mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice)
                    Optional(
                        mLongTapOpenAliceControllerInstance ?: LongTapOpenAliceController(
                            AliceWebUriHelper(mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()),
                            mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener(),
                        ).also { mLongTapOpenAliceControllerInstance = it }
                    )
                else Optional.empty()
                        )
            else Optional.empty())
            else -> (if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled)
                (if (mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice)
                    Optional(
                        mLongTapOpenAliceControllerInstance ?: LongTapOpenAliceController(
                            AliceWebUriHelper(mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()),
                            mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener(),
                        ).also { mLongTapOpenAliceControllerInstance = it }
                    )
                else Optional.empty()
                        )
            else Optional.empty())
        }

  // Creates the object bound to the given provider slot; which slot holds what depends on classId.
  fun `switch$$access`(i: Int): Any? {
    // Any classId other than 0 and 1 falls through to the last table. Within each table, an index
    // with no slot reaches that table's else branch.
    when (classId) {
      0 -> {
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        return when (i) {
          0 -> {
            // Slots 0 and 1 hand out the tab's Chromium tab and lifecycle. Many other slots pass
            // these same objects on.
            cacheChromiumTab()
          }
          1 -> {
            cacheTabLifecycleImpl()
          }
          2 -> {
            val tab = cacheChromiumTab()
            // Reuses the TabFavicon already attached to the tab. Only when none exists is a new
            // one stored in the tab's user data, so a tab never ends up with two.
            val tabFaviconTabPart = TabFavicon.get(tab)
                ?: tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
            tabFaviconTabPart
          }
          3 -> {
            accessSwipeRefreshHandler()
          }
          4 -> {
            cacheLongTapSearchModeResolver()
          }
          5 -> {
            // The backend gets the popup provider only when the popup feature is on and the popup
            // has not been shown yet; otherwise it gets Optional.Empty. It shares the
            // PersistentTabInfoFactory with slot 7. The cast throws ClassCastException if
            // persistentTabInfo is not a TabArguments.
            val outerTogglesPopupBackend = PayStickyButtonBackendImpl(
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                  // The preference is read at most once per component. A missing key counts as not
                  // shown, so on a first run the popup provider is offered.
                  if (mPayStickyButtonPopupIsShown == FLAG_UNKNOWN) {
                    mPayStickyButtonPopupIsShown =
                        if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown", false)) FLAG_TRUE else FLAG_FALSE
                  }
                  // The provider's second argument, 13, matches the slot of this table that builds
                  // the PayStickyButtonPopup.
                  if (mPayStickyButtonPopupIsShown != FLAG_TRUE) Optional(PilotActivityProviderImpl(this, 13, 10)) else Optional.Empty
                } else {
                  Optional.Empty
                },
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 45, 12), PayStickyButtonReporter(0), `Registry$1`(),
                mYazekaAppMainApplicationComponent.optOfPayStickyButtonServerConfig(),
                cacheYandexTabImpl(),
                (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                  mPersistentTabInfoFactoryInstance = it
                }).persistentTabInfo as TabArguments,
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
            )
            outerTogglesPopupBackend
          }
          6 -> {
            // Not cached: each request builds a new MainActivityForegroundController.
            val activityForegroundController = MainActivityForegroundController(
                mYazekaBrowserMainActivityComponent.cacheActivator(),
                mYazekaBrowserMainActivityComponent.cacheTabManager(),
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 48, 12),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
            )
            activityForegroundController
          }
          7 -> {
            // Always three entries, in this order: the factory built with 0, the factory built
            // with 1, then the TabInvariantInfoFactory. Each is the same object other slots
            // receive.
            val mutableList = mutableListOf<Any>()
            mutableList.add(mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
              mPersistentTabInfoFactoryInstance = it
            })
            mutableList.add(mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
              mStartupParamsOneshotProviderInstance = it
            })
            mutableList.add(mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
                yazekaAppMainApplicationComponent.cacheTabIdManager(), cacheTabLifecycleImpl()).also {
              mTabInvariantInfoFactoryInstance = it
            })
            mutableList
          }
          8 -> {
            // The histograms part always comes first. The auto-incognito and folder parts follow
            // only when their features are on. The group part, the user-agent manager and the tab
            // itself are always added last.
            val mutableList = mutableListOf<Any>()
            mutableList.add(mChromiumTabHistogramsTabPartInstance ?: UserAgentOverrideManagerImpl(
                yazekaBrowserMainActivityComponent.cacheChromiumTabHistograms(), cacheTabLifecycleImpl()).also {
              mChromiumTabHistogramsTabPartInstance = it
            })
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
              mutableList.add(mAutoIncognitoDelegateImplInstance ?: AutoIncognitoDelegateImpl(
                  yazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(), cacheTabLifecycleImpl()).also {
                mAutoIncognitoDelegateImplInstance = it
              })
            }
            // Folder support needs all three conditions: grid tab manager, TAB_FOLDERS and
            // TAB_GROUPS.
            if (yazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                yazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() &&
                yazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
              mutableList.add(mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
                mTabScopedFolderImplInstance = it
              })
            }
            mutableList.add(mTabScopedGroupImplInstance ?: TabScopedGroupImpl().also {
              mTabScopedGroupImplInstance = it
            })
            mutableList.add(cacheUserAgentOverrideManagerImpl())
            mutableList.add(cacheChromiumTab())
            mutableList
          }
          9 -> {
            // The info bar holder and the long-tap selection controller are always present. Every
            // other controller here is added only under its own feature condition.
            val mutableList = mutableListOf<Any>()
            // Web Alice is required in both alternatives: with omnibox attachments and
            // complex-query modes, or with sharing files to the Alice chat.
            if ((yazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() &&
                yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) ||
                (yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice &&
                yazekaBrowserMainActivityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled())) {
              mutableList.add(mAliceFileAttachmentsControllerInstance ?: AliceFileAttachmentsController(
                  yazekaBrowserMainActivityComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                  PilotActivityProviderImpl(this, 1, 10), yazekaBrowserMainActivityComponent.optOfAlicePrerenderMatcher(),
                  yazekaAppMainApplicationComponent.mApplication).also {
                mAliceFileAttachmentsControllerInstance = it
              })
            }
            mutableList.add(cacheInfoBarContainerHolder())
            mutableList.add(cacheLongTapSearchSelectionController())
            // Read once, so every check in this slot sees the same value.
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled) {
              // Built only with context search on. Its providers point back into this table: 14 is
              // the bottom-sheet visibility provider, 16 the host context-menu tracker, 17 the
              // bottom-sheet data collector.
              mutableList.add(mSerpBottomSheetOnTabControllerInstance ?: SerpBottomSheetOnTabController(
                  cacheLongTapSearchSelectionController(), CachingProviderImpl(this, 14, 22) as Lazy<BottomSheetVisibilityProvider>,
                  if (contextSearchSerpEnabled) {
                    // The menu-position flag is read once. When it is on, the controller gets slot
                    // 15, the shared LongTapMenuOverlapController.
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_UNKNOWN) {
                      val split = Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled
                      mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled = if (split) FLAG_TRUE else FLAG_FALSE
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_TRUE) {
                      Optional(PilotActivityProviderImpl(this, 15, 10))
                    } else {
                      Optional.Empty
                    }
                  } else {
                    Optional.Empty
                  },
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 58, 12),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 59, 12) as Lazy<BottomSheetAccessor>,
                  CachingProviderImpl(this, 16, 22) as Lazy<HostContextMenuTracker>,
                  cacheChromiumTab(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 7, 12) as Lazy<ContextSearchBottomSheetState>,
                  CachingProviderImpl(this, 17, 22) as Lazy<BottomSheetDataCollector>,
                  if (contextSearchSerpEnabled &&
                      yazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) {
                    // Slot 18 yields the shared CrutchResetOnTab, offered only when crutch back
                    // navigation is enabled.
                    Optional(PilotActivityProviderImpl(this, 18, 10)) as Optional<CrutchResetOnTab>
                  } else {
                    Optional.Empty
                  },
                  yazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
                  cacheTabLifecycleImpl()).also {
                mSerpBottomSheetOnTabControllerInstance = it
              })
            }
            // Needs both accessibility turned on and the accessibility second stage.
            if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                yazekaBrowserMainActivityComponent.featuresACCESSIBILITY_getSecondStage()) {
              mutableList.add(mInfoBarAccessibilityControllerInstance ?: InfoBarAccessibilityController(
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                  cacheInfoBarContainerHolder()).also {
                mInfoBarAccessibilityControllerInstance = it
              })
            }
            // Added in every configuration except when mConfigIsYazekaApp is set.
            if (!yazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
              mutableList.add(mLongTapInfoBarControllerInstance ?: LongTapInfoBarController(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheLongTapSearchSelectionController(),
                  cacheLongTapSearchConfig(),
                  cacheInfoBarContainerHolder(),
                  yazekaAppMainApplicationComponent.cacheInfoBarReporter(),
                  accessTabInvariantInfo(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  yazekaBrowserMainActivityComponent.optOfLongTapInfoBarBottomOffsetController(),
                  yazekaBrowserMainActivityComponent.optOfActiveTabHolder()).also {
                mLongTapInfoBarControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
              mutableList.add(mInfoBarThemeUpdaterInstance ?: InfoBarThemeUpdater(cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfInfoBarThemeController(),
                  cacheTabLifecycleImpl()).also {
                mInfoBarThemeUpdaterInstance = it
              })
            }
            // Needs both the closable tooltip and FLEX_NTP.
            if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable &&
                yazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
              mutableList.add(mIslandBottomBarTooltipCloseControllerInstance ?: IslandBottomBarTooltipCloseController(
                  cacheLongTapSearchController(),
                  yazekaBrowserMainActivityComponent.cacheTabManager(),
                  yazekaBrowserMainActivityComponent.cacheOmniboxCollapseController(),
                  yazekaBrowserMainActivityComponent.cacheActivator(),
                  yazekaBrowserMainActivityComponent.optOfSerpWebTabHolder()).also {
                mIslandBottomBarTooltipCloseControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
              mutableList.add(mWordTranslationSelectionChangesControllerInstance ?: InfoBarAccessibilityController(
                  cacheLongTapSearchSelectionController(),
                  yazekaBrowserMainActivityComponent.cacheWordTranslationLogic()).also {
                mWordTranslationSelectionChangesControllerInstance = it
              })
            }
            mutableList
          }
          10 -> {
            cacheLongTapSearchConfig()
          }
          11 -> {
            // Fixed order: the common preprocessor first, the context one only with context search
            // on, and the new-line remover always last.
            val mutableList = mutableListOf<Any>().apply {
              add(CommonSelectionSearchTextPreprocessor())
              if (yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                add(ContextSelectionSearchTextPreprocessor(yazekaAppMainApplicationComponent.cachePreferencesManager()))
              }
              add(NoNewLinesTextPreprocessorSelection())
            }
            mutableList
          }
          12 -> {
            // Created on the first request and reused after that. The dispatcher call runs only on
            // that first creation.
            val tabModel = mTabCoroutineScopeInstance ?: run {
              // Only makes sure the application dispatchers are created; the result is not used.
              yazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
              TabCoroutineScope(cacheTabLifecycleImpl())
            }.also {
              mTabCoroutineScopeInstance = it
            }
            tabModel
          }
          13 -> {
            // A new popup on each request. The backend in slot 5 reaches it through its provider.
            PayStickyButtonPopup(mYazekaBrowserMainActivityComponent.cachePopupViewControllerFactory(),
              mYazekaBrowserMainActivityComponent.cacheActivator(), PayStickyButtonReporter(0))
          }
          14 -> {
            BottomSheetVisibilityProvider(mYazekaBrowserMainActivityComponent.cacheContextSearchViewProvider())
          }
          // Shared overlap controller. The activity is passed for two separate parameters.
          15 -> {
            (mLongTapMenuOverlapControllerInstance ?: LongTapMenuOverlapController(
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState(),
              PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
              cacheTabLifecycleImpl()).also {
              mLongTapMenuOverlapControllerInstance = it
            })
          }
          16 -> {
            HostContextMenuTracker(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState())
          }
          17 -> {
            // The surrounding-context flag is read only while context search is on. Otherwise it
            // stays FLAG_UNKNOWN and the collector gets the other argument.
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_UNKNOWN) {
              mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                  if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) FLAG_TRUE else FLAG_FALSE
            }
            val bottomSheetAccessor = BottomSheetDataCollector(
                if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_TRUE) {
                  ContextCollector(cacheChromiumTab(),
                    yazekaBrowserMainActivityComponent.cacheContextSearchReporter())
                } else {
                  `Registry$1`()
                })
            bottomSheetAccessor
          }
          // Shared CrutchResetOnTab, created on first request.
          18 -> {
            (mCrutchResetOnTabInstance ?: CrutchResetOnTab(cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheBottomSheetAccessor()).also {
              mCrutchResetOnTabInstance = it
            })
          }
          else -> {
            // Reached by any index outside 0..18.
            `vc$$ExternalSyntheticLambda0`.`m$1`()
            null
          }
        }
      }
      1 -> {
        // Same as classId 0 with these differences. Slot 4 is WebTabFindInPage, so every later
        // slot is one higher. Slot 9 also adds the turbo-app wrapper factory. Slot 10 also adds
        // the offline snack info bar. Slot 13 does not cache its coroutine scope.
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        return when (i) {
          0 -> {
            cacheChromiumTab()
          }
          1 -> {
            cacheTabLifecycleImpl()
          }
          2 -> {
            val tab = cacheChromiumTab()
            val tabFaviconTabPart = TabFavicon.get(tab)
                ?: tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
            tabFaviconTabPart
          }
          3 -> {
            accessSwipeRefreshHandler()
          }
          // Shared WebTabFindInPage; only this table has the slot.
          4 -> {
            (mWebTabFindInPageInstance ?: WebTabFindInPage().also {
              mWebTabFindInPageInstance = it
            })
          }
          5 -> {
            cacheLongTapSearchModeResolver()
          }
          6 -> {
            val outerTogglesPopupBackend = PayStickyButtonBackendImpl(
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                  if (mPayStickyButtonPopupIsShown == FLAG_UNKNOWN) {
                    mPayStickyButtonPopupIsShown =
                        if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown", false)) FLAG_TRUE else FLAG_FALSE
                  }
                  // The provider's second argument, 14, matches this table's popup slot, one
                  // higher than under classId 0.
                  if (mPayStickyButtonPopupIsShown != FLAG_TRUE) Optional(PilotActivityProviderImpl(this, 14, 15)) else Optional.Empty
                } else {
                  Optional.Empty
                },
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 45, 12), PayStickyButtonReporter(0), `Registry$1`(),
                mYazekaAppMainApplicationComponent.optOfPayStickyButtonServerConfig(),
                cacheYandexTabImpl(),
                (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                  mPersistentTabInfoFactoryInstance = it
                }).persistentTabInfo as TabArguments,
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
            )
            outerTogglesPopupBackend
          }
          7 -> {
            val activityForegroundController = MainActivityForegroundController(
                mYazekaBrowserMainActivityComponent.cacheActivator(),
                mYazekaBrowserMainActivityComponent.cacheTabManager(),
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 48, 12),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
            )
            activityForegroundController
          }
          8 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
              mPersistentTabInfoFactoryInstance = it
            })
            mutableList.add(mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
              mStartupParamsOneshotProviderInstance = it
            })
            mutableList.add(mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
                yazekaAppMainApplicationComponent.cacheTabIdManager(), cacheTabLifecycleImpl()).also {
              mTabInvariantInfoFactoryInstance = it
            })
            mutableList
          }
          9 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mChromiumTabHistogramsTabPartInstance ?: UserAgentOverrideManagerImpl(
                yazekaBrowserMainActivityComponent.cacheChromiumTabHistograms(), cacheTabLifecycleImpl()).also {
              mChromiumTabHistogramsTabPartInstance = it
            })
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
              mutableList.add(mAutoIncognitoDelegateImplInstance ?: AutoIncognitoDelegateImpl(
                  yazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(), cacheTabLifecycleImpl()).also {
                mAutoIncognitoDelegateImplInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                yazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() &&
                yazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
              mutableList.add(mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
                mTabScopedFolderImplInstance = it
              })
            }
            mutableList.add(cacheTabScopedGroupImpl())
            mutableList.add(cacheUserAgentOverrideManagerImpl())
            mutableList.add(cacheChromiumTab())
            // Only this table appends the turbo-app wrapper factory, after the tab.
            mutableList.add(cacheTurboAppWrapperFactory())
            mutableList
          }
          10 -> {
            val mutableList = mutableListOf<Any>()
            if ((yazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() &&
                yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) ||
                (yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice &&
                yazekaBrowserMainActivityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled())) {
              // The provider's second argument, 1, matches the tab lifecycle slot, which keeps its
              // index in every table.
              mutableList.add(mAliceFileAttachmentsControllerInstance ?: AliceFileAttachmentsController(
                  yazekaBrowserMainActivityComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                  PilotActivityProviderImpl(this, 1, 15), yazekaBrowserMainActivityComponent.optOfAlicePrerenderMatcher(),
                  yazekaAppMainApplicationComponent.mApplication).also {
                mAliceFileAttachmentsControllerInstance = it
              })
            }
            mutableList.add(cacheInfoBarContainerHolder())
            mutableList.add(cacheLongTapSearchSelectionController())
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled) {
              // Provider indices are one higher than under classId 0: 15 visibility provider, 17
              // host context-menu tracker, 18 bottom-sheet data collector.
              mutableList.add(mSerpBottomSheetOnTabControllerInstance ?: SerpBottomSheetOnTabController(
                  cacheLongTapSearchSelectionController(), CachingProviderImpl(this, 15, 26) as Lazy<BottomSheetVisibilityProvider>,
                  if (contextSearchSerpEnabled) {
                    // When the flag is on, slot 16 supplies the overlap controller.
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_UNKNOWN) {
                      val split = Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled
                      mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled = if (split) FLAG_TRUE else FLAG_FALSE
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_TRUE) {
                      Optional(PilotActivityProviderImpl(this, 16, 15))
                    } else {
                      Optional.Empty
                    }
                  } else {
                    Optional.Empty
                  },
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 58, 12),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 59, 12) as Lazy<BottomSheetAccessor>,
                  CachingProviderImpl(this, 17, 26) as Lazy<HostContextMenuTracker>,
                  cacheChromiumTab(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 7, 12) as Lazy<ContextSearchBottomSheetState>,
                  CachingProviderImpl(this, 18, 26) as Lazy<BottomSheetDataCollector>,
                  if (contextSearchSerpEnabled &&
                      yazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) {
                    Optional(PilotActivityProviderImpl(this, 19, 15)) as Optional<CrutchResetOnTab>
                  } else {
                    Optional.Empty
                  },
                  yazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
                  cacheTabLifecycleImpl()).also {
                mSerpBottomSheetOnTabControllerInstance = it
              })
            }
            if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                yazekaBrowserMainActivityComponent.featuresACCESSIBILITY_getSecondStage()) {
              mutableList.add(mInfoBarAccessibilityControllerInstance ?: InfoBarAccessibilityController(
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                  cacheInfoBarContainerHolder()).also {
                mInfoBarAccessibilityControllerInstance = it
              })
            }
            if (!yazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
              mutableList.add(mLongTapInfoBarControllerInstance ?: LongTapInfoBarController(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheLongTapSearchSelectionController(),
                  cacheLongTapSearchConfig(),
                  cacheInfoBarContainerHolder(),
                  yazekaAppMainApplicationComponent.cacheInfoBarReporter(),
                  accessTabInvariantInfo(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  yazekaBrowserMainActivityComponent.optOfLongTapInfoBarBottomOffsetController(),
                  yazekaBrowserMainActivityComponent.optOfActiveTabHolder()).also {
                mLongTapInfoBarControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
              mutableList.add(mInfoBarThemeUpdaterInstance ?: InfoBarThemeUpdater(cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfInfoBarThemeController(),
                  cacheTabLifecycleImpl()).also {
                mInfoBarThemeUpdaterInstance = it
              })
            }
            // Only with recent-page caching on. Within this table only this slot writes the field,
            // so the cast sees either null or this composite.
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsCacheRecentPagesEnable) {
              mutableList.add(mPdfViewerTabStartupParamsInstance as OfflineSnackInfoBarComposite? ?: OfflineSnackInfoBarComposite(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheChromiumTab(),
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.cacheOfflineModeHolder(),
                  yazekaBrowserMainActivityComponent.cacheOfflineReportManager(),
                  cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(yazekaAppMainApplicationComponent, 96, 0)).also {
                mPdfViewerTabStartupParamsInstance = it
              })
            }
            if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable &&
                yazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
              mutableList.add(mIslandBottomBarTooltipCloseControllerInstance ?: IslandBottomBarTooltipCloseController(
                  cacheLongTapSearchController(),
                  yazekaBrowserMainActivityComponent.cacheTabManager(),
                  yazekaBrowserMainActivityComponent.cacheOmniboxCollapseController(),
                  yazekaBrowserMainActivityComponent.cacheActivator(),
                  yazekaBrowserMainActivityComponent.optOfSerpWebTabHolder()).also {
                mIslandBottomBarTooltipCloseControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
              mutableList.add(mWordTranslationSelectionChangesControllerInstance ?: InfoBarAccessibilityController(
                  cacheLongTapSearchSelectionController(),
                  yazekaBrowserMainActivityComponent.cacheWordTranslationLogic()).also {
                mWordTranslationSelectionChangesControllerInstance = it
              })
            }
            mutableList
          }
          11 -> {
            cacheLongTapSearchConfig()
          }
          12 -> {
            val mutableList = mutableListOf<Any>().apply {
              add(CommonSelectionSearchTextPreprocessor())
              if (yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                add(ContextSelectionSearchTextPreprocessor(yazekaAppMainApplicationComponent.cachePreferencesManager()))
              }
              add(NoNewLinesTextPreprocessorSelection())
            }
            mutableList
          }
          // Not cached here: each request builds a new TabCoroutineScope, and the dispatcher call
          // runs every time.
          13 -> {
            // Only makes sure the application dispatchers are created; the result is not used.
            yazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val tabModel = TabCoroutineScope(cacheTabLifecycleImpl())
            tabModel
          }
          14 -> {
            PayStickyButtonPopup(mYazekaBrowserMainActivityComponent.cachePopupViewControllerFactory(),
              mYazekaBrowserMainActivityComponent.cacheActivator(), PayStickyButtonReporter(0))
          }
          15 -> {
            BottomSheetVisibilityProvider(mYazekaBrowserMainActivityComponent.cacheContextSearchViewProvider())
          }
          16 -> {
            (mLongTapMenuOverlapControllerInstance ?: LongTapMenuOverlapController(
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState(),
              PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
              cacheTabLifecycleImpl()).also {
              mLongTapMenuOverlapControllerInstance = it
            })
          }
          17 -> {
            HostContextMenuTracker(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState())
          }
          18 -> {
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_UNKNOWN) {
              mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                  if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) FLAG_TRUE else FLAG_FALSE
            }
            val bottomSheetAccessor = BottomSheetDataCollector(
                if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_TRUE) {
                  ContextCollector(cacheChromiumTab(),
                    yazekaBrowserMainActivityComponent.cacheContextSearchReporter())
                } else {
                  `Registry$1`()
                })
            bottomSheetAccessor
          }
          19 -> {
            (mCrutchResetOnTabInstance ?: CrutchResetOnTab(cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheBottomSheetAccessor()).also {
              mCrutchResetOnTabInstance = it
            })
          }
          else -> {
            // Reached by any index outside 0..19.
            `vc$$ExternalSyntheticLambda0`.`m$1`()
            null
          }
        }
      }
      else -> {
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        // Same as classId 0 through slot 13 with these differences. Slot 14 is
        // TranslateShortcutControllerImpl, moving the rest one higher. Slot 8 ends with the
        // translate tab app provider. Slot 12 builds a new coroutine scope on each request.
        val yazekaBrowserMainActivityComponent = mYazekaBrowserMainActivityComponent
        return when (i) {
          0 -> {
            cacheChromiumTab()
          }
          1 -> {
            cacheTabLifecycleImpl()
          }
          2 -> {
            val tab = cacheChromiumTab()
            val tabFaviconTabPart = TabFavicon.get(tab)
                ?: tab.mUserDataHost.setUserData(TabFavicon::class.java, TabFavicon(tab))
            tabFaviconTabPart
          }
          3 -> {
            accessSwipeRefreshHandler()
          }
          4 -> {
            cacheLongTapSearchModeResolver()
          }
          5 -> {
            val outerTogglesPopupBackend = PayStickyButtonBackendImpl(
                if (mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup) {
                  if (mPayStickyButtonPopupIsShown == FLAG_UNKNOWN) {
                    mPayStickyButtonPopupIsShown =
                        if (CommonPreferences.getBoolean("pay_sticky_button_popup_shown", false)) FLAG_TRUE else FLAG_FALSE
                  }
                  // The provider's second argument, 13, matches this table's popup slot; the
                  // insertion at 14 does not move it.
                  if (mPayStickyButtonPopupIsShown != FLAG_TRUE) Optional(PilotActivityProviderImpl(this, 13, 25)) else Optional.Empty
                } else {
                  Optional.Empty
                },
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 45, 12), PayStickyButtonReporter(0), `Registry$1`(),
                mYazekaAppMainApplicationComponent.optOfPayStickyButtonServerConfig(),
                cacheYandexTabImpl(),
                (mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
                  mPersistentTabInfoFactoryInstance = it
                }).persistentTabInfo as TabArguments,
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()
            )
            outerTogglesPopupBackend
          }
          6 -> {
            val activityForegroundController = MainActivityForegroundController(
                mYazekaBrowserMainActivityComponent.cacheActivator(),
                mYazekaBrowserMainActivityComponent.cacheTabManager(),
                PilotActivityProviderImpl(mYazekaBrowserMainActivityComponent, 48, 12),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsGroupTabGroupBottomSheetCloser(),
                mYazekaBrowserMainActivityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController()
            )
            activityForegroundController
          }
          7 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mPersistentTabInfoFactoryInstance ?: PersistentTabInfoFactory(0).also {
              mPersistentTabInfoFactoryInstance = it
            })
            mutableList.add(mStartupParamsOneshotProviderInstance ?: PersistentTabInfoFactory(1).also {
              mStartupParamsOneshotProviderInstance = it
            })
            mutableList.add(mTabInvariantInfoFactoryInstance ?: TabInvariantInfoFactory(
                yazekaAppMainApplicationComponent.cacheTabIdManager(), cacheTabLifecycleImpl()).also {
              mTabInvariantInfoFactoryInstance = it
            })
            mutableList
          }
          8 -> {
            val mutableList = mutableListOf<Any>()
            mutableList.add(mChromiumTabHistogramsTabPartInstance ?: UserAgentOverrideManagerImpl(
                yazekaBrowserMainActivityComponent.cacheChromiumTabHistograms(), cacheTabLifecycleImpl()).also {
              mChromiumTabHistogramsTabPartInstance = it
            })
            if (mFeaturesAUTO_INCOGNITO_isEnabled) {
              mutableList.add(mAutoIncognitoDelegateImplInstance ?: AutoIncognitoDelegateImpl(
                  yazekaBrowserMainActivityComponent.cacheSimpleUrlLoader(), cacheTabLifecycleImpl()).also {
                mAutoIncognitoDelegateImplInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled &&
                yazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled() &&
                yazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) {
              mutableList.add(mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also {
                mTabScopedFolderImplInstance = it
              })
            }
            mutableList.add(cacheTabScopedGroupImpl())
            mutableList.add(cacheUserAgentOverrideManagerImpl())
            mutableList.add(cacheChromiumTab())
            // Only this table appends the translate tab app provider, after the tab.
            mutableList.add(cacheTranslateTabAppProvider())
            mutableList
          }
          9 -> {
            val mutableList = mutableListOf<Any>()
            if ((yazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isEnabled() &&
                yazekaBrowserMainActivityComponent.featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled() &&
                yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice) ||
                (yazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice &&
                yazekaBrowserMainActivityComponent.featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled())) {
              mutableList.add(mAliceFileAttachmentsControllerInstance ?: AliceFileAttachmentsController(
                  yazekaBrowserMainActivityComponent.cacheAliceFileAttachmentRequestInfoHolder(),
                  PilotActivityProviderImpl(this, 1, 25), yazekaBrowserMainActivityComponent.optOfAlicePrerenderMatcher(),
                  yazekaAppMainApplicationComponent.mApplication).also {
                mAliceFileAttachmentsControllerInstance = it
              })
            }
            mutableList.add(cacheInfoBarContainerHolder())
            mutableList.add(cacheLongTapSearchSelectionController())
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled) {
              // Provider indices in this table: 15 visibility provider, 16 overlap controller, 17
              // host context-menu tracker, 18 bottom-sheet data collector, 19 crutch reset.
              mutableList.add(mSerpBottomSheetOnTabControllerInstance ?: SerpBottomSheetOnTabController(
                  cacheLongTapSearchSelectionController(), WowCachingProviderImpl(this, 15, 4) as Lazy<BottomSheetVisibilityProvider>,
                  if (contextSearchSerpEnabled) {
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_UNKNOWN) {
                      val split = Features.CONTEXT_SEARCH_SERP.isFixLongTapMenuPositionEnabled
                      mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled = if (split) FLAG_TRUE else FLAG_FALSE
                    }
                    if (mFeaturesCONTEXT_SEARCH_SERP_isFixLongTapMenuPositionEnabled == FLAG_TRUE) {
                      Optional(PilotActivityProviderImpl(this, 16, 25))
                    } else {
                      Optional.Empty
                    }
                  } else {
                    Optional.Empty
                  },
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 58, 12),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 59, 12) as Lazy<BottomSheetAccessor>,
                  WowCachingProviderImpl(this, 17, 4) as Lazy<HostContextMenuTracker>,
                  cacheChromiumTab(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 7, 12) as Lazy<ContextSearchBottomSheetState>,
                  WowCachingProviderImpl(this, 18, 4) as Lazy<BottomSheetDataCollector>,
                  if (contextSearchSerpEnabled &&
                      yazekaBrowserMainActivityComponent.featuresCONTEXT_SEARCH_SERP_getCrutchBackNavigation()) {
                    Optional(PilotActivityProviderImpl(this, 19, 25)) as Optional<CrutchResetOnTab>
                  } else {
                    Optional.Empty
                  },
                  yazekaBrowserMainActivityComponent.cacheTabNavigationEvents(),
                  PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
                  cacheTabLifecycleImpl()).also {
                mSerpBottomSheetOnTabControllerInstance = it
              })
            }
            if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                yazekaBrowserMainActivityComponent.featuresACCESSIBILITY_getSecondStage()) {
              mutableList.add(mInfoBarAccessibilityControllerInstance ?: InfoBarAccessibilityController(
                  cacheTabLifecycleImpl(),
                  yazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                  cacheInfoBarContainerHolder()).also {
                mInfoBarAccessibilityControllerInstance = it
              })
            }
            if (!yazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
              mutableList.add(mLongTapInfoBarControllerInstance ?: LongTapInfoBarController(
                  yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                  cacheLongTapSearchSelectionController(),
                  cacheLongTapSearchConfig(),
                  cacheInfoBarContainerHolder(),
                  yazekaAppMainApplicationComponent.cacheInfoBarReporter(),
                  accessTabInvariantInfo(),
                  yazekaBrowserMainActivityComponent.optOfPhoneNotificationsController(),
                  yazekaAppMainApplicationComponent.cachePreferencesManager(),
                  yazekaBrowserMainActivityComponent.optOfLongTapInfoBarBottomOffsetController(),
                  yazekaBrowserMainActivityComponent.optOfActiveTabHolder()).also {
                mLongTapInfoBarControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mCompositeConditionsIsInfoBarsDarkThemeEnabled) {
              mutableList.add(mInfoBarThemeUpdaterInstance ?: InfoBarThemeUpdater(cacheInfoBarContainerHolder(),
                  yazekaBrowserMainActivityComponent.optOfInfoBarThemeController(),
                  cacheTabLifecycleImpl()).also {
                mInfoBarThemeUpdaterInstance = it
              })
            }
            if (mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable &&
                yazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled) {
              mutableList.add(mIslandBottomBarTooltipCloseControllerInstance ?: IslandBottomBarTooltipCloseController(
                  cacheLongTapSearchController(),
                  yazekaBrowserMainActivityComponent.cacheTabManager(),
                  yazekaBrowserMainActivityComponent.cacheOmniboxCollapseController(),
                  yazekaBrowserMainActivityComponent.cacheActivator(),
                  yazekaBrowserMainActivityComponent.optOfSerpWebTabHolder()).also {
                mIslandBottomBarTooltipCloseControllerInstance = it
              })
            }
            if (yazekaBrowserMainActivityComponent.mFeaturesWORD_TRANSLATION_isEnabled) {
              mutableList.add(mWordTranslationSelectionChangesControllerInstance ?: InfoBarAccessibilityController(
                  cacheLongTapSearchSelectionController(),
                  yazekaBrowserMainActivityComponent.cacheWordTranslationLogic()).also {
                mWordTranslationSelectionChangesControllerInstance = it
              })
            }
            mutableList
          }
          10 -> {
            cacheLongTapSearchConfig()
          }
          11 -> {
            val mutableList = mutableListOf<Any>().apply {
              add(CommonSelectionSearchTextPreprocessor())
              if (yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                add(ContextSelectionSearchTextPreprocessor(yazekaAppMainApplicationComponent.cachePreferencesManager()))
              }
              add(NoNewLinesTextPreprocessorSelection())
            }
            mutableList
          }
          // Not cached: each request builds a new TabCoroutineScope.
          12 -> {
            // Only makes sure the application dispatchers are created; the result is not used.
            yazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val tabModel = TabCoroutineScope(cacheTabLifecycleImpl())
            tabModel
          }
          13 -> {
            PayStickyButtonPopup(mYazekaBrowserMainActivityComponent.cachePopupViewControllerFactory(),
              mYazekaBrowserMainActivityComponent.cacheActivator(), PayStickyButtonReporter(0))
          }
          14 -> {
            // Requires mPdfViewerTabStartupParamsInstance to already hold the translate context. A null
            // or any other type fails at the cast, as does any later cast in the chain, before the
            // controller is built.
            TranslateShortcutControllerImpl(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaAppMainApplicationComponent.cacheAppShortcutsManager(),
              ((mPdfViewerTabStartupParamsInstance as SdkComponentHolder2).quaternary
                  as SearchAppTranslateComponentDependencies).translateLogsProviderImpl,
              yazekaAppMainApplicationComponent.mApplicationStartComponent.cacheSmallTimeExecutor())
          }
          15 -> {
            BottomSheetVisibilityProvider(mYazekaBrowserMainActivityComponent.cacheContextSearchViewProvider())
          }
          16 -> {
            (mLongTapMenuOverlapControllerInstance ?: LongTapMenuOverlapController(
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              yazekaBrowserMainActivityComponent.cacheLongTapActionModeDelegate(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState(),
              PilotActivityProviderImpl(yazekaBrowserMainActivityComponent, 61, 12),
              cacheTabLifecycleImpl()).also {
              mLongTapMenuOverlapControllerInstance = it
            })
          }
          17 -> {
            HostContextMenuTracker(yazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
              cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheContextSearchBottomSheetState())
          }
          18 -> {
            val contextSearchSerpEnabled = yazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled
            if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_UNKNOWN) {
              mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext =
                  if (Features.CONTEXT_SEARCH_SERP.useSurroundingContext) FLAG_TRUE else FLAG_FALSE
            }
            val bottomSheetAccessor = BottomSheetDataCollector(
                if (contextSearchSerpEnabled && mFeaturesCONTEXT_SEARCH_SERP_getUseSurroundingContext == FLAG_TRUE) {
                  ContextCollector(cacheChromiumTab(),
                    yazekaBrowserMainActivityComponent.cacheContextSearchReporter())
                } else {
                  `Registry$1`()
                })
            bottomSheetAccessor
          }
          19 -> {
            (mCrutchResetOnTabInstance ?: CrutchResetOnTab(cacheChromiumTab(),
              yazekaBrowserMainActivityComponent.cacheBottomSheetAccessor()).also {
              mCrutchResetOnTabInstance = it
            })
          }
          else -> {
            // Reached by any index outside 0..19.
            `vc$$ExternalSyntheticLambda0`.`m$1`()
            null
          }
        }
      }
    }
  }

  /**
   * FLAG_UNKNOWN is 0, the default value of a Byte field, so every flag field starts out unread
   * without explicit setup.
   */
  private companion object {
    // States of a lazily read feature flag: not read yet, enabled, disabled.
    const val FLAG_UNKNOWN: Byte = 0
    const val FLAG_TRUE: Byte = 1
    const val FLAG_FALSE: Byte = 2
  }

    /**
     * Built lazily on first access and cached for the life of this component; later
     * calls return the same controller.
     */
    fun getTranslateTabController(): TranslateTabController {
            // Read on every access, not only the first: a non-null value that is not a
            // SdkComponentHolder2 throws ClassCastException even after the controller is
            // cached. Null passes here but fails the !! below if the controller is not
            // built yet, so this field must be set before the first read.
            val startupParams = mPdfViewerTabStartupParamsInstance as SdkComponentHolder2?
            if (mPdfViewerTabControllerInstance == null) {
                val aActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                val aTab = cacheChromiumTab()
                // This factory takes 1 and the one below takes 0. They are kept in
                // separate fields, so the two are never the same object.
                var aTabOneshotStorage = mStartupParamsOneshotProviderInstance
                if (aTabOneshotStorage == null) {
                    aTabOneshotStorage = PersistentTabInfoFactory(1)
                    mStartupParamsOneshotProviderInstance = aTabOneshotStorage
                }
                val aTabManagerSharedImpl = mYazekaBrowserMainActivityComponent.cacheBrowserTabModel()
                val aTranslateTabAppProviderImpl = cacheTranslateTabAppProvider()
                val aTranslateAppProviderImpl = startupParams!!
                var aDefaultHorizontalTabsTouchEvents = aTranslateAppProviderImpl.primary as DefaultHorizontalTabsTouchEvents?
                if (aDefaultHorizontalTabsTouchEvents == null) {
                    aDefaultHorizontalTabsTouchEvents = createTranslateAuthorizationProvider(aTranslateAppProviderImpl)
                    // Stored back on the delegate so every component sharing this
                    // delegate reuses one instance; it is built only when the slot is
                    // empty.
                    aTranslateAppProviderImpl.primary = aDefaultHorizontalTabsTouchEvents
                }
                var aDivServices = aTranslateAppProviderImpl.secondary as DivServices?
                if (aDivServices == null) {
                    aDivServices = createDivServices(aTranslateAppProviderImpl)
                    // Same write-back rule as above: created once per delegate, then
                    // reused.
                    aTranslateAppProviderImpl.secondary = aDivServices
                }
                val aDatasyncUriAppBridge = DatasyncUriAppBridge(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 73, 0))
                val aTranslateTabResultSupplierImpl = mYazekaBrowserMainActivityComponent.cacheTranslateTabResultSupplierImpl()
                var aPersistentTabInfoFactory = mPersistentTabInfoFactoryInstance
                if (aPersistentTabInfoFactory == null) {
                    aPersistentTabInfoFactory = PersistentTabInfoFactory(0)
                    mPersistentTabInfoFactoryInstance = aPersistentTabInfoFactory
                }
                val aTabArguments = aPersistentTabInfoFactory.persistentTabInfo as TabArguments
                val aProvider80 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 80, 0)
                val aProvider99 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 99, 0)
                val aArcadiaNativeLibManagerImpl = mYazekaAppMainApplicationComponent.cacheArcadiaNativeLibManagerImpl()
                val aSearchAppTranslateComponentDependencies = aTranslateAppProviderImpl.quaternary as SearchAppTranslateComponentDependencies
                val aChannel = Channel(aSearchAppTranslateComponentDependencies)
                // The result is discarded. The call stays for its effect, which runs
                // before the controller is constructed, so don't drop or reorder it
                // without checking cacheTabScopedGroupImpl.
                cacheTabScopedGroupImpl()
                val aSpeechKitInitializationDelegate = mYazekaAppMainApplicationComponent.accessSpeechKitInitializationDelegate()
                val aTabStatesFactory = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
                mPdfViewerTabControllerInstance = TranslateTabController(aActivity,
                                                                         aTab,
                                                                         aTabOneshotStorage,
                                                                         aTabManagerSharedImpl,
                                                                         aTranslateTabAppProviderImpl,
                                                                         aDefaultHorizontalTabsTouchEvents,
                                                                         aDivServices,
                                                                         aDatasyncUriAppBridge,
                                                                         aTranslateTabResultSupplierImpl,
                                                                         aTabArguments,
                                                                         aProvider80,
                                                                         aProvider99,
                                                                         aArcadiaNativeLibManagerImpl,
                                                                         aChannel,
                                                                         aSpeechKitInitializationDelegate,
                                                                         aTabStatesFactory)
            }
            // The field is typed as the base controller, so this cast holds only while
            // this getter is the sole writer of that field.
            return mPdfViewerTabControllerInstance as TranslateTabController
        }

    private fun createTranslateAuthorizationProvider(translateAppProvider: SdkComponentHolder2): DefaultHorizontalTabsTouchEvents {
        val activity = translateAppProvider.tertiary as FragmentActivity
        val translateAccountManager = (translateAppProvider.quaternary as SearchAppTranslateComponentDependencies).translateAccountManager
        val authListener = AuthListenerWrapperImpl()
        // A snapshot taken at creation: it is true only if a token exists now, and
        // later sign-ins do not update it here. Throws if mApplication is not a
        // PortalAccountFacadeImpl.
        authListener.mAuthorized = (translateAccountManager.mApplication as PortalAccountFacadeImpl).token != null
        return DefaultHorizontalTabsTouchEvents(activity, translateAccountManager, authListener, 6)
    }

    private fun createDivServices(translateAppProvider: SdkComponentHolder2): DivServices {
        val activity = translateAppProvider.tertiary as FragmentActivity
        val translateIntentHelper = (translateAppProvider.quaternary as SearchAppTranslateComponentDependencies).translateIntentHelper
        return DivServices(activity, translateIntentHelper)
    }

    fun accessSwipeRefreshHandler(): SwipeRefreshHandler {
        val tab = cacheChromiumTab()
        // Keeps one handler per tab: the one stored in the tab's user data is reused,
        // and otherwise a new one is stored and returned.
        return tab.mUserDataHost.getUserData(SwipeRefreshHandler::class.java)
               ?: tab.mUserDataHost.setUserData(SwipeRefreshHandler::class.java, SwipeRefreshHandler(tab))
    }

    fun accessTabInvariantInfo(): TabInvariantInfo {
        // The factory is built once and then reused, but info is fetched from it on
        // every call.
        if (mTabInvariantInfoFactoryInstance == null) {
            mTabInvariantInfoFactoryInstance = TabInvariantInfoFactory(mYazekaAppMainApplicationComponent.cacheTabIdManager(),
                                                                       cacheTabLifecycleImpl())
        }
        return mTabInvariantInfoFactoryInstance!!.info
    }

    /**
     * All three flags are read on every call, so results can differ between calls.
     * Only the folder implementation is cached; the fallback is a new
     * TabSyncerReporter each time, so callers must not rely on instance identity.
     */
    fun accessTabScopedFolder(): TabScopedFolder =
        if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
            && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled()
            && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
        else TabSyncerReporter()
}
