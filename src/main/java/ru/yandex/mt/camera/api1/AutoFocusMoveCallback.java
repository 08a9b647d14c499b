/*
 * Records the autofocus motion reported by the Camera API into the manager's frameMetaRef:
 * MOVING_STATE while the lens moves and STABLE_STATE once it stops.
 */
package ru.yandex.mt.camera.api1;

import android.hardware.Camera;

import ru.yandex.mt.image_tracker.FrameMeta;

public final class AutoFocusMoveCallback implements Camera.AutoFocusMoveCallback {

    private final MtCameraManager manager;

    public AutoFocusMoveCallback(MtCameraManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        manager.frameMetaRef.set(start ? FrameMeta.MOVING.MOVING_STATE : FrameMeta.MOVING.STABLE_STATE);
    }
}
