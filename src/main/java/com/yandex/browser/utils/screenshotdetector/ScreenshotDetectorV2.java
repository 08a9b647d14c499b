/*
 * Reports screenshots of the browser's main activity to observers through Android's screen capture
 * callback API. The constructor builds one callback bound to this detector and subscribes the
 * detector to activity start/stop events. Each start registers that callback with the activity on
 * its main executor, and each stop unregisters it, so captures reach the callback only while the
 * activity is started. Observers are kept in the supplied ObservableDelegate.
 */
package com.yandex.browser.utils.screenshotdetector;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.kotlin.CoroutineDispatchers;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.ScreenshotReportManager$onActivityCreateWithNative$1;
import com.yandex.browser.tabs.TabThumbnailCreator;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import io.appmetrica.analytics.screenshot.impl.a$$ExternalSyntheticLambda0;

public final class ScreenshotDetectorV2 implements ScreenshotDetector, ActivityStartStopWithNative {
    public final Activity activity;
    public final CoroutineDispatchers coroutineDispatchers;
    public final ObservableDelegate observable;
    public final a$$ExternalSyntheticLambda0 screenCaptureCallback;
    public final Lazy activeTab;
    public final UiScope uiScope;
    public final TabThumbnailCreator thumbnailCreator;

    public ScreenshotDetectorV2(YandexBrowserMainActivity activity, Lazy activeTab, ActivityCoroutineScope uiScope, TabThumbnailCreator thumbnailCreator,
                                ApplicationCoroutineDispatchersImpl coroutineDispatchers, ObservableDelegate observable, ActivityCallbackDispatcher activityCallbacks) {
        this.activity = activity;
        this.activeTab = activeTab;
        this.uiScope = uiScope;
        this.thumbnailCreator = thumbnailCreator;
        this.coroutineDispatchers = coroutineDispatchers;
        this.observable = observable;
        // A single instance is kept so that the exact object registered at start can be
        // unregistered at stop; a fresh lambda would not match.
        this.screenCaptureCallback = new a$$ExternalSyntheticLambda0(this, 1);
        activityCallbacks.addListener(this);
    }

    @Override
    public void addObserver(Object object) {
        // Only this observer type is accepted; any other object fails the cast with
        // ClassCastException before it reaches the delegate.
        ScreenshotReportManager$onActivityCreateWithNative$1 observer = (ScreenshotReportManager$onActivityCreateWithNative$1) object;
        this.observable.addObserver(observer);
    }

    @Override
    public void removeObserver(Object object) {
        ScreenshotReportManager$onActivityCreateWithNative$1 observer = (ScreenshotReportManager$onActivityCreateWithNative$1) object;
        this.observable.removeObserver(observer);
    }

    @Override
    public void onActivityStartWithNative() {
        // Runs on every start, so it relies on a stop coming in between; callbacks are delivered
        // on the main thread.
        this.activity.registerScreenCaptureCallback(this.activity.getMainExecutor(), this.screenCaptureCallback);
    }

    @Override
    public void onActivityStopWithNative() {
        this.activity.unregisterScreenCaptureCallback(this.screenCaptureCallback);
    }
}
