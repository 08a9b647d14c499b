/*
 * Result for a DivPro screen that was shown; it carries that screen's ScreenInfo.
 */
package com.yandex.smartcam.screen.fullscreens;

import com.yandex.divpro.ScreenInfo;

public final class DivProScreenResult$ShowSuccess implements DivProScreenResult {
    public final ScreenInfo info;

    public DivProScreenResult$ShowSuccess(ScreenInfo screenInfo) {
        this.info = screenInfo;
    }
}
