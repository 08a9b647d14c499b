/*
 * Local save result that keeps the preview bitmap and the Uri it was given, both fixed at
 * construction.
 */
package com.yandex.smartcamera.docscanner.base;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

public final class LocalSaveResult extends DocScannerImageSaveResult {
    public final Uri uri;

    public LocalSaveResult(@NonNull final Bitmap preview, final Uri uri) {
        super(preview);
        this.uri = uri;
    }
}
