/*
 * Turns each state-machine model change for a tab into one reported event and appends a compact
 * entry to a per-response action log. onModelChange reads the action number, the target state and
 * the response data from the change. It maps both the previous state (change.algorithm) and the
 * target state to panel states, falling back to NONE, and looks up a height override for each. The
 * event map goes to the "main" reporter under "inside state changed". The log lives in the shared
 * queue: mCallback holds the StringBuilder and mRequests holds the response id the builder
 * currently belongs to.
 */
package com.yandex.browser.inside;

import com.yandex.browser.inside.controller.InsideModelChange;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.inside.controller.InsideController$StateObserver;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideStateMachineModel$Transition;
import com.yandex.browser.inside.view.InsidePanelState;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Map;

public final class InsideStateMachineReporter$Observer implements InsideController$StateObserver {
    /**
     * Its mRequests and mCallback fields are read and rewritten on every reported change, so
     * before the first call they must already hold a non-null String and a StringBuilder, or the
     * casts and the equals call below throw.
     */
    public final CacheRequestsQueue queue;

    public InsideStateMachineReporter$Observer(CacheRequestsQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onModelChange(InsideModelChange change, ChromiumTab tab) {
        // A null change or a null tab is ignored. The casts of localMac and key run before the tab
        // check, so they must hold a Transition and an InsideData whenever change is non-null.
        if (change != null) {
            int action = change.maxOutputLength;
            String toState = ((InsideStateMachineModel$Transition) change.localMac).mToState;
            InsideData data = (InsideData) change.key;
            String responseId = data.responseId;
            Map stateMappings = data.mModelStateMappings;
            if (tab != null) {
                Map eventParams = new HashMap<>();
                InsidePanelState fromInsideState = (InsidePanelState)stateMappings.get(change.algorithm);
                if (fromInsideState == null) {
                    fromInsideState = InsidePanelState.NONE;
                }
                InsidePanelState toInsideState = (InsidePanelState)stateMappings.get(toState);
                if (toInsideState == null) {
                    toInsideState = InsidePanelState.NONE;
                }
                int fromPanelHeight = data.getPanelHeightOverride(fromInsideState);
                int toPanelHeight = data.getPanelHeightOverride(toInsideState);
                eventParams.put("prev-state", change.algorithm);
                // A value of -1 means no height override; the height key is then left out of the
                // event rather than sent as -1.
                if (fromPanelHeight != -1) {
                    eventParams.put("prev-height", String.valueOf(fromPanelHeight));
                }
                eventParams.put("current-state", toState);
                if (toPanelHeight != -1) {
                    eventParams.put("current-height", String.valueOf(toPanelHeight));
                }
                eventParams.put("action", String.valueOf(action));
                eventParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
                eventParams.put("url", tab.getUrl().getSpec());
                eventParams.put("tid", tab.getTabIdForReporting());
                eventParams.put("req_id", responseId);
                eventParams.put("landing", data.insideContentUrl);
                ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                ReportManager.getReporter("main").logEvent("inside state changed", eventParams);
                // Per-response log of executed actions: "<responseId>: A<action>-<state>;..."
                StringBuilder actionLog = (StringBuilder) queue.mCallback;
                // A different response id restarts the log. For example, with mRequests "r1" and
                // responseId "r2", the builder is cleared to "r2: " and then gets "A3-S;" for
                // action 3 into state S. Later changes for "r2" keep appending to it.
                if (!((String) queue.mRequests).equals(responseId)) {
                    queue.mRequests = responseId;
                    actionLog.setLength(0);
                    actionLog.append(responseId);
                    actionLog.append(": ");
                }
                actionLog.append('A').append(action).append('-').append(toState).append(';');
            }
        }
    }
}
