/*
 * Turns a stream of typed queries into a stream of search results. Queries are written into a
 * state flow that starts empty and are debounced by a configurable delay, then each value that
 * gets through is passed to a transform bound to this controller. The controller also holds the
 * history data source, the reporter and a UI coroutine scope. searchObservingJob is a slot for a
 * running observer and is not set by this constructor.
 */
package com.yandex.browser.tabgroups.history;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.report.reporter.HistoryReporter;
import com.yandex.browser.utils.FlowUtils$first$1$1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;

public final class HistorySearchController {
    public final HistoryDataController historyDataController;
    public final HistoryReporter historyReporter;
    /**
     * The public read side, derived from the debounced query stream and assigned once in the
     * constructor.
     */
    public final FlowKt__MergeKt$flatMapConcat$$inlined$map$1 searchFlow;
    /**
     * Writable source of queries. Because it is a state flow, it keeps only the latest value and
     * does not re-emit a value equal to the current one.
     */
    public final MutableStateFlow _searchFlow;
    public final UiScope coroutineScope;
    public Job searchObservingJob;

    public HistorySearchController(HistoryDataController historyDataController, HistoryReporter historyReporter, ActivityCoroutineScope activityCoroutineScope) {
        this.historyDataController = historyDataController;
        this.historyReporter = historyReporter;
        this.coroutineScope = activityCoroutineScope;
        // Starting from an empty string means a new collector first sees an empty query.
        this._searchFlow = StateFlowKt.MutableStateFlow("");
        // The delay is the history search feature's search_debounce_ms parameter, falling back to
        // 0. With a delay of 0, debounce lets every value through at once.
        ForceSpotterOff forceSpotterOff = Features.HISTORY_SEARCH;
        // Query changes are debounced before being mapped to search results.
        Flow debounce = FlowKt.debounce(this._searchFlow, ConfigCore.getParam_kN8jCws(forceSpotterOff, "search_debounce_ms", 0));
        FlowUtils$first$1$1 searchTransform = new FlowUtils$first$1$1(this, null, 22);
        // Building searchFlow starts no work: the debounce and transform run only while something
        // collects it, and each collector gets its own chain.
        this.searchFlow = new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, debounce, searchTransform);
    }
}
