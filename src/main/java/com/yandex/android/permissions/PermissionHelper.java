/*
 * Builds, once at class load, the list of permission names the code works with, along with fixed
 * arrays for single permission groups. The base list holds eleven names. On API level 33 and
 * above, the list returned by StoragePermissions.storagePermissionList(1, 2, 3) is appended after
 * them.
 */
package com.yandex.android.permissions;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public abstract class PermissionHelper {
    /**
     * Raw and mutable, filled in the static block: the array order below first, then any appended
     * entries.
     */
    public static final ArrayList ALL_PERMISSIONS;
    public static final String[] LOCATION_BACKGROUND = {"android.permission.ACCESS_BACKGROUND_LOCATION"};
    public static final String[] LOCATION_FOREGROUND = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] MICROPHONE = {"android.permission.RECORD_AUDIO"};
    public static final String[] NOTIFICATIONS = {"android.permission.POST_NOTIFICATIONS"};
    public static final String[] READ_PHONE_STATE = {"android.permission.READ_PHONE_STATE"};

    static {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.VIBRATE",
                "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG",
                "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS"};
        ArrayList list = new ArrayList<>();
        Collections.addAll(list, permissions);
        // Android 13 and later: add the storage permissions for these types as well
        if (Build.VERSION.SDK_INT >= 33) {
            // Entries are appended as they come, with no check against names already present, so a
            // name can appear twice.
            Collections.addAll(list,
                    (String[]) ((Collection) StoragePermissions.storagePermissionList(1, 2, 3)).toArray(new String[0]));
        }
        ALL_PERMISSIONS = list;
    }
}
