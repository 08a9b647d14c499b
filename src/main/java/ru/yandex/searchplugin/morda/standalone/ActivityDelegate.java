/*
 * Wires a browser main activity to its tab, suggest and navigation collaborators and answers
 * suggest requests by handing them on. The constructor stores every dependency, registers fragment
 * lifecycle callbacks on the activity's fragment manager, and then tells each queued listener that
 * the dependencies now exist. Other code reads the public fields directly, so they must be set
 * before any listener runs.
 */
package ru.yandex.searchplugin.morda.standalone;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl;
import com.yandex.browser.YazekaBrowserMainActivityComponent;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.search.WebSearchSource;

import java.util.ArrayList;

import ru.yandex.searchplugin.morda.BroYandexSearchActivityDelegate;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;
import ru.yandex.searchplugin.navigation.TabSuggestRequester;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationProxy;
import ru.yandex.searchplugin.tabs.TabListStateListenersImpl;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class ActivityDelegate implements TabSuggestRequester {
    public final BottomNavigationProxy bottomNavigationProxy;
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl ntpComponent;
    public final BroYandexSearchActivityDelegate delegate;
    public final StandaloneTabManager tabManager;
    public final TabListStateListenersImpl tabListStateListeners;
    public final YazekaBrowserMainActivityComponent activityComponent;
    public final StandaloneSuggestViewControllerProvider suggestViewControllerProvider;
    /**
     * Held under this name and type and passed in separately from tabSuggestRequester; nothing in
     * this class calls it.
     */
    public final ExoDownloaderFactory suggestViewRequester;
    /**
     * Stored as the interface rather than the concrete TabSuggestRequestImpl the constructor
     * receives, so requestSuggest depends only on the TabSuggestRequester contract.
     */
    public final TabSuggestRequester tabSuggestRequester;

    public ActivityDelegate(YandexBrowserMainActivity activity, ExoDownloaderFactory suggestViewRequester, BottomNavigationProxy bottomNavigationProxy, BroYandexSearchActivityDelegate delegate, StandaloneTabManager tabManager, TabListStateListenersImpl tabListStateListeners, TabSuggestRequestImpl tabSuggestRequester, StandaloneSuggestViewControllerProvider suggestViewControllerProvider, YazekaBrowserMainActivityComponent activityComponent, Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl ntpComponent, ArrayList onNtpDependenciesCreateListeners) {
        this.suggestViewRequester = suggestViewRequester;
        this.bottomNavigationProxy = bottomNavigationProxy;
        this.delegate = delegate;
        this.tabManager = tabManager;
        this.tabListStateListeners = tabListStateListeners;
        this.tabSuggestRequester = tabSuggestRequester;
        this.suggestViewControllerProvider = suggestViewControllerProvider;
        this.activityComponent = activityComponent;
        this.ntpComponent = ntpComponent;
        // Registering with false means only fragments owned directly by this manager are reported,
        // not fragments nested inside them; the callbacks object gets this delegate and the value
        // 9.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FirstScreenCallbacks(this, 9), false);
        // The size is read once, so listeners appended during the loop are not called; an empty
        // list calls nothing, and an element that is not an OnNtpDependenciesCreate throws
        // ClassCastException. The loop runs last, after all fields are assigned and the callbacks
        // are registered.
        int size = onNtpDependenciesCreateListeners.size();
        for (int i = 0; i < size; i++) {
            ((OnNtpDependenciesCreate) onNtpDependenciesCreateListeners.get(i)).onNtpDependenciesCreated();
        }
    }

    /**
     * Pure pass-through: all three arguments reach the stored requester unchanged, and this
     * delegate adds no checks or state.
     */
    @Override // ru.yandex.searchplugin.navigation.TabSuggestRequester
    public final void requestSuggest(boolean needVoiceSearch, boolean needEmbeddedVoiceSearch, WebSearchSource webSearchSource) {
        this.tabSuggestRequester.requestSuggest(needVoiceSearch, needEmbeddedVoiceSearch, webSearchSource);
    }
}
