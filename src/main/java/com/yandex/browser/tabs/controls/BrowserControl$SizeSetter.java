/*
 * Writes one part's size into the control's native state cache and forwards it through N with the
 * bridge's native handle when a bridge exists and the control is not frozen. Id 0 writes the full
 * size and any other id writes the collapsed size.
 */
package com.yandex.browser.tabs.controls;

import J.N;

public final class BrowserControl$SizeSetter {
    public final int classId;
    public final BrowserControl control;

    public BrowserControl$SizeSetter(BrowserControl browserControl, int id) {
        this.classId = id;
        this.control = browserControl;
    }

    public final void set(int size) {
        int id = this.classId;
        BrowserControl browserControl = this.control;
        switch (id) {
            case 0:
                browserControl.mNativeState.mFullSize = size;
                BrowserControlBridge browserControlBridge = browserControl.mBrowserControlBridge;
                // While frozen only the cache changes, and setFreeze(false) later replays the
                // cached value, so no size is dropped.
                if (browserControlBridge != null && !browserControl.mFreeze) {
                    N.MsUzCFuv(browserControlBridge.mNativeBrowserControlBridge, browserControlBridge, size);
                    return;
                }
                return;
            default:
                // BrowserControl builds the collapsed part's setter with id 1, which lands here.
                browserControl.mNativeState.mCollapsedSize = size;
                BrowserControlBridge browserControlBridge2 = browserControl.mBrowserControlBridge;
                if (browserControlBridge2 == null || browserControl.mFreeze) {
                    return;
                }
                N.Mu99wm9O(browserControlBridge2.mNativeBrowserControlBridge, browserControlBridge2, size);
                return;
        }
    }
}
