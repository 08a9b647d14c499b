/*
 * Wraps each WrappedImage conversion with timing and metrics. The public final methods resize,
 * toBitmap and toJpegByteArray call the matching abstract Impl method, time it with
 * SystemClock.elapsedRealtimeNanos and record histograms through histogramRecorder, so subclasses
 * supply only the Impl methods. toMultipartCompressedData forwards straight to its Impl and
 * records nothing.
 */
package com.yandex.smartcam.imageutils;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.network.MultipartData;

import java.util.concurrent.TimeUnit;

public abstract class BaseWrappedImage implements WrappedImage {
    public final HistogramRecorder histogramRecorder;
    public final ImageSource source;

    public BaseWrappedImage(HistogramRecorder histogramRecorder, ImageSource imageSource) {
        this.histogramRecorder = histogramRecorder;
        this.source = imageSource;
    }

    @Override
    public final ImageSource getSource() {
        return this.source;
    }

    @Override
    public final WrappedImage resize(int width, int height) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        WrappedImage resizeImpl = resizeImpl(width, height);
        this.histogramRecorder.recordTimesHistogram("SmartCamera.ResizeDuration", SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos, TimeUnit.NANOSECONDS);
        // Duration is recorded even when resizing fails, but the ratio and resolution histograms
        // need a result.
        if (resizeImpl != null) {
            // Output width as a whole percentage of input width, e.g. 1920 down to 480 gives 25.
            this.histogramRecorder.recordPercentageHistogram((resizeImpl.getWidth() * 100) / getWidth());
            // Width goes in the high 16 bits and height in the low 16, e.g. 1920x1080 packs to
            // 125830200; this stays decodable only while height is below 65536.
            this.histogramRecorder.recordSparseSlowlyHistogram((getWidth() << 16) | getHeight(), "SmartCamera.InputImageResolution");
            this.histogramRecorder.recordSparseSlowlyHistogram((resizeImpl.getWidth() << 16) | resizeImpl.getHeight(), "SmartCamera.OutputImageResolution");
        }
        return resizeImpl;
    }

    public abstract WrappedImage resizeImpl(int width, int height);

    @Override
    public final Bitmap toBitmap() {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Bitmap bitmapImpl = toBitmapImpl();
        this.histogramRecorder.recordTimesHistogram("SmartCamera.ToBitmapDuration", SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos, TimeUnit.NANOSECONDS);
        return bitmapImpl;
    }

    public abstract Bitmap toBitmapImpl();

    @Override
    public final byte[] toJpegByteArray(int quality) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte[] toJpegByteArrayImpl = toJpegByteArrayImpl(quality);
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        this.histogramRecorder.recordTimesHistogram("SmartCamera.CompressImage", elapsedRealtimeNanos2 - elapsedRealtimeNanos, TimeUnit.NANOSECONDS);
        // Integer division truncates, so a 1500-byte JPEG counts as 1 KB.
        this.histogramRecorder.recordMemoryKB1To100_000Histogram(toJpegByteArrayImpl.length / 1024);
        return toJpegByteArrayImpl;
    }

    public abstract byte[] toJpegByteArrayImpl(int quality);

    @Override
    public final MultipartData toMultipartCompressedData(int quality, String name) {
        return toMultipartCompressedDataImpl(quality, name);
    }

    public abstract MultipartData toMultipartCompressedDataImpl(int quality, String name);
}
