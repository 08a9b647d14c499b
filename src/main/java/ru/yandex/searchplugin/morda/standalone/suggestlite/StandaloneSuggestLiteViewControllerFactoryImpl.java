/*
 * Carries the dependencies a standalone suggest-lite view controller needs, collected in one
 * constructor call and exposed as public final fields. The class has no behaviour of its own: the
 * constructor copies each argument into the matching field, and nothing is validated, so a null
 * argument is stored as null. Callers read the fields directly, and since every field is final the
 * set is fixed once construction finishes.
 */
package ru.yandex.searchplugin.morda.standalone.suggestlite;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alice.voice.ui.VoiceInputButtonConfig;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.lib.alice.DialogLauncher;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.ntp.suggest.BroSuggestCallbacks;
import com.yandex.browser.ntp.suggest.BroSuggestViewMessageController;
import com.yandex.browser.report.VoiceSearchReportManagerImpl;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.suggestlite.SuggestLiteStartState;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.permissionpromo.NotificationsHelper;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.event.navigation.OpenSearchTracker;
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;
import ru.yandex.searchplugin.morda.navboard.MordaDataProviderAttachController;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl;

public final class StandaloneSuggestLiteViewControllerFactoryImpl {
    /**
     * Declared as FragmentActivity although the constructor only accepts
     * YandexBrowserMainActivity, so readers get the wider type while construction still requires
     * the browser's main activity.
     */
    public final FragmentActivity activity;
    public final SuggestViewResultListenerImpl suggestViewResultListener;
    public final SuggestVisibilityLiveData suggestVisibilityLiveData;
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl standaloneActivityComponent;
    public final OmniboxObserverImpl omniboxObserver;
    public final BroSuggestViewMessageController suggestViewMessageController;
    /**
     * Three fields share the type Lazy:
     * voiceSearchController, baseVoiceSearchController and divThemeController. The compiler cannot
     * tell them apart, so a mix-up when passing them compiles without error.
     */
    public final Lazy voiceSearchController;
    public final Lazy baseVoiceSearchController;
    public final Lazy imageSearchHelper;
    public final BroSuggestCallbacks yandexSearchSuggestCallbacks;
    public final TabProfile tabProfile;
    public final VoiceSearchReportManagerImpl voiceSearchReportManager;
    public final VoiceInputButtonConfig voiceInputButtonConfig;
    /**
     * Same type as startInSuggestState, and both are filled from separate constructor arguments,
     * so swapping them at the call site compiles silently.
     */
    public final SuggestLiteStartState suggestLiteListener;
    public final MordaDataProviderAttachController mordaDataProviderAttachController;
    public final Lazy divThemeController;
    public final ExternalOptional divStoriesVisibilityObservable;
    public final SuggestLiteStartState startInSuggestState;
    public final OpenSearchTracker openSearchTracker;
    public final DialogLauncher dialogLauncher;
    /**
     * The Optional fields are raw, so their contents carry no compile-time type; a reader must
     * cast what it takes out, and passing one Optional in another's slot is not caught.
     */
    public final Optional speechkitVoiceInputController;
    public final Optional voiceInputLogger;
    public final NotificationsHelper voiceSearchExecutor;
    public final SearchEnginesManagerWrapper searchEnginesInfo;
    public final Optional omniboxAttachmentViewRendererProvider;
    public final Optional omniboxModesConfigurationProvider;
    public final AlertDialogBuilder changeScreenReporter;
    public final Optional suggestReporter;
    /**
     * Typed wider than the constructor parameter, which demands an ActiveTabHolder, so readers see
     * only the ActiveTabProvider side of that object.
     */
    public final ActiveTabProvider activeTabProvider;
    public final Optional yazekaSuggestVoiceInputController;
    public final Optional yazekaSuggestVoiceWaveformConfigurator;

    /**
     * Parameter order does not follow field order: yazekaSuggestVoiceInputController and
     * yazekaSuggestVoiceWaveformConfigurator come before omniboxModesConfigurationProvider here,
     * while the fields declare them last. Adjacent Optional parameters of the same raw type can be
     * reordered at a call site without a compile error, so callers have to match arguments by
     * position with care.
     */
    public StandaloneSuggestLiteViewControllerFactoryImpl(
            YandexBrowserMainActivity activity,
            SuggestViewResultListenerImpl suggestViewResultListener,
            SuggestVisibilityLiveData suggestVisibilityLiveData,
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl standaloneActivityComponent,
            OmniboxObserverImpl omniboxObserver,
            BroSuggestViewMessageController suggestViewMessageController,
            Lazy voiceSearchController,
            Lazy baseVoiceSearchController,
            Lazy imageSearchHelper,
            BroSuggestCallbacks yandexSearchSuggestCallbacks,
            TabProfile tabProfile,
            VoiceSearchReportManagerImpl voiceSearchReportManager,
            VoiceInputButtonConfig voiceInputButtonConfig,
            SuggestLiteStartState suggestLiteListener,
            MordaDataProviderAttachController mordaDataProviderAttachController,
            Lazy divThemeController,
            ExternalOptional divStoriesVisibilityObservable,
            SuggestLiteStartState startInSuggestState,
            OpenSearchTracker openSearchTracker,
            DialogLauncher dialogLauncher,
            Optional speechkitVoiceInputController,
            Optional voiceInputLogger,
            NotificationsHelper voiceSearchExecutor,
            SearchEnginesManagerWrapper searchEnginesInfo,
            Optional omniboxAttachmentViewRendererProvider,
            Optional yazekaSuggestVoiceInputController,
            Optional yazekaSuggestVoiceWaveformConfigurator,
            Optional omniboxModesConfigurationProvider,
            AlertDialogBuilder changeScreenReporter,
            Optional suggestReporter,
            ActiveTabHolder activeTabProvider) {
        // The stored activity is the same object passed in; assigning it to the FragmentActivity
        // field widens the reference without copying it.
        this.activity = activity;
        this.suggestViewResultListener = suggestViewResultListener;
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.standaloneActivityComponent = standaloneActivityComponent;
        this.omniboxObserver = omniboxObserver;
        this.suggestViewMessageController = suggestViewMessageController;
        this.voiceSearchController = voiceSearchController;
        this.baseVoiceSearchController = baseVoiceSearchController;
        this.imageSearchHelper = imageSearchHelper;
        this.yandexSearchSuggestCallbacks = yandexSearchSuggestCallbacks;
        this.tabProfile = tabProfile;
        this.voiceSearchReportManager = voiceSearchReportManager;
        this.voiceInputButtonConfig = voiceInputButtonConfig;
        this.suggestLiteListener = suggestLiteListener;
        this.mordaDataProviderAttachController = mordaDataProviderAttachController;
        this.divThemeController = divThemeController;
        this.divStoriesVisibilityObservable = divStoriesVisibilityObservable;
        this.startInSuggestState = startInSuggestState;
        this.openSearchTracker = openSearchTracker;
        this.dialogLauncher = dialogLauncher;
        this.speechkitVoiceInputController = speechkitVoiceInputController;
        this.voiceInputLogger = voiceInputLogger;
        this.voiceSearchExecutor = voiceSearchExecutor;
        this.searchEnginesInfo = searchEnginesInfo;
        this.omniboxAttachmentViewRendererProvider = omniboxAttachmentViewRendererProvider;
        // Assignments follow parameter order, not field order. Any new dependency needs a
        // parameter, a field and an assignment here, or the final field stays unassigned and
        // compilation fails.
        this.yazekaSuggestVoiceInputController = yazekaSuggestVoiceInputController;
        this.yazekaSuggestVoiceWaveformConfigurator = yazekaSuggestVoiceWaveformConfigurator;
        this.omniboxModesConfigurationProvider = omniboxModesConfigurationProvider;
        this.changeScreenReporter = changeScreenReporter;
        this.suggestReporter = suggestReporter;
        this.activeTabProvider = activeTabProvider;
    }
}
