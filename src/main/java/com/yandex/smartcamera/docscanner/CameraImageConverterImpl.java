/*
 * Writes camera image bytes to one fixed JPEG file in the app cache directory and returns a
 * content URI for it through FileProvider, using the authority made from the package name plus
 * ".TranslateFileProvider". Every failure gives null instead of an exception.
 */
package com.yandex.smartcamera.docscanner;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.yandex.mt.camera.CameraImageConverter;

public final class CameraImageConverterImpl implements CameraImageConverter {

    private static final String CAMERA_IMAGE_FILE_NAME = "translate_camera_image.jpg";

    public final Context context;

    public CameraImageConverterImpl(Context context) {
        this.context = context;
    }

    @Override
    public final Uri convertImageToUri(byte[] bytes) {
        try {
            File tempFile = new File(context.getCacheDir(), CAMERA_IMAGE_FILE_NAME);
            // Every call reuses the same file name, and FileOutputStream truncates the file, so
            // each call replaces the previous image, and earlier URIs then show the new content.
            if (!tempFile.exists() && !tempFile.createNewFile()) {
                throw new IOException("Can not create file " + CAMERA_IMAGE_FILE_NAME);
            }
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                stream.write(bytes);
            }

            try {
                return FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".TranslateFileProvider",
                        tempFile);
            } catch (IllegalArgumentException exception) {
                // FileProvider throws IllegalArgumentException when the file lies outside its
                // configured paths; wrapping it here lets the outer catch handle it.
                throw new IOException(exception);
            }
        } catch (IOException exception) {
            // Covers file creation, write and URI failures alike, so callers must handle null.
            return null;
        }
    }
}
