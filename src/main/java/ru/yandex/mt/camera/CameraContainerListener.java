/*
 * Receives the final zoom transform as a Matrix when zooming finishes.
 */
package ru.yandex.mt.camera;

import android.graphics.Matrix;

public interface CameraContainerListener {
    void onZoomFinished(Matrix matrix);
}
