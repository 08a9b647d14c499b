/*
 * Supplies display rotation, device orientation and camera sensor orientation as integers.
 */
package ru.yandex.mt.image_tracker;

public interface CameraInfoProvider {

    int getDisplayRotation();

    int getDeviceOrientation();

    int getSensorOrientation();
}
