/*
 * Builds a ThrottledReporter on demand for the lazy delegates of AutofillServiceThrottledReporter,
 * choosing the event label by classId and passing the owner's clock.
 */
package com.yandex.browser.autofill.service;

import kotlin.jvm.functions.Function0;

public final class ThrottledReporterFactory implements Function0 {
    /**
     * Ids map as 0 show suggest, 1 show suggest with data, 2 save password, 3 show list; any other
     * value, including 4, gets the list select password label.
     */
    public final int classId;
    public final AutofillServiceThrottledReporter reporter;

    public ThrottledReporterFactory(AutofillServiceThrottledReporter reporter, int i) {
        this.classId = i;
        this.reporter = reporter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new ThrottledReporter("autofill service passwords precise show suggest", this.reporter.clock);
            case 1:
                return new ThrottledReporter("autofill service passwords precise show suggest with data",
                        this.reporter.clock);
            case 2:
                return new ThrottledReporter("autofill service passwords precise save password", this.reporter.clock);
            case 3:
                return new ThrottledReporter("autofill service passwords precise show list", this.reporter.clock);
            default:
                return new ThrottledReporter("autofill service passwords precise list select password",
                        this.reporter.clock);
        }
    }
}
