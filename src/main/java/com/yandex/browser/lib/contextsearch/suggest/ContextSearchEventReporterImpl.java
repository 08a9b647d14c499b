/*
 * Passes selected suggest SDK analytics on to MainReporter. Errors are logged only when their
 * message equals the inflate/bind failure text exactly. Events are logged only when they are
 * MessageAnalyticsEvent instances, with the event's message under the "message" key. All other
 * errors and event types are dropped without a trace.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.browser.report.MainReporter;
import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;


import com.yandex.suggest.analitics.AnalyticsEvent;
import com.yandex.suggest.analitics.MessageAnalyticsEvent;
import com.yandex.suggest.analitics.NoJsonStatEventReporter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ContextSearchEventReporterImpl implements NoJsonStatEventReporter {
    @Override // com.yandex.suggest.analitics.NoJsonStatEventReporter
    public final void reportError(String str, Exception exc) {
        // equals is called on str, so a null message throws NullPointerException.
        if (str.equals("View couldn't be inflated or bound")) {
            String concat = "View couldn't be inflated or bound occured. Attach it into ABRO-88694";
            MainReporter.logError(concat, concat, exc);
        }
    }

    @Override // com.yandex.suggest.analitics.NoJsonStatEventReporter
    public final void reportEvent(String str, AnalyticsEvent analyticsEvent) {
        if (analyticsEvent instanceof MessageAnalyticsEvent) {
            MessageAnalyticsEvent messageEvent = (MessageAnalyticsEvent) analyticsEvent;
            String eventName = TLocalIoTSource$$ExternalSyntheticOutline0.m(messageEvent.getName(), " occured. Attach it into ABRO-88694");
            // The map holds a single entry, so the message text is the only parameter sent with
            // the event.
            MainReporter.logEvent(eventName, MapsKt.mapOf(new Pair<>("message", messageEvent.getMsg())));
        }
    }
}
