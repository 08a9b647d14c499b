/*
 * Connects the suggest SDK's rich list view and omnibox to the base suggest controller, and keeps
 * their configuration, theme and per-session parameters in step with feature flags, the tab
 * profile and user preferences. The init block builds the rich view configuration, attaches the
 * omnibox, installs listeners, creates the UI manager and background helper, and registers a
 * suggest visibility controller on several LiveData and lifecycle sources. show() re-themes the
 * view, finishes any running suggest session and starts a new one with language, region, location,
 * identity and cookie parameters, then moves to the shown state and rewires omnibox features.
 * updateTheme() and updateSuggestConfig() can run again later: the first rebuilds styles only when
 * the appearance changed, and the second runs from the dark theme observer. Several fields carry
 * state from one call to the next: mLastSuggestAppearance, mLastIncognitoState, mLastOmniboxQuery
 * and mSsdkOmniboxThemeUpdater.
 */
package ru.yandex.searchplugin.navigation.suggest

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.room.util.DBUtilApp

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams

import com.yandex.android.view.ViewStubWrapperImpl
import com.yandex.alice.DialogSession
import com.yandex.alice.voice.SpeechkitVoiceInputController
import com.yandex.alice.voice.ui.VoiceInputButtonConfig
import com.yandex.android.common.logger.Log
import com.yandex.android.log.LogsProvider
import com.yandex.android.stats.AppPerformanceStatsManagerImpl
import com.yandex.android.websearch.QuerySource
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.HighlightType
import com.yandex.browser.config.`SsdkStandaloneWordSuggestFeature$WordVariant`
import com.yandex.browser.config.`SsdkThemeFeature$InsertArrows` as InsertArrows
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.navigation.SearchAppSuggestEdge2EdgeConditionsProvider
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabSupressor
import com.yandex.browser.ntp.suggest.BroSuggestViewMessageController
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.profiles.profilelogin.ProfileLoginActivityTabsRemover
import com.yandex.browser.report.VoiceSearchReportManagerImpl
import com.yandex.browser.search.ReasoningState
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.search.WebSearchSource
import com.yandex.browser.smartcamera.SmartCameraScreenIntentBuilderImpl
import com.yandex.browser.suggest.SsdkBroSuggestIconProvider
import com.yandex.browser.suggest.SuggestLocalHistoryDeleteController
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.yazeka.attachments.data.askpage.YazekaAskPageStateObservable
import com.yandex.browser.yazeka.suggest.omnibox_overlay.YazekaSuggestOmniboxOverlayViewRenderer
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.suggest.OmniboxViewConfiguration
import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.SuggestViewConfiguration
import com.yandex.suggest.adapter.SuggestViewHolderProvider
import com.yandex.suggest.ads.AdsConfiguration
import com.yandex.suggest.div.DivConfiguration
import com.yandex.suggest.div.DivContextFactoryImpl
import com.yandex.suggest.div.DivSuggestViewHolderProvider
import com.yandex.suggest.div.images.SsdkDivImageLoaderProvider
import com.yandex.suggest.enrichmentcontext.EnrichmentContextConfiguration
import com.yandex.suggest.fact.FactConfiguration
import com.yandex.suggest.image.SuggestImageLoader
import com.yandex.suggest.image.ssdk.composite.SuggestImageLoaderComposite
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.FactSuggest
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.omnibox.BaseOmniboxActionButtonStyleController
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.suggest.omnibox.OmniboxActionButtonClickInterceptorRegistry
import com.yandex.suggest.omnibox.OmniboxLifecycleOwner
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature
import com.yandex.suggest.omnibox.modes.DefaultOmniboxModesState
import com.yandex.suggest.omnibox.modes.OmniboxModesState
import com.yandex.suggest.richnav.RichNavsConfiguration
import com.yandex.suggest.richview.adapters.ByServerSuggestHighlighter
import com.yandex.suggest.richview.adapters.holders.SsdkCompositeViewHolderProvider
import com.yandex.suggest.richview.view.SuggestRichView
import com.yandex.suggest.statistics.UrlResolver
import com.yandex.suggest.viewholder.CustomSuperAppViewHolderProvider
import com.yandex.suggest.viewholder.SearchAppFulltextImageLoader
import com.yandex.suggest.word.WordConfiguration
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.YazekaSuggestTransparencyPolicy

import flex.command.Command
import flex.logger.FlexLogger

import ru.yandex.searchplugin.navigation.suggest.fabs.FabsOverlayControllerFactory

import java.text.MessageFormat
import java.util.Objects

import kotlinx.coroutines.Dispatchers

import okhttp3.Handshake

import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.mt.text_logger.EditTextWatcherImpl
import ru.yandex.searchplugin.dialog.markwon.`AliceStore$1`
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestQueryObservable
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.log.ClickLoggerImpl
import ru.yandex.searchplugin.log.ScarabClicksLogWriter
import ru.yandex.searchplugin.log.ViewLogInfoProviderImpl
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearance
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController
import ru.yandex.searchplugin.navigation.suggest.sugsdk.FaviconDrawableNetworkLoader
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkClient
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestStateConfigUpdater
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile
import ru.yandex.searchplugin.navigation.suggest.sugsdk.decorations.RoundOutlineProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.div.SsdkDiv2LoggerImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest.FeatureSuggestImageLoader
import ru.yandex.searchplugin.navigation.suggest.sugsdk.uimanager.SuggestSdkUiManagerImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.YazekaFulltextStaticImageLoader
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.YazekaSuggestIconProvider
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl
import ru.yandex.searchplugin.reasoning.ReasoningAvailabilityProvider
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Error`
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Success`
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import ru.yandex.weatherlib.graphql.model.location.Location

import yads.AliceMenuActionsHandler
import yads.SuggestViewHolderProviders
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$Source`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$SkipSplashScreen`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$MMSearchText`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ImageUri`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ImageSource`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$CbirId`
import ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProviderImpl`
import ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProvider`
import com.yandex.browser.theme.dark.`DarkTheme$Observer`

class SuggestViewSuggestSdkController(
    owner: LifecycleOwner,
    suggestViewWrapper: ViewStubWrapperImpl,
    listener: `SuggestViewController$SuggestViewResultListener`,
    appPreferencesManager: AppPreferencesManagerImpl,
    startupManager: StartupManagerImpl,
    @JvmField val mSuggestComponentsProvider: `SuggestSdkClient$ComponentsProvider`,
    appPerformanceStatsManager: AppPerformanceStatsManagerImpl,
    stateStorage: SuggestViewControllerStateStorageImpl,
    @JvmField val mSuggestStateConfigUpdater: SuggestStateConfigUpdater,
    profile: TabProfile,
    voiceSearchReportManager: VoiceSearchReportManagerImpl,
    config: VoiceInputButtonConfig,
    @JvmField val mOmniboxObserver: OmniboxObserverImpl,
    broSuggestViewMessageController: BroSuggestViewMessageController,
    @JvmField val mAccessibilityManagerController: AccessibilityManagerController,
    @JvmField val mDarkTheme: DarkTheme,
    pilotServiceProvider: com.yandex.browser.pilot.impl.di.Yatagan.PilotServiceComponent.ProviderImpl,
    appearanceController: SuggestAppearanceController,
    @JvmField val mHistoryDeleteController: SuggestLocalHistoryDeleteController,
    @JvmField val mSuggestRichViewConfiguration: SuggestRichViewConfiguration,
    suggestViewHolderProviders: SuggestViewHolderProviders,
    @JvmField val mUrlActionsSuggestCopyHelper: BaseUrlsManagerImpl,
    @JvmField val mUrlActionsSuggestReloadHelper: PassmanActiveTabProviderImpl,
    @JvmField val mUrlActionsSuggestShareHelper: ProfileLoginActivityTabsRemover,
    @JvmField val mUrlActionsSuggestFavoritesHelper: WelcomeTabSupressor,
    optionalSearchAppSuggest: Optional<SpeechkitVoiceInputController>,
    optionalSuggestRequest: Optional<*>,
    EDGE_TO_EDGE: SearchAppSuggestEdge2EdgeConditionsProvider,
    suggestScreenTypeHelper: SuggestScreenTypeHelper,
    splitter: SuggestViewBackgroundHelperFactory,
    ttsTracker: SuggestsVisibilityControllerFactory,
    mLogsProvider: LogsProvider,
    @JvmField val mSuggestOpenTracker: SuggestOpenTracker,
    optionalLocalHistory: Optional<ReasoningAvailabilityProvider>,
    @JvmField val mUrlResolver: UrlResolver,
    searchEnginesInfo: SearchEnginesManagerWrapper,
    markwonVisitor: FabsOverlayControllerFactory,
    optionalChatHandler: Optional<*>,
    suggestQueryObservable: SuggestQueryObservable,
    orientationController: OrientationController,
    optionalOmniboxAttachments: Optional<*>,
    optionalTabProvider: Optional<*>,
    optionalAskPage: Optional<YazekaAskPageStateObservable>,
    @JvmField val mSmartCameraAttachImageController: Optional<SmartCameraAttachImageController>,
    optionalSmartCamera: Optional<*>,
    omniboxButtonStyleController: BaseOmniboxActionButtonStyleController,
    optionalVoice: Optional<*>,
    optionalDiv: Optional<*>,
    optionalNavigation: Optional<*>,
    alertDialogBuilder: AlertDialogBuilder,
    optionalYazeka: Optional<*>,
    optionalSearchFeatures: Optional<*>,
    @JvmField val mYazekaChatRequestHandler: Optional<*>,
    @JvmField val mAliceAttachmentOptionsUriProvider: Optional<*>,
    @JvmField val mOmniboxFooterStateController: Optional<OmniboxFooterStateController>,
    optionalFooter: Optional<YazekaSuggestOmniboxOverlayViewRenderer>,
    registry: OmniboxActionButtonClickInterceptorRegistry,
    @JvmField val mSuggestReporter: Optional<*>,
    @JvmField val mProvider: ActiveTabProvider,
    @JvmField val mSuggestShowReporter: SuggestShowReporter,
    @JvmField val mLinkTypeProvider: Optional<*>,
) : SuggestViewControllerBase(
    owner,
    suggestViewWrapper,
    listener,
    appPreferencesManager,
    appPerformanceStatsManager,
    stateStorage,
    mOmniboxObserver,
    broSuggestViewMessageController,
    pilotServiceProvider,
    appearanceController,
    profile,
    voiceSearchReportManager,
    config,
    optionalSearchAppSuggest,
    optionalSuggestRequest,
    EDGE_TO_EDGE,
    mLogsProvider,
    optionalLocalHistory,
    searchEnginesInfo,
    markwonVisitor,
    suggestScreenTypeHelper,
    optionalTabProvider,
    optionalOmniboxAttachments,
    optionalSmartCamera,
    omniboxButtonStyleController,
    optionalVoice,
    optionalDiv,
    optionalNavigation,
    optionalYazeka,
    optionalSearchFeatures,
    optionalFooter,
    registry,
    alertDialogBuilder
) {

    // Set to true by show() outside the Yazeka app when the incoming query differs from
    // mLastOmniboxQuery.
    @JvmField
    var mIsNewQueryOnShow = false

    // Stays null until the first show(). show() compares it with the profile's incognito flag to
    // decide when to reconfigure keyboard learning and when to reset the rich view controller.
    @JvmField
    var mLastIncognitoState: Boolean? = null

    // Written only by the hide listener that show() installs, so it holds the query of the latest
    // show that was later hidden. show() compares the next query with it; null equals only a null
    // query.
    @JvmField
    var mLastOmniboxQuery: String? = null

    // Appearance last fully applied by updateTheme(). An equal appearance makes updateTheme()
    // return early. It also supplies colors for the background helper and for the empty-suggest
    // background, both of which do nothing or fall back while it is null.
    @JvmField
    var mLastSuggestAppearance: SuggestAppearance? = null

    // Created by updateTheme() when SSDK_OMNIBOX_TEXT_LOGGER is enabled. show() puts its session
    // into silent mode, and the next rebuild takes it out of silent mode before replacing the
    // logger.
    @JvmField
    var mSsdkOmniboxTextLogger: FlexLogger? = null

    // Built only in updateTheme()'s not-shown branch. The shown branch dereferences it with !!, so
    // an earlier updateTheme() must have run through the other branch first.
    @JvmField
    var mSsdkOmniboxThemeUpdater: AliceMenuActionsHandler? = null

    // Metrica event name that tryLogPastingFromClipboard sends at most once per controller.
    @JvmField
    val PASTED_FROM_CLIPBOARD_INTO_SUGGEST_EVENT = "PASTED_FROM_CLIPBOARD_INTO_SUGGEST_EVENT"

    // Parameter key for the pasted content type. URL_CONTENT_TYPE and TEXT_CONTENT_TYPE below are
    // the values offered for it.
    @JvmField
    val CONTENT_TYPE_PARAMETER = "contentType"

    @JvmField
    val URL_CONTENT_TYPE = "url"

    @JvmField
    val TEXT_CONTENT_TYPE = "text"

    // Sampled once at construction. When false, show() hides the rich view on a new query, and
    // empty-suggest padding stays transparent.
    @JvmField
    val mIsSolidBackground = Features.SSDK_SOLID_BACKGROUND.isEnabled

    @JvmField
    val mIsSuppressListItemDecorations =
        Features.SSDK_SUPPRESS_LIST_ITEM_DECORATIONS_FEATURE.isEnabled

    // True only when COMPLEX_QUERIES is enabled and its keep_separator_for_same_color parameter is
    // true. Like the other flags here, it is read once per controller.
    @JvmField
    val mIsKeepOmniboxSeparator =
        Features.COMPLEX_QUERIES.isEnabled && Features.COMPLEX_QUERIES.getBooleanParamUnchecked(
            "keep_separator_for_same_color"
        )

    // True when COMPLEX_QUERIES is enabled, lock_suggest_in_portrait is set and the device is not
    // a tablet search app. show() then locks orientation on every call.
    @JvmField
    val mIsSuggestLockedInPortrait =
        Features.COMPLEX_QUERIES.isEnabled && (Features.COMPLEX_QUERIES.getBooleanParamUnchecked("lock_suggest_in_portrait")
                && !Config.sConfigCore.isTabletSearchapp)

    // Passed to updateTheme() as skipOmniboxInflate, so only the first show() skips re-inflating
    // the omnibox. After that it is false.
    @JvmField
    var isFirstShow = true

    // Runs updateSuggestConfig() so the theme value in the custom session parameters follows dark
    // theme changes. show() registers it with mDarkTheme.
    @JvmField
    val mDarkThemeObserver = `DarkTheme$Observer` { updateSuggestConfig() }

    // Once true, tryLogPastingFromClipboard sends nothing more for the life of this controller.
    @JvmField
    var hasPastingFromClipboardLogged = false

    // Taken from the SuggestView in init. It is nullable, yet the footer setup and updateTheme()
    // dereference it with !!, so those paths require an omnibox.
    @JvmField
    val mSsdkOmnibox: Omnibox?

    @JvmField
    val mUiManager: SuggestSdkUiManagerImpl

    @JvmField
    val mSuggestQueryObservable: SuggestQueryObservable

    // From the SSDK_FACT_THEME parameter use_custom_fact_params. It lets a FactSuggest forward its
    // URL-required parameters in requestSearchForSuggest.
    @JvmField
    val mUseCustomFactParams: Boolean

    // Lets any FullSuggest forward its URL-required parameters to the search request.
    @JvmField
    val mUseCustomSerpParams: Boolean

    // Reflects HISTORY_OF_SEARCHES as it was at construction.
    @JvmField
    val mCommunicateWithLocalHistory: Boolean

    @JvmField
    val mOrientationController: OrientationController

    // Built in init from the Yazeka transparency policy and the wrapper's view. show() and
    // updateTheme() set its color from the current appearance.
    @JvmField
    val mBackgroundHelper: `SuggestViewSuggestSdkController$BackgroundHelper`

    init {
        // DISABLED serves both as the default when the parameter is missing or unknown and as the
        // value configureSuggestView compares with to decide whether standalone word suggests are
        // shown.
        val disabledWordVariant = `SsdkStandaloneWordSuggestFeature$WordVariant`.DISABLED
        var omniboxModesState: Optional<OmniboxModesState> = Optional.empty()
        // Maps the string parameter standalone_word_suggest_variant onto the enum, falling back to
        // DISABLED.
        val variant = ConfigCore.getEnumFromStringEnumParam(
            Features.SSDK_STANDALONE_WORD_SUGGEST_FEATURE,
            "standalone_word_suggest_variant",
            disabledWordVariant,
            `SsdkStandaloneWordSuggestFeature$WordVariant`.values()
        ) as `SsdkStandaloneWordSuggestFeature$WordVariant`
        // When false, the language id is set once below from the startup country. When true,
        // show() sets language and search TLD on every new session instead.
        val useSsdkTld = Features.SSDK_BACKEND_TLD.isEnabled
        // The wrapper's view must be a SuggestView. Any other type throws ClassCastException here
        // and in every later cast of the same kind.
        val suggestView = mSuggestViewWrapper.view as SuggestView
        val suggestSdkView = suggestView.suggestSdkView
        val divEnabled = Features.SSDK_DIV.isEnabled
        var divSuggestProvider: DivSuggestViewHolderProvider? = null
        // Div suggests need a host Activity for their context factory. Without div support the
        // provider stays null and is dropped from the provider list.
        if (divEnabled) {
            val context: Context = suggestSdkView.context
            // Unwraps ContextWrapper layers until an Activity turns up. For example, a theme
            // wrapper around an Activity is unwrapped once. If the chain ends without one,
            // activity is null and no div view holder provider is made, even though
            // DivConfiguration is still enabled.
            val activity = if (context is Activity) {
                context
            } else {
                var ctx: Context = context
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) {
                        break
                    }
                    ctx = ctx.baseContext
                }
                ctx as? Activity
            }
            activity?.let { hostActivity ->
                divSuggestProvider = DivSuggestViewHolderProvider(
                    DivContextFactoryImpl(
                        hostActivity,
                        SsdkDivImageLoaderProvider(context),
                        SsdkDiv2LoggerImpl(Command.getLogsProvider(), 0)
                    )
                )
            }
        }
        // Configures the rich view before the omnibox is attached and the presenter listeners are
        // replaced below.
        configureSuggestView(
            suggestSdkView,
            divEnabled,
            divSuggestProvider,
            suggestViewHolderProviders,
            mSuggestComponentsProvider,
            this.mAppearanceController,
            variant,
            disabledWordVariant
        )
        mSsdkOmnibox = suggestView.ssdkOmnibox
        suggestSdkView.attachOmnibox(mSsdkOmnibox)
        // Tag read by the click logger so omnibox clicks are reported under the explicit name
        // suggest_view_search.
        mSsdkOmnibox?.setTag(R.id.clicks_logger_explicit_name, "suggest_view_search")
        // One SdkComponentHolder2 instance serves as the omnibox text listener, the omnibox
        // listener and the default suggest listener, so all three callbacks reach the same object.
        val suggestClickListener = SdkComponentHolder2(
            this,
            ClickLoggerImpl(ScarabClicksLogWriter(), ViewLogInfoProviderImpl()),
            mSsdkOmnibox,
            mOmniboxObserver
        )
        val suggestPresenter = suggestSdkView.controller.mSuggestPresenter
        suggestPresenter.mOmniboxTextListener = suggestClickListener
        suggestPresenter.mOmniboxListener = suggestClickListener
        suggestPresenter.mDefaultSuggestListener = suggestClickListener
        val richViewController = suggestSdkView.controller
        // With a footer controller, the omnibox is clipped to a rounded outline using the
        // complex-omnibox radius. The footer state is invalidated now and again after every layout
        // pass of the rich view, so it follows list changes.
        if (mOmniboxFooterStateController.isPresent) {
            val suggestCornerRadius =
                mSuggestViewWrapper.context.resources
                    .getDimensionPixelSize(R.dimen.suggest_complex_omnibox_clip_radius)
                    .toFloat()
            mSsdkOmnibox!!.outlineProvider = RoundOutlineProvider(2, suggestCornerRadius)
            mSsdkOmnibox.clipToOutline = true
            val footerStateController = mOmniboxFooterStateController.get()
            footerStateController.invalidateViewsState()
            suggestSdkView.setOnLayoutCompletedListener {
                footerStateController.invalidateViewsState()
            }
        }
        // Suggest clicks go to SuggestListenerImpl bound to this controller, separately from the
        // default suggest listener set above.
        richViewController.mSuggestPresenter.mSuggestListener = SuggestListenerImpl(this)
        if (!useSsdkTld) {
            val country = startupManager.mCountryProvider.country
            richViewController.mUserSessionParameters.setLangId(country)
        }
        configureDividers(suggestView)
        // Session parameters for filter mode, history and theme are set before any session starts.
        // This call does not read mUiManager, which is assigned only on the next line.
        updateSuggestConfig()
        // show() reads the suggest controller, the components provider, the tab profile and the
        // TLD mode from this manager when it starts a session.
        mUiManager = SuggestSdkUiManagerImpl(mSuggestComponentsProvider, richViewController, mTabProfile)

        mSuggestQueryObservable = suggestQueryObservable
        mUseCustomFactParams =
            ConfigCore.getParam(Features.SSDK_FACT_THEME, "use_custom_fact_params", false)
        // True when SSDK_CUSTOM_SERP_PARAMS is enabled, or when SSDK_SUGGEST_REQ_ID has either
        // in_params or in_params_reqid2 set.
        mUseCustomSerpParams = Features.SSDK_CUSTOM_SERP_PARAMS.isEnabled || Features.SSDK_SUGGEST_REQ_ID.let {
            ConfigCore.getParam(it, "in_params", false) || ConfigCore.getParam(it, "in_params_reqid2", false)
        }
        mCommunicateWithLocalHistory = isLocalHistoryFeatureEnabled()
        mOrientationController = orientationController
        val backgroundView = mSuggestViewWrapper.view
        val transparencyPolicy: YazekaSuggestTransparencyPolicy =
            splitter.suggestViewComponent
                .mYazekaBrowserMainActivityComponent
                .cacheYazekaSuggestTransparencyPolicy()
        mBackgroundHelper = `SuggestViewSuggestSdkController$BackgroundHelper`(transparencyPolicy, backgroundView)

        // The omnibox may have no modes state. The Optional then stays empty, and no mode observer
        // is registered below.
        val modesState = (mSuggestViewWrapper.view as SuggestView).ssdkOmnibox.modesState
        if (modesState != null) {
            omniboxModesState = Optional(modesState)
        }
        val omniboxAttachmentState = this.omniboxAttachmentState
        val suggestViewComponent = ttsTracker.suggestViewComponent
        val activityComponent = suggestViewComponent.mYazekaBrowserMainActivityComponent
        val screenTypeHelper = activityComponent.accessSuggestScreenTypeHelper()
        val newChatStateHolder = activityComponent.optOfYazekaNewChatStateHolder()
        val mainActivity = activityComponent.cacheYandexBrowserMainActivity()
        val suggestVisibilityLiveData = activityComponent.cacheSuggestVisibilityLiveData()
        val callbackDispatcher = activityComponent.cacheActivityCallbackDispatcher()
        val applicationComponent = activityComponent.mYazekaAppMainApplicationComponent
        if (applicationComponent.mFeaturesOMNIBOX_ATTACHMENTS_isEnabled
            && applicationComponent.featuresYAZEKA_ATTACHMENTS_isEnabled()
        ) {
            activityComponent.cacheYazekaAnimateImageSuggestShowPredicate()
        }
        // The visibility controller gathers screen type, new-chat state, suggest visibility,
        // activity callbacks, omnibox modes and attachments. The lines after it connect each of
        // these sources to the matching observer it exposes.
        val visibilityController = SuggestsVisibilityController(
            screenTypeHelper,
            newChatStateHolder,
            mainActivity,
            suggestVisibilityLiveData,
            callbackDispatcher,
            mSuggestViewWrapper,
            omniboxModesState,
            omniboxAttachmentState
        )
        callbackDispatcher.addListener(visibilityController)
        suggestVisibilityLiveData.observe(mainActivity, visibilityController.suggestVisibilityObserver)
        screenTypeHelper.addObserver(visibilityController.suggestScreenTypeObserver)
        // The modes and attachments LiveData are observed with observeForever, which has no
        // lifecycle owner, so these observers remain until they are removed explicitly.
        val currentModesState = omniboxModesState.value as OmniboxModesState?
        if (currentModesState != null) {
            (currentModesState as DefaultOmniboxModesState)._currentMode
                ?.observeForever(visibilityController.omniboxModeConfigurationObserver)
        }
        (omniboxAttachmentState as DefaultOmniboxAttachmentState)._attachments
            .observeForever(visibilityController.omniboxAttachmentsObserver)
        ((mSuggestViewWrapper.view as SuggestView).ssdkOmnibox
            .configurationBoundLifecycleOwner as OmniboxLifecycleOwner)
            .registry.addObserver(`AliceStore$1`(visibilityController, 9))
        // When a chat handler is present, the omnibox hint is refreshed once at construction.
        optionalChatHandler.ifPresent { reconfigureOmniboxHint() }
        if (optionalAskPage.isPresent) {
            val askPageStateObservable = optionalAskPage.get()
            // Ask-page state changes are delivered to this controller through its own observer.
            askPageStateObservable.observableDelegate.addObserver(`SuggestViewSuggestSdkController$1`(this))
        }
        if (mOmniboxFooterStateController.isPresent) {
            mOmniboxFooterStateController.get().omniboxView = Location(this, 3)
        }
    }

    // Assembles a SuggestViewConfiguration from feature flags and parameters, then pushes the
    // provider, div, enrichment, deletion, highlighting, ads, rich nav, fact, word and orientation
    // settings into the rich view. It runs once, from init.
    private fun configureSuggestView(
        ssdkSuggestSdkView: SuggestRichView,
        divEnabled: Boolean,
        divSuggestProvider: DivSuggestViewHolderProvider?,
        suggestViewHolderProviders: SuggestViewHolderProviders,
        suggestComponentsProvider: `SuggestSdkClient$ComponentsProvider`,
        appearanceController: SuggestAppearanceController,
        wordVariant: `SsdkStandaloneWordSuggestFeature$WordVariant`,
        disabledWordVariant: `SsdkStandaloneWordSuggestFeature$WordVariant`
    ) {
        val context: Context = ssdkSuggestSdkView.context
        val richViewBuilder = SuggestViewConfiguration.Builder()
        // Placeholder style. The current appearance's custom style replaces it before the
        // configuration is built.
        richViewBuilder.mCustomStyle = R.style.Suggest_RichViewColor_Default
        // The providers are listed in a fixed order. A null entry, such as the div provider when
        // there is no Activity or an absent optional provider, is removed by filterNotNull, so the
        // composite receives only real providers, still in this order.
        val suggestViewHolderProviderList = arrayOf<SuggestViewHolderProvider?>(
            suggestViewHolderProviders.firstViewHolderProvider.value as SuggestViewHolderProvider?,
            CustomSuperAppViewHolderProvider(),
            divSuggestProvider,
            suggestViewHolderProviders.fourthViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.fifthViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.sixthViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.seventhViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.eighthViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.ninthViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.tenthViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.eleventhViewHolderProvider.value as SuggestViewHolderProvider?,
            suggestViewHolderProviders.twelfthViewHolderProvider.value as SuggestViewHolderProvider?
        ).filterNotNull()
        richViewBuilder.mSuggestViewHolderProvider =
            SsdkCompositeViewHolderProvider(suggestViewHolderProviderList)

        // Image loaders are chosen as follows. FEATURE_SUGGEST adds loader variant 0. The Yazeka
        // app adds a fulltext static loader and feature loader variant 1. Otherwise the 2025
        // redesign installs the static loader directly on the builder and disables image size
        // override, and the 2024 fulltext style adds the search app fulltext loader. The callbacks
        // passed in refresh the omnibox hint.
        val imageLoaders: MutableList<SuggestImageLoader> = ArrayList()
        if (Features.FEATURE_SUGGEST.isEnabled) {
            imageLoaders.add(FeatureSuggestImageLoader(context, 0))
        }
        if (Config.isYazekaApp()) {
            imageLoaders.add(YazekaFulltextStaticImageLoader(context, { reconfigureOmniboxHint() }, 0))
            imageLoaders.add(FeatureSuggestImageLoader(context, 1))
        } else if (Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isEnabled) {
            richViewBuilder.mStaticImageLoader =
                YazekaFulltextStaticImageLoader(context, { reconfigureOmniboxHint() }, 1)
            richViewBuilder.mShouldOverrideImageSize = false
        } else if (Features.SSDK_FULLTEXT_THEME.isFulltext2024style) {
            imageLoaders.add(SearchAppFulltextImageLoader(context, { reconfigureOmniboxHint() }))
        }

        val navThemeFeature = Features.SSDK_NAV_THEME
        // A favicon network loader is installed only when favicons_enabled is true and either
        // favicons_forced_size is positive or favicons_params is non-empty. For example, enabled
        // with a forced size of 32 qualifies.
        if (ConfigCore.getParam(navThemeFeature, "favicons_enabled", false) &&
            (ConfigCore.getParam(navThemeFeature, "favicons_forced_size", 0) > 0 ||
                ConfigCore.getParam(navThemeFeature, "favicons_params", "").isNotEmpty())
        ) {
            // Assumes the components provider is SuggestSdkClient$ComponentsProviderImpl. Any
            // other implementation throws ClassCastException.
            val componentsProvider =
                suggestComponentsProvider as `SuggestSdkClient$ComponentsProviderImpl`
            val providerParameters =
                (componentsProvider.getSuggestProvider() as SuggestProviderInternal).providerParameters
            richViewBuilder.mDrawableNetworkLoader =
                FaviconDrawableNetworkLoader(context, providerParameters)
        }
        // An icon provider is set only when navigation history shows at least one item. The Yazeka
        // app gets its own provider.
        if (Features.SSDK_NAV_HISTORY.getNavsHistoryItemsCount() > 0) {
            richViewBuilder.mSuggestIconProvider = if (Config.isYazekaApp()) {
                YazekaSuggestIconProvider(context)
            } else {
                SsdkBroSuggestIconProvider(context)
            }
        }
        // The composite is installed only when at least one loader was added. For example, the
        // Yazeka app with FEATURE_SUGGEST enabled passes three loaders.
        if (!imageLoaders.isEmpty()) {
            richViewBuilder.mSuggestImageLoader = SuggestImageLoaderComposite(imageLoaders)
        }
        richViewBuilder.mCustomStyle = appearanceController.current.customStyle
        // The built configuration is stored on the view and its style is applied right away,
        // before any of the SDK setters below run.
        with(ssdkSuggestSdkView) {
            val viewConfiguration = richViewBuilder.build()
            mSuggestViewConfiguration = viewConfiguration
            updateCustomStyle(viewConfiguration.CustomStyle)
            setShowIcons(true)

            val componentsProvider =
                suggestComponentsProvider as `SuggestSdkClient$ComponentsProviderImpl`
            setProvider(componentsProvider.getSuggestProvider())

            // Saving div suggests to history is read from SSDK_DIV regardless of whether div is
            // enabled. The configuration carries both flags unchanged.
            val withSaveInHistory =
                ConfigCore.getParam(Features.SSDK_DIV, "ssdkDivSaveHistorySuggestOn", false)
            val divConfigurationBuilder = DivConfiguration.Builder()
            divConfigurationBuilder.mIsEnabled = divEnabled
            divConfigurationBuilder.mIsSaveInHistoryEnabled = withSaveInHistory
            setDivConfiguration(
                DivConfiguration(
                    divConfigurationBuilder.mIsEnabled,
                    divConfigurationBuilder.mIsSaveInHistoryEnabled
                )
            )

            // Enrichment mode comes from the ssdkEnrichmentSuggestMode parameter only while
            // SSDK_DIV is enabled; otherwise it is 0.
            val enrichmentMode =
                if (Features.SSDK_DIV.isEnabled) Features.SSDK_DIV.getIntParamUnchecked("ssdkEnrichmentSuggestMode") else 0
            setEnrichmentContextConfiguration(EnrichmentContextConfiguration(enrichmentMode))

            // The Yazeka app and builds with zero suggest disabled each set their own delete
            // method value. In every other case the view keeps its default.
            if (Config.isYazekaApp()) {
                setDeleteMethods(0)
            } else if (Features.ZERO_SUGGEST.isDisabled) {
                setDeleteMethods(3)
            }
            setTextSuggestsMaxCount(0)
            // Only the ONLY_TEXT variant maps to strategy 6. NONE, a missing value and every other
            // variant map to 0.
            val insertArrows = ConfigCore.getEnumFromStringEnumParam(
                Features.SSDK_THEME,
                "insert_arrows",
                InsertArrows.NONE,
                InsertArrows.values()
            ) as InsertArrows
            setInsertArrowShowStrategyType(
                if (insertArrows == InsertArrows.ONLY_TEXT) 6 else 0
            )
            // highlight_type NONE turns highlighting off. Any other value installs a server-driven
            // highlighter, with weight 700 for BOLD_BY_SERVER and 500 for the rest, and uses the
            // provider's font provider and event reporter.
            val fulltextThemeFeature = Features.SSDK_FULLTEXT_THEME
            if ((ConfigCore.getEnumFromStringEnumParam(
                    fulltextThemeFeature,
                    "highlight_type",
                    HighlightType.NONE,
                    HighlightType.values()
                ) as HighlightType) == HighlightType.NONE
            ) {
                setHighlightType(0)
            } else {
                val boldWeight =
                    if ((ConfigCore.getEnumFromStringEnumParam(
                            fulltextThemeFeature,
                            "highlight_type",
                            HighlightType.NONE,
                            HighlightType.values()
                        ) as HighlightType) == HighlightType.BOLD_BY_SERVER
                    ) 700 else 500
                val providerParameters =
                    (componentsProvider.getSuggestProvider() as SuggestProviderInternal).providerParameters
                val typefaceProvider = providerParameters.mSuggestFontProvider
                val eventReporter = providerParameters.mSuggestEventReporter
                setSuggestHighlighter(
                    ByServerSuggestHighlighter(
                        boldWeight,
                        typefaceProvider,
                        eventReporter
                    )
                )
            }
            // Ads may requery. The zero-prefix requery delay is taken from zero_requery_timeout_ms
            // only while that feature is enabled. All other ads fields keep the builder defaults.
            val adsConfigurationBuilder = AdsConfiguration.Builder()
            adsConfigurationBuilder.mCanRequery = true
            val zeroPrefixFeature = Features.SEARCHAPP_SSDK_ZERO_PREFIX
            if (zeroPrefixFeature.isEnabled) {
                adsConfigurationBuilder.mZeroRequeryDelay =
                    ConfigCore.getParam(zeroPrefixFeature, "zero_requery_timeout_ms", 0).toLong()
            }
            adsConfiguration =
                AdsConfiguration(
                    adsConfigurationBuilder.mShowCounterDelayMs,
                    adsConfigurationBuilder.mServerAdditionalParams,
                    adsConfigurationBuilder.mCanRequery,
                    adsConfigurationBuilder.mMaxRequeryLatencyMs,
                    adsConfigurationBuilder.mRequeryDelay,
                    adsConfigurationBuilder.mZeroRequeryDelay
                )
            // The count passed to RichNavsConfiguration is 1. Rich nav favicons follow the same
            // favicons_enabled parameter used for the network loader.
            val richNavsConfigurationBuilder = RichNavsConfiguration.Builder()
            richNavsConfigurationBuilder.mShownRichNavsCount = 0
            richNavsConfigurationBuilder.mShownRichNavsCount = 1
            val faviconsEnabled = ConfigCore.getParam(navThemeFeature, "favicons_enabled", false)
            richNavsConfiguration =
                RichNavsConfiguration(richNavsConfigurationBuilder.mShownRichNavsCount, faviconsEnabled)
            val factConfigurationBuilder = FactConfiguration.Builder()
            factConfigurationBuilder.mIsFactEnabled = true
            factConfigurationBuilder.mIsRichFactEnabled = true
            factConfigurationBuilder.mIsTranslationSuggestEnabled = true
            factConfigurationBuilder.mStocksDetailLevel = 2
            factConfigurationBuilder.mCarouselVariants = 3
            factConfigurationBuilder.mIsFunkyWeatherIconEnabled = true
            // Fact titles use title_max_lines_count while SSDK_FACT_THEME is enabled and a single
            // line otherwise.
            factConfigurationBuilder.mTitleMaxLines =
                if (Features.SSDK_FACT_THEME.isEnabled) Features.SSDK_FACT_THEME.getIntParamUnchecked(
                    "title_max_lines_count"
                ) else 1
            factConfiguration = factConfigurationBuilder.build()
            val standaloneWordFeature = Features.SSDK_STANDALONE_WORD_SUGGEST_FEATURE
            val wordConfiguration = WordConfiguration.Builder()
            // Clamps the word count to at least -1. For example, a configured -5 becomes -1, and 4
            // stays 4.
            wordConfiguration.suggestsCount = Math.max(Features.SSDK_WORD_THEME.wordCount, -1)
            // A max line count of -1 is used while SSDK_WORD_THEME is disabled.
            wordConfiguration.maxLines =
                if (Features.SSDK_WORD_THEME.isEnabled) Features.SSDK_WORD_THEME.getIntParamUnchecked("word_lines") else -1
            // Standalone word suggests are shown for any variant other than DISABLED.
            wordConfiguration.showStandaloneWordSuggest = wordVariant != disabledWordVariant
            wordConfiguration.showSuggestsAboveStandaloneWords =
                ConfigCore.getParam(standaloneWordFeature, "suggests_above_standalone_words", false)
            wordConfiguration.hideOnKeyboardHide =
                ConfigCore.getParam(standaloneWordFeature, "hide_on_keyboard_hide", false)
            wordConfiguration.showCorners =
                ConfigCore.getParam(standaloneWordFeature, "show_corners", false)
            wordConfiguration.showDivider =
                ConfigCore.getParam(standaloneWordFeature, "show_divider", false)
            // The third argument is fixed at 0.0f. Every other field is copied from the builder.
            setWordConfiguration(
                WordConfiguration(
                    wordConfiguration.suggestsCount,
                    wordConfiguration.showStandaloneWordSuggest,
                    0.0f,
                    wordConfiguration.maxLines,
                    wordConfiguration.showSuggestsAboveStandaloneWords,
                    wordConfiguration.hideOnKeyboardHide,
                    wordConfiguration.showCorners,
                    wordConfiguration.showDivider
                )
            )
            setShowShadow(false)
            if (Features.SSDK_THEME.isEnabled) {
                // Removal animation needs both SSDK_THEME enabled and its animate_removal
                // parameter.
                if (Features.SSDK_THEME.getBooleanParamUnchecked("animate_removal")) {
                    setAnimateRemoval(true)
                }
            }
            // A reverted layout shows the list in reverse order, moves the omnibox to position 2
            // and anchors the view to the bottom centre. Optionally, the back key then hides the
            // rich view by making it GONE.
            if (Features.SSDK_REVERT_ORIENTATION.isSuggestReverted) {
                setReverse(true)
                setOmniboxPosition(2)
                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                if (Features.SSDK_REVERT_ORIENTATION.isEnabled && Features.SSDK_REVERT_ORIENTATION.getBooleanParam("is_suggest_hidden_by_back")) {
                    controller.mKeyboardController.setOnBackKeyPressListener {
                        ssdkSuggestSdkView.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Returns true when the suggest was routed to the smart camera screen with the attached image.
    // It returns false when the attach-image feature or its controller is absent, or when the
    // controller's state is not State$Success.
    fun handleRequestSearchWithImageForSuggest(suggest: BaseSuggest): Boolean {
        val smartCameraAttachImageController = mSmartCameraAttachImageController
        if (getQueryView().smartCameraAttachImageCustomFeature != null
            && smartCameraAttachImageController.isPresent
        ) {
            // Types 1014 and 1016 log IMAGE_SEARCH_TEXT_SEARCH_SUGGEST_CLICK. Any other type logs
            // SMARTCAMERA_SEARCH_MM_QUERY_SEARCH_BTN_TAP. Both events carry the suggest text.
            val isTextSearchSuggest = suggest.type == 1014 || suggest.type == 1016
            val attachImageController = smartCameraAttachImageController.get()
            val textToSearch = suggest.textToSearch
            val analytics = attachImageController.analytics
            val currentState = attachImageController.currentState
            if (currentState is `State$Success`) {
                val uri = currentState.uri
                val cbirId = currentState.cbirId
                if (isTextSearchSuggest) {
                    `PlayerSpeed$EnumUnboxingLocalUtility`.logEventWithParam(
                        analytics.reporter, "text", textToSearch,
                        "IMAGE_SEARCH_TEXT_SEARCH_SUGGEST_CLICK"
                    )
                } else {
                    `PlayerSpeed$EnumUnboxingLocalUtility`.logEventWithParam(
                        analytics.reporter, "text", textToSearch,
                        "SMARTCAMERA_SEARCH_MM_QUERY_SEARCH_BTN_TAP"
                    )
                }
                // The intent carries the attached image URI and cbir id, the SEARCH_FLOW image
                // source, the source fromSearch and the suggest text, and it asks to skip the
                // splash screen.
                val builder = SmartCameraIntentParams(3)
                builder.add(Pair(`SmartCameraIntentParam$ImageUri`.INSTANCE, uri))
                builder.add(Pair(`SmartCameraIntentParam$ImageSource`.INSTANCE, SearchImageFrom.SEARCH_FLOW))
                builder.add(Pair(`SmartCameraIntentParam$Source`.INSTANCE, "fromSearch"))
                builder.add(Pair(`SmartCameraIntentParam$CbirId`.INSTANCE, cbirId))
                builder.add(Pair(`SmartCameraIntentParam$MMSearchText`.INSTANCE, textToSearch))
                builder.add(Pair(`SmartCameraIntentParam$SkipSplashScreen`.INSTANCE, true))
                val intent = (attachImageController.smartCameraIntentBuilder.get() as SmartCameraScreenIntentBuilderImpl)
                    .buildIntent(builder)
                val activity: Context = attachImageController.activity
                // A SecurityException or ActivityNotFoundException is reported as
                // IMAGE_SEARCH_ATTACH_IMAGE_ERROR and still returns true, so a failed launch
                // counts as handled and no text search follows.
                try {
                    activity.startActivity(intent)
                    return true
                } catch (e: SecurityException) {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        Objects.toString(e)
                    }
                    analytics.reporter.logError("IMAGE_SEARCH_ATTACH_IMAGE_ERROR", e)
                    return true
                } catch (e: ActivityNotFoundException) {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        Objects.toString(e)
                    }
                    analytics.reporter.logError("IMAGE_SEARCH_ATTACH_IMAGE_ERROR", e)
                    return true
                }
            }
        }
        return false
    }

    // Builds query arguments from the trimmed and possibly truncated suggest text and sends them
    // to requestSearch. The untrimmed text is passed along for logging.
    fun requestSearchForSuggest(suggest: BaseSuggest, clickType: String) {
        val textToSearch = suggest.textToSearch
        // Same whitespace rule as java.lang.String.trim()
        val query = truncateQueryIfNeed(textToSearch.trim { it <= ' ' })
        // Only the click type click_by_mouse counts as a suggest click. Every other type is
        // reported as typed.
        val source = if ("click_by_mouse" == clickType) QuerySource.Suggest else QuerySource.Type
        val params = HashMap<String, String?>()
        // suggest_server_src is sent in both branches below.
        params["suggest_server_src"] = suggest.mServerSrc
        val isFullSuggest = suggest is FullSuggest
        if (isFullSuggest) {
            val fullSuggest = suggest as FullSuggest
            val urlRequiredParams = fullSuggest.mUrlRequiredParams
            // URL-required parameters are forwarded when reasoning applies, when custom SERP
            // parameters are on, or when custom fact parameters are on and the suggest is a
            // FactSuggest. putAll runs after suggest_server_src, so a key of that name in the
            // suggest's map overrides it, and viewport_id=search is set last.
            if (urlRequiredParams != null && (isReasoningApplicable || mUseCustomSerpParams
                        || mUseCustomFactParams && fullSuggest is FactSuggest)
            ) {
                params.putAll(urlRequiredParams)
                params["viewport_id"] = "search"
                requestSearch(
                    Handshake.Companion.getQueryArgsFromParams(
                        query, source, params,
                        mSearchEnginesInfo.isYandexSearchSelected, false, false
                    ), null, textToSearch, clickType, suggest.mDataForLog
                )
                return
            }
        }
        if (!isFullSuggest) {
            suggest.toString()
        }
        // Fallback request. The params map holds only suggest_server_src.
        requestSearch(
            Handshake.Companion.getQueryArgsFromParams(
                query, source, params,
                mSearchEnginesInfo.isYandexSearchSelected, false, false
            ), null, textToSearch, clickType, suggest.mDataForLog
        )
    }

    fun tryLogPastingFromClipboard(contentType: String) {
        // Nothing is logged while LOGGING_PASTE_FROM_CLIPBOARD is disabled, and the once-only flag
        // is left unset in that case. Otherwise only the first call is logged, with its content
        // type.
        if (!Features.LOGGING_PASTE_FROM_CLIPBOARD.isDisabled && !hasPastingFromClipboardLogged) {
            val params = HashMap<String, String>(1)
            params[CONTENT_TYPE_PARAMETER] = contentType
            mLogsProvider.logMetricaEvent(PASTED_FROM_CLIPBOARD_INTO_SUGGEST_EVENT, params)
            hasPastingFromClipboardLogged = true
        }
    }

    // Prepares and opens the suggest screen for query. Steps that depend on the previous show
    // (theme, incognito, last query, session) run first, and the state change and omnibox feature
    // wiring follow.
    final override fun show(
        query: String?,
        inputType: Int,
        webSearchSource: WebSearchSource,
        reasoningState: ReasoningState
    ) {
        if (mIsSuggestLockedInPortrait) {
            mOrientationController.lock(42, 1)
        }
        // Captured before any state change. The accessibility step at the end uses it to tell a
        // fresh opening from a repeated one.
        val wasShown: Boolean = isShown()
        updateTheme(isFirstShow)
        isFirstShow = false

        // The Yazeka app always repaints the background. Elsewhere a new query counts as one that
        // differs from mLastOmniboxQuery. For example, after "cats" was hidden, showing "dogs"
        // marks a new query, and without a solid background the list is hidden until new suggests
        // arrive, with the container's default fill color shown meanwhile.
        if (Config.isYazekaApp()) {
            mBackgroundHelper.setColor(mAppearanceController.current.backgroundColor)
        } else if (query != mLastOmniboxQuery) {
            mIsNewQueryOnShow = true
            if (!mIsSolidBackground) {
                val suggestView: SuggestView = (mSuggestViewWrapper.view as SuggestView)
                suggestView.suggestSdkView.visibility = View.GONE
                mLastSuggestAppearance?.let {
                    mBackgroundHelper.setColor(it.viewContainerDefaultFillColor)
                }
            }
        }
        // Keyboard learning is set on the first show and whenever the incognito state has changed
        // since the last one, and it is off in incognito.
        if (mLastIncognitoState == null || mTabProfile.isIncognito != mLastIncognitoState) {
            val suggestView: SuggestView = (mSuggestViewWrapper.view as SuggestView)
            suggestView.suggestSdkView.controller.mKeyboardController
                .allowKeyboardLearning(!mTabProfile.isIncognito)
        }
        mDarkTheme.addObserver(mDarkThemeObserver)

        val suggestController = mUiManager.mSuggestController
        val lastSuggestsQuery = mUiManager.mLastSuggestsQuery
        // Suggests left from a different query are hidden. A running session is finished with
        // reason reset, so the block below always starts from a stopped session.
        if (lastSuggestsQuery != null && lastSuggestsQuery != query) {
            suggestController.hideLastSuggests()
        }
        if (suggestController.mSuggestPresenter.isSessionStarted()) {
            suggestController.finishSession("reset")
        }
        val componentsProvider = mUiManager.mComponentsProvider as `SuggestSdkClient$ComponentsProviderImpl`
        val uiTabProfile = mUiManager.mTabProfile
        if (!suggestController.mSuggestPresenter.isSessionStarted()) {
            if (suggestController != null) {
                val sessionParameters = suggestController.mUserSessionParameters
                // In TLD mode, language and search TLD come from the startup manager. Otherwise
                // the language id is the country from geo settings for the activity.
                if (mUiManager.mUseSsdkTld) {
                    val countryTld = componentsProvider.mStartupManager.mCountryProvider.countryTld
                    val lang = componentsProvider.mStartupManager.lang
                    sessionParameters.setLangId(lang)
                    sessionParameters.setSearchTld(countryTld)
                    if (Log.isEnabled()) {
                        MessageFormat.format("countryTld={0} lang={1}", countryTld, lang)
                    }
                } else {
                    sessionParameters.setLangId(
                        componentsProvider.mGeoSettingsManager.getCountry(componentsProvider.mActivity)
                    )
                }
                // Incognito sends no region. A region id of -1 from geo settings is also sent as
                // null.
                val regionId: Int?
                if (uiTabProfile.isIncognito) {
                    sessionParameters.setRegionId(null)
                    regionId = null
                } else {
                    val currentRegionId = componentsProvider.mGeoSettingsManager.regionId
                    regionId = if (-1 == currentRegionId) null else currentRegionId
                    sessionParameters.setRegionId(regionId)
                }
                // Parsed as (region known and not auto-detected) or incognito. For example, a
                // manually chosen region 5 clears latitude and longitude, while region -1 or an
                // auto-detected region uses the last location when its elapsed realtime is nonzero
                // and clears the coordinates otherwise.
                if (regionId != null
                    && !componentsProvider.mGeoSettingsManager.isDetectingRegionIdAutomatically
                    || uiTabProfile.isIncognito
                ) {
                    sessionParameters.resetLatLon()
                } else {
                    val location = componentsProvider.mSuggestSdkLocationProvider.location
                    val geoPoint = if (location != null && location.mElapsedRealtime != 0L) {
                        location.mGeoPoint
                    } else {
                        null
                    }
                    if (geoPoint != null) {
                        val latitude = geoPoint.mLatitude
                        val longitude = geoPoint.mLongitude
                        if (location!!.mElapsedRealtime == 0L) {
                            sessionParameters.resetLatLon()
                        } else {
                            sessionParameters.setLatLon(latitude, longitude)
                        }
                    } else {
                        sessionParameters.resetLatLon()
                    }
                }
            }
            val userSessionParameters = suggestController.mUserSessionParameters
            // Incognito clears the OAuth token, Yandex UID, i-cookie and custom cookies.
            if (uiTabProfile.isIncognito) {
                userSessionParameters.resetOAuthToken()
                userSessionParameters.setYandexUidCookie(null)
                userSessionParameters.setICookie(null)
                userSessionParameters.setCustomCookies(null)
            } else {
                // Both callbacks clear the OAuth token. Afterwards the token is set only when both
                // token and passport UID are non-empty, and a null i-cookie leaves that parameter
                // untouched.
                val userData = componentsProvider.getCurrentUserIdentityAndUserCookies(
                    { userSessionParameters.resetOAuthToken() },
                    { userSessionParameters.resetOAuthToken() }
                )
                val userIdentity = userData.userIdentity
                if (!uiTabProfile.isIncognito) {
                    val oAuthToken = userIdentity.OAuthToken
                    val passportUid = userIdentity.PassportUid
                    if (!TextUtils.isEmpty(oAuthToken) && !TextUtils.isEmpty(passportUid)) {
                        userSessionParameters.setOAuthToken(userIdentity.OAuthToken, passportUid)
                    } else {
                        userSessionParameters.resetOAuthToken()
                    }
                } else {
                    userSessionParameters.resetOAuthToken()
                }
                userSessionParameters.setYandexUidCookie(userIdentity.YandexUidCookie)
                val iCookie = userIdentity.ICookie
                if (iCookie != null) {
                    userSessionParameters.setICookie(iCookie)
                }
                userSessionParameters.setCustomCookies(userData.cookies)
            }
            // A session starts only when mSearchContext is set. Without it, parameters are
            // prepared but no session runs.
            userSessionParameters.setQueryOnStart(query)
            val searchContext = mSearchContext
            if (searchContext != null) {
                val suggestPresenter = suggestController.mSuggestPresenter
                if (suggestPresenter.isSessionStarted()) {
                    suggestPresenter.finishSession("unknown")
                }
                suggestPresenter.startSession(searchContext)
            }
        }

        // When incognito has changed since an earlier show, the rich view controller is reset
        // after the new session parameters are in place.
        if (mLastIncognitoState != null && mTabProfile.isIncognito != mLastIncognitoState) {
            val suggestView: SuggestView = (mSuggestViewWrapper.view as SuggestView)
            suggestView.suggestSdkView.controller.reset()
        }
        mLastIncognitoState = mTabProfile.isIncognito
        mWebSearchSource = webSearchSource
        mChangeScreenReporter.reportScreenChanging(6)
        mSuggestClosingReason = "unknown"
        // The query text, state change, keyboard and content view are applied only from
        // InactiveState, and only when the view is hidden or the state id is not already 2.
        if (mState is InactiveState) {
            mReasoningStateOnShow = reasoningState

            if (!isShown() || mState.getStateId() != 2) {
                val oldScreenType = mLastScreenType
                val newScreenType = mSuggestScreenTypeHelper.current
                mLastScreenType = newScreenType
                if (!Features.SEARCHAPP_SIMPLE_SUGGEST_QUERY_FEATURE.isEnabled) {
                    setQueryText(inputType, query)
                } else {
                    // With the simple query feature, the previous mSearchQuery is kept only when
                    // the screen type is unchanged and the text is cleared otherwise. A change of
                    // screen type also replaces the omnibox attachments with an empty map.
                    val text = if (oldScreenType == newScreenType) mSearchQuery else ""
                    setQueryText(1, text)
                }
                if (oldScreenType != newScreenType) {
                    (omniboxAttachmentState as DefaultOmniboxAttachmentState)._attachments
                        .value = LinkedHashMap()
                }
                changeState(2)
                (mSuggestViewWrapper.view as SuggestView).showKeyboard()
                val view: SuggestView = (mSuggestViewWrapper.view as SuggestView)
                if (Features.EDGE_2_EDGE_FLEX_NTP.isEnabled) {
                    view.requestApplyInsets()
                }
                view.showContentView()
                val appearanceController: SuggestAppearanceController =
                        mAppearanceController
                val darkTheme: DarkTheme = appearanceController.darkTheme
                darkTheme.addObserver(appearanceController.darkThemeListener)
                appearanceController.updateStatusBarColor()
                appearanceController.updateNavigationBarColor()
                // With instant SERP, the background becomes transparent when the query has text.
                if (mInstantSerpEnabled) {
                    changeBackground(!SuggestHelper.isQueryEmpty(query))
                }
            }
        }
        mFabsOverlayController?.onShow()
        mSearchQueryClearedByAction = false
        reconfigureOmniboxHint()
        // The USER restriction is added when reasoning should be hidden and removed when it should
        // be visible. Listeners are notified either way, and the omnibox re-renders its buttons
        // afterwards.
        val reasoningCustomFeature: OmniboxCustomFeature? = getQueryView().reasoningFeature
        if (reasoningCustomFeature != null) {
            val isPlusButtonVisible = isReasoningVisible
            val visibilityRestrictions = reasoningCustomFeature.visibilityRestrictions
            val userInvisibleReason = OmniboxCustomFeature.VisibilityRestriction.USER
            if (!isPlusButtonVisible) {
                visibilityRestrictions.add(userInvisibleReason)
                reasoningCustomFeature.notifyVisibilityChanged()
                if (Log.isEnabled()) {
                    userInvisibleReason.toString()
                    visibilityRestrictions.toString()
                }
            } else {
                visibilityRestrictions.remove(userInvisibleReason)
                reasoningCustomFeature.notifyVisibilityChanged()
                if (Log.isEnabled()) {
                    userInvisibleReason.toString()
                    visibilityRestrictions.toString()
                }
            }
            mSsdkOmnibox?.renderButtonFeatures()
        }
        val toggleFeature = getQueryView().reasoningFeature
        // The reasoning toggle is on only for ReasoningState.ACTIVE. Any other state turns it off.
        toggleFeature?.isToggledOn = reasoningState == ReasoningState.ACTIVE

        val smartCameraAttachImageCustomFeature =
            getQueryView().smartCameraAttachImageCustomFeature
        // On every show, the attach-image feature and its controller are re-linked, attach events
        // refresh the hint, and the controller state is reset to State$Error.INSTANCE_1.
        if (smartCameraAttachImageCustomFeature != null) {
            if (mSmartCameraAttachImageController.isPresent) {
                mSmartCameraAttachImageController.get().imageAttachedObserver = { reconfigureOmniboxHint() }
                val controller = mSmartCameraAttachImageController.get()
                val onAttachImageAction = { reconfigureOmniboxHint() }
                smartCameraAttachImageCustomFeature.imageManager = controller.imageManager
                smartCameraAttachImageCustomFeature.listener = b(29, controller, onAttachImageAction)
                controller.attachImageFeature = smartCameraAttachImageCustomFeature
                controller.currentState = `State$Error`.INSTANCE_1
            }
        }
        // In incognito the literal "incognito" is logged in place of the query text.
        val logSource = if (mTabProfile.isIncognito) "incognito" else query
        mLogsProvider.logSuggestOpened(logSource)
        // Puts the current logger's session into silent mode once, clears its buffer and installs
        // an EditTextWatcherImpl that appends into that buffer. updateTheme() undoes this before
        // replacing the logger.
        mSsdkOmniboxTextLogger?.let { logger ->
            val session = logger.logContextId as DialogSession
            @Suppress("UNCHECKED_CAST")
            val buffer: ArrayList<String> = session.dialogIdProvider as ArrayList<String>
            if (!session.silentMode) {
                session.silentMode = true
                buffer.clear()
                @Suppress("UNCHECKED_CAST")
                session.onSilentModeChangedObserver =
                    EditTextWatcherImpl(
                        session.experimentConfig as EditText,
                        buffer::add,
                        session.preferences as () -> Unit,
                    )
            }
        }
        // The hide listener captures this call's query, so the next show() compares against it.
        mSuggestViewHideListener = { mLastOmniboxQuery = query }
        // Opening with an empty query from a hidden state makes other visible views inaccessible,
        // under the SUGGEST_VIEW source.
        if (TextUtils.isEmpty(query) && !wasShown) {
            mAccessibilityManagerController.makeInaccessibleAllVisibleView(
                InaccessibilitySource.SUGGEST_VIEW
            )
        }
        mSuggestOpenTracker.isOpened = true
        mSuggestOpenTracker.wasOpenedAtLeastOnce = true
    }

    // Does nothing unless there is a footer controller, an applied appearance and an omnibox.
    // Otherwise it chooses the color for the omnibox padding area and passes it to the query view
    // and the footer.
    fun updateOmniboxBackgroundBySuggests() {
        val omnibox = mSsdkOmnibox
        if (mOmniboxFooterStateController.isPresent && mLastSuggestAppearance != null && omnibox != null) {
            // A null emptiness value from the footer is treated as not empty.
            val isSuggestsEmpty =
                mOmniboxFooterStateController.get().isSuggestsEmpty ?: false
            val suggestView = mSuggestViewWrapper.view as SuggestView
            // The color comes from the empty-suggest color when the list is empty or has no top
            // view, from the top item's color when its background is a ColorDrawable, and from the
            // omnibox main background otherwise. For example, a top item drawn with a
            // ColorDrawable donates its exact color.
            var suggestsBackgroundColorForPaddings: Int? =
                if (isSuggestsEmpty) {
                    getSuggestBackgroundForEmptySuggests()
                } else {
                    val topView = suggestView.suggestSdkView.topViewInRecycler
                    if (topView == null) {
                        getSuggestBackgroundForEmptySuggests()
                    } else if (topView.background is ColorDrawable) {
                        (topView.background as ColorDrawable).color
                    } else {
                        omnibox.getMainBackgroundColor()
                    }
                }
            if (suggestsBackgroundColorForPaddings == null) {
                suggestsBackgroundColorForPaddings = getSuggestBackgroundForEmptySuggests()
            }
            ((mSuggestViewWrapper.view as SuggestView).textQueryView as SsdkSuggestViewEditText)
                .setBackgroundColor(suggestsBackgroundColorForPaddings)
            val footerStateController = mOmniboxFooterStateController.get()
            footerStateController.suggestBackgroundColor = suggestsBackgroundColorForPaddings
            footerStateController.invalidateViewsState()
        }
    }

    private fun isLocalHistoryFeatureEnabled(): Boolean {
        return Features.HISTORY_OF_SEARCHES.isEnabled
    }

    // Pushes filtration, history and theme settings into the rich view's user session parameters.
    // It runs at construction and on each dark theme change.
    fun updateSuggestConfig() {
        val userSessionParameters = (mSuggestViewWrapper.view as SuggestView)
            .suggestSdkView.controller.mUserSessionParameters
        val userPreferencesManager = mSuggestStateConfigUpdater.userPreferencesManager
        // Only filtration level 2 maps to filter mode 1. Every other level maps to 0.
        userSessionParameters.setSuggestFilterMode(if (userPreferencesManager.filtrationLevel == 2) 1 else 0)
        // History is hidden in incognito and in the Yazeka app. Elsewhere it is shown unless
        // history_setting_enabled is on and the show_history_enabled preference, which defaults to
        // true, is false.
        val showSearchHistory = if (!mTabProfile.isIncognito && !Config.isYazekaApp()) {
            !ConfigCore.getParam(Features.SEARCHAPP_ALICE_HISTORY_SUGGEST, "history_setting_enabled", false)
                    || userPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean(
                "show_history_enabled",
                true
            )
        } else {
            false
        }
        userSessionParameters.setShowSearchHistory(showSearchHistory)
        // Incognito neither writes history nor uses local history. Otherwise writing follows the
        // history preference, and local history is used only when history sync is off.
        if (mTabProfile.isIncognito) {
            userSessionParameters.setWriteSearchHistory(false)
            userSessionParameters.setUseLocalHistory(false)
        } else {
            userSessionParameters.setWriteSearchHistory(userPreferencesManager.isHistoryEnabled)
            userSessionParameters.setUseLocalHistory(!userPreferencesManager.isHistorySyncEnabled)
        }
        val customSessionParameters = buildMap<String, String> {
            if (!mTabProfile.isIncognito) {
                val aliceHistoryFeature = Features.SEARCHAPP_ALICE_HISTORY_SUGGEST
                if (aliceHistoryFeature.isEnabled) {
                    // alice_history=1 is added under the same preference rule as the search
                    // history. alice_history_limit is added only for a positive limit, and
                    // alice_history_suggestreq only when the empty-cache parameter is on.
                    if (!ConfigCore.getParam(aliceHistoryFeature, "history_setting_enabled", false)
                        || userPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean(
                            "show_history_enabled",
                            true
                        )
                    ) {
                        put("alice_history", "1")
                        val serverSuggestsLimit =
                            ConfigCore.getParam(aliceHistoryFeature, "limit_server_suggests", 0)
                        if (serverSuggestsLimit > 0) {
                            put("alice_history_limit", serverSuggestsLimit.toString())
                        }
                        if (ConfigCore.getParam(aliceHistoryFeature, "server_suggest_empty_cache_enabled", false)) {
                            put("alice_history_suggestreq", "1")
                        }
                    }
                }
            }
            // The theme key is always present: incognito first, then dark, then light. For
            // example, a non-incognito tab in dark theme with Alice history off sends only
            // theme=dark.
            put(
                "theme",
                if (mTabProfile.isIncognito) "incognito" else if (mDarkTheme.isEnabled) "dark" else "light"
            )
        }
        userSessionParameters.setCustomSessionParameters(customSessionParameters)
    }

    // The container configuration and dividers are applied on every call. The full re-theme below
    // runs only when the current appearance differs from mLastSuggestAppearance.
    fun updateTheme(skipOmniboxInflate: Boolean) {
        val suggestView: SuggestView = (mSuggestViewWrapper.view as SuggestView)
        val sdkSuggestView = suggestView.suggestSdkView

        val appearanceController: SuggestAppearanceController = mAppearanceController
        val suggestAppearance: SuggestAppearance = appearanceController.current
        sdkSuggestView.setSuggestViewContainerConfiguration(
            mSuggestRichViewConfiguration.containerConfiguration
        )
        configureDividers(suggestView)
        if (suggestAppearance == mLastSuggestAppearance) {
            return
        }
        appearanceController.updateStatusBarColor()
        appearanceController.updateNavigationBarColor()
        mKeyboardOverlayController?.updateTheme()
        mFabsOverlayController?.updateTheme()
        suggestView.setColorThemeApplied(appearanceController.current)
        // Only the custom style changes; the rest of the existing rich view configuration is kept.
        val suggestViewConfig = sdkSuggestView.configuration
        if (suggestViewConfig != null) {
            val suggestViewConfigBuilder = suggestViewConfig.newBuilder()
            suggestViewConfigBuilder.mCustomStyle = suggestAppearance.customStyle
            val newSuggestViewConfig = suggestViewConfigBuilder.build()
            sdkSuggestView.mSuggestViewConfiguration = newSuggestViewConfig
            sdkSuggestView.updateCustomStyle(newSuggestViewConfig.CustomStyle)
        }

        // Requires the omnibox. Its configuration is copied field by field into a new builder, and
        // only the custom style is taken from the appearance.
        val omnibox = mSsdkOmnibox!!
        if (omnibox.configuration != null) {
            val omniboxConfig = omnibox.configuration!!
            val omniboxConfigBuilder = OmniboxViewConfiguration.Builder()
            omniboxConfigBuilder.mFontProvider = omniboxConfig.FontProvider
            omniboxConfigBuilder.mButtonFeatures = omniboxConfig.ButtonFeatures
            omniboxConfigBuilder.mButtonsLeftOrder = omniboxConfig.ButtonsLeftOrder
            omniboxConfigBuilder.mButtonsRightOrder = omniboxConfig.ButtonsRightOrder
            omniboxConfigBuilder.mAlicePosition = omniboxConfig.AlicePosition
            omniboxConfigBuilder.mViewMode = omniboxConfig.ViewMode
            omniboxConfigBuilder.mShowSeparator = omniboxConfig.ShowSeparator
            omniboxConfigBuilder.mBlueLink = omniboxConfig.BlueLink
            omniboxConfigBuilder.mShadow = omniboxConfig.Shadow
            omniboxConfigBuilder.mShowTextPlaceholder = omniboxConfig.ShowTextPlaceholder
            omniboxConfigBuilder.mActionButtonShowCondition = omniboxConfig.ActionButtonShowCondition
            omniboxConfigBuilder.mActionButtonClickInterceptorRegistry = omniboxConfig.ActionButtonClickInterceptorRegistry
            omniboxConfigBuilder.mClearButtonDrawable = omniboxConfig.ClearButtonDrawable
            omniboxConfigBuilder.mComplexQueries = omniboxConfig.ComplexQueries
            omniboxConfigBuilder.mSmartCameraAttachImage = omniboxConfig.SmartCameraAttachImage
            omniboxConfigBuilder.mOmniboxModesProvider = omniboxConfig.OmniboxModesProvider
            omniboxConfigBuilder.mEnableAttachments = omniboxConfig.EnableAttachments
            omniboxConfigBuilder.mOmniboxAttachmentViewRenderer = omniboxConfig.OmniboxAttachmentViewRenderer
            omniboxConfigBuilder.mOmniboxEditTextOverlayViewRenderer = omniboxConfig.OmniboxEditTextOverlayViewRenderer
            omniboxConfigBuilder.mTextInputAction = omniboxConfig.TextInputAction
            omniboxConfigBuilder.mTextInputHintListSupplier = omniboxConfig.TextInputHintListSupplier
            omniboxConfigBuilder.mCustomFeatures = omniboxConfig.CustomFeatures
            omniboxConfigBuilder.mClearButtonVisibility = omniboxConfig.ClearButtonVisibility
            omniboxConfigBuilder.mActionButtonState = omniboxConfig.ActionButtonState
            omniboxConfigBuilder.mClipEditTextLastLine = omniboxConfig.ClipEditTextLastLine
            omniboxConfigBuilder.mMaxTextLength = omniboxConfig.MaxTextLength
            omniboxConfigBuilder.mActionButtonStyleController = omniboxConfig.ActionButtonStyleController
            omniboxConfigBuilder.mCustomStyle = suggestAppearance.omniboxCustomStyle
            val modifiedConfig: OmniboxViewConfiguration = omniboxConfigBuilder.build()
            // While shown in a profile that supports incognito, the stored theme updater restyles
            // the omnibox in place. Otherwise the omnibox is re-inflated, unless
            // skipOmniboxInflate is true, and a new updater is built over its views.
            if (isShown() && mTabProfile.isIncognitoSupported) {
                mSsdkOmniboxThemeUpdater!!.updateTheme(modifiedConfig)
            } else {
                if (!skipOmniboxInflate) {
                    (getQueryView() as SsdkSuggestViewEditText).omnibox.configureAndInflate(modifiedConfig)
                }
                val reasoningCustomFeature = getQueryView().reasoningFeature
                val smartCameraAttachImageCustomFeature = getQueryView().smartCameraAttachImageCustomFeature
                val themeUpdater = AliceMenuActionsHandler()
                themeUpdater.omnibox = omnibox
                val currentOmniboxConfig = omnibox.configuration
                themeUpdater.reasoningFeature = reasoningCustomFeature
                themeUpdater.smartCameraAttachImageFeature = smartCameraAttachImageCustomFeature
                themeUpdater.omniboxLayout = omnibox.findViewById(R.id.suggest_omnibox_layout)
                themeUpdater.queryEdit =
                    ViewCompat.requireViewById<EditText>(omnibox, R.id.suggest_omnibox_query_edit)
                themeUpdater.clearButton = omnibox.findViewById(R.id.suggest_omnibox_clear_button)
                themeUpdater.micButton = omnibox.findViewById(R.id.suggest_omnibox_mic_button)
                themeUpdater.recognizeButton = omnibox.findViewById(R.id.suggest_omnibox_recognize_button)
                themeUpdater.backButton = omnibox.findViewById(R.id.suggest_omnibox_back_button)
                themeUpdater.layoutForBackground =
                    omnibox.findViewById(R.id.suggest_omnibox_layout_for_background)
                themeUpdater.bottomSeparator =
                    omnibox.findViewById(R.id.suggest_omnibox_bottom_separator)
                val suggestColorStyleAttrs = com.yandex.suggest.omnibox.`R$styleable`.SuggestColorStyle
                var reasoningResourceId = 0
                // Each style is read from the current omnibox configuration only when its feature
                // exists. The custom features are updated only when at least one resource id is
                // nonzero.
                if (reasoningCustomFeature != null && currentOmniboxConfig != null) {
                    val suggestColorStyle = omnibox.context.obtainStyledAttributes(
                        currentOmniboxConfig.CustomStyle,
                        suggestColorStyleAttrs
                    )
                    reasoningResourceId = suggestColorStyle.getResourceId(17, 0)
                    suggestColorStyle.recycle()
                }
                var attachImageResourceId = 0
                if (smartCameraAttachImageCustomFeature != null && currentOmniboxConfig != null) {
                    val suggestColorStyle = omnibox.context.obtainStyledAttributes(
                        currentOmniboxConfig.CustomStyle,
                        suggestColorStyleAttrs
                    )
                    attachImageResourceId = suggestColorStyle.getResourceId(0, 0)
                    suggestColorStyle.recycle()
                }
                if (reasoningResourceId != 0 || attachImageResourceId != 0) {
                    themeUpdater.updateCustomFeatures(reasoningResourceId, attachImageResourceId, 0, 0)
                }
                mSsdkOmniboxThemeUpdater = themeUpdater
                themeUpdater.updateTheme(modifiedConfig)
                // The previous text logger's session leaves silent mode and its watcher is
                // destroyed before a new logger is attached to the freshly found query edit. The
                // old watcher therefore stops feeding a buffer nobody reads.
                if (Features.SSDK_OMNIBOX_TEXT_LOGGER.isEnabled) {
                    val previousLogger = mSsdkOmniboxTextLogger
                    if (previousLogger != null) {
                        val session = previousLogger.logContextId as DialogSession
                        if (session.silentMode) {
                            session.silentMode = false
                            val silentModeObserver =
                                session.onSilentModeChangedObserver as EditTextWatcherImpl?
                            if (silentModeObserver != null) {
                                silentModeObserver.destroy()
                                session.onSilentModeChangedObserver = null
                            }
                        }
                        mSsdkOmniboxTextLogger = null
                    }
                    val textLogger = FlexLogger()
                    textLogger.handler = mLogsProvider
                    textLogger.tags = Dispatchers.IO
                    textLogger.loggerConfiguration = Dispatchers.Main
                    textLogger.logContextId = DialogSession(
                        ViewCompat.requireViewById<EditText>(omnibox, R.id.suggest_omnibox_query_edit)
                    )
                    mSsdkOmniboxTextLogger = textLogger
                }

                // Both the action button and the reasoning toggle get a button accessibility class
                // name when they exist.
                omnibox.findViewById<View?>(R.id.suggest_omnibox_action_button)
                    ?.let {
                        it.setAccessibilityDelegateButtonClassName(
                            false
                        )
                    }
                omnibox.findViewById<View?>(R.id.suggest_omnibox_reasoning_toggle)
                    ?.let {
                        it.setAccessibilityDelegateButtonClassName(
                            false
                        )
                    }
            }
        }

        // A running session gets its current query and cursor position again, so the presenter can
        // reload the list under the new style.
        if (sdkSuggestView.controller.mSuggestPresenter.isSessionStarted()) {
            val suggestPresenter = sdkSuggestView.controller.mSuggestPresenter
            if (suggestPresenter.isSessionStarted()) {
                val currentQuery = suggestPresenter.mCurrentQuery
                suggestPresenter.setUserQuery(suggestPresenter.mCurrentCursorPosition, currentQuery, true, true)
            }
        }

        // The background color follows the appearance only with a solid background or in the
        // Yazeka app.
        if (Features.SSDK_SOLID_BACKGROUND.isEnabled || Config.isYazekaApp()) {
            mBackgroundHelper.setColor(suggestAppearance.backgroundColor)
        }
        // Must be stored before updateOmniboxBackgroundBySuggests(), which returns early while it
        // is null.
        mLastSuggestAppearance = suggestAppearance
        updateOmniboxBackgroundBySuggests()
    }

    // Reads richviewBackgroundColor from the current appearance's style, using 0 when the
    // attribute is missing. A query with text gets 0, a transparent background, and an empty query
    // gets the theme color.
    final override fun changeBackground(hasText: Boolean) {
        val attrs = intArrayOf(R.attr.richviewBackgroundColor)
        val color: Int
        val theme: SuggestAppearance = mAppearanceController.current
        val context: Context = mSuggestViewWrapper.context
        val typedArray = context.obtainStyledAttributes(theme.customStyle, attrs)
        val defaultColor = 0
        color = typedArray.getColor(0, defaultColor)
        typedArray.recycle()
        (mSuggestViewWrapper.view as SuggestView).setBackgroundColor(if (hasText) defaultColor else color)
    }

    // With a solid background and an applied appearance, returns the appearance's background color
    // resource resolved through the context. In every other case it returns Color.TRANSPARENT.
    fun getSuggestBackgroundForEmptySuggests(): Int {
        val lastSuggestAppearance = mLastSuggestAppearance
        return if (mIsSolidBackground && lastSuggestAppearance != null) mSuggestViewWrapper.context.getColor(
            lastSuggestAppearance.backgroundColor
        ) else Color.TRANSPARENT
    }

    // Safe to call before the omnibox exists because it does nothing then. Image loaders,
    // attachment events and show() use it as a callback.
    fun reconfigureOmniboxHint() {
        mSsdkOmnibox?.configureHint()
    }

    fun configureDividers(suggestView: SuggestView) {
        val rv = suggestView.suggestSdkView

        // With instant SERP, a background touch closes the keyboard. The touch is consumed only
        // when the keyboard was actually closed and the event is ACTION_DOWN.
        if (Features.INSTANT_SERP.isEnabled) {
            rv.setBackgroundTouchListener { _, event: MotionEvent ->
                val keyboardHidden: Boolean =
                    (mSuggestViewWrapper.view as SuggestView).closeKeyboard()
                keyboardHidden && event.action == MotionEvent.ACTION_DOWN
            }
        } else if (ConfigCore.getParam(Features.SSDK_SOLID_BACKGROUND, "close_suggest_on_click", true)) {
            rv.setBackgroundClickListener {
                (mSuggestViewWrapper.view as SuggestView).closeKeyboard()
            }
        }
        rv.setCustomItemDecorations(mSuggestRichViewConfiguration.customItemDecorations)
    }
}
