/*
 * Decodes an image from a content Uri into a Bitmap scaled down so its pixel count is near pixels
 * × max, keeping the aspect ratio and never enlarging it. ImageDecoder reads the header, calls the
 * listener with the source size, and decodes at the size and allocator it sets.
 */
package com.yandex.smartcam.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;

import java.io.IOException;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

public final class ThumbnailUtilsP {
    public static final ThumbnailUtilsP INSTANCE;

    static {
        INSTANCE = new ThumbnailUtilsP();
    }

    @NotNull
    public final Bitmap loadThumbnail(
            @NotNull Context context,
            @NotNull Uri uri,
            int pixels,
            int max) throws IOException {
        ImageDecoder.Source uriSource = ImageDecoder.createSource(context.getContentResolver(), uri);
        // The listener runs after the header is read and before pixels are decoded; any decoding
        // failure surfaces as the declared IOException.
        return ImageDecoder.decodeBitmap(uriSource, (decoder, info, source) -> {
            // Scale the image down so that it has about pixels * max pixels, keeping its aspect ratio
            long requestedPixels = (long) pixels * max;
            // Computed as long because width × height can exceed the int range.
            long sourcePixels = (long) info.getSize().getWidth() * info.getSize().getHeight();
            int width = info.getSize().getWidth();
            // Example: 4000×3000 with pixels 1000 and max 1200 gives a ratio of 0.1 and scale √0.1
            // ≈ 0.316, so width 1265 and height 949; min stops upscaling and max keeps each side
            // at least 1.
            int targetWidth = Math.min(
                    width,
                    MathKt.roundToInt(Math.max(1.0, Math.sqrt((float) requestedPixels
                            / sourcePixels) * width))
            );
            long sourcePixels2 = (long) info.getSize().getWidth() * info.getSize().getHeight();
            int height = info.getSize().getHeight();
            decoder.setTargetSize(
                    targetWidth,
                    Math.min(
                        height,
                        MathKt.roundToInt(Math.max(1.0, Math.sqrt((float) requestedPixels
                                / sourcePixels2) * height)))
            );
            // Value 1 is ImageDecoder.ALLOCATOR_SOFTWARE, so the result is a software bitmap whose
            // pixels the CPU can read.
            decoder.setAllocator(1);
        });
    }
}
