/*
 * Adapts a GDPR notification handler and the app preferences to the GdprObservable interface.
 * Dismiss listeners are kept in an ObserverList, and the constructor registers one Runnable with
 * the GDPR handler so that each time the handler reports the notification as shown, every
 * registered Function0 is invoked. Acceptance is not cached: each isAccepted call asks the
 * preferences manager, and acceptance means the notification no longer needs showing.
 */
package ru.yandex.searchplugin.gdpr;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.gdpr.GdprObservable;
import com.yandex.ioc.ActivityCallbackDispatcher;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.GdprHandler;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class Search2BroGdprObservable implements GdprObservable {
    /**
     * Holds untyped observers, so the shown-listener casts each back to Function0; adding anything
     * else would fail at invocation time.
     */
    public final ObserverList listeners;
    public final Lazy appPreferencesManager;

    public Search2BroGdprObservable(final Lazy appPreferencesManager, final GdprHandler gdprHandler,
            final ActivityCallbackDispatcher activityCallbackDispatcher) {
        listeners = new ObserverList();
        this.appPreferencesManager = appPreferencesManager;
        // A single Runnable instance is created so that the same object can be given to both the
        // handler and the activity callback listener below.
        Runnable onGdprShownListener = () -> {
            // Once the notification has been shown, every dismiss listener is told.
            for (Object listener : listeners) {
                ((Function0) listener).invoke();
            }
        };
        gdprHandler.addOnGdprShownListener(onGdprShownListener);
        activityCallbackDispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(17, gdprHandler, onGdprShownListener));
    }

    @Override
    public final void addDismissListener(final Function0 function0) {
        listeners.addObserver(function0);
    }

    @Override
    public final boolean isAccepted() {
        // The lazy manager is fetched on every call, and the cast requires it to be an
        // AppPreferencesManagerImpl, or a ClassCastException is thrown.
        return !((AppPreferencesManagerImpl) appPreferencesManager.get()).shouldShowGdprNotification();
    }

    @Override
    public final void removeDismissListener(final Function0 function0) {
        listeners.removeObserver(function0);
    }
}
