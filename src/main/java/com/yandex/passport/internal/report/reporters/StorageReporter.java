package com.yandex.passport.internal.report.reporters;

import yads.EventReporter2;

/**
 * This reporter has no events and no flag override. The kind comes from the caller.
 */
public final class StorageReporter extends EventReporter2 {
    public StorageReporter(Object parent, int kind) {
        super(parent, kind);
    }
}
