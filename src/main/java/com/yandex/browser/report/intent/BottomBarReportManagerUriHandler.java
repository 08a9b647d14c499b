/*
 * Holds a Lazy and requests its value on each getReportManager call, casting the value to
 * BottomBarReportManager.
 */
package com.yandex.browser.report.intent;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.BottomBarReportManager;

public final class BottomBarReportManagerUriHandler {

    public final Lazy bottomBarReportManager;

    public BottomBarReportManagerUriHandler(
            Lazy bottomBarReportManager) {
        this.bottomBarReportManager = bottomBarReportManager;
    }

    /**
     * A value of any other type makes the cast throw ClassCastException.
     */
    public final BottomBarReportManager getReportManager() {
        return (BottomBarReportManager) bottomBarReportManager.get();
    }
}
