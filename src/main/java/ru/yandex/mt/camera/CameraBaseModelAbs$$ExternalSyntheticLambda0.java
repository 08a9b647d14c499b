/*
 * Adapts a CameraLiteModelImpl into a Consumer that reports a captured image to its presenter with
 * the flag false. Id 0 converts the incoming byte[] to a Uri first. Any other id ignores its input
 * and reports a null Uri.
 */
package ru.yandex.mt.camera;

import androidx.core.util.Consumer;

import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraLiteModelImpl;

public final class CameraBaseModelAbs$$ExternalSyntheticLambda0 implements Consumer {
    public final int classId;
    public final /* synthetic */ CameraLiteModelImpl block;

    public CameraBaseModelAbs$$ExternalSyntheticLambda0(CameraLiteModelImpl cameraLiteModelImpl, int i) {
        this.classId = i;
        this.block = cameraLiteModelImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                this.block.basePresenter.onImageReceived(false, this.block.baseImageConverter.convertImageToUri((byte[]) obj));
                return;
            default:
                this.block.basePresenter.onImageReceived(false, null);
                return;
        }
    }
}
