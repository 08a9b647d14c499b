/*
 * Stands in for a real overlay window controller by turning start and stop into report events. A
 * start logs "created" and keeps the report info, and a later stop logs "abandoned" once for that
 * info.
 */
package com.yandex.browser.overlaywindow;

import com.yandex.browser.report.reporter.OverlayWindowReporter;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.report.reporter.OverlayWindowReporter$OverlayWindowVideoActionInfoCommon;

// Shows nothing; only logs the overlay window lifecycle.
public final class FakeOverlayWindowController implements OverlayWindowController {
    public OverlayWindowReporter$OverlayWindowVideoActionInfoCommon mReportInfo;

    @Override
    public final boolean attemptStartOverlayWindow(BaseTabController baseTabController, OverlayWindowReporter$OverlayWindowVideoActionInfoCommon abstractJsHandler) {
        // Kept so stopOverlayWindow logs against the same info; a second start overwrites it
        // without logging abandonment.
        this.mReportInfo = abstractJsHandler;
        OverlayWindowReporter.logOverlayWindowAction("created", abstractJsHandler);
        return true;
    }

    @Override
    public final boolean canBeShownForVideo() {
        // Always true, so this controller never filters a video out.
        return true;
    }

    @Override
    public final void stopOverlayWindow() {
        OverlayWindowReporter$OverlayWindowVideoActionInfoCommon abstractJsHandler = this.mReportInfo;
        if (abstractJsHandler != null) {
            OverlayWindowReporter.logOverlayWindowAction("abandoned", abstractJsHandler);
            // Cleared so a repeated stop logs nothing more.
            this.mReportInfo = null;
        }
    }
}
