/*
 * Image helpers. decodeUriSafe reads a content URI twice, first for its bounds and then with a
 * sample size from calculateInSampleSize. scaleBitmapSafe shrinks a bitmap's longest side to 1024
 * and rotates it. The remaining two methods turn a Drawable into a bitmap and map a URI to a file
 * path. Decoding and scaling return null on OutOfMemoryError instead of throwing.
 */
package ru.yandex.searchplugin.images;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.yandex.android.websearch.util.IOUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;

import ru.yandex.searchplugin.utils.Device;

public abstract class ImageUtils {
    public static final String[] ORIENTATION_COLUMN = {"orientation"};
    public static final String[] DATA_COLUMN = {"_data"};

    /**
     * Returns a power-of-two sample size, and 1 when both sides are at most 1024.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options) {
        int i = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > 1024 || width > 1024 || height > 2048 || width > 2048) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (true) {
                // The size doubles until at least one half side divided by it is at most 1024 and
                // both full sides are at most 2048. For 4000×3000, at 1 both halves (2000, 1500)
                // exceed 1024, while at 2 one half is 1000 and the sides are 2000 and 1500, so the
                // result is 2. For height 5000 and width 1000 the width half fits at once, but the
                // height needs 4 to reach 1250.
                if (halfHeight / i <= 1024 || halfWidth / i <= 1024) {
                    if (height / i <= 2048 && width / i <= 2048) {
                        break;
                    }
                    i *= 2;
                } else {
                    i *= 2;
                }
            }
        }
        return i;
    }

    public static Bitmap decodeUriSafe(Context context, Uri uri) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        Bitmap.Config config = Bitmap.Config.RGB_565;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            InputStream inputStream = null;
            // First pass reads only the bounds to pick a sample size.
            options.inJustDecodeBounds = true;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                IOUtils.closeSilently(inputStream);
            }
            options.inSampleSize = calculateInSampleSize(options);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = config;
            try {
                // The stream is reopened because the bounds pass has already read the first one.
                inputStream = context.getContentResolver().openInputStream(uri);
                return BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                IOUtils.closeSilently(inputStream);
            }
        } catch (FileNotFoundException | OutOfMemoryError e) {
            // Only a missing file or running out of memory maps to null; other exceptions reach
            // the caller.
            return null;
        }
    }

    public static Bitmap drawableToBitmapForceDraw(Drawable drawable) {
        if (!(drawable instanceof NinePatchDrawable)) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Each side with no positive intrinsic size falls back to the drawable's current
            // bounds. If a side is still not positive, or the drawable is a NinePatchDrawable,
            // null is returned.
            if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                Rect bounds = drawable.getBounds();
                if (intrinsicWidth <= 0) {
                    intrinsicWidth = bounds.width();
                }
                if (intrinsicHeight <= 0) {
                    intrinsicHeight = bounds.height();
                }
            }
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // This resets the drawable's own bounds, and they stay changed after return.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        }
        return null;
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // The document ID is split on ":" and its second part is used as the MediaStore _id, so
        // "image:42" gives "42". An ID without a colon throws ArrayIndexOutOfBoundsException.
        String[] selectionArgs = {DocumentsContract.getDocumentId(uri).split(":")[1]};
        Cursor cursor = Device.safeQuery(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, DATA_COLUMN, "_id=?", selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                }
            } catch (Throwable e) {
                // On failure the cursor is closed before rethrowing, since the close after the
                // block is then skipped.
                IOUtils.closeCursorSilently(cursor);
                throw e;
            }
        } else {
            path = null;
        }
        IOUtils.closeCursorSilently(cursor);
        return path;
    }

    public static Bitmap scaleBitmapSafe(int rotationDegrees, Bitmap bitmap) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The same instance comes back untouched when there is no rotation and the bitmap already
        // fits.
        if (rotationDegrees == 0 && max <= 1024) {
            return bitmap;
        }
        // Both zoom factors are 1, so the offsets are 0 and the crop covers the whole bitmap.
        float zoomY = Math.max(1.0f, 1.0f);
        float zoomX = Math.max(1.0f, 1.0f);
        int offsetX = (int) ((((float) bitmap.getWidth()) - (((float) bitmap.getWidth()) / zoomX)) / 2.0f);
        int offsetY = (int) ((((float) bitmap.getHeight()) - (((float) bitmap.getHeight()) / zoomY)) / 2.0f);
        int cropWidth = (int) (((float) bitmap.getWidth()) / zoomX);
        int cropHeight = (int) (((float) bitmap.getHeight()) / zoomY);
        int maxCropSide = Math.max(cropWidth, cropHeight);
        // A 3000×1500 bitmap gets scale 1024/3000 ≈ 0.341 and ends near 1024×512. A bitmap already
        // within 1024 gets scale 1, so only the rotation applies.
        float scale = ((float) Math.min(maxCropSide, 1024)) / ((float) maxCropSide);
        // Keep at least one pixel on each side after scaling.
        float scaleX = scale;
        // For 5000×1, the height times 0.2048 rounds to 0, so scaleY becomes 1/1 and the single
        // row survives.
        if (Math.round(((float) cropWidth) * scale) == 0) {
            scaleX = 1.0f / ((float) cropWidth);
        }
        float scaleY = scale;
        if (Math.round(((float) cropHeight) * scale) == 0) {
            scaleY = 1.0f / ((float) cropHeight);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate((float) rotationDegrees);
        try {
            return Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight, matrix, true);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
