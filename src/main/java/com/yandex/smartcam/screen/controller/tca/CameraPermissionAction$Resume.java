/*
 * Camera permission action with no data, exposed as the shared INSTANCE.
 */
package com.yandex.smartcam.screen.controller.tca;

public final class CameraPermissionAction$Resume implements CameraPermissionAction {
    public static final CameraPermissionAction$Resume INSTANCE = new CameraPermissionAction$Resume();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class counts as equal, so a separately constructed one still
        // matches INSTANCE.
        return obj instanceof CameraPermissionAction$Resume;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed constant, shared by all instances, consistent with equals.
        return 1351581229;
    }

    @Override
    public final String toString() {
        return "Resume";
    }
}
