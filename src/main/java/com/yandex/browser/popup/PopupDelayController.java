/*
 * Ties a config subscription and a list of popup listeners to the activity's lifetime. The
 * constructor subscribes to external delays from the ConfigSaver, passing an AlertDialogBuilder
 * that wraps this controller. It then registers itself with the activity callback dispatcher, so
 * that onActivityDestroy closes that subscription. Observers are added and removed through the
 * Observable methods, which accept only DeferredShowPopupManager$$ExternalSyntheticLambda0
 * instances.
 */
package com.yandex.browser.popup;

import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.firstscreen.NoOpFirstScreenEndingController;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class PopupDelayController implements Observable, ActivityDestroy {

    /**
     * Holds the observers passed to addObserver; an object of any other type fails the cast before
     * it reaches this list.
     */
    public final SingleIteratorObserverList mListeners = new SingleIteratorObserverList();
    /**
     * The handle returned by subscribeExternalDelays; it is released only in onActivityDestroy.
     */
    public final Disposable mShowPopupDelaysDisposable;

    public boolean mHasExternalDelay;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;
    public final NoOpFirstScreenEndingController mFirstScreenEndingController;

    public PopupDelayController(
            final ActivityIdleTaskScheduler idleTaskScheduler,
            final ActivityCallbackDispatcher activityCallbackDispatcher,
            final ConfigSaver configSaver,
            final NoOpFirstScreenEndingController firstScreenEndingController) {
        mIdleTaskScheduler = idleTaskScheduler;
        mFirstScreenEndingController = firstScreenEndingController;
        // The subscription is stored before the destroy listener is registered, so the field is
        // already set by the time onActivityDestroy can run.
        mShowPopupDelaysDisposable = configSaver.subscribeExternalDelays(new AlertDialogBuilder(this));
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void addObserver(Object o) {
        // A wrong observer type fails here with ClassCastException.
        DeferredShowPopupManager$$ExternalSyntheticLambda0 listener = (DeferredShowPopupManager$$ExternalSyntheticLambda0) o;
        mListeners.addObserver(listener);
    }

    @Override
    public final void onActivityDestroy() {
        try {
            mShowPopupDelaysDisposable.close();
        } catch (Throwable throwable) {
            // The throw keyword is only there for the compiler's flow analysis; sneakyThrow itself
            // throws and never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void removeObserver(Object o) {
        DeferredShowPopupManager$$ExternalSyntheticLambda0 listener = (DeferredShowPopupManager$$ExternalSyntheticLambda0) o;
        mListeners.removeObserver(listener);
    }

    // Rethrows any exception from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
