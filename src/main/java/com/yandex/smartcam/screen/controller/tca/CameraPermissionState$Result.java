/*
 * Camera permission state carrying whether permission was granted. It is a value type compared,
 * hashed and printed by that single flag.
 */
package com.yandex.smartcam.screen.controller.tca;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class CameraPermissionState$Result implements CameraPermissionState {
    public final boolean granted;

    public CameraPermissionState$Result(boolean granted) {
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPermissionState$Result)) {
            return false;
        }
        // Equality depends only on granted, so a true result and a false result never match.
        return this.granted == ((CameraPermissionState$Result) obj).granted;
    }

    @Override
    public final int hashCode() {
        // Java's Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.granted);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("Result(granted=", ")", this.granted);
    }
}
