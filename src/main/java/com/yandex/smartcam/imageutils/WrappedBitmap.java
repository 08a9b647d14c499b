/*
 * Wraps an Android Bitmap for the WrappedImage contract: sizes and recycling go straight to the
 * bitmap, resizing uses createScaledBitmap, and JPEG output goes through toJpegByteArrayInternal,
 * the hook OrientedWrappedBitmap overrides to rotate first.
 */
package com.yandex.smartcam.imageutils;

import android.graphics.Bitmap;

import com.galraro.cookies.CommonKt;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.network.MultipartData;

public class WrappedBitmap extends BaseWrappedImage {
    /**
     * Also read directly by OrientedWrappedBitmap.
     */
    public final Bitmap bitmap;

    public WrappedBitmap(Bitmap bitmap, HistogramRecorder histogramRecorder, ImageSource imageSource) {
        super(histogramRecorder, imageSource);
        this.bitmap = bitmap;
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public final boolean isRecycled() {
        return this.bitmap.isRecycled();
    }

    @Override
    public final void recycle() {
        this.bitmap.recycle();
    }

    @Override
    public WrappedImage resizeImpl(int width, int height) {
        Bitmap bitmap = this.bitmap;
        if (width > 0 && height > 0) {
            try {
                // Non-positive sizes, out of memory or invalid arguments all yield null; filtering
                // is on.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (OutOfMemoryError | IllegalArgumentException unused) {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        return bitmap != null ? new WrappedBitmap(bitmap, this.histogramRecorder, this.source) : null;
    }

    @Override
    public Bitmap toBitmapImpl() {
        // Returns the held bitmap itself, so recycling the result also recycles this wrapper.
        return this.bitmap;
    }

    @Override
    public final byte[] toJpegByteArrayImpl(int quality) {
        return toJpegByteArrayInternal(quality, this.bitmap);
    }

    @Override
    public final MultipartData toMultipartCompressedDataImpl(int quality, String name) {
        // Calls the hook directly rather than toJpegByteArray, so no compression time or size
        // histograms are recorded.
        return new MultipartData(toJpegByteArrayInternal(quality, this.bitmap), "image/jpeg", "upfile");
    }

    public byte[] toJpegByteArrayInternal(int quality, Bitmap bitmap) {
        return CommonKt.toJpegByteArray(bitmap, quality);
    }
}
