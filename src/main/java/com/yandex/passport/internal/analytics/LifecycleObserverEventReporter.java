/*
 * Attaches an extension object to the analytics tracker wrapper for the lifetime of an observed
 * lifecycle. The extension is built with a reference back to this reporter, added to the wrapper's
 * extensions on ON_CREATE and removed on ON_DESTROY. The supplied map is kept by reference, not
 * copied.
 */
package com.yandex.passport.internal.analytics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Map;

public final class LifecycleObserverEventReporter implements LifecycleObserver {
    public final AnalyticsTrackerWrapper analyticsTrackerWrapper;
    public final Map analyticsMap;
    public final LifecycleObserverEventReporter$AnalyticsExtension analyticsTrackerExtension;

    public LifecycleObserverEventReporter(AnalyticsTrackerWrapper analyticsTrackerWrapper, Map analyticsMap) {
        this.analyticsTrackerWrapper = analyticsTrackerWrapper;
        this.analyticsMap = analyticsMap;
        this.analyticsTrackerExtension = new LifecycleObserverEventReporter$AnalyticsExtension(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        LifecycleObserverEventReporter$AnalyticsExtension analyticsTrackerExtension = this.analyticsTrackerExtension;
        AnalyticsTrackerWrapper analyticsTrackerWrapper = this.analyticsTrackerWrapper;
        analyticsTrackerWrapper.extensions.add(analyticsTrackerExtension);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        LifecycleObserverEventReporter$AnalyticsExtension analyticsTrackerExtension = this.analyticsTrackerExtension;
        AnalyticsTrackerWrapper analyticsTrackerWrapper = this.analyticsTrackerWrapper;
        // Removes the same instance added in onCreate, so the wrapper no longer holds this
        // extension after ON_DESTROY.
        analyticsTrackerWrapper.extensions.remove(analyticsTrackerExtension);
    }
}
