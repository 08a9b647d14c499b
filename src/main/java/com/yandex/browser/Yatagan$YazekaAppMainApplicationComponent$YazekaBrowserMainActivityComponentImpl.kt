package com.yandex.browser

import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.AccessibilityManagerControllerImpl
import com.yandex.browser.accessibility.AccessibilityManagerControllerStub
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.accessibility.NavigationAccessibilityController
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.report.CardmanReportManager
import com.yandex.browser.report.PassmanReportManager
import com.yandex.yatagan.Optional
import com.yandex.browser.alice.webui.view.AliceWebUiViewProvider
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable
import com.yandex.browser.lib.slidepanel.protect.logging.ProtectReporter
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.OrientationLocker
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeLogger
import com.yandex.browser.alice.webui.webview.AliceWebViewStateObservable
import com.yandex.browser.autohide.AutohideLockController
import com.yandex.browser.base.utils.SystemTimeProvider
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isInfoBarsDarkThemeEnabled
import com.yandex.browser.devtools.MordaCardsShownDetector
import com.yandex.browser.flexntp.FlexNtpContainerProviderImpl
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable
import com.yandex.browser.longtap.LongTapActionModeDelegate
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.rating.InAppReviewController
import com.yandex.browser.render.fullscreen.FullscreenTransitionsStateImpl
import com.yandex.browser.report.OfflineReportManager
import com.yandex.browser.report.reporter.FullVersionReporter
import com.yandex.browser.report.reporter.SuggestReporter
import com.yandex.browser.sentry.panels.field.attachments.AliceFileAttachmentRequestInfoHolder
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.components.tab.`UserAgentOverrideManagerImpl$InfoFactory`
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper
import com.yandex.browser.tabs.controls.BrowserControlsAndroidAnimationController
import com.yandex.browser.tabs.navigation.IncognitoTabUrlValidator
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.translate.TranslateTabResultSupplierImpl
import com.yandex.browser.tabs.turboapps.events.TurboAppEventsMonitorsFactory
import com.yandex.browser.ui.StatusBarTabColorStateImpl
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateHolder
import com.yandex.searchapp.navigation.toolbar.IslandBottomBarInsetProvider
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.DisplayInfo
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.suggest.BrowserSearchUrlResolver
import javax.inject.Provider
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.morda.SearchAppOmniboxActionButtonInterceptorRegistry
import ru.yandex.searchplugin.morda.bender.view.omni.OmniboxTabSwitcherViewProvider
import ru.yandex.searchplugin.morda.div.BottomBarTabSwitcherViewProvider
import ru.yandex.searchplugin.navigation.suggest.SuggestOpenTracker
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestCallbackDispatcher
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero.YazekaZeroZeroSuggestStateHolder
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.yazeka.chats.data.storage.ChatsToDeleteStorage

/**
 * The component of the main browser activity, a child of the application component. The activity
 * comes in through [mActivityProvider]; conditions are read once, when the component is built, and
 * providers build their value on the first call and keep it.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivityProvider: Provider<*>,
) : YazekaBrowserMainActivityComponent {
    @JvmField val mCompositeConditionsIsInfoBarsDarkThemeEnabled: Boolean = isInfoBarsDarkThemeEnabled
    @JvmField val mFeaturesTURBO_APPS_TITLE_INSIDE_OMNIBOX_isEnabled: Boolean = Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled()
    @JvmField val mFeaturesCORAL_ALICE_getWebAlice: Boolean = Features.CORAL_ALICE.getWebAlice()
    @JvmField val mFeaturesCORAL_ALICE_getShowWebStubs: Boolean = Features.CORAL_ALICE.getShowWebStubs()
    @JvmField val mFeaturesCONTEXT_SEARCH_SERP_isEnabled: Boolean = Features.CONTEXT_SEARCH_SERP.isEnabled()
    @JvmField val mFeaturesYAZEKA_INCOGNITO_isEnabled: Boolean = Features.YAZEKA_INCOGNITO.isEnabled()
    @JvmField val mFeaturesPROTECT_REDESIGN_2025_isEnabled: Boolean = Features.PROTECT_REDESIGN_2025.isEnabled()
    @JvmField val mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled: Boolean = Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE.isEnabled()
    @JvmField val mFeaturesWORD_TRANSLATION_isEnabled: Boolean = Features.WORD_TRANSLATION.isEnabled()
    @JvmField val mFeaturesTWEAK_SEARCHAPP_CONTROLS_isEnabled: Boolean = Features.TWEAK_SEARCHAPP_CONTROLS.isEnabled()
    @JvmField val mFeaturesTAP_TO_SEARCH_isEnabled: Boolean = Features.TAP_TO_SEARCH.isEnabled()
    @JvmField val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean = Features.SLOW_VIDEO_DETERMINER.isEnabled()
    @JvmField val mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled: Boolean = Features.YANDEX_PAY_STICKY_BUTTON.isEnabled()
    @JvmField val mFeaturesALICE_NG_isEnabled: Boolean = Features.ALICE_NG.isEnabled()
    @JvmField val mFeaturesALICE_PRERENDER_isEnabled: Boolean = Features.ALICE_PRERENDER.isEnabled()
    @JvmField val mFeaturesALICE_NG_OPEN_STATE_PERSISTENCE_isEnabled: Boolean = Features.ALICE_NG_OPEN_STATE_PERSISTENCE.isEnabled()
    @JvmField val mFeaturesALICE_NG_ABOVE_BOTTOM_BAR_isEnabled: Boolean = Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled()
    @JvmField val mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled: Boolean = Features.FORCE_DARK_MODE_ON_SITES.isEnabled()
    @JvmField val mFeaturesSTANDALONE_NEURO_EDITOR_isEnabled: Boolean = Features.STANDALONE_NEURO_EDITOR.isEnabled()
    @JvmField val mFeaturesCHAT_LIST_isEnabled: Boolean = Features.CHAT_LIST.isEnabled()
    @JvmField val mFeaturesRAGE_TOUCHES_DETECTION_FEATURE_isEnabled: Boolean = Features.RAGE_TOUCHES_DETECTION_FEATURE.isEnabled()
    @JvmField val mFeaturesISLAND_BOTTOM_BAR_isEnabled: Boolean = Features.ISLAND_BOTTOM_BAR.isEnabled()
    @JvmField val mFeaturesIMAGE_CAPTIONING_isEnabled: Boolean = Features.IMAGE_CAPTIONING.isEnabled()
    @JvmField val mFeaturesDONT_CREATE_NTP_ON_SEARCHAPP_TAB_isEnabled: Boolean = Features.DONT_CREATE_NTP_ON_SEARCHAPP_TAB.isEnabled()
    @JvmField val mFeaturesALICE_IN_SUGGEST_isEnabled: Boolean = Features.ALICE_IN_SUGGEST.isEnabled()
    @JvmField val mFeaturesOMNIBOX_ATTACHMENTS_PANEL_isEnabled: Boolean = Features.OMNIBOX_ATTACHMENTS_PANEL.isEnabled()
    @JvmField val mFeaturesSMART_CAMERA_OMNIBOX_ATTACH_IMAGE_isEnabled: Boolean = Features.SMART_CAMERA_OMNIBOX_ATTACH_IMAGE.isEnabled()
    @JvmField val mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isEnabled: Boolean = Features.SSDK_ADS_IN_ZERO_SUGGEST.isEnabled()
    @JvmField val mFeaturesVOICE_SEARCH_2024_isEnabled: Boolean = Features.VOICE_SEARCH_2024.isEnabled()
    /** 0 until the suggest component first asks, then 1 (enabled) or 2 (disabled). */
    @JvmField var mFeaturesYAZEKA_ANIMATE_IMAGE_SUGGEST_isEnabled: Byte = 0
    @JvmField val mGridTabManagerFeatureHelperIsGridTabManagerEnabled: Boolean = ConfigCore.isGridTabManagerEnabled()

    /**
     * Singletons that the child components build under a lock: each field holds its lock object
     * until the first caller builds the value and stores it there.
     */
    @Volatile @JvmField var mWowInsideReviewsInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mWallpaperViewStubFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mTurboAppReportingDelegateFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mRageTouchesControllerImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mNavigationDeadlineMeterInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mHyperStoreTurboAppMetadataProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mAutofillKeyboardAccessoryHelperDependenciesInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mActivityMotionEventInfoProviderImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mClipboardManagerProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mInAppPushNtpStateListenerHolderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mAliceCloudGeolocationProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mAliceWebViewStubsControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mJavaxInjectNamedValueYazekaVideoSuggestDivContextDivThemeControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mOmniboxHelperBridgeFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mSearchAppDeviceApiDelegateFactoryInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mSmartCameraAttachImageSuggestViewHolderProviderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mSuggestViewControllerStateStorageImplInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mTurboAppTabNavigationOverriderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mVideoTranslateAddToTabloPopupControllerInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mWebTabLoadUriParamsModifierInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mWebTabNavigationOverriderInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()
    @Volatile @JvmField var mWebTabNewTabInterceptorInstance: Any = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`()

    /** Read on first use: 0 not yet read, 1 enabled, 2 disabled. */
    @JvmField var mFeaturesYAZEKA_BETA_MODE_isEnabled: Byte = 0

    private var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    private var mActivityCoroutineScopeInstance: ActivityCoroutineScope? = null
    private var mChatsToDeleteStorageInstance: ChatsToDeleteStorage? = null
    private var mContextSearchBottomSheetStateInstance: ContextSearchBottomSheetState? = null
    private var mTabNavigationEventsInstance: TabNavigationEvents? = null
    private var mSlidePanelErrorReporterInstance: SlidePanelErrorReporter? = null
    private var mLongTapActionModeDelegateInstance: LongTapActionModeDelegate? = null
    private var mOmniboxCollapseControllerInstance: OmniboxCollapseController? = null
    private var mIncognitoTabUrlValidatorInstance: IncognitoTabUrlValidator? = null
    private var mAppPickerIgnoreHelperInstance: AppPickerIgnoreHelper? = null
    private var mAliceFileAttachmentRequestInfoHolderInstance: AliceFileAttachmentRequestInfoHolder? = null
    private var mActiveTabHolderInstance: ActiveTabHolder? = null
    private var mTurboAppEventsMonitorsFactoryInstance: TurboAppEventsMonitorsFactory? = null
    private var mTabSwipeGestureObservableInstance: TabSwipeGestureObservable? = null
    private var mStatusBarTabColorStateImplInstance: StatusBarTabColorStateImpl? = null
    private var mOfflineReportManagerInstance: OfflineReportManager? = null
    private var mFlexNtpContainerProviderImplInstance: FlexNtpContainerProviderImpl? = null
    private var mDefaultAndroidShareDelegateInstance: DefaultAndroidShareDelegate? = null
    private var mActiveWebContentsInstance: ActiveWebContents? = null
    private var mWindowHelperInstance: WindowHelper? = null
    private var mTranslateTabResultSupplierImplInstance: TranslateTabResultSupplierImpl? = null
    private var mTitleHolderInstance: TitleHolder? = null
    private var mSuggestVisibilityLiveDataInstance: SuggestVisibilityLiveData? = null
    private var mSuggestReporterInstance: SuggestReporter? = null
    private var mSuggestOpenTrackerInstance: SuggestOpenTracker? = null
    private var mSearchAppOmniboxActionButtonInterceptorRegistryInstance: SearchAppOmniboxActionButtonInterceptorRegistry? = null
    private var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null
    private var mProtectStatusObservableInstance: ProtectStatusObservable? = null
    private var mPopupWindowsTrackerInstance: PopupWindowsTracker? = null
    private var mPhoneRootLayoutEdge2EdgeStateHolderInstance: PhoneRootLayoutEdge2EdgeStateHolder? = null
    private var mIslandBottomBarInsetProviderInstance: IslandBottomBarInsetProvider? = null
    private var mOmniboxTabSwitcherViewProviderInstance: OmniboxTabSwitcherViewProvider? = null
    private var mMordaCardsShownDetectorInstance: MordaCardsShownDetector? = null
    private var mFullscreenTransitionsStateImplInstance: FullscreenTransitionsStateImpl? = null
    private var mFullscreenStateInstance: FullscreenState? = null
    private var mFullVersionReporterInstance: FullVersionReporter? = null
    private var mDisplayInfoInstance: DisplayInfo? = null
    private var mBrowserSearchUrlResolverInstance: BrowserSearchUrlResolver? = null
    private var mBrowserControlsAndroidAnimationControllerInstance: BrowserControlsAndroidAnimationController? = null
    private var mBottomBarTabSwitcherViewProviderInstance: BottomBarTabSwitcherViewProvider? = null
    private var mAutohideLockControllerInstance: AutohideLockController? = null
    private var mAliceWebViewStateObservableInstance: AliceWebViewStateObservable? = null
    private var mAliceWebUiViewProviderInstance: AliceWebUiViewProvider? = null
    private var mAdsInZeroSuggestCallbackDispatcherInstance: AdsInZeroSuggestCallbackDispatcher? = null
    private var mActivityHandlerImplInstance: ActivityHandlerImpl? = null
    private var mInAppReviewControllerInstance: InAppReviewController? = null
    private var mSearchappFeedbackFormAppearanceInstance: SearchappFeedbackFormAppearance? = null

    /** The activity this component was built for. */
    fun cacheYandexBrowserMainActivity(): YandexBrowserMainActivity = mActivityProvider.get() as YandexBrowserMainActivity

    fun featuresTAB_FOLDERS_isEnabled(): Boolean = Features.TAB_FOLDERS.isEnabled()

    fun featuresYAZEKA_VOICE_RECOGNITION_isEnabled(): Boolean = Features.YAZEKA_VOICE_RECOGNITION.isEnabled()

    fun featuresCOMPLEX_QUERIES_BROWSER_isEnabled(): Boolean = Features.COMPLEX_QUERIES_BROWSER.isEnabled()

    fun featuresCOMPLEX_QUERIES_BROWSER_isModesEnabled(): Boolean =
        ConfigCore.getParam(Features.COMPLEX_QUERIES_BROWSER, "enable_modes", false)

    fun featuresSHARE_FILE_TO_ALICE_CHAT_isEnabled(): Boolean = Features.SHARE_FILE_TO_ALICE_CHAT.isEnabled()

    fun featuresACCESSIBILITY_getSecondStage(): Boolean = Features.ACCESSIBILITY.getSecondStage()

    private var mDarkThemeImplInstance: DarkThemeImpl? = null

    /** One DarkThemeImpl per activity while the dark theme feature is on; a new stub otherwise. */
    fun accessDarkTheme(): DarkTheme {
        val app = mYazekaAppMainApplicationComponent
        if (!app.mFeaturesDARK_THEME_isEnabled) return DarkThemeStub()
        return mDarkThemeImplInstance ?: DarkThemeImpl(
            app.cacheDarkThemePreferences(), app.cacheDarkThemeReporter(), cacheYandexBrowserMainActivity(),
            cacheActivityCallbackDispatcher(), app.accessDarkThemeStateController(),
        ).also { mDarkThemeImplInstance = it }
    }

    /** A new factory on every call, as the tab components build theirs. */
    fun accessUserAgentOverrideInfoFactory(): `UserAgentOverrideManagerImpl$InfoFactory` =
        `UserAgentOverrideManagerImpl$InfoFactory`(mYazekaAppMainApplicationComponent.cacheSearchAppUaOverrideProductProvider())

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher =
        mActivityCallbackDispatcherInstance
            ?: ActivityCallbackDispatcher().also { mActivityCallbackDispatcherInstance = it }

    fun cacheActivityCoroutineScope(): ActivityCoroutineScope =
        mActivityCoroutineScopeInstance
            ?: ActivityCoroutineScope(cacheActivityCallbackDispatcher()).also { mActivityCoroutineScopeInstance = it }

    // One per activity: the chat list's remote repository and its delete looper share the ids
    // waiting to be deleted.
    internal fun cacheChatsToDeleteStorage(): ChatsToDeleteStorage =
        mChatsToDeleteStorageInstance
            ?: ChatsToDeleteStorage(cacheActivityCoroutineScope()).also { mChatsToDeleteStorageInstance = it }

    fun cacheContextSearchBottomSheetState(): ContextSearchBottomSheetState =
        mContextSearchBottomSheetStateInstance
            ?: ContextSearchBottomSheetState().also { mContextSearchBottomSheetStateInstance = it }

    fun cacheTabNavigationEvents(): TabNavigationEvents =
        mTabNavigationEventsInstance
            ?: TabNavigationEvents().also { mTabNavigationEventsInstance = it }

    /** Sends through the application's one redir log wrapper, as the other activities' reporters do. */
    fun cacheSlidePanelErrorReporter(): SlidePanelErrorReporter =
        mSlidePanelErrorReporterInstance
            ?: SlidePanelErrorReporter(mYazekaAppMainApplicationComponent.cacheRedirLogReporterWrapper())
                .also { mSlidePanelErrorReporterInstance = it }

    fun cacheLongTapActionModeDelegate(): LongTapActionModeDelegate =
        mLongTapActionModeDelegateInstance
            ?: LongTapActionModeDelegate().also { mLongTapActionModeDelegateInstance = it }

    fun cacheOmniboxCollapseController(): OmniboxCollapseController =
        mOmniboxCollapseControllerInstance
            ?: OmniboxCollapseController().also { mOmniboxCollapseControllerInstance = it }

    fun cacheIncognitoTabUrlValidator(): IncognitoTabUrlValidator =
        mIncognitoTabUrlValidatorInstance
            ?: IncognitoTabUrlValidator().also { mIncognitoTabUrlValidatorInstance = it }

    fun cacheAppPickerIgnoreHelper(): AppPickerIgnoreHelper =
        mAppPickerIgnoreHelperInstance
            ?: AppPickerIgnoreHelper(cacheYandexBrowserMainActivity()).also { mAppPickerIgnoreHelperInstance = it }

    fun cacheAliceFileAttachmentRequestInfoHolder(): AliceFileAttachmentRequestInfoHolder =
        mAliceFileAttachmentRequestInfoHolderInstance
            ?: AliceFileAttachmentRequestInfoHolder().also { mAliceFileAttachmentRequestInfoHolderInstance = it }

    fun cacheActiveTabHolder(): ActiveTabHolder =
        mActiveTabHolderInstance ?: ActiveTabHolder().also { mActiveTabHolderInstance = it }

    fun cacheTurboAppEventsMonitorsFactory(): TurboAppEventsMonitorsFactory =
        mTurboAppEventsMonitorsFactoryInstance
            ?: TurboAppEventsMonitorsFactory().also { mTurboAppEventsMonitorsFactoryInstance = it }

    fun cacheTabSwipeGestureObservable(): TabSwipeGestureObservable =
        mTabSwipeGestureObservableInstance
            ?: TabSwipeGestureObservable().also { mTabSwipeGestureObservableInstance = it }

    fun cacheStatusBarTabColorStateImpl(): StatusBarTabColorStateImpl =
        mStatusBarTabColorStateImplInstance
            ?: StatusBarTabColorStateImpl().also { mStatusBarTabColorStateImplInstance = it }

    fun cacheOfflineReportManager(): OfflineReportManager =
        mOfflineReportManagerInstance
            ?: OfflineReportManager().also { mOfflineReportManagerInstance = it }

    fun cacheFlexNtpContainerProviderImpl(): FlexNtpContainerProviderImpl =
        mFlexNtpContainerProviderImplInstance
            ?: FlexNtpContainerProviderImpl().also { mFlexNtpContainerProviderImplInstance = it }

    fun cacheDefaultAndroidShareDelegate(): DefaultAndroidShareDelegate =
        mDefaultAndroidShareDelegateInstance
            ?: DefaultAndroidShareDelegate().also { mDefaultAndroidShareDelegateInstance = it }

    fun cacheActiveWebContents(): ActiveWebContents =
        mActiveWebContentsInstance ?: ActiveWebContents().also { mActiveWebContentsInstance = it }

    fun cacheSearchappFeedbackFormAppearance(): SearchappFeedbackFormAppearance =
        mSearchappFeedbackFormAppearanceInstance
            ?: SearchappFeedbackFormAppearance().also { mSearchappFeedbackFormAppearanceInstance = it }

    fun cacheWindowHelper(): WindowHelper =
        mWindowHelperInstance
            ?: WindowHelper(cacheYandexBrowserMainActivity()).also { mWindowHelperInstance = it }

    fun cacheTranslateTabResultSupplierImpl(): TranslateTabResultSupplierImpl =
        mTranslateTabResultSupplierImplInstance
            ?: TranslateTabResultSupplierImpl().also { mTranslateTabResultSupplierImplInstance = it }

    fun cacheTitleHolder(): TitleHolder =
        mTitleHolderInstance ?: TitleHolder().also { mTitleHolderInstance = it }

    fun cacheSuggestVisibilityLiveData(): SuggestVisibilityLiveData =
        mSuggestVisibilityLiveDataInstance
            ?: SuggestVisibilityLiveData().also { mSuggestVisibilityLiveDataInstance = it }

    private var mYazekaZeroZeroSuggestStateHolderInstance: YazekaZeroZeroSuggestStateHolder? = null

    fun cacheYazekaZeroZeroSuggestStateHolder(): YazekaZeroZeroSuggestStateHolder =
        mYazekaZeroZeroSuggestStateHolderInstance
            ?: YazekaZeroZeroSuggestStateHolder(
                cacheYandexBrowserMainActivity(), CommonPreferencesWrapperImpl(),
                cacheSuggestVisibilityLiveData(), cacheActivityCallbackDispatcher(),
            ).also { mYazekaZeroZeroSuggestStateHolderInstance = it }

    fun cacheSuggestReporter(): SuggestReporter =
        mSuggestReporterInstance ?: SuggestReporter().also { mSuggestReporterInstance = it }

    fun cacheSuggestOpenTracker(): SuggestOpenTracker =
        mSuggestOpenTrackerInstance
            ?: SuggestOpenTracker().also { mSuggestOpenTrackerInstance = it }

    fun cacheSearchAppOmniboxActionButtonInterceptorRegistry(): SearchAppOmniboxActionButtonInterceptorRegistry =
        mSearchAppOmniboxActionButtonInterceptorRegistryInstance
            ?: SearchAppOmniboxActionButtonInterceptorRegistry().also { mSearchAppOmniboxActionButtonInterceptorRegistryInstance = it }

    fun cacheRootLayoutDimensions(): RootLayoutDimensions =
        mRootLayoutDimensionsInstance
            ?: RootLayoutDimensions().also { mRootLayoutDimensionsInstance = it }

    fun cacheProtectStatusObservable(): ProtectStatusObservable =
        mProtectStatusObservableInstance
            ?: ProtectStatusObservable().also { mProtectStatusObservableInstance = it }

    fun cachePopupWindowsTracker(): PopupWindowsTracker =
        mPopupWindowsTrackerInstance
            ?: PopupWindowsTracker().also { mPopupWindowsTrackerInstance = it }

    fun cachePhoneRootLayoutEdge2EdgeStateHolder(): PhoneRootLayoutEdge2EdgeStateHolder =
        mPhoneRootLayoutEdge2EdgeStateHolderInstance
            ?: PhoneRootLayoutEdge2EdgeStateHolder(mYazekaAppMainApplicationComponent.cachePhoneRootLayoutEdge2EdgeGlobalStateHolder()).also { mPhoneRootLayoutEdge2EdgeStateHolderInstance = it }

    fun cacheIslandBottomBarInsetProvider(): IslandBottomBarInsetProvider =
        mIslandBottomBarInsetProviderInstance
            ?: IslandBottomBarInsetProvider(cacheYandexBrowserMainActivity(), cachePhoneRootLayoutEdge2EdgeStateHolder())
                .also { mIslandBottomBarInsetProviderInstance = it }

    fun cacheOmniboxTabSwitcherViewProvider(): OmniboxTabSwitcherViewProvider =
        mOmniboxTabSwitcherViewProviderInstance
            ?: OmniboxTabSwitcherViewProvider().also { mOmniboxTabSwitcherViewProviderInstance = it }

    fun cacheMordaCardsShownDetector(): MordaCardsShownDetector =
        mMordaCardsShownDetectorInstance
            ?: MordaCardsShownDetector().also { mMordaCardsShownDetectorInstance = it }

    fun cacheFullscreenTransitionsStateImpl(): FullscreenTransitionsStateImpl =
        mFullscreenTransitionsStateImplInstance
            ?: FullscreenTransitionsStateImpl().also { mFullscreenTransitionsStateImplInstance = it }

    fun cacheFullscreenState(): FullscreenState =
        mFullscreenStateInstance ?: FullscreenState().also { mFullscreenStateInstance = it }

    fun cacheFullVersionReporter(): FullVersionReporter =
        mFullVersionReporterInstance
            ?: FullVersionReporter().also { mFullVersionReporterInstance = it }

    fun cacheDisplayInfo(): DisplayInfo =
        mDisplayInfoInstance
            ?: DisplayInfo(cacheYandexBrowserMainActivity(), cacheActivityCallbackDispatcher()).also { mDisplayInfoInstance = it }

    fun cacheBrowserSearchUrlResolver(): BrowserSearchUrlResolver =
        mBrowserSearchUrlResolverInstance
            ?: BrowserSearchUrlResolver().also { mBrowserSearchUrlResolverInstance = it }

    fun cacheBrowserControlsAndroidAnimationController(): BrowserControlsAndroidAnimationController =
        mBrowserControlsAndroidAnimationControllerInstance
            ?: BrowserControlsAndroidAnimationController().also { mBrowserControlsAndroidAnimationControllerInstance = it }

    fun cacheBottomBarTabSwitcherViewProvider(): BottomBarTabSwitcherViewProvider =
        mBottomBarTabSwitcherViewProviderInstance
            ?: BottomBarTabSwitcherViewProvider().also { mBottomBarTabSwitcherViewProviderInstance = it }

    fun cacheAutohideLockController(): AutohideLockController =
        mAutohideLockControllerInstance
            ?: AutohideLockController().also { mAutohideLockControllerInstance = it }

    @JvmName("cacheAliceWebViewStateObservable")
    internal fun cacheAliceWebViewStateObservable(): AliceWebViewStateObservable =
        mAliceWebViewStateObservableInstance
            ?: AliceWebViewStateObservable().also { mAliceWebViewStateObservableInstance = it }

    fun cacheAliceWebUiViewProvider(): AliceWebUiViewProvider =
        mAliceWebUiViewProviderInstance
            ?: AliceWebUiViewProvider(cacheYandexBrowserMainActivity()).also { mAliceWebUiViewProviderInstance = it }

    private var mAliceWebUiVisibilityObservableInstance: AliceWebUiVisibilityObservable? = null
    private var mOrientationControllerInstance: OrientationController? = null
    private var mProtectReporterInstance: ProtectReporter? = null

    fun cacheAliceWebUiVisibilityObservable(): AliceWebUiVisibilityObservable =
        mAliceWebUiVisibilityObservableInstance
            ?: AliceWebUiVisibilityObservable(cacheAliceWebUiViewProvider()).also { mAliceWebUiVisibilityObservableInstance = it }

    /** Built as the custom tab's component builds its own: one per activity, with its own locker. */
    fun cacheOrientationController(): OrientationController =
        mOrientationControllerInstance ?: OrientationController(
            cacheYandexBrowserMainActivity(), cacheActivityCallbackDispatcher(), OrientationLocker(cacheYandexBrowserMainActivity()),
        ).also { mOrientationControllerInstance = it }

    /** Reports against this activity's active tab. */
    fun cacheProtectReporter(): ProtectReporter =
        mProtectReporterInstance
            ?: ProtectReporter(Optional<ActiveTabProvider>(cacheActiveTabHolder())).also { mProtectReporterInstance = it }

    private var mYazekaBetaModeLoggerInstance: YazekaBetaModeLogger? = null

    /** One logger per activity, so the beta-mode screens share its flow-started flag. */
    fun cacheYazekaBetaModeLogger(): YazekaBetaModeLogger =
        mYazekaBetaModeLoggerInstance ?: YazekaBetaModeLogger().also { mYazekaBetaModeLoggerInstance = it }

    fun cacheAdsInZeroSuggestCallbackDispatcher(): AdsInZeroSuggestCallbackDispatcher =
        mAdsInZeroSuggestCallbackDispatcherInstance
            ?: AdsInZeroSuggestCallbackDispatcher().also { mAdsInZeroSuggestCallbackDispatcherInstance = it }

    fun cacheActivityHandlerImpl(): ActivityHandlerImpl =
        mActivityHandlerImplInstance
            ?: ActivityHandlerImpl(cacheActivityCallbackDispatcher()).also { mActivityHandlerImplInstance = it }

    fun cacheInAppReviewController(): InAppReviewController =
        mInAppReviewControllerInstance
            ?: InAppReviewController(cacheYandexBrowserMainActivity(), SystemTimeProvider.sInstance)
                .also { mInAppReviewControllerInstance = it }

    private var mAccessibilityManagerControllerInstance: AccessibilityManagerController? = null
    private var mNavigationAccessibilityControllerInstance: NavigationAccessibilityController? = null
    private var mAccessibilityTreeViewMonitorInstance: AccessibilityTreeViewMonitor? = null

    /**
     * The real controller while the app's accessibility condition holds, a stub otherwise; built
     * once per activity.
     */
    fun accessAccessibilityManagerController(): AccessibilityManagerController =
        mAccessibilityManagerControllerInstance ?: (
            if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled)
                AccessibilityManagerControllerImpl(cacheActivityCallbackDispatcher(), optOfNavigationAccessibilityController())
            else AccessibilityManagerControllerStub()
        ).also { mAccessibilityManagerControllerInstance = it }

    /** Present only while accessibility and its second stage are both on. */
    fun optOfNavigationAccessibilityController(): Optional<NavigationAccessibilityController> {
        if (!mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled
            || !Features.ACCESSIBILITY.getSecondStage()) return Optional.empty()
        val monitor = mAccessibilityTreeViewMonitorInstance
            ?: AccessibilityTreeViewMonitor(cacheYandexBrowserMainActivity()).also { mAccessibilityTreeViewMonitorInstance = it }
        return Optional(mNavigationAccessibilityControllerInstance
            ?: NavigationAccessibilityController(cacheActivityCallbackDispatcher(), cacheYandexBrowserMainActivity(), monitor)
                .also { mNavigationAccessibilityControllerInstance = it })
    }

    private var mAccessibilitySnackbarBackDispatcherInstance: AccessibilitySnackbarBackDispatcher? = null

    /** Same gate as the navigation controller above (and the settings activity's dispatcher); built once per activity. */
    fun optOfAccessibilitySnackbarBackDispatcher(): Optional<AccessibilitySnackbarBackDispatcher> {
        if (!mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled
            || !Features.ACCESSIBILITY.getSecondStage()) return Optional.empty()
        return Optional(mAccessibilitySnackbarBackDispatcherInstance
            ?: AccessibilitySnackbarBackDispatcher(accessAccessibilityManagerController())
                .also { mAccessibilitySnackbarBackDispatcherInstance = it })
    }

    override fun getAccessibilitySnackbarBackDispatcher(): Optional<AccessibilitySnackbarBackDispatcher> =
        optOfAccessibilitySnackbarBackDispatcher()

    private var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    private var mUnlockActionKeeperInstance: UnlockActionKeeper? = null
    private var mPassmanReportManagerInstance: PassmanReportManager? = null
    private var mCardmanReportManagerInstance: CardmanReportManager? = null

    /** Built as in the other activity components: the activity, its dispatcher and the payment-kit reporter. */
    fun cacheBrowserKeyboardController(): BrowserKeyboardController =
        mBrowserKeyboardControllerInstance
            ?: BrowserKeyboardController(cacheYandexBrowserMainActivity(), cacheActivityCallbackDispatcher(), PaymentKitFactory(0))
                .also { mBrowserKeyboardControllerInstance = it }

    fun cacheUnlockActionKeeper(): UnlockActionKeeper =
        mUnlockActionKeeperInstance
            ?: UnlockActionKeeper(cacheActivityCallbackDispatcher()).also { mUnlockActionKeeperInstance = it }

    /** The reports name the active tab through this activity's tab holder, as the protect reporter does. */
    fun cachePassmanReportManager(): PassmanReportManager =
        mPassmanReportManagerInstance ?: PassmanReportManager(
            PassmanActiveTabProviderImpl(Optional<ActiveTabProvider>(cacheActiveTabHolder())), cacheUnlockActionKeeper(),
        ).also { mPassmanReportManagerInstance = it }

    fun cacheCardmanReportManager(): CardmanReportManager =
        mCardmanReportManagerInstance ?: CardmanReportManager().also { mCardmanReportManagerInstance = it }

    private var mAutofillShortcutHandlerImplInstance: AutofillShortcutHandlerImpl? = null

    fun cacheAutofillShortcutHandlerImpl(): AutofillShortcutHandlerImpl =
        mAutofillShortcutHandlerImplInstance
            ?: AutofillShortcutHandlerImpl(cacheYandexBrowserMainActivity()).also { mAutofillShortcutHandlerImplInstance = it }
}
