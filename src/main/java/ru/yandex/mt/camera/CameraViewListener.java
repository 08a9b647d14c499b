/*
 * Adds an optional device-orientation callback, a no-op by default, to CameraListener.
 */
package ru.yandex.mt.camera;

public interface CameraViewListener extends CameraListener {
    default void onDeviceOrientationChanged() {
    }
}
