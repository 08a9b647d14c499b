/*
 * Callback contract for camera events: open, close, errors, focus, preview start and stop,
 * captured pictures and preview frames. The YuvFrame overload of onCameraFrame defaults to a
 * no-op, so implementers need only handle the byte-array form.
 */
package ru.yandex.mt.camera;

import ru.yandex.mt.core.FixedSizeByteBufferPool;
import ru.yandex.mt.core.YuvFrame;
import ru.yandex.mt.image_tracker.FrameMeta;

public interface CameraListener {
    void onCameraClose();

    void onCameraError();

    void onCameraFocus(boolean isFocused);

    default void onCameraFrame(long timeNs, YuvFrame yuvFrame) {
    }

    void onCameraFrame(byte[] bArr, int width, int height, long timeNs, FrameMeta frameMeta, FixedSizeByteBufferPool fixedSizeByteBufferPool);

    void onCameraOpen();

    void onPictureTaken(byte[] bArr);

    void onPreviewStarted();

    void onPreviewStopped();
}
