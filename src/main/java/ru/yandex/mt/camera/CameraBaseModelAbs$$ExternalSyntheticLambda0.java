package ru.yandex.mt.camera;

import androidx.core.util.Consumer;

import com.yandex.div.DivBaseBlock;

import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraLiteModelImpl;

/**
 * Consumer that reports with flag false: id 0 converts the bytes to a Uri, and any other id
 * reports a null Uri.
 */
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
                // The model's mBlockId holds the presenter and its action holds the converter.
                DivBaseBlock divBaseBlock = this.block;
                ((CameraBasePresenter) divBaseBlock.mBlockId).onImageReceived(false, ((CameraImageConverter) divBaseBlock.action).convertImageToUri((byte[]) obj));
                return;
            default:
                ((CameraBasePresenter) this.block.mBlockId).onImageReceived(false, null);
                return;
        }
    }
}
