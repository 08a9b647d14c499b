package com.yandex.imagesearch.preview;

/**
 * The image search camera's picture listener (the picture role, kind 0, of the merged
 * CameraSurfaceController$$ExternalSyntheticLambda2): the device-state callback sets it on the
 * picture reader, and the reader hands each accepted frame to the surface controller held here.
 */
public final class CameraPictureListener {
    public final CameraSurfaceController surfaceController;

    public CameraPictureListener(CameraSurfaceController surfaceController) {
        this.surfaceController = surfaceController;
    }
}
