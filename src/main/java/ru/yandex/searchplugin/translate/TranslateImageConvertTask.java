/*
 * In the background it decodes the Uri and reads the EXIF orientation from a fresh stream of the
 * same Uri. It turns that orientation into degrees and hands them to ImageUtils.scaleBitmapSafe,
 * then compresses the result to PNG and encodes it as Base64. If decoding or scaling fails, the
 * result is null, and onPostExecute passes whatever result there is to the callback.
 */
package ru.yandex.searchplugin.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.yandex.android.utils.NamedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchplugin.images.ImageUtils;

import yads.ResultCallback;

/**
 * Converts image from Uri to base64 encoded png with correct orientation
 */
public final class TranslateImageConvertTask extends NamedAsyncTask<Void, Void, String> {

    @NonNull
    public final Context appContext;
    @NonNull
    public final Uri imageUri;
    @NonNull
    public final ResultCallback<String> resultCallback;

    public TranslateImageConvertTask(final Context context, @NonNull final Uri imageUri, @NonNull final ResultCallback<String> resultCallback) {
        super("TranslateImageConvertTask");
        this.imageUri = imageUri;
        this.resultCallback = resultCallback;
        // Keeps only the application context, not the context that was passed in.
        appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public String namedDoInBackground(final Void... unused) {
        final Bitmap.Config config = Bitmap.Config.RGB_565;
        Bitmap image = ImageUtils.decodeUriSafe(appContext, imageUri);
        if (null == image) {
            // An undecodable Uri ends the task early, and the callback receives null.
            return null;
        }
        // Stays 0 if the stream is null or reading fails, which leads to a rotation of 0.
        int orientation = 0;
        try (InputStream inputStream = appContext.getContentResolver().openInputStream(imageUri)) {
            if (null != inputStream) {
                orientation = new ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (SecurityException | FileNotFoundException ignored) {
        } catch (IOException e) {
            // Ignore invalid header
        }
        final int rotation;
        // Only the three pure rotations map to degrees, for example ORIENTATION_ROTATE_90 gives
        // 90; mirrored, transposed, normal and unknown values all give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            default:
                rotation = 0;
                break;
        }
        // The result can be null, which the check below turns into a null string.
        image = ImageUtils.scaleBitmapSafe(rotation, image);
        final String base64Image;
        if (null != image) {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // NO_WRAP gives one line with no line breaks.
            base64Image = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } else {
            base64Image = null;
        }
        return base64Image;
    }

    @Override
    public void onPostExecute(@Nullable final String imageBase64) {
        resultCallback.invoke(imageBase64);
    }
}
