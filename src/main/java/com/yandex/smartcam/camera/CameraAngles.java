package com.yandex.smartcam.camera;

/** Rotation angles in degrees, as the camera and display report them. */
public final class CameraAngles {
    private CameraAngles() {
    }

    /** Brings an angle into 0..359: -90 gives 270, 450 gives 90. */
    public static int normalizeAngle(int angleDegrees) {
        return ((angleDegrees % 360) + 360) % 360;
    }

    /** True for an angle of 0 or 180 degrees. */
    public static boolean isLandscapeAngle(int angleDegrees) {
        return angleDegrees % 180 == 0;
    }
}
