/*
 * Camera permission action asking for the permission, carrying whether a rationale is shown. It is
 * a value type compared, hashed and printed by that single flag.
 */
package com.yandex.smartcam.screen.controller.tca;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class CameraPermissionAction$RequestPermission implements CameraPermissionAction {
    public final boolean withRationale;

    public CameraPermissionAction$RequestPermission(boolean withRationale) {
        this.withRationale = withRationale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPermissionAction$RequestPermission)) {
            return false;
        }
        // Two instances are equal exactly when their withRationale flags match.
        return this.withRationale == ((CameraPermissionAction$RequestPermission) obj).withRationale;
    }

    @Override
    public final int hashCode() {
        // Java's Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.withRationale);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("RequestPermission(withRationale=", ")", this.withRationale);
    }
}
