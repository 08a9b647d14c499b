/*
 * Save result that keeps the preview bitmap and a folder name; unlike the preview, the folder name
 * is marked nullable, and the constructor takes it first.
 */
package com.yandex.smartcamera.docscanner.base;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class YDiskSaveResult extends DocScannerImageSaveResult {
    public final String folderName;

    public YDiskSaveResult(@Nullable final String folderName,
                           @NonNull final Bitmap preview) {
        super(preview);
        this.folderName = folderName;
    }
}
