/*
 * Base task that turns raw data into a bitmap and matrix pair through processRawImage, scales the
 * bitmap down to fit within a square bound, applies the matrix, and reports the result. Subclasses
 * supply only the loading step; run does the rest and reports to the listener on the thread that
 * runs the task.
 */
package com.yandex.imagesearch.upload;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Pair;

import java.io.IOException;

public abstract class ScaleTask implements Runnable {

    public final Object mRawData;
    public final ScaleTask$Listener mListener;
    /**
     * Maximum length in pixels of the longer side after scaling.
     */
    public final int mRequiredBoundSize;

    public ScaleTask(Object rawData, ScaleTask$Listener listener, int maxBoundSize) {
        mRawData = rawData;
        mListener = listener;
        mRequiredBoundSize = maxBoundSize;

    }

    public abstract Pair processRawImage() throws IOException;

    @Override
    public final void run() {
        ScaleTask$Listener listener = mListener;

        Pair pair;
        try {
            pair = processRawImage();
        } catch (IOException e) {
            listener.onScaleError(e);
            return;
        }

        // A missing pair or a missing bitmap is reported as an error with a null exception.
        if (pair == null) {
            listener.onScaleError(null);
        } else {
            Bitmap bitmap = (Bitmap) pair.first;
            if (bitmap == null) {
                listener.onScaleError(null);
                return;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The longer side is set to the bound and the other keeps the aspect ratio, e.g.
            // 4000x3000 with bound 1024 gives ratio 1.333 and 1024x768, and 3000x4000 gives ratio
            // 0.75 and 768x1024; a square image takes the else branch.
            double ratio = ((double) width) / ((double) height);

            int reqWidth = mRequiredBoundSize;
            int reqHeight;
            if (height > width) {
                reqWidth = (int) (((double) reqWidth) * ratio);
                reqHeight = mRequiredBoundSize;
            } else {
                reqHeight = (int) (((double) reqWidth) / ratio);
            }

            // Only downscales: an image already within the bound keeps its size. The original is
            // recycled, so it must not be used after this task runs.
            if (width > reqWidth || height > reqHeight) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false);
                bitmap.recycle();
                bitmap = scaledBitmap;
            }

            Matrix matrix = (Matrix) pair.second;
            // Applies the matrix, for example a rotation, to the whole bitmap with filtering.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            listener.onScaled(bitmap);
        }
    }

}
