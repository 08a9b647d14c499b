/*
 * Starts restoring the browser session only once native initialization has happened and either the
 * activator is inactive, is deactivating, or the last essential morda view has been drawn, and
 * then fans restore events out to registered callbacks. The readiness flags are shared between the
 * activity lifecycle hooks, the morda-drawn callback from the constructor, and
 * startRestoringIfNeeded, which can be reached from any of them in any order. The nested
 * SessionServiceCallbacks object is what gets handed to start and stop on the service. It relays
 * onRestoreComplete and onDeleteRequested to every observer in callbacks, and it records
 * completion so that observers registering later are still notified.
 */
package ru.yandex.searchplugin.tabs.navigation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.android.stats.abro.EssentialMordaViewsWatcher;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.session.api.SessionService;
import com.yandex.browser.session.api.SessionServiceCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class SearchAppSessionRestoreController implements ActivityCreateWithNative,
                                                                TabDependenciesCreateWithNative,
                                                                ActivityDestroy {

    @NonNull
    public final Activator activator;
    @NonNull
    public final SessionService sessionService;
    @NonNull
    public final Handler mainHandler;
    @NonNull
    public final ObserverList<SessionServiceCallback> callbacks;
    @NonNull
    public final SessionServiceCallbacks sessionServiceCallbacks;

    /**
     * Set by either native-creation hook; without it startRestoringIfNeeded returns immediately
     * whatever the other flags say.
     */
    public boolean createdWithNative;
    public boolean mordaDrawn;
    public boolean sessionRestoreStarted;
    /**
     * Only ever goes from false to true, in SessionServiceCallbacks.onRestoreComplete, and is
     * never reset.
     */
    public boolean sessionRestored;

    public SearchAppSessionRestoreController(@NonNull Activator activator,
                                             @NonNull SessionService sessionService,
                                             @NonNull ActivityCallbackDispatcher activityCallbackDispatcher,
                                             @NonNull EssentialMordaViewsWatcher essentialMordaViewsWatcher) {
        this.activator = activator;
        this.sessionService = sessionService;
        mainHandler = new Handler(Looper.getMainLooper());
        callbacks = new ObserverList<>();
        sessionServiceCallbacks = new SessionServiceCallbacks(this);
        // Registering here is what routes the activity create and destroy hooks into this
        // controller, so the constructor must run before those lifecycle events fire.
        activityCallbackDispatcher.addListener(this);
        essentialMordaViewsWatcher.callWhenLastEssentialViewDrawn(() -> {
            mordaDrawn = true;
            startRestoringIfNeeded();
        });
    }

    // ActivityCreateWithNative

    @Override
    public void onActivityCreateWithNative(final Bundle savedInstanceState) {
        createdWithNative = true;
        startRestoringIfNeeded();
    }

    // TabDependenciesCreateWithNative

    @Override
    public void onTabDependenciesCreateWithNative() {
        createdWithNative = true;
        // Unlike the activity hook, the check here is posted to the main looper, so it runs on a
        // later main-thread turn rather than inside the caller's stack.
        mainHandler.post(this::startRestoringIfNeeded);
    }

    // ActivityDestroy

    @Override
    public void onActivityDestroy() {
        // Stops the service with the same callbacks object that start received, even if start was
        // never called.
        sessionService.stop(sessionServiceCallbacks);
    }

    public void registerSessionServiceCallback(final SessionServiceCallback sessionServiceCallback) {
        callbacks.addObserver(sessionServiceCallback);
        // An observer added after restore completed gets onRestoreComplete at once, so callers
        // need not care whether they register before or after completion.
        if (sessionRestored) {
            sessionServiceCallback.onRestoreComplete();
        }
    }

    public void startRestoringIfNeeded() {
        if (!createdWithNative || sessionRestoreStarted) {
            return;
        }
        // Example: active, not deactivating and morda not yet drawn means nothing starts; the
        // later morda-drawn callback sets mordaDrawn and calls back in, and then restore starts.
        if (!activator.isActive() || activator.mIsDeactivationInProgress || mordaDrawn) {
            // Marked before calling start, so re-entrant or repeated calls hit the guard above and
            // the service is started at most once.
            sessionRestoreStarted = true;
            sessionService.start(sessionServiceCallbacks);
        }
    }

    public static final class SessionServiceCallbacks {

        @NonNull
        public final SearchAppSessionRestoreController controller;

        public SessionServiceCallbacks(@NonNull SearchAppSessionRestoreController controller) {
            this.controller = controller;
        }

        public void onRestoreComplete() {
            controller.sessionRestored = true;
            for (SessionServiceCallback callback : controller.callbacks) {
                callback.onRestoreComplete();
            }
        }

        public void onDeleteRequested() {
            for (SessionServiceCallback callback : controller.callbacks) {
                callback.onDeleteRequested();
            }
        }
    }
}
