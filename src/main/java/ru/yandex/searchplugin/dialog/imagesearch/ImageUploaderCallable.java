/*
 * Turns a gallery image Uri into an image search, or runs a heavy request, depending on classId.
 * In the gallery branch it decodes the bitmap, finds its rotation, scales it and finds a display
 * file name. It then posts a Runnable to the uploader's main-thread handler and runs the blocking
 * search on the calling thread, returning its result. A bitmap that fails to decode or scale is
 * reported through ImageUploaderImpl.onError and gives null instead of throwing. The other branch
 * returns MordaTaskHeavyRequest.doWork, reached through the ConfigSaver's
 * mLocaleContextWrapperPreferences holder.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.yandex.android.websearch.util.IOUtils;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.util.Objects;
import java.util.concurrent.Callable;

import ru.yandex.searchplugin.images.ImageUtils;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskHeavyRequest;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.morda.datacontroller.v2.HeavyRequestScheduler$HeavyRequestHolder;

/**
 * A single Callable type that dispatches on classId. Id 0 expects arg0 to be an ImageUploaderImpl
 * and arg1 a Uri, and performs a gallery upload. Any other id expects a ConfigSaver and a
 * HeavyRequestScheduler$HeavyRequestHolder. Mismatched arguments throw ClassCastException.
 */
public final class ImageUploaderCallable implements Callable {
    /**
     * Chooses the branch in call(): 0 is the gallery upload and every other value is the
     * heavy-request branch.
     */
    public final int classId;
    public final Object arg0;
    public final Object arg1;

    public ImageUploaderCallable(int id, Object arg0, Object arg1) {
        this.classId = id;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object call() throws Exception {
        switch (classId) {
            case 0:
                ImageUploaderImpl imageUploaderImpl = (ImageUploaderImpl) arg0;
                Uri imageUri2 = (Uri) arg1;

                Context context = imageUploaderImpl.mContext;
                Bitmap.Config best = Bitmap.Config.RGB_565;

                Bitmap rawBitmap = ImageUtils.decodeUriSafe(context, imageUri2);

                // isImageGained is false here because no bitmap exists yet; returning null makes
                // the wrapping task in runSearchTask yield null as well.
                if (rawBitmap == null) {
                    IllegalStateException e = new IllegalStateException("Captured bitmap is null");
                    imageUploaderImpl.onError(e, false, "IMAGE_SEARCH_ERROR_GALLERY");
                    return null;
                }
                int orientation;
                // This labeled block gives orientation a definite value on each path. A resolved
                // EXIF value breaks out early, while a null real path or any Throwable from EXIF
                // reading falls through to the content-provider query.
                readOrientation: {
                    // Prefer the EXIF orientation of the real file when it can be resolved.
                    try {
                        String realPath = ImageUtils.getRealPathFromUri(context, imageUri2);
                        if (realPath != null) {
                            int exifOrientation = new ExifInterface(realPath)
                                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            // Maps EXIF codes to degrees: ROTATE_90 (6) gives 90, ROTATE_180 (3)
                            // gives 180 and ROTATE_270 (8) gives 270. Every other code, including
                            // NORMAL and the flipped or transposed variants, gives 0.
                            orientation = exifOrientation != ExifInterface.ORIENTATION_ROTATE_180
                                    ? exifOrientation != ExifInterface.ORIENTATION_ROTATE_90
                                    ? exifOrientation != ExifInterface.ORIENTATION_ROTATE_270 ? 0 : 270 : 90
                                    : 180;
                            break readOrientation;
                        }
                    } catch (Throwable e) {
                        Objects.toString(imageUri2);
                    }
                    // Otherwise use the orientation column of the content provider.
                    Cursor cursor = null;
                    try {
                        cursor = Device.safeQuery(context.getContentResolver(), imageUri2,
                                ImageUtils.ORIENTATION_COLUMN, null, null, null);
                        // A null cursor or an empty result means no rotation (0); the finally
                        // block closes the cursor even if getInt throws.
                        orientation = cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    } finally {
                        IOUtils.closeCursorSilently(cursor);
                    }
                }
                // The rotation found above is handed to scaling, so the uploaded bitmap is already
                // upright.
                Bitmap scaledBitmap = ImageUtils.scaleBitmapSafe(orientation, rawBitmap);

                if (scaledBitmap == null) {
                    IllegalStateException x = new IllegalStateException("Final bitmap is null");
                    // isImageGained is true here because the raw bitmap was decoded before scaling
                    // failed.
                    imageUploaderImpl.onError(x, true, "IMAGE_SEARCH_ERROR_SCALE_GALLERY");
                    return null;
                }

                String fileName = null;
                String scheme = imageUri2.getScheme();
                // The scheme is compared in lower case, so "FILE" and "Content" also match; an
                // empty or unrecognized scheme leaves fileName null.
                if (!TextUtils.isEmpty(scheme)) {
                    String lowerScheme = scheme.toLowerCase();
                    if (lowerScheme.equals("file")) {
                        fileName = imageUri2.getLastPathSegment();
                    } else if (lowerScheme.equals("content")) {
                        Cursor nameCursor = Device.safeQuery(context.getContentResolver(), imageUri2,
                                new String[]{"_display_name"}, null, null, null);
                        if (nameCursor != null) {
                            try {
                                nameCursor.moveToFirst();
                                fileName = nameCursor.getString(0);
                            } finally {
                                // The name cursor is closed in finally even if reading the column
                                // throws.
                                nameCursor.close();
                            }
                        }
                    }
                }
                // This is posted to the main thread before the search starts, so the UI gets the
                // scaled bitmap and name while searchImageSync blocks this background thread.
                imageUploaderImpl.mHandler.post(new ImageUploaderCallable$Runnable(imageUploaderImpl, scaledBitmap, fileName));
                return imageUploaderImpl.searchImageSync(fileName, scaledBitmap);
            default:
                // Argument types are not checked, so wrong arguments for this branch fail here
                // with ClassCastException.
                ConfigSaver configSaver = (ConfigSaver) this.arg0;
                HeavyRequestScheduler$HeavyRequestHolder drmTypeProvider = (HeavyRequestScheduler$HeavyRequestHolder) this.arg1;
                return ((MordaTaskHeavyRequest) ((Yatagan$FeedSdkComponent$DoubleCheck) configSaver.mLocaleContextWrapperPreferences).get()).doWork(drmTypeProvider);
        }
    }
}
