/*
 * Routes each analytics event to the shared composite reporter by its runtime type, using the
 * event's value as the name: custom JS events as JSON, params reports as params, and error reports
 * as their throwable.
 */
package com.yandex.iot.report.domain;

import yads.AnalyticsEvent2;
import yads.UnsupportedEvent$$ExternalSyntheticLambda0;

public final class EventReporter {

    public final CompositeReporter reporter;

    public EventReporter(CompositeReporter reporter) {
        this.reporter = reporter;
    }

    public final void report(AnalyticsEvent2 analyticsEvent2) {
        String name = analyticsEvent2.value;
        // The checks run in order, so an event matching several types takes the first branch only.
        if (analyticsEvent2 instanceof CustomJsEvent) {
            this.reporter.reportJson(name, ((CustomJsEvent) analyticsEvent2).getJson());
            return;
        }
        if (analyticsEvent2 instanceof Event$ParamsReport) {
            this.reporter.reportParams(name, ((Event$ParamsReport) analyticsEvent2).params);
        } else {
            // Any other type skips the reporter.
            if (!(analyticsEvent2 instanceof Event$ErrorReport)) {
                // Unsupported event type
                UnsupportedEvent$$ExternalSyntheticLambda0.m();
                return;
            }
            this.reporter.reportError(name, ((Event$ErrorReport) analyticsEvent2).throwable);
        }
    }
}
