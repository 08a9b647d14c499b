/*
 * Share controller that reports itself disabled and whose show and hide do nothing; its
 * constructor ignores both arguments.
 */
package com.yandex.smartcamera.bottomsheet.sharebutton;

public final class StubShareButtonController extends ShareButtonController {
    public StubShareButtonController(int classId, boolean flag) {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }
}
