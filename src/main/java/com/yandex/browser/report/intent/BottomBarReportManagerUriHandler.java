/*
 * Wraps a dependency provider and hands out the BottomBarReportManager that it supplies.
 */
package com.yandex.browser.report.intent;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.report.BottomBarReportManager;

public final class BottomBarReportManagerUriHandler {

    public final Yatagan$PilotServiceComponent$ProviderImpl bottomBarReportManager;

    public BottomBarReportManagerUriHandler(
            Yatagan$PilotServiceComponent$ProviderImpl bottomBarReportManager) {
        this.bottomBarReportManager = bottomBarReportManager;
    }

    /**
     * Calls get() on the provider on every invocation and casts the result, so a provider that
     * yields any other type makes this throw ClassCastException.
     */
    public final BottomBarReportManager getReportManager() {
        return (BottomBarReportManager) bottomBarReportManager.get();
    }
}
