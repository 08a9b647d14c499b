package com.yandex.browser

import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isInfoBarsDarkThemeEnabled
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.ioc.ActivityCallbackDispatcher
import javax.inject.Provider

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
    @JvmField val mFeaturesRAGE_TOUCHES_DETECTION_FEATURE_isEnabled: Boolean = Features.RAGE_TOUCHES_DETECTION_FEATURE.isEnabled()
    @JvmField val mFeaturesISLAND_BOTTOM_BAR_isEnabled: Boolean = Features.ISLAND_BOTTOM_BAR.isEnabled()
    @JvmField val mFeaturesIMAGE_CAPTIONING_isEnabled: Boolean = Features.IMAGE_CAPTIONING.isEnabled()
    @JvmField val mFeaturesDONT_CREATE_NTP_ON_SEARCHAPP_TAB_isEnabled: Boolean = Features.DONT_CREATE_NTP_ON_SEARCHAPP_TAB.isEnabled()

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
    private var mContextSearchBottomSheetStateInstance: ContextSearchBottomSheetState? = null
    private var mTabNavigationEventsInstance: TabNavigationEvents? = null

    /** The activity this component was built for. */
    fun cacheYandexBrowserMainActivity(): YandexBrowserMainActivity = mActivityProvider.get() as YandexBrowserMainActivity

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher =
        mActivityCallbackDispatcherInstance ?: ActivityCallbackDispatcher().also { mActivityCallbackDispatcherInstance = it }

    fun cacheActivityCoroutineScope(): ActivityCoroutineScope =
        mActivityCoroutineScopeInstance
            ?: ActivityCoroutineScope(cacheActivityCallbackDispatcher()).also { mActivityCoroutineScopeInstance = it }

    fun cacheContextSearchBottomSheetState(): ContextSearchBottomSheetState =
        mContextSearchBottomSheetStateInstance
            ?: ContextSearchBottomSheetState().also { mContextSearchBottomSheetStateInstance = it }

    fun cacheTabNavigationEvents(): TabNavigationEvents =
        mTabNavigationEventsInstance ?: TabNavigationEvents().also { mTabNavigationEventsInstance = it }
}
