/*
 * Passes the parent EventReporter to AbstractReporter and adds no flag or methods.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

public final class UpdateMasterTokenReporter extends AbstractReporter {
    public UpdateMasterTokenReporter(EventReporter parent) {
        super(parent);
    }
}
