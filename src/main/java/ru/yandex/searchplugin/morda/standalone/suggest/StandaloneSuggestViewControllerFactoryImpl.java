/*
 * Holds the collaborators needed to build suggest view controllers for the standalone new tab
 * page. The constructor copies each argument into a final field of the same name and does nothing
 * else, so every dependency is fixed for the factory's lifetime. Lazy fields defer creating their
 * object until get() is first called, and the Optional and ExternalOptional fields may hold no
 * value, so any code reading them has to handle absence.
 */
package ru.yandex.searchplugin.morda.standalone.suggest;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alice.voice.ui.VoiceInputButtonConfig;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.YazekaBrowserMainActivityComponent;
import com.yandex.browser.lib.alice.DialogLauncher;
import com.yandex.browser.lib.morda_div_theme.DivThemeController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.ntp.suggest.BroSuggestViewMessageController;
import com.yandex.browser.report.VoiceSearchReportManagerImpl;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.permissionpromo.NotificationsHelper;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;
import ru.yandex.searchplugin.morda.navboard.MordaDataProviderAttachController;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl;

public final class StandaloneSuggestViewControllerFactoryImpl {
    /**
     * Declared as FragmentActivity although the constructor takes YandexBrowserMainActivity, so
     * only FragmentActivity members are reachable through it.
     */
    public final FragmentActivity activity;
    /**
     * Kept lazy, like the other Lazy fields, so building this factory does not force the delegate
     * to be created.
     */
    public final Lazy activityDelegate;
    /**
     * Typed as the ActiveTabProvider interface; the constructor receives an ActiveTabHolder, which
     * must therefore implement it.
     */
    public final ActiveTabProvider activeTabProvider;
    public final Lazy baseVoiceSearchController;
    public final AlertDialogBuilder changeScreenReporter;
    public final DialogLauncher dialogLauncher;
    public final DivThemeController divThemeController;
    /**
     * An ExternalOptional whose inner value may be null, the same case ShowWelcomePromoState
     * checks before use.
     */
    public final ExternalOptional divStoriesVisibilityObservable;
    public final Lazy imageSearchHelper;
    /**
     * Optional, like the other Optional fields: absent when no implementation is bound, so callers
     * must check isPresent() first, as AliceProDivVariableSetter does.
     */
    public final Optional omniboxAttachmentViewRendererProvider;
    public final Optional omniboxModesConfigurationProvider;
    public final OmniboxObserverImpl omniboxObserver;
    public final SearchEnginesManagerWrapper searchEnginesInfo;
    /**
     * speechkitVoiceInputController and yazekaSuggestVoiceInputController are separate optional
     * voice inputs; either, both or neither may be bound.
     */
    public final Optional speechkitVoiceInputController;
    public final BroSuggestViewMessageController suggestViewMessageController;
    public final SuggestVisibilityLiveData suggestViewVisibilityObserver;
    public final Optional suggestReporter;
    public final TabProfile tabProfile;
    /**
     * voiceSearchController and baseVoiceSearchController are distinct lazy handles, each resolved
     * on its own first get().
     */
    public final Lazy voiceSearchController;
    public final Optional voiceSearchLogger;
    public final VoiceSearchReportManagerImpl voiceSearchReportManager;
    public final NotificationsHelper voiceSearchExecutor;
    public final MordaDataProviderAttachController mordaDataProviderAttachController;
    public final Optional yazekaSuggestVoiceInputController;
    public final Optional yazekaSuggestVoiceWaveformConfigurator;
    public final Lazy yandexSearchSuggestCallbacks;
    /**
     * Stays unresolved until its first get(), since the constructor only stores the handle.
     */
    public final Lazy ntpViewControllerImpl;
    public final VoiceInputButtonConfig voiceInputButtonConfig;
    /**
     * Kept next to the activity; like the other fields it is never reassigned after construction.
     */
    public final YazekaBrowserMainActivityComponent standaloneActivityComponent;

    /**
     * Argument order differs from field order, so match parameters by name when adding a
     * dependency, and add both a field and an assignment for it.
     */
    public StandaloneSuggestViewControllerFactoryImpl(YandexBrowserMainActivity activity, YazekaBrowserMainActivityComponent standaloneActivityComponent, Lazy activityDelegate, SuggestVisibilityLiveData suggestViewVisibilityObserver, Lazy voiceSearchController, Lazy baseVoiceSearchController, Lazy imageSearchHelper, Lazy yandexSearchSuggestCallbacks, Lazy ntpViewControllerImpl, OmniboxObserverImpl omniboxObserver, BroSuggestViewMessageController suggestViewMessageController, MordaDataProviderAttachController mordaDataProviderAttachController, DivThemeController divThemeController, ExternalOptional divStoriesVisibilityObservable, TabProfile tabProfile, VoiceSearchReportManagerImpl voiceSearchReportManager, VoiceInputButtonConfig voiceInputButtonConfig, DialogLauncher dialogLauncher, Optional speechkitVoiceInputController, Optional voiceSearchLogger, NotificationsHelper voiceSearchExecutor, SearchEnginesManagerWrapper searchEnginesInfo, Optional omniboxAttachmentViewRendererProvider, Optional omniboxModesConfigurationProvider, Optional yazekaSuggestVoiceInputController, Optional yazekaSuggestVoiceWaveformConfigurator, AlertDialogBuilder changeScreenReporter, Optional suggestReporter, ActiveTabHolder activeTabProvider) {
        this.activity = activity;
        this.standaloneActivityComponent = standaloneActivityComponent;
        this.activityDelegate = activityDelegate;
        this.suggestViewVisibilityObserver = suggestViewVisibilityObserver;
        this.voiceSearchController = voiceSearchController;
        this.baseVoiceSearchController = baseVoiceSearchController;
        this.imageSearchHelper = imageSearchHelper;
        this.yandexSearchSuggestCallbacks = yandexSearchSuggestCallbacks;
        this.ntpViewControllerImpl = ntpViewControllerImpl;
        this.omniboxObserver = omniboxObserver;
        this.suggestViewMessageController = suggestViewMessageController;
        this.mordaDataProviderAttachController = mordaDataProviderAttachController;
        this.divThemeController = divThemeController;
        this.divStoriesVisibilityObservable = divStoriesVisibilityObservable;
        this.tabProfile = tabProfile;
        this.voiceSearchReportManager = voiceSearchReportManager;
        this.voiceInputButtonConfig = voiceInputButtonConfig;
        this.dialogLauncher = dialogLauncher;
        this.speechkitVoiceInputController = speechkitVoiceInputController;
        this.voiceSearchLogger = voiceSearchLogger;
        this.voiceSearchExecutor = voiceSearchExecutor;
        this.searchEnginesInfo = searchEnginesInfo;
        this.omniboxAttachmentViewRendererProvider = omniboxAttachmentViewRendererProvider;
        this.omniboxModesConfigurationProvider = omniboxModesConfigurationProvider;
        this.yazekaSuggestVoiceInputController = yazekaSuggestVoiceInputController;
        this.yazekaSuggestVoiceWaveformConfigurator = yazekaSuggestVoiceWaveformConfigurator;
        this.changeScreenReporter = changeScreenReporter;
        this.suggestReporter = suggestReporter;
        // Last assignment; every field is final, so each must be assigned exactly once here or the
        // class will not compile.
        this.activeTabProvider = activeTabProvider;
    }
}
