/*
 * Applies the result of opening a camera to MtCameraManager. It claims the camera, preview-size
 * and picture-size slots in that order and stops at the first slot already filled. It then stores
 * the camera info and texture, sets the state to 3 and notifies the listener through onCameraOpen.
 */
package ru.yandex.mt.camera.api1;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.concurrent.atomic.AtomicReference;

import ru.yandex.mt.camera.CameraListener;
import ru.yandex.mt.translate.camera.CameraSize;

import yads.mx$$ExternalSyntheticLambda0;

public final class CameraOpenCallback {

    private final MtCameraManager manager;

    public CameraOpenCallback(MtCameraManager manager) {
        this.manager = manager;
    }

    public void onSuccess(CameraOpenParams openParams) {
        // check we are not already have resources
        if (!checkState(manager.cameraRef, openParams.camera, "Camera")) {
            return;
        }
        if (!checkState(manager.previewSizeRef, openParams.previewSize, "Preview size")) {
            return;
        }
        if (!checkState(manager.pictureSizeRef, openParams.pictureSize, "Picture size")) {
            return;
        }

        manager.cameraInfoRef.set(openParams.cameraInfo);
        manager.textureRef.set(openParams.texture);
        manager.cameraState.set(3);

        CameraListener listener = manager.cameraListenerRef.get();
        if (listener != null) {
            listener.onCameraOpen();
        }
    }

    /**
     * Installs the value only into an empty slot. If the compare-and-set fails but the slot reads
     * null again, because it was cleared concurrently, it loops and retries. Otherwise it passes
     * m$2 a message naming the resource and returns false.
     */
    private static <T> boolean checkState(AtomicReference<T> atomicRef, T value, String name) {
        do {
            if (atomicRef.compareAndSet(null, value)) {
                return true;
            }
            if (atomicRef.get() != null) {
                mx$$ExternalSyntheticLambda0.m$2(name + " is already initialized!");
                return false;
            }
        } while (true);
    }
}
