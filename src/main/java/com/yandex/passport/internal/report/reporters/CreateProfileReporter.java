package com.yandex.passport.internal.report.reporters;

import yads.EventReporter2;

/**
 * Adds no behaviour of its own and only forwards its arguments to EventReporter2.
 */
public final class CreateProfileReporter extends EventReporter2 {
    public CreateProfileReporter(Object reporter, int type) {
        super(reporter, type);
    }
}
