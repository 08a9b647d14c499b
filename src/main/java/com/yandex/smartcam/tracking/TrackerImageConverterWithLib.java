/*
 * Converts an NV21 tracker frame into a rotated WrappedYUV using the image processor's native YUV
 * converter. It allocates an output buffer, rotates the frame into it through the converter's
 * handle and records the rotation time in a histogram. For quarter turns it swaps width and height
 * before wrapping the result. In grayscale mode the chroma bytes are overwritten so only luma
 * detail remains.
 */
package com.yandex.smartcam.tracking;

import J.N;

import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.os.SystemClock;

import androidx.pdf.utils.RenderingUtilsAppKt;

import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.imageutils.ImageSource;
import com.yandex.smartcam.imageutils.WrappedImage;
import com.yandex.smartcam.imageutils.WrappedYUV;
import com.yandex.xplat.common.YSDate;

import java.util.Arrays;

import ru.yandex.mt.image_tracker.TrackerImage;
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor;

import yads.ThrowHelper;
import yads.YuvFrame;

public final class TrackerImageConverterWithLib implements TrackerImageConverter {
    public final SmartCameraImageProcessor imageProcessor;
    public final HistogramRecorder histogramRecorder;
    public final boolean grayscale;

    public TrackerImageConverterWithLib(SmartCameraImageProcessor smartCameraImageProcessor, HistogramRecorder histogramRecorder, boolean grayscale) {
        this.imageProcessor = smartCameraImageProcessor;
        this.histogramRecorder = histogramRecorder;
        this.grayscale = grayscale;
    }

    @Override
    public final WrappedImage convertTrackingImageToWrappedImage(TrackerImage trackerImage, int rotationDegrees) {
        trackerImage.checkCorrectness();
        byte[] srcBytes = trackerImage.data;
        trackerImage.checkCorrectness();
        int srcWidth = trackerImage.width;
        trackerImage.checkCorrectness();
        int srcHeight = trackerImage.height;
        // NV21 keeps interleaved V/U samples at half resolution on each axis, rounded up. For
        // example, 641x481 gives 321*241*2 = 154722 chroma bytes on top of 641*481 = 308321 luma
        // bytes.
        int chromaSize = ((srcWidth + 1) >> 1) * ((srcHeight + 1) >> 1) * 2;
        byte[] frameBytes = new byte[srcWidth * srcHeight + chromaSize];

        YuvFrame yuv = new YuvFrame(srcWidth, srcHeight, ImageFormat.NV21, srcBytes);
        YuvFrame outFrame = new YuvFrame(srcWidth, srcHeight, ImageFormat.NV21, frameBytes);
        long startNanos = SystemClock.elapsedRealtimeNanos();
        // Negates the angle into 0..359 for inputs in 0..360: 90 becomes 270, 270 becomes 90, and
        // 0 and 360 both become 0.
        int rotation = ((-rotationDegrees) + 360) % 360;
        SmartCameraImageProcessor processor = this.imageProcessor;
        processor.enabled();

        // Rotate the NV21 frame with the native converter
        if (yuv.format == ImageFormat.NV21 && outFrame.format == ImageFormat.NV21) {
            YSDate yuvData = processor.yuvConverter;
            byte[] srcFrameBytes = yuv.data;
            int frameWidth = yuv.width;
            int frameHeight = yuv.height;
            byte[] rotatedBytes = outFrame.data;

            long handle = yuvData.value;
            // With a zero handle the native call is skipped and frameBytes stays all zeros, but an
            // image of the expected size is still returned.
            if (handle != 0L) {
                N.MNpS$bHC(handle, yuvData, srcFrameBytes, frameWidth, frameHeight, rotatedBytes, rotation);
            }
        } else {
            ThrowHelper.throwUnsupported("Now support only NV21 rotate");
        }

        HistogramRecorder histogrammed = this.histogramRecorder;
        RenderingUtilsAppKt.recordTimeFromStart(histogrammed, "SmartCamera.RotateImageDuration.WithLib", startNanos);
        // Quarter turns swap the dimensions: a 640x480 frame rotated by 90 is wrapped as 480x640,
        // while 0 or 180 keeps it 640x480.
        boolean isWidthFirst = rotationDegrees % 180 == 0;
        int width = isWidthFirst ? srcWidth : srcHeight;
        int height = isWidthFirst ? srcHeight : srcWidth;

        if (this.grayscale) {
            // Fills from the end of the luma plane to the end of the buffer with byte 0x80, the
            // mid value for chroma, which leaves a gray image. width*height equals the luma size
            // whichever way the dimensions are swapped.
            Arrays.fill(frameBytes, width * height, frameBytes.length, (byte) -128);
        }

        // Passing null strides makes YuvImage compute unpadded row strides from the width.
        WrappedYUV wrappedYUV = new WrappedYUV(
                new YuvImage(frameBytes, ImageFormat.NV21, width, height, null),
                processor, histogrammed, ImageSource.ANCHOR);
        return wrappedYUV;
    }

    @Override
    public final void destroy() {
    }
}
