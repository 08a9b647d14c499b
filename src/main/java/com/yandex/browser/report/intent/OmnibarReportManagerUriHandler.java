/*
 * Keeps the OmnibarButtonReportManager given at construction in a public final field for callers
 * to read.
 */
package com.yandex.browser.report.intent;

import com.yandex.browser.report.OmnibarButtonReportManager;

public final class OmnibarReportManagerUriHandler {

    public final OmnibarButtonReportManager reportManager;

    public OmnibarReportManagerUriHandler(OmnibarButtonReportManager reportManager) {
        this.reportManager = reportManager;
    }
}
