/*
 * Wraps the parent EventReporter with no feature flag and no report methods, relying wholly on
 * AbstractReporter.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

public final class StorageReporter extends AbstractReporter {
    public StorageReporter(EventReporter parent) {
        super(parent);
    }
}
