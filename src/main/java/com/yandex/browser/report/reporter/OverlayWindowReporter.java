package com.yandex.browser.report.reporter;

import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

/** Reports the overlay window's life and the closing of its permission window to the main reporter. */
public final class OverlayWindowReporter {
    private OverlayWindowReporter() {
    }

    /** The info's event, with the info's parameters under the action (e.g. "created", "abandoned"). */
    public static void logOverlayWindowAction(String action, OverlayWindowReporter$OverlayWindowVideoActionInfoCommon info) {
        ReportBundle bundle = new ReportBundle();
        bundle.putSubParameters(action, info.parser.mParams);
        ReportManager.getReporter("main").logEvent(info.getEvent(), bundle);
    }

    /** The mode is the permission the window asked for (0 or 2 overlay, 1 picture-in-picture). */
    public static void logOverlayWindowPermissionWindowClosed(int id, int mode, String reason) {
        ReportBundle bundle = new ReportBundle();
        bundle.put("id", String.valueOf(id));
        bundle.put("mode", String.valueOf(mode));
        bundle.put("reason", reason);
        ReportManager.getReporter("main").logEvent("overlay window permission window closed", bundle);
    }
}
