/*
 * Exposes files as a content provider that other apps can read and open but not modify. Each URI
 * is resolved to a File through AliceFeatureCore.fileFromUri. query returns a one-row cursor with
 * the file's name and size, openFile opens a ParcelFileDescriptor in the requested mode, and
 * getType guesses the MIME type from the extension. insert, update and delete throw, and every
 * entry point except onCreate first calls ComponentsUsage.setComponentsUsed.
 */
package com.yandex.attachments.chooser;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.ComponentsUsage;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import yads.bl0$$ExternalSyntheticLambda0;

public class ChooserFileProvider extends ContentProvider {

    /**
     * Default columns returned by {@link #query} when no projection is given.
     */
    public static final String[] COLUMNS = new String[]{
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE};

    public final AliceFeatureCore mFileProviderHelper = new AliceFeatureCore();

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public final String getType(Uri uri) {
        ComponentsUsage.setComponentsUsed();
        // Lowercasing lets mixed-case names match, so "Photo.JPG" yields "jpg" and then
        // "image/jpeg". A URI with no known extension gets null.
        String extensionToCopy = MimeTypeMap.getFileExtensionFromUrl(uri.toString()
                .toLowerCase(Locale.getDefault()));
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionToCopy);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentvalues) {
        ComponentsUsage.setComponentsUsed();
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public final boolean onCreate() {
        // Nothing is set up at creation, so the provider reports success at once.
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ComponentsUsage.setComponentsUsed();
        Context context = getContext();
        File file = AliceFeatureCore.fileFromUri(context, uri);
        // A URI that cannot be mapped, or that names a missing file or a directory, fails with
        // FileNotFoundException carrying the URI text.
        if (file == null || !file.exists() || !file.isFile()) {
            throw new FileNotFoundException(uri.toString());
        } else {
            int parsedMode;
            // Mode strings follow the ContentResolver convention. "r" is read-only, "rw" opens
            // read-write and creates the file if missing, and "rwt" does the same but also
            // truncates.
            if ("r".equals(mode)) {
                parsedMode = ParcelFileDescriptor.MODE_READ_ONLY;
            } else if ("w".equals(mode) || "wt".equals(mode)) {
                parsedMode = 738197504;
            } else if ("wa".equals(mode)) {
                parsedMode = 704643072;
            } else if ("rw".equals(mode)) {
                parsedMode = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE;
            } else if ("rwt".equals(mode)) {
                parsedMode = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE
                        | ParcelFileDescriptor.MODE_TRUNCATE;
            } else {
                // An unrecognised mode such as "x" is passed to m$1 with the message "Invalid
                // mode: x", and null is returned if that call comes back.
                bl0$$ExternalSyntheticLambda0.m$1(PendingValue$$ExternalSyntheticOutline0.m("Invalid mode: ", mode));
                return null;
            }

            return ParcelFileDescriptor.open(file, parsedMode);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ComponentsUsage.setComponentsUsed();
        if (projection == null) {
            projection = COLUMNS;
        }

        Context context = getContext();
        File file = AliceFeatureCore.fileFromUri(context, uri);
        // Only a failed mapping returns null; existence is not checked, so a missing file yields
        // size 0 from File.length.
        if (file == null) {
            return null;
        } else {
            List<String> cols = new ArrayList<>(projection.length);
            List<Object> values = new ArrayList<>(projection.length);

            // Unknown column names are dropped. For a projection of {"_size", "title"}, the cursor
            // has the single column _size holding the file length. Names and values are added in
            // the same branch, so they stay aligned.
            for (String col : projection) {
                if ("_display_name".equals(col)) {
                    cols.add("_display_name");
                    values.add(file.getName());
                } else if ("_size".equals(col)) {
                    cols.add("_size");
                    values.add(file.length());
                }
            }

            MatrixCursor cursor = new MatrixCursor(cols.toArray(new String[0]));
            // The cursor always holds exactly one row, even when no requested column matched.
            cursor.addRow(values);
            return cursor;
        }
    }

    @Override
    public final int update(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        throw new UnsupportedOperationException("No external updates");
    }
}
