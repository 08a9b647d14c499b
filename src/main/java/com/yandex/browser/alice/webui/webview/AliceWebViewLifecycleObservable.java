/*
 * Tracks whether the Alice web view counts as resumed and notifies registered LifecycleObservers
 * when that changes. Between onShown and onHidden it listens to activity start and stop through
 * the dispatcher. onShown sets the initial value from the dispatcher's current state, and onHidden
 * forces it to false. setResumed ignores repeated values. On each change it hands one task per
 * observer to that observer's controller web contents wrapper.
 */
package com.yandex.browser.alice.webui.webview;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;

import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.base.utils.Observable;
import com.yandex.ioc.ActivityCallbackDispatcher;

import org.chromium.base.ObserverList;

public final class AliceWebViewLifecycleObservable implements
        Observable, AliceWebUiVisibilityObserver,
        AliceWebUiComponentCreate, AliceWebUiComponentDestroy {

    public final AliceWebUiVisibilityObservable visibilityObservable;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final ObserverList<AliceWebViewController.LifecycleObserver> observerList;
    /**
     * Built with id 0, so activity start and stop call setResumed on this instance.
     */
    public final AliceWebViewLifecycleObservable$activityStartStopListener$1 activityStartStopListener =
            new AliceWebViewLifecycleObservable$activityStartStopListener$1(this, 0);

    /**
     * Holds the last value delivered to observers. It starts false, so a first setResumed(false)
     * notifies no one.
     */
    public boolean isResumed;

    public AliceWebViewLifecycleObservable(AliceWebUiCallbackDispatcher lifecycle,
                                           AliceWebUiVisibilityObservable visibilityObservable,
                                           ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.visibilityObservable = visibilityObservable;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        observerList = new ObserverList<>();

        // Only the destroy listener is registered here. The visibility subscription is added in
        // onComponentCreate.
        lifecycle.addDestroyListener(this);
    }

    @Override
    public final void addObserver(final Object observer) {
        // Observers must be AliceWebViewController.LifecycleObserver; any other type fails with
        // ClassCastException.
        observerList.addObserver((AliceWebViewController.LifecycleObserver) observer);
    }

    @Override
    public final void onComponentCreate() {
        visibilityObservable.addObserver(this);
    }

    @Override
    public final void onComponentDestroy() {
        visibilityObservable.removeObserver(this);
    }

    @Override
    public final void onHidden(AliceWebUiHideReason reason) {
        // The listener is removed first, so later activity start and stop events cannot mark a
        // hidden web view as resumed.
        activityCallbackDispatcher.removeListener(activityStartStopListener);
        setResumed(false);
    }

    @Override
    public final void onShown() {
        AliceWebViewLifecycleObservable$activityStartStopListener$1 activityStartStopListener =
                this.activityStartStopListener;
        ActivityCallbackDispatcher activityCallbackDispatcher = this.activityCallbackDispatcher;

        activityCallbackDispatcher.addListener(activityStartStopListener);
        // The state is read after the listener is added. Values 2 and 3 count as resumed and any
        // other value does not. For example, state 3 gives setResumed(true), and state 1 gives
        // setResumed(false), which is a no-op if the value was already false.
        int activityState = activityCallbackDispatcher.mActivityState;
        setResumed(activityState == 2 || activityState == 3);
    }

    @Override
    public final void removeObserver(final Object observer) {
        // Any observer that is not a LifecycleObserver fails the cast here, just as in
        // addObserver.
        observerList.removeObserver((AliceWebViewController.LifecycleObserver) observer);
    }

    public final void setResumed(boolean resumed) {
        // This makes repeats harmless. If onShown already set true, a following onActivityStart
        // calling setResumed(true) returns here without notifying anyone.
        if (resumed == isResumed) {
            return;
        }
        isResumed = resumed;
        ObserverList<AliceWebViewController.LifecycleObserver> observerList = this.observerList;
        // Both branches hand each observer's controller a task through runOrPostpone on its web
        // contents wrapper. They differ only in which task is passed.
        if (resumed) {
            for (AliceWebViewController.LifecycleObserver observer : observerList) {
                final AliceWebViewController controller = observer.controller;
                controller.webViewPageApi.mWebContentsSafeWrapper.runOrPostpone(
                        new Recorder$$ExternalSyntheticLambda2(27));
            }
        } else {
            for (AliceWebViewController.LifecycleObserver observer : observerList) {
                final AliceWebViewController controller = observer.controller;
                controller.webViewPageApi.mWebContentsSafeWrapper.runOrPostpone(
                        new Recorder$$ExternalSyntheticLambda2(29));
            }
        }
    }
}
