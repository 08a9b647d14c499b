/*
 * Two camera directions; isFrontFacing is true only for FRONT.
 */
package com.yandex.smartcam.camera;

public enum CameraFacing {

    FRONT,

    BACK;

    public boolean isFrontFacing() {
        return this == FRONT;
    }
}
