/*
 * Common contract for images in different pixel stores: size, source, recycling, resizing and
 * conversion to Bitmap, JPEG bytes or multipart data.
 */
package com.yandex.smartcam.imageutils;

import android.graphics.Bitmap;

import com.yandex.smartcam.network.MultipartData;

public interface WrappedImage {
    int getHeight();

    ImageSource getSource();

    int getWidth();

    boolean isRecycled();

    void recycle();

    WrappedImage resize(int width, int height);

    Bitmap toBitmap();

    byte[] toJpegByteArray(int quality);

    MultipartData toMultipartCompressedData(int quality, String name);
}
