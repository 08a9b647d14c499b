/*
 * Forwards three Android calls through a singleton INSTANCE that holds no state: physical camera
 * ids, the long version code of a package, and screen-reader focusability of a view.
 */
package com.yandex.smartcam.compat;

import android.content.pm.PackageInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.view.View;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class ApiHelperForP {

    @NotNull
    public static final ApiHelperForP INSTANCE;

    static {
        INSTANCE = new ApiHelperForP();
    }

    @NotNull
    public final Set<String> getPhysicalCameraIds(@NotNull CameraCharacteristics characteristics) {
        // Returns the ids of the physical cameras behind a logical multi-camera. For an ordinary
        // single camera the set is empty.
        return characteristics.getPhysicalCameraIds();
    }

    @NotNull
    public final String getVersionCodeString(@NotNull PackageInfo packageInfo) {
        // Formats the 64-bit version code, so a code above Integer.MAX_VALUE keeps its full value;
        // for example, 3000000000 becomes "3000000000".
        return String.valueOf(packageInfo.getLongVersionCode());
    }

    public final void setScreenReaderFocusable(@NotNull View view, boolean screenReaderFocusable) {
        view.setScreenReaderFocusable(screenReaderFocusable);
    }
}
