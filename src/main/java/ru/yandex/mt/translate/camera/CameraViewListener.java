/*
 * Camera callbacks plus a signal that the camera view is ready.
 */
package ru.yandex.mt.translate.camera;

public interface CameraViewListener extends CameraListener {

    void onCameraReady();

}
