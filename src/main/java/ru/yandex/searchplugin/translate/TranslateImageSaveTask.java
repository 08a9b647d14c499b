/*
 * In the background it writes the bitmap to one fixed file in the cache directory. If a
 * non-identity matrix is set, the bitmap is transformed first. The image is compressed as WEBP at
 * quality 75, and the task returns a FileProvider content Uri whose authority is the package name
 * plus ".TranslateFileProvider". The callback receives null when file creation, compression or Uri
 * building fails.
 */
package ru.yandex.searchplugin.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.yandex.android.utils.NamedAsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import yads.ResultCallback;

public final class TranslateImageSaveTask extends NamedAsyncTask<Void, Void, Uri> {

    @NonNull
    public final Bitmap bitmap;
    @Nullable
    public final Matrix matrix;
    @NonNull
    public final ResultCallback<Uri> resultCallback;
    @NonNull
    public final Context appContext;

    public TranslateImageSaveTask(final Context context, @NonNull final Bitmap bitmap, @Nullable final Matrix matrix,
                                  @NonNull final ResultCallback<Uri> resultCallback) {
        super("TranslateImageSaveTask");
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.resultCallback = resultCallback;
        appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public Uri namedDoInBackground(final Void... unused) {
        final Uri uri;
        try {
            uri = saveFile(appContext, bitmap);
        } catch (IOException e) {
            // Any IOException from saveFile, including a wrapped Uri error, ends up as a null
            // result.
            return null;
        }

        return uri;
    }

    private Uri saveFile(final Context context, Bitmap finalBitmap) throws IOException {
        final String name = "translate_camera_image.jpg";
        // The name is fixed, so each save overwrites the last, and every Uri returned points to
        // the newest image.
        final File file = new File(context.getCacheDir(), name);

        if (!file.exists()) {
            // If the file is missing and cannot be created, this throws, and namedDoInBackground
            // returns null.
            if (!file.createNewFile()) {
                throw new IOException("Can not create file " + name);
            }
        }

        // A null or identity matrix keeps the bitmap as it is.
        if (matrix != null && !matrix.isIdentity()) {
            try {
                final Bitmap rotatedBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(),
                        finalBitmap.getHeight(), matrix, true);
                // The caller's bitmap is recycled once the transformed copy exists, so it must not
                // be used after the task runs.
                finalBitmap.recycle();
                finalBitmap = rotatedBitmap;
            } catch (OutOfMemoryError ignore) {
            }
        }

        boolean bitmapSaved;
        try (final FileOutputStream os = new FileOutputStream(file)) {
            bitmapSaved = finalBitmap.compress(Bitmap.CompressFormat.WEBP, 75, os);
        } catch (FileNotFoundException e) {
            bitmapSaved = false;
        }

        // A false result from compress, or a file that cannot be opened, returns null without
        // throwing.
        if (bitmapSaved) {
            try {
                // The authority must match a declared FileProvider; if it does not, the
                // IllegalArgumentException becomes an IOException and the result is null.
                return FileProvider.getUriForFile(context, context.getPackageName() + ".TranslateFileProvider", file);
            } catch (IllegalArgumentException e) {
                throw new IOException(e);
            }
        } else {
            return null;
        }
    }

    @Override
    public void onPostExecute(final Uri imageFile) {
        resultCallback.invoke(imageFile);
    }
}
