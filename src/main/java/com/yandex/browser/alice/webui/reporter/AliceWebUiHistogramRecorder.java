/*
 * Tracks the web view's loading state for histogram reporting and holds a loading event timestamp
 * that starts as EMPTY. The constructor registers two observers. One, on visibility, clears the
 * timestamp whenever the UI is hidden. The other is a DispatchingStateObserver built with this
 * recorder and the value 2, registered on the loading-state observable.
 */
package com.yandex.browser.alice.webui.reporter;

import com.yandex.browser.alice.webui.di.AliceWebUiDependenciesCreate;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver;
import com.yandex.browser.alice.webui.webview.AliceWebViewStateObservable;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.jetweb.DispatchingStateObserver;

public final class AliceWebUiHistogramRecorder implements AliceWebUiDependenciesCreate {
    public final AliceWebViewStateObservable loadingStateObservable;
    public final RecordHistogramProxyImpl histogramRecorder;
    /**
     * Mutable, and reset to EMPTY both at construction and on every hide, so no value set before a
     * hide survives it.
     */
    public EventTimestamp loadingEventTimestamp;

    public AliceWebUiHistogramRecorder(AliceWebUiVisibilityObservable visibilityObservable,
                                       AliceWebViewStateObservable loadingStateObservable,
                                       RecordHistogramProxyImpl histogramRecorder) {
        this.loadingStateObservable = loadingStateObservable;
        this.histogramRecorder = histogramRecorder;
        this.loadingEventTimestamp = EventTimestamp.EMPTY;

        visibilityObservable.addObserver(new AliceWebUiVisibilityObserver() {
            @Override
            public final void onHidden(final AliceWebUiHideReason reason) {
                loadingEventTimestamp = EventTimestamp.EMPTY;
            }
        });

        // Registered last, after both final fields are assigned, because the observer receives
        // this instance.
        loadingStateObservable.addObserver(new DispatchingStateObserver(this, 2));
    }
}
