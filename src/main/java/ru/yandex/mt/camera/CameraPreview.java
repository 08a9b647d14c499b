/*
 * Contract for a surface that draws camera frames, with setters for zoom matrix, camera
 * orientation and horizontal mirroring. The frame input and the result setters (angle, bitmap,
 * values) default to no-ops, so a preview may ignore them.
 */
package ru.yandex.mt.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;
import ru.yandex.mt.core.YuvFrame;

public interface CameraPreview extends Destroyable, Listenable {
    void drawFrame();

    boolean isAvailable();

    default void putFrame(YuvFrame yuvFrame) {
    }

    void setCameraOrientation(int i);

    void setHorizontalMirroringEnabled(boolean z);

    default void setResultAngle(int i) {
    }

    default void setResultBitmap(Bitmap bitmap) {
    }

    default void setResultValues(float[] fArr) {
    }

    void setZoomMatrix(Matrix matrix);
}
