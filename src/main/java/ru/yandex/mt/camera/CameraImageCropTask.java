/*
 * Crops an in-memory encoded image and returns the crop as quality-100 JPEG bytes, taking its EXIF
 * orientation into account. call() builds a region decoder over the bytes, reads the Orientation
 * tag and maps it to a value for updateMatrixByOrientation. When that value needs a transform,
 * call() moves the crop rect into the decoder's pixel coordinates before decoding only that
 * region. It then draws the region through the orientation matrix. As a Callable, the task can be
 * submitted to an executor.
 */
package ru.yandex.mt.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.UnsignedAppKt;
import kotlin.io.CloseableKt;

import yads.l82$$ExternalSyntheticApiModelOutline0;

public final class CameraImageCropTask implements Callable {
    public final Rect cropRect;
    public final byte[] data;
    public final Rect fullRect;

    public CameraImageCropTask(byte[] bArr, Rect rect, Rect rect2) {
        this.data = bArr;
        this.cropRect = rect;
        this.fullRect = rect2;
    }

    @Override
    public final Object call() throws IOException {
        Matrix matrix;
        BitmapRegionDecoder bitmapRegionDecoderCreate;
        ByteArrayOutputStream byteArrayOutputStream;
        int orientationTag;
        int orientation;
        byte[] bArr = this.data;
        if (Build.VERSION.SDK_INT >= 31) {
            // API 31 and above build the decoder through a helper instead of the older newInstance
            // overload.
            bitmapRegionDecoderCreate = l82$$ExternalSyntheticApiModelOutline0.m(bArr.length, bArr);
        } else {
            bitmapRegionDecoderCreate = BitmapRegionDecoder.newInstance(bArr, 0, bArr.length, false);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        try {
            try {
                ExifInterface exifInterface = new ExifInterface(byteArrayInputStream);
                // An image without an Orientation tag falls back to 1.
                orientationTag = exifInterface.getAttributeInt("Orientation", 1);
            } catch (IOException e) {
                // Unreadable EXIF data is treated as an undefined orientation
                orientationTag = 0;
            }
        } catch (Throwable th) {
            // closeFinally closes the stream while keeping th as the primary failure, then th is
            // rethrown.
            CloseableKt.closeFinally(byteArrayInputStream, th);
            throw th;
        }
        byteArrayInputStream.close();
        // Maps the EXIF orientation tag to the value expected by updateMatrixByOrientation
        switch (orientationTag) {
            case 1:
                orientation = 2;
                break;
            case 2:
                orientation = 9;
                break;
            case 3:
                orientation = 5;
                break;
            case 4:
                orientation = 8;
                break;
            case 5:
                orientation = 3;
                break;
            case 6:
                orientation = 4;
                break;
            case 7:
                orientation = 7;
                break;
            case 8:
                orientation = 6;
                break;
            // Tag 0 from the catch above, or any value outside 1 to 8, becomes 1 and so gets no
            // matrix.
            default:
                orientation = 1;
                break;
        }
        Rect rect = this.cropRect;
        // Values 1 and 2 (tag 1 or unreadable EXIF) need no transform. For example, tag 6 maps to
        // 4 and gets a matrix from updateMatrixByOrientation.
        if (orientation != 1 && orientation != 2) {
            matrix = new Matrix();
            UnsignedAppKt.updateMatrixByOrientation(matrix, orientation);
        } else {
            matrix = null;
        }
        if (matrix != null) {
            RectF rectF = new RectF(rect);
            RectF rectF2 = new RectF(this.fullRect);
            Matrix matrix2 = new Matrix();
            // The matrix is later applied to the decoded bitmap, so its inverse carries the crop
            // and full rects back into the decoder's pixel space.
            matrix.invert(matrix2);
            matrix2.mapRect(rectF);
            matrix2.mapRect(rectF2);
            // Shifting by the mapped full rect's corner makes coordinates start at 0 again. For
            // example, a full rect mapped to left -1080, top 0 moves a crop mapped to (-800, 100)
            // to (280, 100).
            rectF.offset(-rectF2.left, -rectF2.top);
            // round writes into the Rect object held by cropRect, so the caller's Rect keeps the
            // mapped coordinates afterwards.
            rectF.round(rect);
        }
        // Without a matrix, cropRect is used unchanged as the region in the decoder's coordinates.
        Bitmap bitmapDecodeRegion = bitmapRegionDecoderCreate.decodeRegion(rect, null);
        byteArrayOutputStream = new ByteArrayOutputStream();
        if (matrix == null) {
            bitmapDecodeRegion.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            bitmapDecodeRegion.recycle();
        } else {
            // The matrix is applied to the whole decoded region with filtering on, so transformed
            // pixels are smoothed.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeRegion, 0, 0, bitmapDecodeRegion.getWidth(), bitmapDecodeRegion.getHeight(), matrix, true);
            bitmapCreateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            bitmapCreateBitmap.recycle();
            bitmapDecodeRegion.recycle();
        }
        // Both paths produce JPEG at quality 100 and recycle every intermediate bitmap before the
        // bytes are returned.
        return byteArrayOutputStream.toByteArray();
    }
}
