package com.yandex.browser.report.reporter;

import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

public final class YtpReporter {
    public final AbstractReporter mReporter;

    public YtpReporter() {
        // The "main" reporter is looked up once per instance, at construction.
        mReporter = ReportManager.getReporter("main");
    }
}
