package com.yandex.images;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

/**
 * Saves photos to the device gallery. Before Android 10 this needs the storage write permission.
 */
public final class ImageSaver {
    /** Request code of the storage permission request. */
    private static final int STORAGE_PERMISSION_REQUEST = 11;

    public final Activity mActivity;

    public ImageSaver(Activity activity) {
        mActivity = activity;
    }

    public boolean checkPersmissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Without the permission it is asked for and nothing is saved; the photo gets the title in the
     * gallery.
     */
    public void checkPermissionsAndSavePhoto(Bitmap bitmap, @Nullable String title) {
        if (!checkPersmissions()) {
            mActivity.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
            return;
        }
        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, title, null);
    }
}
