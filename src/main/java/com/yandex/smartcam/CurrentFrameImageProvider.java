/*
 * Gives the camera's current frame as a Bitmap. The first successful call renders it through the
 * camera controller and stores it in an AtomicReference, and later calls return that stored
 * bitmap. A null render is not stored, so the next call tries again.
 */
package com.yandex.smartcam;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.yandex.smartcam.camera.CameraControllerImpl;

import java.util.concurrent.atomic.AtomicReference;

public final class CurrentFrameImageProvider {
    /**
     * Starts empty. Inside this class it is only ever set, never cleared.
     */
    public final AtomicReference cachedImage = new AtomicReference<>((Object) null);

    public final CameraControllerImpl cameraController;

    public CurrentFrameImageProvider(CameraControllerImpl cameraController) {
        this.cameraController = cameraController;
    }

    public final Bitmap getCurrentFrame() {
        AtomicReference atomicReference = this.cachedImage;
        Bitmap bitmap = (Bitmap) atomicReference.get();
        if (bitmap == null) {
            SystemClock.uptimeMillis();
            Bitmap renderRawFrame = this.cameraController.renderRawFrame();
            // The controller may produce no frame. In that case the caller gets null and the cache
            // stays empty.
            if (renderRawFrame == null) {
                return null;
            }
            SystemClock.uptimeMillis();
            atomicReference.set(renderRawFrame);
            return renderRawFrame;
        }
        return bitmap;
    }
}
