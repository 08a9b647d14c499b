/*
 * Wraps a YuvImage for the WrappedImage contract. Resizing and Bitmap conversion put the YUV
 * bytes, size and format into kt objects and pass them with the image processor's yuvConverter to
 * N methods, while JPEG output uses YuvImage.compressToJpeg. A non-NV21 source goes to
 * ThrowHelper.throwUnsupported instead. Timing histograms come from BaseWrappedImage.
 */
package com.yandex.smartcam.imageutils;

import J.N;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.network.MultipartData;
import com.yandex.xplat.common.YSDate;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import ru.yandex.mt.android.utils.DrawUtils;
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor;

import yads.ThrowHelper;
import yads.kt;

public final class WrappedYUV extends BaseWrappedImage {
    public final SmartCameraImageProcessor imageProcessor;
    public final YuvImage yuv;

    public WrappedYUV(YuvImage yuvImage, SmartCameraImageProcessor smartCameraImageProcessor, HistogramRecorder histogramRecorder, ImageSource imageSource) {
        super(histogramRecorder, imageSource);
        this.yuv = yuvImage;
        this.imageProcessor = smartCameraImageProcessor;
    }

    @Override
    public final int getHeight() {
        return this.yuv.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.yuv.getWidth();
    }

    @Override
    public final boolean isRecycled() {
        return false;
    }

    /**
     * Nothing is released, so isRecycled stays false even after recycle.
     */
    @Override
    public final void recycle() {
    }

    @Override
    public final WrappedImage resizeImpl(int width, int height) {
        YuvImage yuvImage = this.yuv;
        byte[] yuvData = yuvImage.getYuvData();
        kt srcFrame = new kt(yuvImage.getWidth(), yuvImage.getHeight(), yuvImage.getYuvFormat(), yuvData);
        // NV21 (format 17): full-size Y plane followed by interleaved VU samples at half resolution
        byte[] scaled = new byte[((((((width + 1) >> 1) * 2) * ((height + 1) >> 1)) + (width * height)))];
        // The scaled buffer holds width*height luma bytes plus two bytes per rounded-up half-size
        // sample, e.g. 5x3 gives 15 + 6*2 = 27 bytes.
        kt dstFrame = new kt(width, height, 17, scaled);
        SmartCameraImageProcessor smartCameraImageProcessor = this.imageProcessor;
        smartCameraImageProcessor.enabled();
        // dstFrame is always format 17 here, so only the source format picks the branch.
        if (srcFrame.d == 17 && dstFrame.d == 17) {
            YSDate yuvConverter = smartCameraImageProcessor.yuvConverter;
            byte[] srcData = srcFrame.c;
            int srcWidth = srcFrame.a;
            int srcHeight = srcFrame.b;
            byte[] dstData = dstFrame.c;
            int dstWidth = dstFrame.a;
            int dstHeight = dstFrame.b;
            long value = yuvConverter.value;
            // When value is 0 the call is skipped and the new image keeps the zero-filled buffer.
            if (value != 0L) {
                N.Mp8XejrH(value, yuvConverter, srcData, srcWidth, srcHeight, dstData, dstWidth, dstHeight, 0);
            }
        } else {
            ThrowHelper.throwUnsupported("Now support only NV21 scale");
        }
        // Null strides let YuvImage use its default row strides; the result keeps the same
        // processor and source.
        YuvImage yuvImage2 = new YuvImage(scaled, 17, width, height, null);
        return new WrappedYUV(yuvImage2, smartCameraImageProcessor, this.histogramRecorder, this.source);
    }

    @Override
    public final Bitmap toBitmapImpl() {
        YuvImage yuvImage = this.yuv;
        byte[] yuvData = yuvImage.getYuvData();
        kt srcFrame = new kt(yuvImage.getWidth(), yuvImage.getHeight(), yuvImage.getYuvFormat(), yuvData);
        // Four bytes per pixel, e.g. 640x480 needs 1,228,800 bytes.
        byte[] rgba = new byte[((yuvImage.getWidth() * yuvImage.getHeight()) * 4)];
        // format 42 is FLEX_RGBA_8888
        kt dstFrame = new kt(yuvImage.getWidth(), yuvImage.getHeight(), 42, rgba);
        SmartCameraImageProcessor smartCameraImageProcessor = this.imageProcessor;
        smartCameraImageProcessor.enabled();
        // dstFrame is always format 42, so again only the source format decides.
        if (srcFrame.d == 17 && dstFrame.d == 42) {
            YSDate yuvConverter = smartCameraImageProcessor.yuvConverter;
            byte[] srcData = srcFrame.c;
            int srcWidth = srcFrame.a;
            int srcHeight = srcFrame.b;
            byte[] dstData = dstFrame.c;
            int dstFormat = dstFrame.d;
            long value = yuvConverter.value;
            if (value != 0L) {
                N.MBoyf9rj(value, yuvConverter, srcData, srcWidth, srcHeight, dstData, dstFormat);
            }
        } else {
            ThrowHelper.throwUnsupported("Now support convert only from NV21 to FLEX_RGBA_8888");
        }
        // A null Bitmap from createBitmapSafely makes the whole conversion return null.
        Bitmap bitmap = DrawUtils.createBitmapSafely(yuvImage.getWidth(), yuvImage.getHeight());
        if (bitmap == null) {
            return null;
        }
        // Copies the RGBA bytes in order into the new bitmap's pixels.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        return bitmap;
    }

    @Override
    public final byte[] toJpegByteArrayImpl(int quality) {
        YuvImage yuvImage = this.yuv;
        Rect rect = new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compresses the full frame; the YuvImage's own format and strides decide how the bytes
        // are read.
        yuvImage.compressToJpeg(rect, quality, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final MultipartData toMultipartCompressedDataImpl(int quality, String name) {
        // Calls toJpegByteArrayImpl directly, so unlike toJpegByteArray no compression time or
        // size histograms are recorded.
        return new MultipartData(toJpegByteArrayImpl(quality), "image/jpeg", "upfile");
    }
}
