/*
 * Stores the given EventReporter twice, in the superclass and in its own public field, and adds no
 * behaviour beyond that.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

public final class LinkHandlingReporter extends AbstractReporter {

    public final EventReporter eventReporter;

    public LinkHandlingReporter(final EventReporter eventReporter) {
        super(eventReporter);
        this.eventReporter = eventReporter;
    }
}
