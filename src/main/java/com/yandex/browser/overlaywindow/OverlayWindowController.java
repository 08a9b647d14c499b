/*
 * What OverlayWindowDispatcher calls on an overlay window: a start attempt for a tab that reports
 * success, a video check, and stop.
 */
package com.yandex.browser.overlaywindow;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.iot.js.AbstractJsHandler;

public interface OverlayWindowController {
    boolean attemptStartOverlayWindow(BaseTabController baseTabController, AbstractJsHandler abstractJsHandler);

    boolean canBeShownForVideo();

    void stopOverlayWindow();
}
