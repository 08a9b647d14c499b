/*
 * Sends an event through the EventReporter that records three connectivity readings when the
 * network-missing screen is shown. The constructor turns two plain flows into state flows
 * collected in the UI scope. report can then read their latest values synchronously, along with a
 * state flow passed in directly.
 */
package com.yandex.iot.connectivity.domain;

import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.report.domain.NetworkMissingShowEvent;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class NetworkMissingReporter {
    public final UiCoroutineScope coroutineScope;
    public final StateFlow connectivityState;
    public final StateFlow connectivityStatus;
    public Job job;
    public final StateFlow networkMissingState;
    public final EventReporter reporter;

    public NetworkMissingReporter(EventReporter eventReporter, UiCoroutineScope uiCoroutineScope, Flow networkMissingFlow, Flow connectivityStatusFlow, StateFlow connectivityStateFlow) {
        this.reporter = eventReporter;
        this.coroutineScope = uiCoroutineScope;
        this.connectivityState = connectivityStateFlow;
        // Collection starts right away at construction rather than on first subscription, so
        // report sees recent values even if nothing else collects these flows.
        SharingStarted startedLazily = SharingStarted.Companion.getEagerly();
        // Holds null until the flow's first emission.
        this.networkMissingState = FlowKt.stateIn(networkMissingFlow, uiCoroutineScope, startedLazily, null);
        this.connectivityStatus = FlowKt.stateIn(connectivityStatusFlow, uiCoroutineScope, startedLazily, null);
    }

    /**
     * Reports the network-missing screen as shown, with the three states as they are at this call.
     */
    public final void report() {
        // String.valueOf turns a null reading, as happens before any emission, into the text
        // "null" instead of failing.
        this.reporter.report(new NetworkMissingShowEvent(String.valueOf(this.networkMissingState.getValue()),
                String.valueOf(this.connectivityStatus.getValue()), String.valueOf(this.connectivityState.getValue())));
    }
}
