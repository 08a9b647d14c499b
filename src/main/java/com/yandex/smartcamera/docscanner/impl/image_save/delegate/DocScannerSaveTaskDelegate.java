/*
 * Callback for the image save task: compress writes encoded bytes into a MediaStore stream and
 * reports success, and getBitmapForPreview returns the preview.
 */
package com.yandex.smartcamera.docscanner.impl.image_save.delegate;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

public interface DocScannerSaveTaskDelegate {

    boolean compress(@NonNull OutputStream outputStream) throws IOException;

    @NonNull
    Bitmap getBitmapForPreview();

}
