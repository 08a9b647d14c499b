/*
 * Adds nothing to AbstractReporter and only hands the EventReporter to the base constructor.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

public final class WebAuthNReporter extends AbstractReporter {

    public WebAuthNReporter(EventReporter reporter) {
        super(reporter);
    }

}
