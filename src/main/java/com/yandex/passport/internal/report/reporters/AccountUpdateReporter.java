package com.yandex.passport.internal.report.reporters;

import yads.EventReporter2;

/**
 * Adds no behaviour of its own and only forwards its arguments to EventReporter2.
 */
public final class AccountUpdateReporter extends EventReporter2 {
    public AccountUpdateReporter(Object reporter, int type) {
        super(reporter, type);
    }
}
