/*
 * Data-free camera permission state, exposed as the shared INSTANCE.
 */
package com.yandex.smartcam.screen.controller.tca;

public final class CameraPermissionState$Initial implements CameraPermissionState {
    public static final CameraPermissionState$Initial INSTANCE = new CameraPermissionState$Initial();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class is equal to any other, and the fixed hash below keeps hashing
        // consistent with that.
        return obj instanceof CameraPermissionState$Initial;
    }

    @Override
    public final int hashCode() {
        return 202477039;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
