/*
 * Opens a URL in a new tab only after the initial permissions request has finished. Each call
 * registers a one-shot listener on the shared permissions observable, and that listener opens the
 * tab through the tab page facade. The call also registers a second listener with the activity
 * callback dispatcher, and that listener holds both this opener and the first one.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import android.net.Uri;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.ioc.ActivityCallbackDispatcher;

import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable;
import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable$Listener;

public final class SearchAppTutorialUrlOpener {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final InitialPermissionsRequestObservable initialPermissionsRequestObservable;
    public final TabPageFacade tabPageFacade;

    public SearchAppTutorialUrlOpener(ActivityCallbackDispatcher activityCallbackDispatcher,
            InitialPermissionsRequestObservable initialPermissionsRequestObservable,
            SearchAppTabPageFacade tabPageFacade) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.initialPermissionsRequestObservable = initialPermissionsRequestObservable;
        this.tabPageFacade = tabPageFacade;
    }

    /**
     * Every call adds its own observer, so calling twice before the request finishes opens two
     * tabs.
     */
    public final void openUrlAfterPermissions(String url) {
        NativeUITasksController$$ExternalSyntheticLambda0 lambda;
        InitialPermissionsRequestObservable$Listener observer = new InitialPermissionsRequestObservable$Listener() {
            @Override
            public final void onRequestFinished() {
                // Removing itself first makes the observer one-shot, so a later finish event won't
                // reopen the URL.
                initialPermissionsRequestObservable.removeObserver(this);
                tabPageFacade.openTab(Uri.parse(url));
            }
        };
        initialPermissionsRequestObservable.addObserver(observer);
        // The dispatcher listener captures this opener and the observer, tying the observer to
        // activity callbacks.
        lambda = new NativeUITasksController$$ExternalSyntheticLambda0(19, this, observer);
        activityCallbackDispatcher.addListener(lambda);
    }
}
