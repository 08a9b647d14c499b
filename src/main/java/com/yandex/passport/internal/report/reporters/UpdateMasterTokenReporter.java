package com.yandex.passport.internal.report.reporters;

import yads.EventReporter2;

/**
 * This reporter has no events and no flag override. The kind comes from the caller.
 */
public final class UpdateMasterTokenReporter extends EventReporter2 {
    public UpdateMasterTokenReporter(Object parent, int kind) {
        super(parent, kind);
    }
}
