/*
 * Chooses, once when the class loads, the permission needed to read gallery images:
 * READ_MEDIA_IMAGES from API level TIRAMISU upward, otherwise READ_EXTERNAL_STORAGE.
 */
package com.yandex.smartcam.screen.gallery;

import android.Manifest;
import android.os.Build;

public abstract class GalleryPermissionsHelper {
    public static final String galleryPermission;
    
    //region Static

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            galleryPermission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            galleryPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }

    //endregion
}
