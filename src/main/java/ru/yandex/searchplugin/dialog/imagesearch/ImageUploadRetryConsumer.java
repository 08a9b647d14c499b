package ru.yandex.searchplugin.dialog.imagesearch;

import android.graphics.Bitmap;

import com.yandex.alicekit.core.interfaces.Consumer;

/**
 * The retry action handed with an upload error: searches the last uploaded bitmap again under its
 * file name, or reports an error when no bitmap is kept.
 */
public final class ImageUploadRetryConsumer implements Consumer<Object> {
    private final ImageUploaderImpl mUploader;

    public ImageUploadRetryConsumer(ImageUploaderImpl uploader) {
        mUploader = uploader;
    }

    @Override
    public void accept(Object value) {
        final Bitmap bitmap = mUploader.mLastRequestBitmap;
        if (bitmap == null) {
            mUploader.onError(new IllegalStateException("Final bitmap is null"), false,
                    "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN");
            return;
        }
        final String fileName = mUploader.mLastRequestFileName;
        mUploader.runSearchTask(() -> mUploader.searchImageSync(fileName, bitmap), true);
    }
}
