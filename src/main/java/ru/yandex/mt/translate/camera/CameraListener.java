package ru.yandex.mt.translate.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.mt.core.FixedSizeByteBufferPool;

/**
 * Receives camera lifecycle events. Each preview frame arrives together with a fixed-size buffer
 * pool.
 */
public interface CameraListener {

    void onCameraFrame(
            @NonNull byte[] data,
            int width,
            int height,
            @NonNull FixedSizeByteBufferPool bufferPool
    );

    void onCameraOpen();

    void onCameraClose();

    void onCameraError();

    void onCameraFocus(boolean auto);

    void onPreviewStarted();

    /**
     * The picture data may be null, so handlers must cope with a missing image.
     */
    void onPictureTaken(@Nullable byte[] data);

    /** The taken picture has been handed on and the camera may take the next one. */
    default void onPictureProcessed() {
    }
}
