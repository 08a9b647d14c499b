/*
 * Stores the SearchReportManager passed to its constructor in a final field and declares no
 * methods.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.report.SearchReportManager;

public final class WebSearchReporter {
    public final SearchReportManager mSearchReportManager;

    public WebSearchReporter(SearchReportManager searchReportManager) {
        mSearchReportManager = searchReportManager;
    }
}
