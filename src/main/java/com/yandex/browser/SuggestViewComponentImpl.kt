package com.yandex.browser

import ru.yandex.searchplugin.navigation.suggest.SuggestShowReporter

import ru.yandex.searchplugin.navigation.suggest.SuggestViewBackgroundHelperFactory
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.icon.Logger
import ru.yandex.searchplugin.navigation.suggest.SuggestsVisibilityControllerFactory
import com.yandex.alice.model.DivContent
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewControllerFactoryImpl$DestructorList`
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.base.utils.ClipboardManagerProvider
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.lib.contextsearch.suggest.ContextSearchWrappedHolderProvider
import com.yandex.browser.lib.morda_div_theme.DivThemeController
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonReporter
import com.yandex.browser.navigation.SearchAppSuggestEdge2EdgeConditionsProvider
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabSupressor
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.profiles.profilelogin.ProfileLoginActivityTabsRemover
import com.yandex.browser.tabgroups.history.SuggestLocalHistoryDeleteControllerImpl
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.mobile.ads.nativeads.NativeAdsClickHandler
import com.yandex.pay.preferences.BroPayPreferences
import com.yandex.suggest.omnibox.BaseOmniboxActionButtonStyleController
import com.yandex.yatagan.Optional

import flex.command.Command

import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback

import ru.rustore.sdk.pushclient.ipc.b
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.searchplugin.navigation.suggest.DefaultSuggestRichViewConfiguration
import ru.yandex.searchplugin.navigation.suggest.SuggestRichViewConfiguration
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerFactoryImpl
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerStateStorageImpl
import ru.yandex.searchplugin.navigation.suggest.appearance.ComplexOmniboxTextActionButtonStyleController
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController
import ru.yandex.searchplugin.navigation.suggest.appearance.YazekaOmniboxActionButtonStyleController
import ru.yandex.searchplugin.navigation.suggest.fabs.FabsOverlayControllerFactory
import ru.yandex.searchplugin.navigation.suggest.sugsdk.alice.AliceSuggestViewHolderProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.AttachmentOptionsSuggestViewHolderProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.incognito.IncognitoHintSuggestViewHolderProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline.SerpLineSuggestViewHolderProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera.SmartCameraAttachImageSuggestViewHolderProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions.UrlActionsSuggestViewHolderProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.YazekaSuggestViewHolderProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate.YazekaAnimateImageSuggestViewHolderProvider
import ru.yandex.video.offline.ExoDownloaderFactory
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

import yads.AliceTabComponent
import yads.ThemeHelper
import yads.SuggestViewHolderProviders

/**
 * Holds its two parent components and reads from them on demand. The constructor builds nothing
 * but the feature-flag snapshots and the module object. Each nullable instance field below is a
 * per-component cache, and exactly one method in this class fills it, on that method's first run.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl`(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`
) {
    /**
     * Module object; its target property is the only thing read from it here, by
     * cacheDaggerDestructorListSuggestScope, which casts it to the destructor list.
     */
    @JvmField val mSuggestViewModule = PushHandler(26)

    /**
     * In this field and the nullable fields after it, null means not built yet. No code in this
     * class sets one back to null, so once filled each keeps its object for the life of this
     * component.
     */
    @JvmField var mSearchAppOmniboxActionButtonStyleControllerHelperInstance: b? = null
    @JvmField var mAdsInZeroSuggestViewHolderProviderInstance: ContextSearchWrappedHolderProvider? = null
    @JvmField var mUrlActionsSuggestViewHolderProviderInstance: UrlActionsSuggestViewHolderProvider? = null
    @JvmField var mDefaultSuggestRichViewConfigurationInstance: DefaultSuggestRichViewConfiguration? = null
    @JvmField var mSuggestViewControllerFactoryImplInstance: SuggestViewControllerFactoryImpl? = null
    @JvmField var mIncognitoHintSuggestViewHolderProviderInstance: IncognitoHintSuggestViewHolderProvider? = null
    @JvmField var mDaggerDestructorListSuggestScopeInstance: `SuggestViewControllerFactoryImpl$DestructorList`? = null
    @JvmField var mSsdkSearchAppViewHolderProviderFactoryInstance: SuggestViewHolderProviders? = null
    @JvmField var mSuggestAppearanceControllerInstance: SuggestAppearanceController? = null
    /**
     * Holds the item decoration factory, typed as OkHttpCallback.
     * cacheSuggestItemDecorationFactory sets its requestData and continuation before storing it
     * here.
     */
    @JvmField var mSuggestItemDecorationFactoryInstance: OkHttpCallback? = null

    // 0 = not checked yet, 1 = enabled, 2 = disabled.
    @JvmField var mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isEnabled: Byte = 0
    /**
     * Read once when this component is constructed, so a flag change after that is not seen by
     * this instance. It selects the rich-view configuration wrapper and decides whether the second
     * view-holder slot is filled.
     */
    @JvmField val mFeaturesDIV_IN_SUGGEST_isEnabled = Features.DIV_IN_SUGGEST.isEnabled()
    /**
     * Also fixed at construction. When true it wins over DIV_IN_SUGGEST in the rich-view
     * configuration choice, because it is checked first.
     */
    @JvmField val mFeaturesSUGGEST_SEARCHAPP_REDESIGN_2025_isEnabled = Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isEnabled()
    @JvmField val mFeaturesCOMPLEX_QUERIES_isTextActionButton: Boolean

    /**
     * Computes mFeaturesCOMPLEX_QUERIES_isTextActionButton once. It is true only when the feature
     * is enabled and its text_action_button boolean param is true. Example: feature enabled with
     * the param false gives false, so getSuggestViewControllerFactory falls through to the branch
     * that checks the application component's own COMPLEX_QUERIES field.
     */
    init {
        val feature: Feature = Features.COMPLEX_QUERIES
        val boolean = feature.isEnabled()
        mFeaturesCOMPLEX_QUERIES_isTextActionButton = boolean && (if (feature.isEnabled()) {
            // The unchecked param read is reached only after isEnabled() has returned true on this
            // line's condition.
            feature.getBooleanParamUnchecked("text_action_button")
        } else {
            false
        })
    }

    /**
     * Not cached. Each call builds a fresh ThemeHelper from the current dark theme and tab
     * profile, so the appearance controller and each button-style controller receive separate
     * helper objects.
     */
    fun accessSuggestAppearanceThemeHelper(): ThemeHelper {
        val darkTheme = mYazekaBrowserMainActivityComponent.accessDarkTheme()
        val tabProfile = mYazekaBrowserMainActivityComponent.cacheTabProfile()
        return ThemeHelper(darkTheme, tabProfile)
    }

    /**
     * The value is taken from mSuggestViewModule on the first call and cast to the suggest destructor list.
     * Every later call returns that same object.
     */
    fun cacheDaggerDestructorListSuggestScope(): `SuggestViewControllerFactoryImpl$DestructorList` {
        var instance = mDaggerDestructorListSuggestScopeInstance

        if (instance == null) {
            // The cast throws ClassCastException if the module target is not a destructor list.
            // Nothing is stored in that case, so the next call reads and casts the target again.
            instance = mSuggestViewModule.target as `SuggestViewControllerFactoryImpl$DestructorList`

            mDaggerDestructorListSuggestScopeInstance = instance
        }

        return instance
    }

    /**
     * Builds the default rich-view configuration from the activity, the shared appearance
     * controller and the item decoration factory. Whichever branch getSuggestViewControllerFactory
     * takes, the configuration it passes on either is this cached object or wraps it.
     */
    fun cacheDefaultSuggestRichViewConfiguration(): DefaultSuggestRichViewConfiguration {
        var instance = mDefaultSuggestRichViewConfigurationInstance

        if (instance == null) {
            val yazekaBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

            val suggestAppearanceController = cacheSuggestAppearanceController()

            // The decoration factory also calls cacheSuggestAppearanceController, which returns
            // the instance just obtained, so the configuration and its decoration factory share
            // one controller.
            val suggestItemDecorationFactory = cacheSuggestItemDecorationFactory()

            instance = DefaultSuggestRichViewConfiguration(yazekaBrowserMainActivity, suggestAppearanceController, suggestItemDecorationFactory)

            mDefaultSuggestRichViewConfigurationInstance = instance
        }

        return instance
    }

    /**
     * Builds the object of type b from the activity and the shared appearance controller. All four
     * button-style controller branches in getSuggestViewControllerFactory receive this same cached
     * object.
     */
    fun cacheSearchAppOmniboxActionButtonStyleControllerHelper(): b {
        var instance = mSearchAppOmniboxActionButtonStyleControllerHelperInstance

        if (instance == null) {
            val yazekaBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

            val suggestAppearanceController = cacheSuggestAppearanceController()

            instance = b(26, yazekaBrowserMainActivity, suggestAppearanceController)

            mSearchAppOmniboxActionButtonStyleControllerHelperInstance = instance
        }

        return instance
    }

    /**
     * On the first call it pulls the activity, status bar manager, navigation bar manager and dark
     * theme from the activity component, and adds a fresh ThemeHelper. Every other cache in this
     * class that needs appearance goes through this method, so they all see one controller.
     */
    fun cacheSuggestAppearanceController(): SuggestAppearanceController {
        var instance = mSuggestAppearanceControllerInstance

        if (instance == null) {
            val yazekaBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

            val statusBarManager = mYazekaBrowserMainActivityComponent.accessStatusBarManager()

            val navigationBarManagerImpl = mYazekaBrowserMainActivityComponent.cacheNavigationBarManagerImpl()

            val darkTheme = mYazekaBrowserMainActivityComponent.accessDarkTheme()

            val suggestAppearanceThemeHelper = accessSuggestAppearanceThemeHelper()

            instance = SuggestAppearanceController(yazekaBrowserMainActivity, statusBarManager, navigationBarManagerImpl, darkTheme, suggestAppearanceThemeHelper)

            mSuggestAppearanceControllerInstance = instance
        }

        return instance
    }

    /**
     * Created with no arguments and configured through its fields, unlike the two-argument
     * OkHttpCallback built in getSuggestViewControllerFactory. The fields must be set before the
     * object is stored, because later calls return the stored object without setting them again.
     */
    fun cacheSuggestItemDecorationFactory(): OkHttpCallback {
        var instance = mSuggestItemDecorationFactoryInstance

        if (instance == null) {
            val yazekaBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

            val suggestAppearanceController = cacheSuggestAppearanceController()

            instance = OkHttpCallback()

            instance.requestData = suggestAppearanceController

            // The activity's Resources object is captured at first build and stays in the cached
            // factory afterwards.
            instance.continuation = yazekaBrowserMainActivity.resources

            mSuggestItemDecorationFactoryInstance = instance
        }

        return instance
    }

    /**
     * Collects every dependency of the suggest view controller factory on the first call and
     * caches the result. Later calls skip all the flag checks below, so flags read from the parent
     * components matter only for the first build on this instance. Several shared objects are
     * created in the parent components' fields along the way and stay there for other readers of
     * those fields.
     */
    fun getSuggestViewControllerFactory(): SuggestViewControllerFactoryImpl {
        var instance = mSuggestViewControllerFactoryImplInstance

        if (instance == null) {
            val yandexBrowserMainActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

            val appPreferencesManagerImpl = mYazekaAppMainApplicationComponent.mApplicationStartComponent.cacheAppPreferencesManager()

            val startupManagerImpl = mYazekaAppMainApplicationComponent.cacheStartupManager()

            val suggestStateConfigUpdater = mYazekaAppMainApplicationComponent.cacheSuggestStateConfigUpdater()

            // A new provider object is made at each call site in this method; none of them is
            // cached by this class.
            val providerImpl = PilotActivityProviderImpl(
                mYazekaBrowserMainActivityComponent, 141, 12
            )

            val appPerformanceStatsManagerImpl = mYazekaAppMainApplicationComponent.mApplicationStartComponent.cacheAppPerformanceStatsManagerImpl()

            val dialogLauncher = mYazekaAppMainApplicationComponent.cacheDialogLauncher()

            // Created once under the lock object held by the activity component.
            var suggestViewControllerStateStorageImplInstance: Any = mYazekaBrowserMainActivityComponent.mSuggestViewControllerStateStorageImplInstance

            // The field holds an UninitializedLock sentinel until first use, and that sentinel is
            // also the monitor. All threads creating this storage therefore contend on one object.
            // Once the sentinel is replaced, later callers skip locking entirely.
            if (suggestViewControllerStateStorageImplInstance is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                synchronized(suggestViewControllerStateStorageImplInstance) {
                    var suggestViewControllerStateStorageImplInstance1: Any = mYazekaBrowserMainActivityComponent.mSuggestViewControllerStateStorageImplInstance

                    // Re-read inside the lock, because another thread may have replaced the
                    // sentinel between the unlocked read and entering synchronized. Building again
                    // here would leave two storages in use.
                    if (suggestViewControllerStateStorageImplInstance1 is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        suggestViewControllerStateStorageImplInstance1 = SuggestViewControllerStateStorageImpl()

                        mYazekaBrowserMainActivityComponent.mSuggestViewControllerStateStorageImplInstance = suggestViewControllerStateStorageImplInstance1
                    }

                    suggestViewControllerStateStorageImplInstance = suggestViewControllerStateStorageImplInstance1
                }
            }

            // On both paths the local now holds the object read from or written to the field. The
            // cast throws ClassCastException if the field holds any other type.
            val suggestViewControllerStateStorageImpl = suggestViewControllerStateStorageImplInstance as SuggestViewControllerStateStorageImpl

            val payloadRetriever = cacheDaggerDestructorListSuggestScope()

            val accessibilityManagerController = mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController()

            val darkTheme = mYazekaBrowserMainActivityComponent.accessDarkTheme()

            val providerImpl1 = PilotActivityProviderImpl(
                mYazekaBrowserMainActivityComponent, 142, 12
            )

            // Picks the rich-view configuration. With redesign on, the ExoDownloaderFactory
            // wrapper is used whatever DIV_IN_SUGGEST says. With redesign off and DIV_IN_SUGGEST
            // on, the two-argument OkHttpCallback wrapper is used. With both off, the cached
            // default configuration is passed unwrapped. Both wrappers take the same two cached
            // objects.
            val suggestRichViewConfiguration: SuggestRichViewConfiguration = if (mFeaturesSUGGEST_SEARCHAPP_REDESIGN_2025_isEnabled) {
                val suggestItemDecorationFactory = cacheSuggestItemDecorationFactory()

                val defaultSuggestRichViewConfiguration = cacheDefaultSuggestRichViewConfiguration()

                ExoDownloaderFactory(suggestItemDecorationFactory, defaultSuggestRichViewConfiguration)
            }

            else if (mFeaturesDIV_IN_SUGGEST_isEnabled) {
                val suggestItemDecorationFactory = cacheSuggestItemDecorationFactory()

                val defaultSuggestRichViewConfiguration = cacheDefaultSuggestRichViewConfiguration()

                OkHttpCallback(suggestItemDecorationFactory, defaultSuggestRichViewConfiguration)
            }
            else {
                cacheDefaultSuggestRichViewConfiguration()
            }

            // Returns the same appearance controller already used inside the configuration built
            // above.
            val suggestAppearanceController = cacheSuggestAppearanceController()

            val entranceOrZeroSuggestPredicate = mYazekaBrowserMainActivityComponent.cacheEntranceOrZeroSuggestPredicate()

            val yazekaBrowserMainActivity1 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

            var clipboardManagerProviderInstance: Any = mYazekaBrowserMainActivityComponent.mClipboardManagerProviderInstance

            // Same double-checked pattern as the state storage. Only a thread that still finds the
            // sentinel after taking its monitor builds the clipboard provider from the activity.
            if (clipboardManagerProviderInstance is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                synchronized(clipboardManagerProviderInstance) {
                    var clipboardManagerProviderInstance1: Any = mYazekaBrowserMainActivityComponent.mClipboardManagerProviderInstance

                    if (clipboardManagerProviderInstance1 is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                        val yazekaBrowserMainActivity2 = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

                        clipboardManagerProviderInstance1 = ClipboardManagerProvider(yazekaBrowserMainActivity2)

                        mYazekaBrowserMainActivityComponent.mClipboardManagerProviderInstance = clipboardManagerProviderInstance1
                    }

                    clipboardManagerProviderInstance = clipboardManagerProviderInstance1
                }
            }

            val clipboardManagerProvider = clipboardManagerProviderInstance as ClipboardManagerProvider

            // A fresh object on each build, passed only to BaseUrlsManagerImpl together with the
            // activity and the shared clipboard provider.
            val protector = PayStickyButtonReporter(1)

            val baseUrlsManagerImpl = BaseUrlsManagerImpl(yazekaBrowserMainActivity1, clipboardManagerProvider, protector)

            // The optional buttons controller is requested three times: once for the passman tab
            // provider, once for the tab remover and once for the welcome-tab suppressor. Each
            // consumer gets the value returned by its own call.
            val ofRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl = mYazekaBrowserMainActivityComponent.optOfRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl()

            val passmanActiveTabProviderImpl = PassmanActiveTabProviderImpl(
                ofRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl
            )

            val ofRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl1 = mYazekaBrowserMainActivityComponent.optOfRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl()

            val providerImpl2 = PilotActivityProviderImpl(
                mYazekaBrowserMainActivityComponent, 149, 12
            )

            val profileLoginActivityTabsRemover = ProfileLoginActivityTabsRemover(ofRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl1, providerImpl2)

            val ofRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl2 = mYazekaBrowserMainActivityComponent.optOfRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl()

            val welcomeTabSupressor = WelcomeTabSupressor(ofRuYandexSearchpluginNavigationSuggestSugsdkSerplineSerpLineSuggestButtonsControllerImpl2)

            // Stored on the application component rather than the activity component. Its sentinel
            // is the application component's UninitializedLock type, so the check below tests for
            // that type, not the activity one.
            var searchAppSuggestEdge2EdgeConditionsProviderInstance: Any = mYazekaAppMainApplicationComponent.mSearchAppSuggestEdge2EdgeConditionsProviderInstance

            if (searchAppSuggestEdge2EdgeConditionsProviderInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                synchronized(searchAppSuggestEdge2EdgeConditionsProviderInstance) {
                    var searchAppSuggestEdge2EdgeConditionsProviderInstance1: Any = mYazekaAppMainApplicationComponent.mSearchAppSuggestEdge2EdgeConditionsProviderInstance

                    if (searchAppSuggestEdge2EdgeConditionsProviderInstance1 is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                        // The edge-to-edge state holder is fetched from the application-level
                        // cache only on the thread that builds the provider.
                        val phoneRootLayoutEdge2EdgeGlobalStateHolder = mYazekaAppMainApplicationComponent.cachePhoneRootLayoutEdge2EdgeGlobalStateHolder()

                        searchAppSuggestEdge2EdgeConditionsProviderInstance1 = SearchAppSuggestEdge2EdgeConditionsProvider(phoneRootLayoutEdge2EdgeGlobalStateHolder)

                        mYazekaAppMainApplicationComponent.mSearchAppSuggestEdge2EdgeConditionsProviderInstance = searchAppSuggestEdge2EdgeConditionsProviderInstance1
                    }

                    searchAppSuggestEdge2EdgeConditionsProviderInstance = searchAppSuggestEdge2EdgeConditionsProviderInstance1
                }
            }

            val searchAppSuggestEdge2EdgeConditionsProvider = searchAppSuggestEdge2EdgeConditionsProviderInstance as SearchAppSuggestEdge2EdgeConditionsProvider

            var suggestLocalHistoryDeleteControllerImplInstance: Any = mYazekaAppMainApplicationComponent.mSuggestLocalHistoryDeleteControllerImplInstance

            // Double-checked on the application component. The history, search-engines and
            // idle-task dependencies are fetched only on the building path, so later calls touch
            // none of them.
            if (suggestLocalHistoryDeleteControllerImplInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                synchronized(suggestLocalHistoryDeleteControllerImplInstance) {
                    var suggestLocalHistoryDeleteControllerImplInstance1: Any = mYazekaAppMainApplicationComponent.mSuggestLocalHistoryDeleteControllerImplInstance

                    if (suggestLocalHistoryDeleteControllerImplInstance1 is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                        val historyDataController = mYazekaAppMainApplicationComponent.cacheHistoryDataController()

                        val searchEnginesManagerWrapper = mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper()

                        val idleTaskScheduler = mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()

                        // A new BroPayPreferences over the Application is made just for this
                        // controller and is not cached separately.
                        val broPayPreferences = BroPayPreferences(mYazekaAppMainApplicationComponent.mApplication, 1)

                        suggestLocalHistoryDeleteControllerImplInstance1 = SuggestLocalHistoryDeleteControllerImpl(
                            historyDataController, searchEnginesManagerWrapper, idleTaskScheduler, broPayPreferences
                        )

                        mYazekaAppMainApplicationComponent.mSuggestLocalHistoryDeleteControllerImplInstance = suggestLocalHistoryDeleteControllerImplInstance1
                    }

                    suggestLocalHistoryDeleteControllerImplInstance = suggestLocalHistoryDeleteControllerImplInstance1
                }
            }

            val suggestLocalHistoryDeleteControllerImpl = suggestLocalHistoryDeleteControllerImplInstance as SuggestLocalHistoryDeleteControllerImpl

            val suggestScreenTypeHelper = mYazekaBrowserMainActivityComponent.accessSuggestScreenTypeHelper()

            // Both factories receive this component itself rather than objects built in advance.
            val remove = SuggestViewBackgroundHelperFactory(this)

            val pass = SuggestsVisibilityControllerFactory(this)

            val logsProvider = Command.getLogsProvider()

            val suggestOpenTracker = mYazekaBrowserMainActivityComponent.cacheSuggestOpenTracker()

            val startShowObservable = mYazekaAppMainApplicationComponent.cacheStartShowObservable()

            val ofReasoningAvailabilityProvider = mYazekaBrowserMainActivityComponent.optOfReasoningAvailabilityProvider()

            val browserSearchUrlResolver = mYazekaBrowserMainActivityComponent.cacheBrowserSearchUrlResolver()

            val darkTheme1 = mYazekaBrowserMainActivityComponent.accessDarkTheme()

            val tabProfile = mYazekaBrowserMainActivityComponent.cacheTabProfile()

            val suggestScreenTypeHelper1 = mYazekaBrowserMainActivityComponent.accessSuggestScreenTypeHelper()

            val ofYazekaNewChatStateHolder = mYazekaBrowserMainActivityComponent.optOfYazekaNewChatStateHolder()

            // The zero-zero suggest state holder is fetched only when the application config flag,
            // read through the activity component, is set. Otherwise the visitor gets an empty
            // Optional.
            val singleton = if (mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                val yazekaZeroZeroSuggestStateHolder = mYazekaBrowserMainActivityComponent.cacheYazekaZeroZeroSuggestStateHolder()

                Optional(yazekaZeroZeroSuggestStateHolder)
            } else {
                Optional.empty()
            }

            // Built fresh from values read from the activity component. The dark theme and screen
            // type helper are read again here rather than reusing the earlier locals.
            val suggestVisitor = FabsOverlayControllerFactory(darkTheme1, tabProfile, suggestScreenTypeHelper1, ofYazekaNewChatStateHolder, singleton)

            // From here to the style-controller choice, each Optional is filled only when all of
            // its flags hold. The && chains short-circuit, so later flag methods in a chain are
            // not called once an earlier flag is false. Example: with the application's
            // OMNIBOX_ATTACHMENTS field false, neither the ask-page state holder nor its
            // observable is fetched.
            val optional = if (mYazekaBrowserMainActivityComponent.mFeaturesYAZEKA_INCOGNITO_isEnabled) {
                val providerImpl3 = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 143, 12
                )

                Optional(providerImpl3)
            } else {
                Optional.Empty
            }

            val suggestQueryObservable = mYazekaAppMainApplicationComponent.cacheSuggestQueryObservable()

            val optChatsUpdaterImpl = if (mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                val chatsUpdaterImpl = mYazekaBrowserMainActivityComponent.cacheChatsUpdaterImpl()

                Optional(chatsUpdaterImpl)
            } else {
                Optional.Empty
            }

            // Uses the same condition as the observable below, so with flags that do not change
            // between the two reads, both are present or both are absent.
            val optYazekaAskPageStateHolder = if (mYazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled
                && mYazekaAppMainApplicationComponent.featuresYAZEKA_ATTACHMENTS_isEnabled()) {
                val yazekaAskPageStateHolder = mYazekaAppMainApplicationComponent.cacheYazekaAskPageStateHolder()

                Optional(yazekaAskPageStateHolder)
            } else {
                Optional.Empty
            }

            val optYazekaAskPageStateObservable = if (mYazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled
                && mYazekaAppMainApplicationComponent.featuresYAZEKA_ATTACHMENTS_isEnabled()) {
                val yazekaAskPageStateObservable = mYazekaAppMainApplicationComponent.cacheYazekaAskPageStateObservable()

                Optional(yazekaAskPageStateObservable)
            } else {
                Optional.Empty
            }

            val orientationController = mYazekaBrowserMainActivityComponent.cacheOrientationController()

            // Needs both the activity-level attach-image flag and the application-level smart
            // camera flag.
            val smartCameraAttachImageController = if (mYazekaBrowserMainActivityComponent.mFeaturesSMART_CAMERA_OMNIBOX_ATTACH_IMAGE_isEnabled
                && mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mFeaturesSMART_CAMERA_isEnabled) {
                val smartCameraAttachImageController1 = mYazekaBrowserMainActivityComponent.cacheSmartCameraAttachImageController()

                Optional(smartCameraAttachImageController1)
            } else {
                Optional.Empty
            }

            // Adds the attachments panel flag on top of the two smart camera flags. Whenever this
            // Optional is present, the attach-image controller above is present too.
            val aliceAttachmentOptionsUriProvider = if (mYazekaBrowserMainActivityComponent.mFeaturesOMNIBOX_ATTACHMENTS_PANEL_isEnabled
                && mYazekaBrowserMainActivityComponent.mFeaturesSMART_CAMERA_OMNIBOX_ATTACH_IMAGE_isEnabled
                && mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mFeaturesSMART_CAMERA_isEnabled) {
                val aliceAttachmentOptionsUriProvider1 = mYazekaBrowserMainActivityComponent.cacheAliceAttachmentOptionsUriProvider()

                Optional(aliceAttachmentOptionsUriProvider1)
            } else {
                Optional.Empty
            }

            // optional2 and optional4 share the config and chat JS API flags. optional4 also needs
            // the stop-streaming flag, so optional4 is present only when optional2 is.
            val optional2 = if (mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mConfigIsYazekaApp
                && mYazekaBrowserMainActivityComponent.featuresYAZEKA_CHAT_JS_API_isEnabled()) {
                val providerImpl3 = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 144, 12
                )

                Optional(providerImpl3)
            } else {
                Optional.Empty
            }

            val ofOmniboxFooterStateController = mYazekaBrowserMainActivityComponent.optOfOmniboxFooterStateController()

            val singleton1 = if (mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                val providerImpl3 = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 145, 12
                )

                Optional(providerImpl3)
            } else {
                Optional.Empty
            }

            val singleton2 = if (mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled
                && mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.featuresYAZEKA_ATTACHMENTS_isEnabled()) {
                val providerImpl3 = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 123, 12
                )

                Optional(providerImpl3)
            } else {
                Optional.Empty
            }

            // Needs three flags, including the activity component's VOICE_SEARCH_2024 snapshot
            // field.
            val optional3 = if (mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mConfigIsYazekaApp
                && mYazekaBrowserMainActivityComponent.featuresYAZEKA_VOICE_RECOGNITION_isEnabled()
                && mYazekaBrowserMainActivityComponent.mFeaturesVOICE_SEARCH_2024_isEnabled) {
                val providerImpl3 = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 146, 12
                )

                Optional(providerImpl3)
            } else {
                Optional.Empty
            }

            val optional4 = if (mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mConfigIsYazekaApp
                && mYazekaBrowserMainActivityComponent.featuresYAZEKA_CHAT_JS_API_isEnabled()
                && mYazekaBrowserMainActivityComponent.featuresYAZEKA_CHAT_STREAMING_isStopStreamingEnabled()) {
                val providerImpl3 = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 147, 12
                )

                Optional(providerImpl3)
            } else {
                Optional.Empty
            }

            val searchAppOmniboxActionButtonInterceptorRegistry = mYazekaBrowserMainActivityComponent.cacheSearchAppOmniboxActionButtonInterceptorRegistry()

            val suggestReporter = mYazekaBrowserMainActivityComponent.cacheSuggestReporter()

            // The show reporter is set up through its fields. The activity's suggest reporter goes
            // into mOnCancelListener, and the SSDK_UNIFIED_SUGGEST_SHOW_EVENT_LOGGER flag, read
            // directly from Features on this build, goes into mIsCanceled.
            val protector1 = SuggestShowReporter()

            protector1.mOnCancelListener = suggestReporter

            val isEnabled2 = Features.SSDK_UNIFIED_SUGGEST_SHOW_EVENT_LOGGER.isEnabled()

            protector1.mIsCanceled = isEnabled2

            // Chooses the omnibox button-style controller. The application config flag is checked
            // first, then this component's text-action-button snapshot, then the application
            // component's COMPLEX_QUERIES field. Example: config flag off, snapshot false and that
            // field true gives ComplexOmniboxTextActionButtonStyleController with third argument
            // 1. The same case with that field false gives 2.
            val omniboxActionButtonStyleController: BaseOmniboxActionButtonStyleController

            // Every branch builds a fresh ThemeHelper and reuses the cached object of type b. Only
            // the controller class and its last argument differ between branches.
            if (mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                val yazekaSuggestOmniboxActionButtonModeProvider = mYazekaBrowserMainActivityComponent.cacheYazekaSuggestOmniboxActionButtonModeProvider()
                val suggestAppearanceThemeHelper = accessSuggestAppearanceThemeHelper()
                val searchAppOmniboxActionButtonStyleControllerHelper = cacheSearchAppOmniboxActionButtonStyleControllerHelper()
                omniboxActionButtonStyleController = YazekaOmniboxActionButtonStyleController(
                    yazekaSuggestOmniboxActionButtonModeProvider,
                    suggestAppearanceThemeHelper,
                    searchAppOmniboxActionButtonStyleControllerHelper
                )
            } else {
                if (mFeaturesCOMPLEX_QUERIES_isTextActionButton) {
                    val suggestAppearanceThemeHelper = accessSuggestAppearanceThemeHelper()
                    val searchAppOmniboxActionButtonStyleControllerHelper = cacheSearchAppOmniboxActionButtonStyleControllerHelper()
                    omniboxActionButtonStyleController = ComplexOmniboxTextActionButtonStyleController(
                        suggestAppearanceThemeHelper,
                        searchAppOmniboxActionButtonStyleControllerHelper,
                        0
                    )
                } else {
                    if (mYazekaAppMainApplicationComponent.mFeaturesCOMPLEX_QUERIES_isEnabled) {
                        val suggestAppearanceThemeHelper = accessSuggestAppearanceThemeHelper()
                        val searchAppOmniboxActionButtonStyleControllerHelper = cacheSearchAppOmniboxActionButtonStyleControllerHelper()
                        omniboxActionButtonStyleController = ComplexOmniboxTextActionButtonStyleController(
                            suggestAppearanceThemeHelper,
                            searchAppOmniboxActionButtonStyleControllerHelper,
                            1
                        )
                    } else {
                        val suggestAppearanceThemeHelper = accessSuggestAppearanceThemeHelper()
                        val searchAppOmniboxActionButtonStyleControllerHelper = cacheSearchAppOmniboxActionButtonStyleControllerHelper()
                        omniboxActionButtonStyleController = ComplexOmniboxTextActionButtonStyleController(
                            suggestAppearanceThemeHelper,
                            searchAppOmniboxActionButtonStyleControllerHelper,
                            2
                        )
                    }
                }
            }

            val optOfLinkTypeProvider = mYazekaBrowserMainActivityComponent.optOfLinkTypeProvider()

            // Arguments are positional. Adding or reordering a dependency means matching the
            // constructor's parameter order exactly, because several neighbours share types such
            // as Optional and PilotActivityProviderImpl and a swap could still compile.
            instance = SuggestViewControllerFactoryImpl(
                yandexBrowserMainActivity, appPreferencesManagerImpl, startupManagerImpl,
                suggestStateConfigUpdater, providerImpl, appPerformanceStatsManagerImpl, dialogLauncher,
                suggestViewControllerStateStorageImpl, payloadRetriever, accessibilityManagerController,
                darkTheme, providerImpl1, suggestRichViewConfiguration, suggestAppearanceController,
                entranceOrZeroSuggestPredicate, baseUrlsManagerImpl, passmanActiveTabProviderImpl,
                profileLoginActivityTabsRemover, welcomeTabSupressor, searchAppSuggestEdge2EdgeConditionsProvider,
                suggestLocalHistoryDeleteControllerImpl, suggestScreenTypeHelper, remove,
                pass, logsProvider, suggestOpenTracker, startShowObservable,
                ofReasoningAvailabilityProvider, browserSearchUrlResolver, suggestVisitor, optional,
                suggestQueryObservable, optChatsUpdaterImpl, optYazekaAskPageStateHolder, optYazekaAskPageStateObservable,
                orientationController, smartCameraAttachImageController, aliceAttachmentOptionsUriProvider, optional2,
                ofOmniboxFooterStateController, singleton1, singleton2, optional3,
                optional4, searchAppOmniboxActionButtonInterceptorRegistry, protector1, omniboxActionButtonStyleController, optOfLinkTypeProvider
            )

            // Stored only after the full build succeeds. If any step above throws, this field
            // stays null and the next call starts over, while objects already placed in the parent
            // components' fields remain.
            mSuggestViewControllerFactoryImplInstance = instance
        }

        return instance
    }

    /**
     * Builds the view-holder provider set once and caches it. It fills ten Optional slots in a
     * fixed order. Slots four and five, the incognito hint and URL actions, are always present;
     * the others depend on flags read at first build.
     */
    fun getViewHolderProviderFactory(): SuggestViewHolderProviders {
        var instance = mSsdkSearchAppViewHolderProviderFactoryInstance

        if (instance == null) {
            // Uses the SerpLineSuggestViewHolderProvider form that takes the dark theme and 1. The
            // SSDK_SERP_LINE slot below builds the same class with a Logger and 0, and both slots
            // can be filled at once.
            val optional = if (mYazekaAppMainApplicationComponent.mFeaturesFEATURE_SUGGEST_isEnabled) {
                val darkTheme = mYazekaBrowserMainActivityComponent.accessDarkTheme()

                val serpLineSuggestViewHolderProvider = SerpLineSuggestViewHolderProvider(darkTheme, 1)

                Optional(serpLineSuggestViewHolderProvider)
            } else {
                Optional.Empty
            }

            // Follows the DIV_IN_SUGGEST snapshot taken at construction, the same field that
            // selects the rich-view wrapper.
            val optional1 = if (mFeaturesDIV_IN_SUGGEST_isEnabled) {
                val providerImpl = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 106, 12
                )

                val providerImpl1 = PilotActivityProviderImpl(
                    mYazekaBrowserMainActivityComponent, 151, 12
                )

                val aliceSuggestViewHolderProvider = AliceSuggestViewHolderProvider(1, providerImpl, providerImpl1)

                Optional(aliceSuggestViewHolderProvider)
            } else {
                Optional.Empty
            }

            val optional2 = if (mYazekaBrowserMainActivityComponent.mFeaturesSSDK_SERP_LINE_isEnabled) {
                val logger = Logger(this, 28)

                val serpLineSuggestViewHolderProvider = SerpLineSuggestViewHolderProvider(logger, 0)

                Optional(serpLineSuggestViewHolderProvider)
            } else {
                Optional.Empty
            }

            // Cached in its own field even though the whole result is cached too. The elvis
            // operator builds it only while that field is still null.
            val incognitoHintSuggestViewHolderProvider = mIncognitoHintSuggestViewHolderProviderInstance ?: run {
                val incognitoHintSuggestViewHolderProvider = IncognitoHintSuggestViewHolderProvider()

                mIncognitoHintSuggestViewHolderProviderInstance = incognitoHintSuggestViewHolderProvider

                incognitoHintSuggestViewHolderProvider
            }

            val optional3 = Optional(incognitoHintSuggestViewHolderProvider)

            val urlActionsSuggestViewHolderProvider = mUrlActionsSuggestViewHolderProviderInstance ?: run {
                val urlActionsSuggestViewHolderProvider = UrlActionsSuggestViewHolderProvider()

                mUrlActionsSuggestViewHolderProviderInstance = urlActionsSuggestViewHolderProvider

                urlActionsSuggestViewHolderProvider
            }

            val optional4 = Optional(urlActionsSuggestViewHolderProvider)

            // Built and cached only on the enabled path, from the ads callback dispatcher, a new
            // NativeAdsClickHandler and the Application.
            val optional5 = if (mYazekaBrowserMainActivityComponent.mFeaturesSSDK_ADS_IN_ZERO_SUGGEST_isEnabled) {
                val contextSearchWrappedHolderProvider = mAdsInZeroSuggestViewHolderProviderInstance ?: run {
                    val contextSearchWrappedHolderProvider = ContextSearchWrappedHolderProvider(
                        mYazekaBrowserMainActivityComponent.cacheAdsInZeroSuggestCallbackDispatcher(),
                        NativeAdsClickHandler(),
                        mYazekaAppMainApplicationComponent.mApplication,
                        1
                    )

                    mAdsInZeroSuggestViewHolderProviderInstance = contextSearchWrappedHolderProvider

                    contextSearchWrappedHolderProvider
                }

                Optional(contextSearchWrappedHolderProvider)
            } else {
                Optional.Empty
            }

            // The || short-circuits: when the activity component's in-suggest flag is on, the
            // history-suggest feature is never looked up. Otherwise the tri-state byte is used.
            // Example: byte 0 and the feature enabled stores 1, so the comparison gives true, and
            // any later read finds 1 without calling Features again.
            val optional6 = if (mYazekaBrowserMainActivityComponent.mFeaturesALICE_IN_SUGGEST_isEnabled || run {
                    val state = mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isEnabled

                    if (state == 0.toByte()) {
                        val isEnabled = Features.SEARCHAPP_ALICE_HISTORY_SUGGEST.isEnabled()

                        mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isEnabled = (if (isEnabled) {
                            1
                        } else {
                            2
                        }).toByte()
                    }

                    mFeaturesSEARCHAPP_ALICE_HISTORY_SUGGEST_isEnabled == 1.toByte()
                }
            ) {
                // This slot and the yazeka-app slot below each make their own awyt suggest view
                // holder factory over this component; the two instances are not shared.
                val aliceAwytSuggestViewHolderFactory = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl$AliceAwytSuggestViewHolderFactoryImpl`(this)

                val divRegistryProvider = DivContent(this, 23)

                val aliceSuggestViewHolderProvider = AliceSuggestViewHolderProvider(0, aliceAwytSuggestViewHolderFactory, divRegistryProvider)

                Optional(aliceSuggestViewHolderProvider)
            } else {
                Optional.Empty
            }

            // Inside this branch the application config flag is already true, so optional9 and
            // optional11 are always present here, and optional8 depends only on the two
            // attachments flags. These inner optional8 to optional11 are local to the branch; the
            // outer slots with the same names are declared later and are the ones passed to
            // SuggestViewHolderProviders.
            val optional7 = if (mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                val tabProfileProvider = PrefsProvider(this, 23)

                val aliceAwytSuggestViewHolderFactory = `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl$AliceAwytSuggestViewHolderFactoryImpl`(this)

                val divChangedEntitiesProvider = zza(this, 22)

                val optional8 = if (mYazekaAppMainApplicationComponent.mConfigIsYazekaApp
                    && mYazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled
                    && mYazekaAppMainApplicationComponent.featuresYAZEKA_ATTACHMENTS_isEnabled()) {
                    val providerImpl2 = `Yatagan$PilotServiceComponent$ProviderImpl`(
                        this, 0, 22
                    )

                    Optional(providerImpl2)
                } else {
                    Optional.Empty
                }

                val optional9 = if (mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                    val providerImpl2 = `Yatagan$PilotServiceComponent$ProviderImpl`(
                        this, 1, 22
                    )

                    Optional(providerImpl2)
                } else {
                    Optional.Empty
                }

                // Absent unless both attachments flags hold. The animate-image flag is looked up
                // only after both pass.
                val optional10 = if (!(mYazekaAppMainApplicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled
                        && mYazekaAppMainApplicationComponent.featuresYAZEKA_ATTACHMENTS_isEnabled())) {
                    Optional.Empty
                }

                else {
                    // The tri-state byte lives on the activity component, so a value resolved here
                    // is also what any other reader of that field sees: 0 unresolved, 1 enabled, 2
                    // disabled.
                    if (mYazekaBrowserMainActivityComponent.mFeaturesYAZEKA_ANIMATE_IMAGE_SUGGEST_isEnabled == 0.toByte()) {
                        mYazekaBrowserMainActivityComponent.mFeaturesYAZEKA_ANIMATE_IMAGE_SUGGEST_isEnabled = (if (Features.YAZEKA_ANIMATE_IMAGE_SUGGEST.isEnabled()) {
                            1
                        } else {
                            2
                        }).toByte()
                    }

                    if (mYazekaBrowserMainActivityComponent.mFeaturesYAZEKA_ANIMATE_IMAGE_SUGGEST_isEnabled == 1.toByte()) {
                        val providerImpl2 = PilotActivityProviderImpl(
                            mYazekaBrowserMainActivityComponent, 152, 12
                        )

                        val providerImpl3 = PilotActivityProviderImpl(
                            mYazekaBrowserMainActivityComponent, 151, 12
                        )

                        // The div theme controller is shared on the activity component under its
                        // own sentinel. Only the thread that still finds the sentinel after
                        // locking builds the tab component and the controller.
                        var divThemeControllerInstance: Any = mYazekaBrowserMainActivityComponent.mJavaxInjectNamedValueYazekaVideoSuggestDivContextDivThemeControllerInstance

                        if (divThemeControllerInstance is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                            synchronized(divThemeControllerInstance) {
                                var divThemeControllerInstance1: Any = mYazekaBrowserMainActivityComponent.mJavaxInjectNamedValueYazekaVideoSuggestDivContextDivThemeControllerInstance

                                if (divThemeControllerInstance1 is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                                    val lifecycleOwner = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()

                                    val div2Context = mYazekaBrowserMainActivityComponent.cacheJavaxInjectNamedValueYazekaVideoSuggestDivContextDiv2Context()

                                    val divPaletteDataProvider = mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.cacheDivPaletteDataProvider()

                                    val paletteUsageController = mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.cachePaletteUsageController()

                                    // The tab component is tied to the Lifecycle of the activity,
                                    // used here as a lifecycle owner.
                                    val lifecycle = lifecycleOwner.lifecycle

                                    val aliceTabComponent = AliceTabComponent(lifecycle, div2Context, divPaletteDataProvider, paletteUsageController)

                                    val doubleCheck = YazekaBrowserMainActivityDoubleCheck(
                                        mYazekaBrowserMainActivityComponent, 317
                                    )

                                    divThemeControllerInstance1 = DivThemeController(aliceTabComponent, doubleCheck)

                                    mYazekaBrowserMainActivityComponent.mJavaxInjectNamedValueYazekaVideoSuggestDivContextDivThemeControllerInstance = divThemeControllerInstance1
                                }

                                divThemeControllerInstance = divThemeControllerInstance1
                            }
                        }

                        // On this path the Optional around the controller is always present.
                        val divThemeController = divThemeControllerInstance as DivThemeController

                        val singleton = Optional(divThemeController)

                        val yazekaAnimateImageSuggestViewHolderProvider = YazekaAnimateImageSuggestViewHolderProvider(
                            providerImpl2,
                            providerImpl3,
                            singleton
                        )

                        Optional(yazekaAnimateImageSuggestViewHolderProvider)
                    } else {
                        Optional.Empty
                    }
                }

                val optional11 = if (mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                    val providerImpl2 = `Yatagan$PilotServiceComponent$ProviderImpl`(
                        this, 2, 22
                    )

                    Optional(providerImpl2)
                } else {
                    Optional.Empty
                }

                // Arguments are positional: the three direct providers first, then the
                // attachments, config, animate-image and second config-gated Optionals.
                val yazekaSuggestViewHolderProvider = YazekaSuggestViewHolderProvider(
                    tabProfileProvider, aliceAwytSuggestViewHolderFactory, divChangedEntitiesProvider, optional8,
                    optional9, optional10, optional11
                )

                Optional(yazekaSuggestViewHolderProvider)
            } else {
                Optional.Empty
            }

            // Uses the same flag pair as the attach-image controller in
            // getSuggestViewControllerFactory. The provider itself is shared on the activity
            // component under double-checked locking.
            val optional8 = if (mYazekaBrowserMainActivityComponent.mFeaturesSMART_CAMERA_OMNIBOX_ATTACH_IMAGE_isEnabled
                && mYazekaBrowserMainActivityComponent.mYazekaAppMainApplicationComponent.mFeaturesSMART_CAMERA_isEnabled) {
                var smartCameraAttachImageSuggestViewHolderProviderInstance: Any = mYazekaBrowserMainActivityComponent.mSmartCameraAttachImageSuggestViewHolderProviderInstance

                if (smartCameraAttachImageSuggestViewHolderProviderInstance is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                    synchronized(smartCameraAttachImageSuggestViewHolderProviderInstance) {
                        var smartCameraAttachImageSuggestViewHolderProviderInstance1: Any = mYazekaBrowserMainActivityComponent.mSmartCameraAttachImageSuggestViewHolderProviderInstance

                        if (smartCameraAttachImageSuggestViewHolderProviderInstance1 is `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`) {
                            smartCameraAttachImageSuggestViewHolderProviderInstance1 = SmartCameraAttachImageSuggestViewHolderProvider()

                            mYazekaBrowserMainActivityComponent.mSmartCameraAttachImageSuggestViewHolderProviderInstance = smartCameraAttachImageSuggestViewHolderProviderInstance1
                        }

                        smartCameraAttachImageSuggestViewHolderProviderInstance = smartCameraAttachImageSuggestViewHolderProviderInstance1
                    }
                }

                val smartCameraAttachImageSuggestViewHolderProvider = smartCameraAttachImageSuggestViewHolderProviderInstance as SmartCameraAttachImageSuggestViewHolderProvider

                Optional(smartCameraAttachImageSuggestViewHolderProvider)
            } else {
                Optional.Empty
            }

            // Unlike the smart camera provider, this one is created fresh here and held only
            // inside the cached result.
            val optional9 = if (mYazekaBrowserMainActivityComponent.mFeaturesOMNIBOX_ATTACHMENTS_PANEL_isEnabled
                && mYazekaBrowserMainActivityComponent.mFeaturesSMART_CAMERA_OMNIBOX_ATTACH_IMAGE_isEnabled
                && mYazekaAppMainApplicationComponent.mFeaturesSMART_CAMERA_isEnabled) {
                val attachmentOptionsSuggestViewHolderProvider = AttachmentOptionsSuggestViewHolderProvider()

                Optional(attachmentOptionsSuggestViewHolderProvider)
            } else {
                Optional.Empty
            }

            // Slot order must match the constructor. The ten Optionals go in as optional through
            // optional9, where optional8 and optional9 are the outer values from the smart camera
            // and attachments checks.
            instance = SuggestViewHolderProviders(
                optional, optional1, optional2, optional3,
                optional4, optional5, optional6, optional7, optional8, optional9
            )

            // Stored last, so a failure during any build step leaves this field null. Per-field
            // caches already set, such as the incognito, URL actions and ads providers, stay
            // filled and are reused on the next attempt.
            mSsdkSearchAppViewHolderProviderFactoryInstance = instance
        }

        return instance
    }
}
