/*
 * Entry point for reporting analytics events and errors. It picks the receiver once, at
 * construction, and every call does nothing when no receiver was given.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SuggestEventReporter {

    @Nullable
    public final NoJsonStatEventReporter mEventReporter;

    public SuggestEventReporter(@Nullable StatEventReporter statEventReporter) {
        // A reporter that already implements NoJsonStatEventReporter is used as is. Any other
        // reporter is wrapped, so it gets errors but no events. A null argument leaves the field
        // null and enabled() false.
        if (statEventReporter != null && !(statEventReporter instanceof NoJsonStatEventReporter)) {
            mEventReporter = new NoJsonStatReporterWrapper(statEventReporter);
        } else {
            mEventReporter = (NoJsonStatEventReporter) statEventReporter;
        }
    }

    public final boolean enabled() {
        return mEventReporter != null;
    }

    public final void reportEvent(@NonNull AnalyticsEvent event) {
        final NoJsonStatEventReporter statReporter = mEventReporter;
        if (statReporter != null) {
            // The event's own name is passed as the event type.
            statReporter.reportEvent(event.getEventName(), event);
        }
    }

    public final void reportError(@NonNull String message, @Nullable Exception exception) {
        final NoJsonStatEventReporter statReporter = mEventReporter;
        if (statReporter != null) {
            statReporter.reportError(message, exception);
        }
    }
}
