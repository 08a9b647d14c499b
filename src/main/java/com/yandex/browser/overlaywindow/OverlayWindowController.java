/*
 * Contract for a controller that may show a window for a tab's video: check eligibility, try to
 * start, and stop.
 */
package com.yandex.browser.overlaywindow;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.report.reporter.OverlayWindowReporter$OverlayWindowVideoActionInfoCommon;

public interface OverlayWindowController {
    /**
     * Returns whether the window started; the dispatcher records the controller as shown only on
     * true.
     */
    boolean attemptStartOverlayWindow(BaseTabController baseTabController, OverlayWindowReporter$OverlayWindowVideoActionInfoCommon abstractJsHandler);

    boolean canBeShownForVideo();

    void stopOverlayWindow();
}
