package com.yandex.android.permissions;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage permissions that reading the given media types needs: 1 images, 2 video, 3 audio.
 */
public final class StoragePermissions {
    public static final int IMAGES = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    private StoragePermissions() {
    }

    /**
     * Below Android 13 every type needs READ_EXTERNAL_STORAGE. From 13 each type has its own
     * permission, in the order given; from 14 images and video may also be granted in part.
     */
    public static List<String> storagePermissionList(int... types) {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            return permissions;
        }
        boolean visual = false;
        for (int type : types) {
            if (type == IMAGES) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
                visual = true;
            } else if (type == VIDEO) {
                permissions.add("android.permission.READ_MEDIA_VIDEO");
                visual = true;
            } else if (type == AUDIO) {
                permissions.add("android.permission.READ_MEDIA_AUDIO");
            }
        }
        if (visual && Build.VERSION.SDK_INT >= 34) {
            permissions.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        return permissions;
    }
}
