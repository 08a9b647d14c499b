/*
 * Holds the IOSdkClientConnection given at construction and exposes it, unchanged, as the public
 * final reportManager field.
 */
package com.yandex.browser.menu.divmenu.report;

import com.yandex.alice.io.sdk.IOSdkClientConnection;

public final class DivMenuReportManagerUriHandler {
    public final IOSdkClientConnection reportManager;

    public DivMenuReportManagerUriHandler(IOSdkClientConnection reportManager) {
        this.reportManager = reportManager;
    }
}
