/*
 * Loads a gallery image as a bitmap close to a requested size. load first asks ThumbnailUtilsP for
 * a thumbnail; if that throws or returns null, it falls back to decodeBitmap. decodeBitmap reads
 * the image's EXIF orientation and size, decodes a subsampled copy, then scales and rotates it to
 * fit the requested box. Callers must accept a null result, which the fallback returns when memory
 * runs out.
 */
package com.yandex.smartcam.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import androidx.core.view.DifferentialMotionFlingController$$ExternalSyntheticLambda0;

import com.yandex.images.utils.BitmapUtils;
import com.yandex.images.utils.ScaleMode;
import com.yandex.images.utils.ThumbnailUtils;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.util.ThumbnailUtilsP;

import java.io.IOException;
import java.io.InputStream;

public final class GalleryImageLoader {
    public final Context context;
    public final LogsProviderImpl logsProvider;

    public GalleryImageLoader(Context context, LogsProviderImpl logsProvider) {
        this.context = context;
        this.logsProvider = logsProvider;
    }

    /**
     * Failures of the first loader are logged only when a logs provider was given. An IOException
     * from the fallback reaches the caller.
     */
    public final Bitmap load(Uri uri, int imageWidth, int imageHeight) throws IOException {
        Bitmap bitmap;
        Context context = this.context;
        try {
            bitmap = ThumbnailUtilsP.INSTANCE.loadThumbnail(context, uri, imageWidth, imageHeight);
        } catch (IOException e) {
            if (this.logsProvider != null) {
                this.logsProvider.logError("ImageDecoder fails to load image", e);
            }
            return decodeBitmap(context, uri, imageWidth, imageHeight);
        } catch (RuntimeException e) {
            if (this.logsProvider != null) {
                this.logsProvider.logError("ImageDecoder fails to load image", e);
            }
            return decodeBitmap(context, uri, imageWidth, imageHeight);
        }
        if (bitmap != null) {
            return bitmap;
        }
        return decodeBitmap(context, uri, imageWidth, imageHeight);
    }

    // Fallback decoding: subsamples the image to roughly the requested pixel count and applies the EXIF rotation.
    private static Bitmap decodeBitmap(Context context, Uri uri, int imageWidth, int imageHeight) throws IOException {
        int orientation = BitmapUtils.getOrientation(context, uri);
        Point imageSize = BitmapUtils.getImageSize(orientation, context, uri);
        // The long casts keep the pixel products from overflowing int. For example, a 1000x1000
        // request on a 4000x3000 image gives a ratio of about 0.0833 and a scale of about 0.2887,
        // so the target is 1155x866. Math.min caps the target at the image's own size, so a larger
        // request never upscales.
        double ratio = (float) ((long) imageWidth * imageHeight) / ((long) imageSize.x * imageSize.y);
        int targetWidth = Math.min(imageSize.x, (int) Math.round(Math.max(1.0, Math.sqrt(ratio) * imageSize.x)));
        int targetHeight = Math.min(imageSize.y, (int) Math.round(Math.max(1.0, Math.sqrt(ratio) * imageSize.y)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = BitmapUtils.getRoundedSampleSize(imageSize.x, imageSize.y, targetWidth, targetHeight);
        Bitmap decoded;
        try {
            // File URIs are read by path. Any other scheme goes through the content resolver, and
            // a null stream counts as a decode failure.
            if ("file".equals(uri.getScheme())) {
                decoded = BitmapFactory.decodeFile(uri.getPath(), options);
            } else {
                try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                    decoded = stream != null ? BitmapFactory.decodeStream(stream, null, options) : null;
                }
            }
            if (decoded == null) {
                throw new IOException("Can't decode bitmap");
            }
        } catch (OutOfMemoryError e) {
            DifferentialMotionFlingController$$ExternalSyntheticLambda0.m("Out of memory while creating bitmap", e);
            return null;
        }
        int rotation;
        // Maps the EXIF orientation code to the rotation in degrees given to extractThumbnail.
        // Codes outside 3 to 8 mean no rotation.
        switch (orientation) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 6:
                rotation = 90;
                break;
            case 7:
            case 8:
                rotation = 270;
                break;
            default:
                rotation = 0;
                break;
        }
        try {
            return ThumbnailUtils.extractThumbnail(decoded, targetWidth, targetHeight, rotation, null, ScaleMode.FIT_CENTER);
        } catch (OutOfMemoryError e) {
            DifferentialMotionFlingController$$ExternalSyntheticLambda0.m("Out of memory while extracting thumbnail", e);
            return null;
        }
    }
}
