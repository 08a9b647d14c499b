package com.yandex.browser.datausage.nullify;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

/**
 * The reporter for the extra logs of data usage nullifying. Moved, body unchanged, out of
 * com.google.mlkit.common.internal.zzfApp.
 */
public final class NullifyExtraLogs {
    private NullifyExtraLogs() {
    }

    public static AbstractReporter getReporter() {
        AbstractReporter reporter = ReportManager.getReporter("main");
        // The "main" reporter is returned only when the "with_extra_logs" parameter of
        // NULLIFY_DATA_USAGE is true. Its default is false. Otherwise the result is null.
        if (ConfigCore.getParam_gJ3kvFI(Features.NULLIFY_DATA_USAGE, "with_extra_logs", false)) {
            return reporter;
        } else {
            reporter = null;
            return reporter;
        }
    }
}
