/*
 * Reports a video action from the fab or the overlay window. It adds the video url and the
 * fullscreen flag, as "true" or "false", to the bundle that the base started with the page url.
 * classId chooses between the two event names.
 */
package com.yandex.browser.report.reporter;

import com.yandex.report.ReportBundle;

public final class OverlayWindowReporter$FabVideoActionInfo extends OverlayWindowReporter$OverlayWindowVideoActionInfoCommon {
    // 0 reports the fab event, any other value the overlay window event.
    public final int classId;

    public OverlayWindowReporter$FabVideoActionInfo(int classId, String action, String videoUrl, boolean fullscreen) {
        super(action);
        this.classId = classId;
        ((ReportBundle) parser).put("video url", videoUrl);
        ((ReportBundle) parser).put("fullscreen", String.valueOf(fullscreen));
    }

    @Override
    public final String getEvent() {
        switch (classId) {
            case 0:
                return "fab video action";
            default:
                return "overlay window video action";
        }
    }
}
