/*
 * Accepts a camera size only when its shorter side is at least 3000 pixels. For example, 4000x3000
 * passes and 3840x2160 fails. The predicate holds no state, so one shared INSTANCE serves all
 * callers.
 */
package com.yandex.smartcamera.docscanner.impl;

import androidx.annotation.NonNull;

import ru.yandex.mt.translate.camera.CameraSize;
import ru.yandex.mt.camera.CameraSizePredicate;

public final class DocScannerPictureSizePredicate implements CameraSizePredicate {

    @NonNull
    public static final DocScannerPictureSizePredicate INSTANCE = new DocScannerPictureSizePredicate();

    @Override
    public final boolean test(final CameraSize cameraSize1, final CameraSize cameraSize2) {
        final int smallestDimension = Math.min(cameraSize1.width, cameraSize1.height);
        // Only the first size is examined; the second argument is ignored.
        return smallestDimension >= 3000;
    }
}
