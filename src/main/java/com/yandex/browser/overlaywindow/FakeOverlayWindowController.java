package com.yandex.browser.overlaywindow;

import coil.decode.DecodeUtils;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.iot.js.AbstractJsHandler;

// Shows nothing; only logs the overlay window lifecycle.
public final class FakeOverlayWindowController implements OverlayWindowController {
    public AbstractJsHandler mReportInfo;

    @Override
    public final boolean attemptStartOverlayWindow(BaseTabController baseTabController, AbstractJsHandler abstractJsHandler) {
        this.mReportInfo = abstractJsHandler;
        DecodeUtils.logOverlayWindowAction("created", abstractJsHandler);
        return true;
    }

    @Override
    public final boolean canBeShownForVideo() {
        return true;
    }

    @Override
    public final void stopOverlayWindow() {
        AbstractJsHandler abstractJsHandler = this.mReportInfo;
        if (abstractJsHandler != null) {
            DecodeUtils.logOverlayWindowAction("abandoned", abstractJsHandler);
            this.mReportInfo = null;
        }
    }
}
