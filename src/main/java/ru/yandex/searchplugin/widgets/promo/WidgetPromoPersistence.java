/*
 * Supplies a bottom spacing dimension to a document scanner and decodes an image at a content URI
 * into a bitmap whose longer side is at most 1024 pixels. The decode opens the URI twice. The
 * first pass reads only the dimensions, and the second decodes with a power-of-two sample size.
 * The result is then scaled to exact target dimensions that keep the aspect ratio up to integer
 * truncation.
 */
package ru.yandex.searchplugin.widgets.promo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yandex.smartcamera.docscanner.RootViewBottomSpaceProvider;
import com.yandex.yazeka.R;

import java.io.InputStream;

import kotlin.io.CloseableKt;

public final class WidgetPromoPersistence implements RootViewBottomSpaceProvider {
    public final Activity activity;

    public WidgetPromoPersistence(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getBottomSpace() {
        return activity.getResources().getDimensionPixelSize(R.dimen.doc_scanner_camera_mode_bottom_space_in_smart_camera_screen);
    }

    public Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        InputStream input = this.activity.getContentResolver().openInputStream(uri);
        if (input != null) {
            try {
                BitmapFactory.decodeStream(input, null, options);
            } catch (Throwable e) {
                // closeFinally closes the stream, keeping e as the primary failure, and the
                // original error is then rethrown.
                CloseableKt.closeFinally(input, e);
                throw e;
            }
            input.close();
        }

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        int maxLength = 1024;

        int maxWidth;
        int maxHeight;
        // For example, 800x600 is kept as is, 3000x2000 becomes 1024x682 because
        // (int)(1024*2000/3000) = 682, and 2000x3000 becomes 682x1024.
        if (originalWidth <= maxLength && originalHeight <= maxLength) {
            maxWidth = originalWidth;
            maxHeight = originalHeight;
        } else {
            if (originalWidth < originalHeight) {
                maxWidth = (int)((float)maxLength * ((float)originalWidth / (float)originalHeight));
                maxHeight = maxLength;
            } else {
                maxWidth = maxLength;
                maxHeight = (int)((float)maxLength * ((float)originalHeight / (float)originalWidth));
            }
        }

        // A stream consumed by the bounds pass cannot be rewound, so the URI is opened again.
        input = this.activity.getContentResolver().openInputStream(uri);
        Bitmap scaled = null;
        if (input != null) {
            int reqWidth = maxWidth;
            int reqHeight = maxHeight;
            int inSampleSize = 1;
            int height = options.outHeight;
            int width = options.outWidth;
            // Largest power-of-two sample size that keeps both halves at least the requested size
            int halfWidth;
            // Trace for 3000x2000 with a target of 1024x682: the halves are 1500 and 1000, so 1
            // doubles to 2, and then 750 < 1024 stops the loop. The decode is about 1500x1000. An
            // image already within the target keeps a sample size of 1.
            if (height > reqHeight || width > reqWidth) {
                halfWidth = width / 2;
                int halfHeight = height / 2;

                while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                    inSampleSize *= 2;
                }
            }

            options.inSampleSize = inSampleSize;
            // This switches the shared options from bounds-only to a real decode while keeping the
            // computed sample size.
            options.inJustDecodeBounds = false;

            Bitmap decoded;
            try {
                decoded = BitmapFactory.decodeStream(input, null, options);
            } catch (Throwable e) {
                CloseableKt.closeFinally(input, e);
                throw e;
            }
            input.close();

            if (decoded != null) {
                // Subsampling alone only gets near the target, so this filtered scale produces the
                // exact maxWidth by maxHeight.
                scaled = Bitmap.createScaledBitmap(decoded, maxWidth, maxHeight, true);
            }
        }

        // An exception is thrown when the second stream cannot be opened or decodeStream returns
        // null.
        if (scaled != null) {
            return scaled;
        } else {
            throw new Exception("Error decoding attach image bitmap");
        }
    }
}
