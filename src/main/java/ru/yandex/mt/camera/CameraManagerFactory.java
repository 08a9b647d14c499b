/*
 * Produces a CameraManager on demand; MtCameraFactory implements it.
 */
package ru.yandex.mt.camera;

public interface CameraManagerFactory {
    CameraManager create();
}
