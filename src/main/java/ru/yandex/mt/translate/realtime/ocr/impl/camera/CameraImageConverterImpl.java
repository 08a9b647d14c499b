/*
 * Writes image bytes to a single fixed file in fileDir and returns a content Uri for it, built by
 * FileProvider from the context and authority in fileUriProvider.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.io.FilesKt;

import ru.yandex.mt.camera.CameraImageConverter;
import ru.yandex.mt.translate.common.providers.FileUriProviderImpl;

public final class CameraImageConverterImpl implements CameraImageConverter {
    public final File fileDir;
    public final FileUriProviderImpl fileUriProvider;

    public CameraImageConverterImpl(File file, FileUriProviderImpl fileUriProviderImpl) {
        this.fileDir = file;
        this.fileUriProvider = fileUriProviderImpl;
    }

    @Override
    public final Uri convertImageToUri(byte[] imageBytes) {
        // Every call uses the same file name, so a new image replaces the last one and a Uri
        // handed out earlier then points at the new bytes.
        File file = new File(this.fileDir, "translate_camera_image.jpg");
        Uri uri = null;
        try {
            // If the file is missing and cannot be created, the thrown exception is caught below
            // and the method returns null.
            if (!file.exists() && !file.createNewFile()) {
                throw new IllegalStateException("Check failed.");
            }
            FilesKt.writeBytes(file, imageBytes);
            FileUriProviderImpl fileUriProviderImpl = this.fileUriProvider;
            if (file.exists()) {
                // An empty byte array still gives an existing empty file and therefore a Uri.
                uri = FileProvider.getUriForFile(fileUriProviderImpl.appContext, fileUriProviderImpl.authority, file);
            }
        } catch (Exception e) {
        }
        // Any exception from creating, writing or building the Uri leaves uri null, so callers get
        // null instead of an exception.
        return uri;
    }
}
