/*
 * Two-argument test on CameraSize values, taken by CameraManager.openCamera and
 * CameraView.startPreview.
 */
package ru.yandex.mt.camera;

import ru.yandex.mt.translate.camera.CameraSize;

public interface CameraSizePredicate {
    boolean test(CameraSize cameraSize, CameraSize cameraSize2);
}
