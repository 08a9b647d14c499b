/*
 * Keeps a photo bitmap unrotated alongside its orientation value and applies the rotation only
 * when pixels are produced. Width and height report the oriented size, resizeImpl folds the
 * orientation into one scaled createBitmap, and toBitmapImpl and the JPEG hook rotate through
 * CommonKt.rotateByOrientation. The source is always PHOTO.
 */
package com.yandex.smartcam.imageutils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.galraro.cookies.CommonKt;
import com.yandex.smartcam.analytics.HistogramRecorder;

public final class OrientedWrappedBitmap extends WrappedBitmap {
    public final int orientation;

    public OrientedWrappedBitmap(Bitmap bitmap, HistogramRecorder histogramRecorder, int orientation) {
        super(bitmap, histogramRecorder, ImageSource.PHOTO);
        this.orientation = orientation;
    }

    // EXIF orientations 6 and 8 are 90/270 degree rotations, so width and height swap
    @Override
    public final int getHeight() {
        int i = (this.orientation == 6 || this.orientation == 8) ? 1 : 0;
        return i != 0 ? super.getWidth() : super.getHeight();
    }

    @Override
    public final int getWidth() {
        int i = (this.orientation == 6 || this.orientation == 8) ? 1 : 0;
        return i != 0 ? super.getHeight() : super.getWidth();
    }

    @Override
    public final WrappedImage resizeImpl(int width, int height) {
        Bitmap bitmap;
        if (width > 0 && height > 0) {
            // A null matrix falls back to identity, so only the scale is applied.
            Matrix matrixForExifOrientation = CommonKt.getMatrixForExifOrientation(this.orientation);
            if (matrixForExifOrientation == null) {
                matrixForExifOrientation = new Matrix();
            }
            Bitmap bitmap2 = this.bitmap;
            if (!(bitmap2.getWidth() == width && bitmap2.getHeight() == height)) {
                // Scale factors use the raw bitmap axes and are pre-applied before the orientation
                // transform, so width and height are taken unrotated; e.g. raw 4000x3000 with
                // resize(400, 300) scales both by 0.1.
                matrixForExifOrientation.preScale(((float) width) / ((float) bitmap2.getWidth()), ((float) height) / ((float) bitmap2.getHeight()));
            }
            try {
                // Out of memory or invalid arguments make the resize return null.
                bitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrixForExifOrientation, true);
            } catch (OutOfMemoryError | IllegalArgumentException unused) {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        // The result is a plain WrappedBitmap because its pixels already carry the orientation.
        return bitmap == null ? null : new WrappedBitmap(bitmap, this.histogramRecorder, this.source);
    }

    @Override
    public final Bitmap toBitmapImpl() {
        return CommonKt.rotateByOrientation(this.orientation, this.bitmap);
    }

    @Override
    public final byte[] toJpegByteArrayInternal(int quality, Bitmap bitmap) {
        Bitmap rotateByOrientation = CommonKt.rotateByOrientation(this.orientation, bitmap);
        byte[] toJpegByteArray = CommonKt.toJpegByteArray(rotateByOrientation, quality);
        // Only a new rotated copy is recycled; the bitmap passed in stays usable.
        if (!rotateByOrientation.equals(bitmap)) {
            rotateByOrientation.recycle();
        }
        return toJpegByteArray;
    }
}
