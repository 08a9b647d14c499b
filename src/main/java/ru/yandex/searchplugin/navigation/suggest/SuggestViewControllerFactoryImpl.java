/*
 * Builds suggest-view controllers. The constructor stores the long-lived dependencies in final
 * fields. Each create call combines them with its per-call arguments into a new
 * SuggestViewSuggestSdkController. The Lazy components provider is resolved inside create rather
 * than at construction. After a controller is built, create wraps it in a PlusObserverRunnable and
 * appends that to the shared destructor list under the list's lock; once the list has been
 * destructed, create throws instead. Fields never change after construction, so the destructor
 * list is the only state that changes across calls.
 */
package ru.yandex.searchplugin.navigation.suggest;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.android.view.ViewStubWrapperImpl;
import com.yandex.alice.voice.ui.VoiceInputButtonConfig;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.lib.alice.DialogLauncher;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.navigation.SearchAppSuggestEdge2EdgeConditionsProvider;
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabSupressor;
import com.yandex.browser.ntp.suggest.BroSuggestViewMessageController;
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.profiles.profilelogin.ProfileLoginActivityTabsRemover;
import com.yandex.browser.report.VoiceSearchReportManagerImpl;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.suggest.SuggestLocalHistoryDeleteController;
import com.yandex.browser.tabgroups.history.SuggestLocalHistoryDeleteControllerImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.suggest.BrowserSearchUrlResolver;
import com.yandex.suggest.omnibox.BaseOmniboxActionButtonStyleController;
import com.yandex.suggest.omnibox.OmniboxActionButtonClickInterceptorRegistry;
import com.yandex.suggest.statistics.UrlResolver;
import com.yandex.yatagan.Optional;


import java.util.ArrayList;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestQueryObservable;
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper;
import ru.yandex.searchplugin.morda.SearchAppOmniboxActionButtonInterceptorRegistry;
import ru.yandex.searchplugin.morda.standalone.start.StartShowObservable;
import ru.yandex.searchplugin.navigation.suggest.fabs.FabsOverlayControllerFactory;
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.EntranceOrZeroSuggestPredicate;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkClient$ComponentsProvider;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestStateConfigUpdater;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

import yads.SuggestViewHolderProviders;

/**
 * One instance can serve many create calls. Each call yields an independent controller, but all of
 * them receive the same dependency objects held here.
 */
public final class SuggestViewControllerFactoryImpl {
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final SuggestStateConfigUpdater mSuggestStateConfigUpdater;
    public final StartupManagerImpl mStartupManager;
    /**
     * Resolved with get() inside create, so the SDK components are not requested until a
     * controller is built. The result is cast to SuggestSdkClient$ComponentsProvider on every
     * call, so any other type fails with ClassCastException at create time.
     */
    public final Lazy mSuggestSdkComponentsProvider;
    public final SuggestViewControllerStateStorageImpl mSuggestViewControllerStateStorage;
    /**
     * Its destructors field holds the destructor list that create appends to; that field
     * becomes null once the component is destructed.
     */
    public final SuggestViewControllerFactoryImpl$DestructorList mDestructorList;
    public final AppPerformanceStatsManagerImpl mAppPerformanceStatsManager;
    public final SuggestRichViewConfiguration mSuggestRichViewConfiguration;
    public final SuggestAppearanceController mSuggestAppearanceController;
    /**
     * Handed to the controller as the Lazy itself, unresolved, unlike
     * mSuggestSdkComponentsProvider, which create resolves first.
     */
    public final Lazy mKeyboardOverlayThemeController;
    /**
     * These four fields keep the types they were given: BaseUrlsManagerImpl,
     * PassmanActiveTabProviderImpl, ProfileLoginActivityTabsRemover and WelcomeTabSupressor.
     * create passes them in this order, straight after suggestViewHolderProviders.
     */
    public final BaseUrlsManagerImpl mUrlActionsSuggestCopyHelper;
    public final PassmanActiveTabProviderImpl mUrlActionsSuggestReloadHelper;
    public final ProfileLoginActivityTabsRemover mUrlActionsSuggestShareHelper;
    public final WelcomeTabSupressor mUrlActionsSuggestFavoritesHelper;
    public final SearchAppSuggestEdge2EdgeConditionsProvider mSuggestEdge2EdgeConditionsProvider;
    public final SuggestOpenTracker mSuggestOpenTracker;
    /**
     * Declared as the interface but always filled from the SuggestLocalHistoryDeleteControllerImpl
     * constructor argument.
     */
    public final SuggestLocalHistoryDeleteController mLocalHistoryDeleteController;
    public final SuggestScreenTypeHelper mSuggestScreenTypeHelper;
    public final SuggestViewBackgroundHelperFactory mSuggestViewBackgroundHelperFactory;
    public final SuggestsVisibilityControllerFactory mSuggestsVisibilityControllerFactory;
    public final LogsProvider mLogsProvider;
    /**
     * This and the other Optional fields are stored and forwarded without checking whether a value
     * is present. Handling an empty Optional is left entirely to the controller.
     */
    public final Optional mReasoningAvailabilityProvider;
    /**
     * Typed as UrlResolver but always filled from the BrowserSearchUrlResolver argument, so every
     * controller gets that resolver.
     */
    public final UrlResolver mUrlResolver;
    public final FabsOverlayControllerFactory mFabsOverlayControllerFactory;
    public final Optional mYazekaIncognitoHintBackgroundController;
    public final SuggestQueryObservable mSuggestQueryObservable;
    public final OrientationController mOrientationController;
    public final Optional mYazekaChatsUpdater;
    public final Optional mYazekaAskPageStateHolder;
    public final Optional mYazekaAskPageStateObservable;
    public final Optional mSmartCameraAttachImageController;
    public final Optional mAliceAttachmentOptionsUriProvider;
    public final Optional mYazekaChatRequestHandler;
    public final Optional mOmniboxFooterStateController;
    public final Optional mYazekaSuggestOmniboxOverlayViewRenderer;
    public final Optional mYazekaSuggestMicrophoneButtonCustomFeature;
    public final Optional mYazekaSuggestStopStreamingButtonCustomFeature;
    public final Optional mYazekaOmniboxAttachmentsCustomFeature;
    /**
     * A single SuggestShowReporter instance, handed to every controller this factory creates rather
     * than one per controller.
     */
    public final SuggestShowReporter mSuggestShowReporter;
    public final BaseOmniboxActionButtonStyleController mOmniboxActionButtonStyleController;
    /**
     * Declared with the library registry type; the constructor fills it from the
     * SearchAppOmniboxActionButtonInterceptorRegistry argument.
     */
    public final OmniboxActionButtonClickInterceptorRegistry mOmniboxActionButtonClickInterceptorRegistry;
    /**
     * Set from the YandexBrowserMainActivity argument. The factory holds that activity for as long
     * as the factory lives, and every controller it builds gets the same lifecycle owner.
     */
    public final LifecycleOwner mLifecycleOwner;
    public final DarkTheme mDarkTheme;
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final Optional mLinkTypeProvider;

    /**
     * Only stores references; nothing is checked for null here, so a missing dependency surfaces
     * only when a controller uses it. Many parameters share a type (Optional,
     * Lazy), so the wiring is checked by position alone, and
     * the parameter order differs from the field order.
     */
    public SuggestViewControllerFactoryImpl(YandexBrowserMainActivity yandexBrowserMainActivity, AppPreferencesManagerImpl appPreferencesManagerImpl, 
    StartupManagerImpl startupManagerImpl, SuggestStateConfigUpdater suggestStateConfigUpdater, Lazy 
    suggestSdkComponentsProvider, AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, DialogLauncher dialogLauncher, 
    SuggestViewControllerStateStorageImpl suggestViewControllerStateStorageImpl, SuggestViewControllerFactoryImpl$DestructorList payloadRetriever, AccessibilityManagerController 
    accessibilityManagerController, DarkTheme darkTheme, Lazy keyboardOverlayThemeController, 
    SuggestRichViewConfiguration suggestRichViewConfiguration, SuggestAppearanceController suggestAppearanceController, 
    EntranceOrZeroSuggestPredicate entranceOrZeroSuggestPredicate, BaseUrlsManagerImpl baseUrlsManagerImpl, PassmanActiveTabProviderImpl 
    passmanActiveTabProviderImpl, ProfileLoginActivityTabsRemover profileLoginActivityTabsRemover, WelcomeTabSupressor welcomeTabSupressor, 
    SearchAppSuggestEdge2EdgeConditionsProvider searchAppSuggestEdge2EdgeConditionsProvider, SuggestLocalHistoryDeleteControllerImpl 
    suggestLocalHistoryDeleteControllerImpl, SuggestScreenTypeHelper suggestScreenTypeHelper, SuggestViewBackgroundHelperFactory splitter, SuggestsVisibilityControllerFactory ttsTracker, LogsProvider 
    logsProvider, SuggestOpenTracker suggestOpenTracker, StartShowObservable startShowObservable, Optional reasoningAvailabilityProvider, BrowserSearchUrlResolver 
    browserSearchUrlResolver, FabsOverlayControllerFactory fabsOverlayControllerFactory, Optional yazekaIncognitoHintBackgroundController, SuggestQueryObservable suggestQueryObservable, Optional 
    yazekaChatsUpdater, Optional yazekaAskPageStateHolder, Optional yazekaAskPageStateObservable, OrientationController orientationController, Optional smartCameraAttachImageController, Optional aliceAttachmentOptionsUriProvider, Optional 
    yazekaChatRequestHandler, Optional omniboxFooterStateController, Optional yazekaSuggestOmniboxOverlayViewRenderer, Optional yazekaOmniboxAttachmentsCustomFeature, Optional yazekaSuggestMicrophoneButtonCustomFeature, Optional yazekaSuggestStopStreamingButtonCustomFeature, 
    SearchAppOmniboxActionButtonInterceptorRegistry searchAppOmniboxActionButtonInterceptorRegistry, SuggestShowReporter cancellationSignal, 
    BaseOmniboxActionButtonStyleController baseOmniboxActionButtonStyleController, Optional linkTypeProvider) {
        // The activity is kept only as a LifecycleOwner; no other activity member is used here.
        this.mLifecycleOwner = yandexBrowserMainActivity;
        this.mAppPreferencesManager = appPreferencesManagerImpl;
        this.mStartupManager = startupManagerImpl;
        this.mSuggestStateConfigUpdater = suggestStateConfigUpdater;
        this.mSuggestSdkComponentsProvider = suggestSdkComponentsProvider;
        this.mAppPerformanceStatsManager = appPerformanceStatsManagerImpl;
        this.mSuggestViewControllerStateStorage = suggestViewControllerStateStorageImpl;
        // The payloadRetriever argument becomes the destructor list that create registers every
        // controller in.
        this.mDestructorList = payloadRetriever;
        this.mAccessibilityManagerController = accessibilityManagerController;
        this.mDarkTheme = darkTheme;
        this.mKeyboardOverlayThemeController = keyboardOverlayThemeController;
        this.mSuggestRichViewConfiguration = suggestRichViewConfiguration;
        this.mSuggestAppearanceController = suggestAppearanceController;
        this.mUrlActionsSuggestCopyHelper = baseUrlsManagerImpl;
        this.mUrlActionsSuggestReloadHelper = passmanActiveTabProviderImpl;
        this.mUrlActionsSuggestShareHelper = profileLoginActivityTabsRemover;
        this.mUrlActionsSuggestFavoritesHelper = welcomeTabSupressor;
        this.mSuggestEdge2EdgeConditionsProvider = searchAppSuggestEdge2EdgeConditionsProvider;
        this.mLocalHistoryDeleteController = suggestLocalHistoryDeleteControllerImpl;
        this.mSuggestScreenTypeHelper = suggestScreenTypeHelper;
        // The splitter and ttsTracker arguments supply the background-helper and
        // visibility-controller factories, matched by type.
        this.mSuggestViewBackgroundHelperFactory = splitter;
        this.mSuggestsVisibilityControllerFactory = ttsTracker;
        this.mLogsProvider = logsProvider;
        this.mSuggestOpenTracker = suggestOpenTracker;
        this.mReasoningAvailabilityProvider = reasoningAvailabilityProvider;
        this.mUrlResolver = browserSearchUrlResolver;
        this.mFabsOverlayControllerFactory = fabsOverlayControllerFactory;
        this.mYazekaIncognitoHintBackgroundController = yazekaIncognitoHintBackgroundController;
        this.mSuggestQueryObservable = suggestQueryObservable;
        this.mYazekaChatsUpdater = yazekaChatsUpdater;
        this.mYazekaAskPageStateHolder = yazekaAskPageStateHolder;
        this.mYazekaAskPageStateObservable = yazekaAskPageStateObservable;
        this.mOrientationController = orientationController;
        this.mSmartCameraAttachImageController = smartCameraAttachImageController;
        this.mAliceAttachmentOptionsUriProvider = aliceAttachmentOptionsUriProvider;
        this.mYazekaChatRequestHandler = yazekaChatRequestHandler;
        this.mOmniboxFooterStateController = omniboxFooterStateController;
        this.mYazekaSuggestOmniboxOverlayViewRenderer = yazekaSuggestOmniboxOverlayViewRenderer;
        // Each custom-feature field is assigned by name, so the differing order of parameters,
        // assignments and fields has no effect here.
        this.mYazekaOmniboxAttachmentsCustomFeature = yazekaOmniboxAttachmentsCustomFeature;
        this.mYazekaSuggestStopStreamingButtonCustomFeature = yazekaSuggestStopStreamingButtonCustomFeature;
        this.mYazekaSuggestMicrophoneButtonCustomFeature = yazekaSuggestMicrophoneButtonCustomFeature;
        // The cancellationSignal argument is the single SuggestShowReporter shared by all
        // controllers.
        this.mSuggestShowReporter = cancellationSignal;
        this.mOmniboxActionButtonStyleController = baseOmniboxActionButtonStyleController;
        this.mOmniboxActionButtonClickInterceptorRegistry = searchAppOmniboxActionButtonInterceptorRegistry;
        this.mLinkTypeProvider = linkTypeProvider;
    }

    /**
     * Builds and registers one controller per call. The arguments carry the per-tab pieces: view
     * stub, result listener, tab profile, voice and omnibox objects, dialog builder and active-tab
     * provider. Six unnamed Optionals go to fixed slots in the controller's argument list. Throws
     * IllegalStateException if the destructor list has already been destructed.
     */
    public final SuggestViewSuggestSdkController create(ViewStubWrapperImpl prfHmacJce, SuggestViewController$SuggestViewResultListener resultListener, TabProfile tabProfile, VoiceSearchReportManagerImpl voiceSearchReportManagerImpl, VoiceInputButtonConfig voiceInputButtonConfig, OmniboxObserverImpl omniboxObserverImpl, BroSuggestViewMessageController broSuggestViewMessageController, SuggestViewHolderProviders suggestViewHolderProviders, Optional optional, Optional optional2, SearchEnginesManagerWrapper searchEnginesManagerWrapper, Optional optional3, Optional optional4, Optional optional5, AlertDialogBuilder alertDialogBuilder, Optional optional6, ActiveTabProvider activeTabProvider) {
        // Argument order must match the controller constructor exactly. Many neighbours share a
        // type (Optional, Lazy), so a swap would still compile. The three custom-feature Optionals
        // go in the order attachments, stop-streaming, microphone, and optional3 sits between the
        // smart-camera controller and the button style controller.
        SuggestViewSuggestSdkController suggestViewSuggestSdkController = new SuggestViewSuggestSdkController(this.mLifecycleOwner, prfHmacJce, resultListener, this.mAppPreferencesManager, this.mStartupManager, (SuggestSdkClient$ComponentsProvider) this.mSuggestSdkComponentsProvider.get(), this.mAppPerformanceStatsManager, this.mSuggestViewControllerStateStorage, this.mSuggestStateConfigUpdater, tabProfile, voiceSearchReportManagerImpl, voiceInputButtonConfig, omniboxObserverImpl, broSuggestViewMessageController, this.mAccessibilityManagerController, this.mDarkTheme, this.mKeyboardOverlayThemeController, this.mSuggestAppearanceController, this.mLocalHistoryDeleteController, this.mSuggestRichViewConfiguration, suggestViewHolderProviders, this.mUrlActionsSuggestCopyHelper, this.mUrlActionsSuggestReloadHelper, this.mUrlActionsSuggestShareHelper, this.mUrlActionsSuggestFavoritesHelper, optional, optional2, this.mSuggestEdge2EdgeConditionsProvider, this.mSuggestScreenTypeHelper, this.mSuggestViewBackgroundHelperFactory, this.mSuggestsVisibilityControllerFactory, this.mLogsProvider, this.mSuggestOpenTracker, this.mReasoningAvailabilityProvider, this.mUrlResolver, searchEnginesManagerWrapper, this.mFabsOverlayControllerFactory, this.mYazekaIncognitoHintBackgroundController, this.mSuggestQueryObservable, this.mOrientationController, this.mYazekaChatsUpdater, this.mYazekaAskPageStateHolder, this.mYazekaAskPageStateObservable, this.mSmartCameraAttachImageController, optional3, this.mOmniboxActionButtonStyleController, this.mYazekaOmniboxAttachmentsCustomFeature, this.mYazekaSuggestStopStreamingButtonCustomFeature, this.mYazekaSuggestMicrophoneButtonCustomFeature, alertDialogBuilder, optional4, optional5, this.mYazekaChatRequestHandler, this.mAliceAttachmentOptionsUriProvider, this.mOmniboxFooterStateController, this.mYazekaSuggestOmniboxOverlayViewRenderer, this.mOmniboxActionButtonClickInterceptorRegistry, optional6, activeTabProvider, this.mSuggestShowReporter, this.mLinkTypeProvider);
        SuggestViewControllerFactoryImpl$DestructorList destructorList = this.mDestructorList;
        // Wraps the new controller in a PlusObserverRunnable, which is the entry stored in the
        // destructor list for it. The int argument is passed as given.
        PlusObserverRunnable destructor = new PlusObserverRunnable(suggestViewSuggestSdkController, 1);
        // Register the controller for destruction; a null list means the component is already destructed.
        synchronized (destructorList) {
            // The cast requires the destructors field to hold an ArrayList. A null value marks a
            // destructed component, so it must be checked before any add.
            ArrayList destructors = (ArrayList) destructorList.destructors;
            if (destructors == null) {
                // The controller built above already exists when this is thrown. It is neither
                // returned nor registered.
                throw new IllegalStateException("Component " + destructorList + " is already destructed");
            }
            // Each call appends exactly one entry, even for identical arguments, because every
            // call builds a new controller. For example, three create calls leave three
            // destructors in creation order. The add happens under the list's monitor because
            // ArrayList is not thread-safe on its own.
            destructors.add(destructor);
        }
        // Reached only after registration succeeds, so every returned controller has a destructor
        // in the list.
        return suggestViewSuggestSdkController;
    }
}
