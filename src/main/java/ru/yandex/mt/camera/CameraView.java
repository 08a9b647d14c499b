/*
 * Camera screen contract that also receives every CameraListener callback. A CameraManager and a
 * CameraPreview are attached through setters. The view exposes preview start, pause, resume and
 * stop, picture capture, flash, focus and zoom, plus crop and picture rects and orientation
 * queries.
 */
package ru.yandex.mt.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;

public interface CameraView extends Listenable, Destroyable, CameraListener {
    boolean canStartPreview();

    Rect getCropRect();

    int getDeviceOrientation();

    int getDisplayRotation();

    int getOrientation();

    Rect getPictureRect();

    boolean isFlashAvailable();

    void onCameraPreviewAvailable();

    void onCameraPreviewSizeChanged();

    void pausePreview();

    void resumePreview();

    void setCameraManager(CameraManager cameraManager);

    void setCameraPreview(CameraPreview cameraPreview);

    void setFocusArea(float f, float f2);

    void setZoomMatrix(Matrix matrix);

    void startPreview(boolean z, CameraSizePredicate cameraSizePredicate);

    void stopPreview();

    void stopPreviewImmediately();

    void takePicture(boolean z);

    void toggleFlash(boolean z);

    boolean toggleFlash();
}
