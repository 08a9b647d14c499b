/*
 * Picks a camera output size from a list and builds a matrix that relates bitmap coordinates to
 * stream coordinates. chooseOptimalSize sorts candidates into ratio and size tiers, then picks one
 * with SIZE_COMPARATOR's area ordering. convertStreamToView counts rotations in quarter turns and
 * centers both rectangles on the origin so that fitting and rotating happen about a shared center.
 */
package com.yandex.camera.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.room.util.DBUtilApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SizeHelper {

    /**
     * Orders sizes by pixel area; the products are computed as long so large dimensions cannot
     * overflow int, and signum reduces the difference to -1, 0 or 1.
     */
    public static final Comparator<Size> SIZE_COMPARATOR = (Size lhs, Size rhs) ->
            Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());

    public static Size chooseOptimalSize(
            @NonNull Size[] availableSizes,
            int minWidth, int minHeight,
            int maxWidth, int maxHeight,
            @NonNull Size reference,
            float ratioDeviation) {

        List<Size> bigEnough = new ArrayList<>();
        List<Size> notBigEnough = new ArrayList<>();
        List<Size> notExactRatio = new ArrayList<>();

        for (Size option : availableSizes) {
            if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight) {
                final float ratio = (float) reference.getWidth() / reference.getHeight();
                final float ratioError = Math.abs(ratio - (float) option.getWidth() / option.getHeight());
                // The allowed deviation is relative to the reference ratio: a 4x3 reference
                // (1.333) with 0.1 allows an error up to 0.133, so 16x9 (error 0.444) lands in
                // notExactRatio.
                if (ratioError <= ratio * ratioDeviation) {
                    if (option.getWidth() >= minWidth && option.getHeight() >= minHeight) {
                        bigEnough.add(option);
                    } else {
                        notBigEnough.add(option);
                    }
                } else {
                    notExactRatio.add(option);
                }
            }
        }

        // Preference order: the smallest size meeting the minimum, else the largest with the right
        // ratio, else the largest of any ratio, else the first entry; an empty array throws here.
        if (!bigEnough.isEmpty()) {
            return Collections.min(bigEnough, SIZE_COMPARATOR);
        } else if (!notBigEnough.isEmpty()) {
            return Collections.max(notBigEnough, SIZE_COMPARATOR);
        } else if (!notExactRatio.isEmpty()) {
            return Collections.max(notExactRatio, SIZE_COMPARATOR);
        } else {
            return availableSizes[0];
        }
    }

    public static Matrix convertStreamToView(int sensorRotation,
                                             int bitmapWidth,
                                             int bitmapHeight,
                                             int displayRotation,
                                             int streamWidth,
                                             int streamHeight) {
        RectF bBitmap = new RectF(0, 0, bitmapWidth, bitmapHeight);
        bBitmap.offset(-bBitmap.centerX(), -bBitmap.centerY());

        final int rotation = sensorRotation - displayRotation;
        final RectF bStream;
        // An odd quarter-turn difference, including a negative one where % yields -1, swaps stream
        // width and height.
        if (rotation % 2 == 0) {
            bStream = new RectF(0, 0, streamWidth, streamHeight);
        } else {
            bStream = new RectF(0, 0, streamHeight, streamWidth);
        }
        bStream.offset(-bStream.centerX(), -bStream.centerY());

        Matrix matrix = new Matrix();
        matrix.setRectToRect(bBitmap, bStream, Matrix.ScaleToFit.CENTER);

        // Invert view transformation to get stream coordinates
        matrix.invert(matrix);

        // So now we have space of stream rotated naturally
        // Let's rotate it to be aligned with view
        DBUtilApp.assertsAreIgnored();
        // preRotate applies the rotation to points before the inverted fit, about the origin,
        // which is why both rectangles were centered first.
        matrix.preRotate(-90 * rotation);

        return matrix;

    }
}
