/*
 * Lists the three ways the default-browser div screen can be dismissed, each carrying the text
 * that close logs as "source" and that toString returns.
 */
package com.yandex.browser.lib.firstscreen.onboarding.defaultbrowser.div;

public enum FirstScreenDefaultBrowserDivReporter$DismissSource {
    SetDefault("set default"),
    Cross("cross"),
    Back("back");

    public final String reportName;

    @Override
    public final String toString() {
        return reportName;
    }

    FirstScreenDefaultBrowserDivReporter$DismissSource(String reportName) {
        this.reportName = reportName;
    }
}
