package com.yandex.passport.internal.report.reporters;

import yads.EventReporter2;

/**
 * Adds nothing of its own and passes both arguments straight to EventReporter2.
 */
public final class WebAuthNReporter extends EventReporter2 {

    public WebAuthNReporter(Object reporter, int kind) {
        super(reporter, kind);
    }

}
