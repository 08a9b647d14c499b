/*
 * Contract for driving one camera: opening it with a size predicate, closing it normally or
 * immediately, pausing and resuming preview, and reporting sizes and rotations. It also controls
 * flash, focus area and picture capture. As Destroyable and Listenable, its owners release it and
 * attach listeners through those interfaces.
 */
package ru.yandex.mt.camera;

import ru.yandex.mt.translate.camera.CameraSize;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;

public interface CameraManager extends Destroyable, Listenable {
    boolean canUseFlash();

    void closeCamera();

    void closeCameraImmediately();

    int getCameraAbsoluteRotation();

    String getName();

    CameraSize getPictureSize();

    CameraSize getPreviewSize();

    int getRelativeRotation();

    boolean isCameraOpened();

    boolean isFlashEnabled();

    void openCamera(int i, int i2, int i3, CameraSizePredicate cameraSizePredicate);

    void pausePreview();

    void resumePreview();

    void setDisplayRotation(int i);

    boolean setFocusArea(int i, int i2, int i3, int i4, int i5);

    void takePicture(boolean z);

    void toggleFlash(boolean z);
}
