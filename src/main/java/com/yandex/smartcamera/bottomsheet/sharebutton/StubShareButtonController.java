package com.yandex.smartcamera.bottomsheet.sharebutton;

import yads.n53;

/**
 * Used where sharing is unavailable.
 */
public final class StubShareButtonController extends n53 {
    public StubShareButtonController(int classId, boolean flag) {
        super(classId, flag);
    }

    @Override
    public final boolean isEnabled() {
        // Always reports disabled, and show and hide do nothing.
        return false;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }
}
