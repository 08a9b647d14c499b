package com.yandex.browser.report.reporter;

import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

public final class YtpReporter {
    public final AbstractReporter mReporter;

    public YtpReporter() {
        // The "main" reporter is looked up once per instance, at construction.
        mReporter = ReportManager.getReporter("main");
    }

    /** A reporter for one domains-list popup, opened from source for the page at url. */
    public final YtpReporter$DomainsListPopupReporter createDomainsListPopupReporter(String source, String url) {
        return new YtpReporter$DomainsListPopupReporter(this, source, url);
    }
}
