/*
 * Keeps the ProtectReporter passed in at construction and does nothing else.
 */
package com.yandex.browser.lib.slidepanel.protect.logging;

public final class ProtectReportManagerUriHandler {
    public final ProtectReporter reporter;

    public ProtectReportManagerUriHandler(ProtectReporter reporter) {
        this.reporter = reporter;
    }
}
