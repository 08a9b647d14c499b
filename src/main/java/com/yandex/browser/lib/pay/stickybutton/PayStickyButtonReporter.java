/*
 * Logs pay sticky button events to a reporter chosen once in the constructor. Each event's
 * parameter map starts with an optional "session id" entry, followed by the caller's pairs.
 */
package com.yandex.browser.lib.pay.stickybutton;

import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PayStickyButtonReporter {
    public final AbstractReporter reporter;

    public PayStickyButtonReporter(int reporterType) {
        // Only type 1 selects the "metrica_only" reporter; every other value, including 0 and
        // negatives, selects "main".
        switch (reporterType) {
            case 1:
                this.reporter = ReportManager.getReporter("metrica_only");
                return;
            default:
                this.reporter = ReportManager.getReporter("main");
                return;
        }
    }

    public void reportPopupClosed(String action, String sessionId) {
        // For example, action "close" with session "s1" logs {"session id": "s1", "action":
        // "close"}.
        reportWithSession("pay sticky button popup closed", sessionId, new Pair("action", action));
    }

    /**
     * LinkedHashMap keeps insertion order, so "session id" comes first. A null sessionId omits
     * that key. A caller pair also named "session id" replaces the value because it is put later.
     */
    public void reportWithSession(String eventName, String sessionId, Pair... params) {
        Map eventParams = new LinkedHashMap();
        if (sessionId != null) {
            eventParams.put("session id", sessionId);
        }
        MapsKt.putAll(eventParams, params);
        this.reporter.logEvent(eventName, eventParams);
    }
}
