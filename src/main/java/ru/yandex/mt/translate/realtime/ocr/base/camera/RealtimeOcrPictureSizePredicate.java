/*
 * Stateless size predicate shared through INSTANCE that returns true when the old size is wider
 * than the new one; heights are ignored, so old 1920x1080 against new 1280x1920 gives true.
 */
package ru.yandex.mt.translate.realtime.ocr.base.camera;

import ru.yandex.mt.translate.camera.CameraSize;
import ru.yandex.mt.camera.CameraSizePredicate;

public final class RealtimeOcrPictureSizePredicate implements CameraSizePredicate {

    public static final RealtimeOcrPictureSizePredicate INSTANCE = new RealtimeOcrPictureSizePredicate();

    @Override
    public boolean test(CameraSize oldSize, CameraSize newSize) {
        return oldSize.width > newSize.width;
    }
}
