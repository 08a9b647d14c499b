package com.yandex.browser

import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.autofill.AutofillKeyboardAccessoryHelperDependencies
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.config.Features
import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.loader.BaseActivityWithLoaderComponent
import com.yandex.browser.longtap.LongTapActionModeDelegate
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.YandexChromeActivityAdapter
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.media.ui.YandexMediaSessionTabHelperFactory
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.tabs.content.WebTabTitleFactory
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.helpers.`OverlayUiHelper$Default`
import com.yandex.browser.tabs.navigation.IncognitoTabUrlValidator
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.infobars.theme.DefaultInfoBarContextProvider
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController
import com.yandex.browser.tabs.navigation.BlinkTimersOnActivity
import com.yandex.browser.lib.alice.prerender.AlicePrerenderMatcher
import com.yandex.browser.sentry.panels.field.attachments.AliceFileAttachmentRequestInfoHolder
import com.yandex.browser.infobars.shortcuts.AddToHomescreenControllerFactory
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.offlinentp.OfflineNtpPageDelegateFactory
import com.yandex.browser.tabs.alicereader.AliceReaderLongTapActionController

/**
 * The component of the standalone tab's activity, a child of the application component.
 * Conditions are read once, when the component is built. The fields below are the activity-scoped
 * values that the activity and its tab's component build on first use and keep here.
 */
class `Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: StandaloneTabActivity,
) : BaseActivityWithLoaderComponent {
    @JvmField val mFeaturesCONTEXT_SEARCH_SERP_isEnabled: Boolean = Features.CONTEXT_SEARCH_SERP.isEnabled()
    @JvmField val mFeaturesOFFLINE_NTP_isEnabled: Boolean = Features.OFFLINE_NTP.isEnabled()
    @JvmField val mFeaturesA2HS_isEnabled: Boolean = Features.A2HS.isEnabled()
    @JvmField val mFeaturesALICE_PRERENDER_isEnabled: Boolean = Features.ALICE_PRERENDER.isEnabled()
    // Read by the tab component on first need: 0 not read yet, 1 enabled, 2 disabled.
    @JvmField var mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled: Byte = 0
    @JvmField var mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled: Byte = 0
    @JvmField var mFeaturesCORAL_ALICE_getWebAlice: Byte = 0
    @JvmField var mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled: Byte = 0

    @JvmField var mAutofillKeyboardAccessoryHelperDependenciesInstance: AutofillKeyboardAccessoryHelperDependencies? = null
    @JvmField var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null
    @JvmField var mYandexChromeActivityAdapterInstance: YandexChromeActivityAdapter? = null
    @JvmField var mRootLayoutControllerInstance: DialogInfoProvider? = null
    @JvmField var mAppPickerIgnoreHelperInstance: AppPickerIgnoreHelper? = null
    @JvmField var mOfflineNtpPageDelegateFactoryInstance: OfflineNtpPageDelegateFactory? = null
    @JvmField var mAliceReaderLongTapActionControllerInstance: AliceReaderLongTapActionController? = null
    @JvmField var mLongTapActionModeDelegateInstance: LongTapActionModeDelegate? = null
    @JvmField var mChromiumTabHistogramsInstance: ChromiumTabHistograms? = null
    @JvmField var mPopupWindowsTrackerInstance: PopupWindowsTracker? = null
    @JvmField var mContextSearchBottomSheetStateInstance: ContextSearchBottomSheetState? = null
    @JvmField var mActivityHandlerImplInstance: ActivityHandlerImpl? = null
    @JvmField var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? = null
    @JvmField var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? = null
    @JvmField var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? = null
    @JvmField var mWebTabFindInPageInstance: WebTabFindInPage? = null
    // Filled by the tab component the first time it needs each one.
    @JvmField var mDefaultAndroidShareDelegateInstance: DefaultAndroidShareDelegate? = null
    @JvmField var mYandexMediaSessionTabHelperFactoryInstance: YandexMediaSessionTabHelperFactory? = null
    @JvmField var mWindowHelperInstance: WindowHelper? = null
    @JvmField var mWebTabTitleFactoryInstance: WebTabTitleFactory? = null
    @JvmField var mUrlIconHelperFactoryInstance: UrlIconHelperFactory? = null
    @JvmField var mTabIconHelperInstance: TabIconHelper? = null
    @JvmField var mSystemUiVisibilityHelperInstance: SystemUiVisibilityHelper? = null
    @JvmField var mOverlayUiHelperDefaultInstance: `OverlayUiHelper$Default`? = null
    @JvmField var mIncognitoTabUrlValidatorInstance: IncognitoTabUrlValidator? = null
    @JvmField var mFullscreenControllerInstance: FullscreenController? = null
    @JvmField var mDisplayInfoInstance: DisplayInfo? = null
    @JvmField var mDefaultInfoBarContextProviderInstance: DefaultInfoBarContextProvider? = null
    @JvmField var mCustomTabWebPageContextMenuControllerInstance: CustomTabWebPageContextMenuController? = null
    @JvmField var mBlinkTimersOnActivityInstance: BlinkTimersOnActivity? = null
    @JvmField var mAlicePrerenderMatcherInstance: AlicePrerenderMatcher? = null
    @JvmField var mAliceFileAttachmentRequestInfoHolderInstance: AliceFileAttachmentRequestInfoHolder? = null
    @JvmField var mAddToHomescreenControllerFactoryInstance: AddToHomescreenControllerFactory? = null
    @JvmField var mActiveTabProviderInstance: ActiveTabProvider? = null
    private var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    private var mActiveWebContentsInstance: ActiveWebContents? = null
    private var mSearchappFeedbackFormAppearanceInstance: SearchappFeedbackFormAppearance? = null

    fun featuresACCESSIBILITY_getSecondStage(): Boolean = Features.ACCESSIBILITY.getSecondStage()

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher =
        mActivityCallbackDispatcherInstance ?: ActivityCallbackDispatcher().also { mActivityCallbackDispatcherInstance = it }

    fun cacheContextSearchBottomSheetState(): ContextSearchBottomSheetState =
        mContextSearchBottomSheetStateInstance
            ?: ContextSearchBottomSheetState().also { mContextSearchBottomSheetStateInstance = it }

    fun cacheActiveWebContents(): ActiveWebContents =
        mActiveWebContentsInstance ?: ActiveWebContents().also { mActiveWebContentsInstance = it }

    fun cacheSearchappFeedbackFormAppearance(): SearchappFeedbackFormAppearance =
        mSearchappFeedbackFormAppearanceInstance
            ?: SearchappFeedbackFormAppearance().also { mSearchappFeedbackFormAppearanceInstance = it }

    private var mDarkThemeImplInstance: DarkThemeImpl? = null

    /** One DarkThemeImpl per activity while the dark theme feature is on; a new stub otherwise. */
    fun accessDarkTheme(): DarkTheme {
        val app = mYazekaAppMainApplicationComponent
        if (!app.mFeaturesDARK_THEME_isEnabled) return DarkThemeStub()
        return mDarkThemeImplInstance ?: DarkThemeImpl(
            app.cacheDarkThemePreferences(), app.cacheDarkThemeReporter(), mActivity,
            cacheActivityCallbackDispatcher(), app.accessDarkThemeStateController(),
        ).also { mDarkThemeImplInstance = it }
    }
}
