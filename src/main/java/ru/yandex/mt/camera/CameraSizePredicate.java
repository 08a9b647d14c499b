package ru.yandex.mt.camera;

/**
 * Passed to openCamera and startPreview to accept or reject sizes.
 */
public interface CameraSizePredicate {
    boolean test(CameraSize cameraSize, CameraSize cameraSize2);
}
