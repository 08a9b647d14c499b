/*
 * Saves an encoded image into the shared Downloads collection through MediaStore and returns a
 * LocalSaveResult holding a preview bitmap and the content Uri. It first looks for an existing
 * Downloads entry with the same MIME type and display name. If one is found, it either asks the
 * params for another name (avoidOverwrite) or writes over that entry in place. When no Uri came
 * out of that step, it inserts a new pending row, streams the bytes into it through the delegate,
 * and then clears the pending flag, deleting the row if writing fails. The delegate supplies both
 * the encoded bytes and the preview bitmap.
 */
package com.yandex.smartcamera.docscanner.impl.image_save;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.yandex.smartcamera.docscanner.base.LocalSaveResult;
import com.yandex.smartcamera.docscanner.impl.image_save.delegate.DocScannerSaveTaskDelegate;
import com.yandex.smartcamera.docscanner.impl.image_save.delegate.DocScannerSaverUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import kotlin.io.CloseableKt;

import ru.yandex.mt.network.NetworkUtils;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

/**
 * The result is a LocalSaveResult, or null when MediaStore refuses to create a row; exceptions
 * from streaming or compression reach the caller.
 */
public final class DocScannerImageSaveTask implements Callable {

    /**
     * Writes the encoded image into a given stream and supplies the preview bitmap for the result.
     */
    @NonNull
    public final DocScannerSaveTaskDelegate taskDelegate;

    /**
     * Supplies the MIME type, file name, overwrite policy and Context, and gives another file name
     * when avoidOverwrite is set.
     */
    @NonNull
    public final DocScannerImageSaveParams saverInterface;

    public DocScannerImageSaveTask(
            @NonNull DocScannerSaveTaskDelegate taskDelegate,
            DocScannerImageSaveParams saverInterface
    ) {
        this.taskDelegate = taskDelegate;
        this.saverInterface = saverInterface;
    }

    @Override
    public final Object call() throws IOException {
        DocScannerImageSaveParams saverInterface = this.saverInterface;
        String mimeType = saverInterface.mimeType;
        String localFilenameToSave = saverInterface.fileName;
        boolean avoidOverwrite = saverInterface.avoidOverwrite;
        Context context = saverInterface.context;
        // Stays null unless an in-place overwrite succeeds; null is what selects the insert flow
        // below.
        Uri imageUriToResolve = null;
        //MediaStore save flow
        ContentResolver contentResolver = context.getContentResolver();
        // A row matches only when both the MIME type and the display name are equal, so a
        // same-named file of another type is not reused; only _id is read back.
        Cursor cursor = contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, DocScannerSaverUtil.IMAGE_URI_QUERY_PROJECTION, "mime_type = ? AND _display_name = ?", new String[]{ mimeType, localFilenameToSave }, null);
        if (cursor != null) {
            try {

                // Only the first matching row is considered, even if several rows share the name.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    if (avoidOverwrite) {
                        // A file with this name already exists: save under another name instead
                        localFilenameToSave = saverInterface.findNextAvailableFileName();
                    } else {
                        // Overwrite the existing file in place
                        Uri existingImageUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                        // A null stream skips the write, leaving the Uri null, so a new entry is
                        // inserted instead.
                        OutputStream openOutputStream = contentResolver.openOutputStream(existingImageUri);
                        if (openOutputStream != null) {
                            boolean compress;
                            try {
                                NetworkUtils.throwIfInterrupted();
                                compress = taskDelegate.compress(openOutputStream);
                                NetworkUtils.throwIfInterrupted();
                            } catch (Throwable e) {
                                // Kotlin's closeFinally closes the stream and attaches any close
                                // failure to e as suppressed, so e stays the exception that is
                                // rethrown.
                                CloseableKt.closeFinally(openOutputStream, e);
                                throw e;
                            }
                            openOutputStream.close();
                            // If compress reports false, the Uri stays null and the insert flow
                            // creates a second entry under the same name.
                            if (compress) {
                                imageUriToResolve = existingImageUri;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Closes the cursor on any failure inside the lookup before rethrowing; the normal
                // path closes it right after.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
        }

        //MediaStore Download API flow
        if (imageUriToResolve == null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("mime_type", mimeType);
            // is_pending 1 keeps the new row hidden from other apps until the bytes are written
            // and the flag is cleared.
            contentValues.put("is_pending", (int) 1);
            contentValues.put("_display_name", localFilenameToSave);
            // The display name here is either the requested one or the replacement from
            // findNextAvailableFileName.
            imageUriToResolve = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUriToResolve == null) {
                FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("Can not create image uri!");
                return null;
            }

            try {
                OutputStream openOutputStream = contentResolver.openOutputStream(imageUriToResolve);
                if (openOutputStream == null) {
                    // Thrown inside the outer try, so the row just inserted is deleted before the
                    // exception leaves.
                    throw new RuntimeException("Can not open image stream!");
                }
                try {

                    NetworkUtils.throwIfInterrupted();
                    boolean compress2 = taskDelegate.compress(openOutputStream);
                    NetworkUtils.throwIfInterrupted();
                    if (!compress2) {
                        throw new RuntimeException("Can not compress image!");
                    }

                } catch (Throwable e) {
                    CloseableKt.closeFinally(openOutputStream, e);
                    throw e;
                }
                openOutputStream.close();
                // Clearing first makes the update send only is_pending, not the name and MIME type
                // again.
                contentValues.clear();
                contentValues.put("is_pending", (int) 0);
                contentResolver.update(imageUriToResolve, contentValues, null, null);
            } catch (Exception e) {
                // Removes the half-written pending row so no empty entry remains, then rethrows.
                contentResolver.delete(imageUriToResolve, null, null);
                throw e;
            }
        }

        // Asked for only after the image is stored at imageUriToResolve.
        Bitmap previewPhoto = taskDelegate.getBitmapForPreview();
        return new LocalSaveResult(previewPhoto, imageUriToResolve);
    }

}
