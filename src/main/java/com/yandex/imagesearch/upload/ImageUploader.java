/*
 * Starts image uploads from a bitmap, a raw image pair or a URI, and also handles stopping and
 * failure-listener registration.
 */
package com.yandex.imagesearch.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;

import com.yandex.imagesearch.uistates.UploadState$FailureListener;

public interface ImageUploader {

    void uploadBitmap(Bitmap bitmap);

    void uploadImage(Pair image);

    void uploadImage(Context context, Uri imageUri);

    void stop();

    void setListener(UploadState$FailureListener listener);

}
