/*
 * Records session database actions to an enumerated histogram, choosing the histogram name by the
 * current application state.
 */
package com.yandex.browser.session.session2.db;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import org.chromium.base.ApplicationStatus;

public final class SessionDatabaseHistogramRecorder {
    public final RecordHistogramProxyImpl recordHistogramProxy;

    public SessionDatabaseHistogramRecorder(RecordHistogramProxyImpl recordHistogramProxy) {
        this.recordHistogramProxy = recordHistogramProxy;
    }

    public final void reportDatabaseAction(int action) {
        String name = "ABRO.TabSession.Session2.Database.Action";
        // State 1 appends .Foreground and any other state appends .Background; for example, action
        // 5 in state 1 goes to ABRO.TabSession.Session2.Database.Action.Foreground.
        if (ApplicationStatus.getStateForApplication() == 1) {
            name = name + ".Foreground";
        } else {
            name = name + ".Background";
        }
        this.recordHistogramProxy.recordEnumeratedHistogram(action, 29, name);
    }
}
