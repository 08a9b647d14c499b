/*
 * Builds a preview bitmap for an OCR image path as a Callable, so it can run off the main thread.
 * With no URI, it returns the bitmap of an OCR result that is already held. Otherwise it decodes
 * the URI within the requested bounds and reads the EXIF orientation from a second stream. It then
 * builds one matrix that applies that orientation and then scales down to fit, and transforms the
 * bitmap. A failed decode becomes either an invalid-image exception or a CopyBoundsException,
 * depending on camera mode and file type.
 */
package ru.yandex.mt.translate.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.UnsignedAppKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import ru.yandex.mt.network.NetworkUtils;

import ru.yandex.mt.android.utils.DrawUtils;

import yads.CopyBoundsException;
import yads.ErrorReporter;

public final class OcrPreviewTask implements Callable {
    /**
     * Extensions are lowercase and matched exactly, so a null or upper-case extension is not found
     * and counts as unsupported.
     */
    public static final List SUPPORTED_IMAGE_EXTENSIONS = CollectionsKt.listOf((Object[]) new String[]{"bmp", "gif", "jpg", "png", "jpeg", "webp"});
    public final Context context;
    public final OcrImagePath imagePath;
    public final int reqHeight;
    public final int reqWidth;
    /**
     * True selects ARGB_8888 at 4 bytes per pixel with alpha; false selects RGB_565 at 2 bytes per
     * pixel and no alpha.
     */
    public final boolean useHighQualityBitmapConfig;

    public OcrPreviewTask(Context context, OcrImagePath ocrImagePath, int reqWidth, int reqHeight, boolean useHighQualityBitmapConfig) {
        this.context = context;
        this.imagePath = ocrImagePath;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.useHighQualityBitmapConfig = useHighQualityBitmapConfig;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, OcrPreviewTask$InvalidImageException, CopyBoundsException {
        // The interruption checks here and before the transform let a cancelled task stop before
        // the costly decode and copy steps.
        NetworkUtils.throwIfInterrupted();
        OcrImagePath ocrImagePath = this.imagePath;
        Uri uri = ocrImagePath.imageUri;
        if (uri == null) {
            OcrResult ocrResult = ocrImagePath.ocrResult;
            if (ocrResult != null) {
                return ocrResult.bitmap;
            }
            ErrorReporter.logError("Set bitmap to ocrResult or set non-null imageUri");
            return null;
        }
        Bitmap.Config config = this.useHighQualityBitmapConfig ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Context context = this.context;
        int reqWidth = this.reqWidth;
        int reqHeight = this.reqHeight;
        Bitmap imageBitmap = UnsignedAppKt.getImageBitmap(context, uri, reqWidth, reqHeight, config);
        // Decode failure: for the camera modes that get the type check, an unsupported type raises
        // InvalidImageException, and every other case raises CopyBoundsException.
        if (imageBitmap == null) {
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(ocrImagePath.ocrCameraMode);
            // The first three camera modes skip the file type check
            if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                String path = uri.getPath();
                String scheme = uri.getScheme();
                String extension = null;
                // Only file and content URIs with a non-empty path yield an extension. Any other
                // scheme leaves it null, which then fails the list check.
                if (path != null && path.length() != 0 && scheme != null && scheme.length() != 0) {
                    if (scheme.equals("file")) {
                        extension = MimeTypeMap.getFileExtensionFromUrl(path);
                    } else if (scheme.equals("content")) {
                        // For content URIs the type comes from the resolver's MIME type, so
                        // "image/png" is looked up as "png".
                        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
                    }
                }
                if (!CollectionsKt.contains(SUPPORTED_IMAGE_EXTENSIONS, extension)) {
                    throw new OcrPreviewTask$InvalidImageException();
                }
            }
            throw new CopyBoundsException(11);
        }
        int width = imageBitmap.getWidth();
        int height = imageBitmap.getHeight();
        Matrix matrix = new Matrix();
        InputStream imageStream = UnsignedAppKt.getImageStream(context, uri);
        // Orientation code handed to updateMatrixByOrientation; it stays 1 when no stream can be
        // opened.
        int i = 1;
        if (imageStream != null) {
            // 0 is no EXIF orientation and falls through to the default below
            int attributeInt = 0;
            try {
                try {
                    // A missing Orientation tag reads as 1. A read error gives 0, which the switch
                    // maps to the default code 1, so the two cases end with different codes.
                    attributeInt = new ExifInterface(imageStream).getAttributeInt("Orientation", 1);
                } catch (IOException unused) {
                    attributeInt = 0;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(imageStream, th);
                }
            }
            // Translates the standard EXIF orientation values 1 to 8 into the codes the matrix
            // helper takes. Any other value, including 0, falls to the default.
            switch (attributeInt) {
                case 1:
                    i = 2;
                    break;
                case 2:
                    i = 9;
                    break;
                case 3:
                    i = 5;
                    break;
                case 4:
                    i = 8;
                    break;
                case 5:
                    i = 3;
                    break;
                case 6:
                    i = 4;
                    break;
                case 7:
                    i = 7;
                    break;
                case 8:
                    i = 6;
                    break;
                default:
                    i = 1;
                    break;
            }
            imageStream.close();
        }
        UnsignedAppKt.updateMatrixByOrientation(matrix, i);
        // The scale uses the decoded bitmap's own size and the smaller ratio, so the aspect ratio
        // is kept. For example, a 2000×500 bitmap with bounds of 1000×1000 gives min(0.5, 2.0) =
        // 0.5, which yields 1000×250. Bitmaps already inside the bounds are never scaled up.
        if (width > reqWidth || height > reqHeight) {
            float min = Math.min((float) reqWidth / width, (float) reqHeight / height);
            matrix.postScale(min, min);
        }
        NetworkUtils.throwIfInterrupted();
        Bitmap transformBitmapSafe = DrawUtils.transformBitmapSafe(imageBitmap, matrix);
        // The transform can fail and return null; this is reported with the same exception as a
        // failed decode.
        if (transformBitmapSafe == null) {
            throw new CopyBoundsException(11);
        }
        return transformBitmapSafe;
    }
}
