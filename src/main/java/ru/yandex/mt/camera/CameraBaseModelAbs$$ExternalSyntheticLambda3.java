package ru.yandex.mt.camera;

import androidx.core.util.Consumer;

import com.yandex.div.DivBaseBlock;

/**
 * Consumer that reports with flag true: id 0 converts the bytes to a Uri, and any other id reports
 * a null Uri.
 */
public final class CameraBaseModelAbs$$ExternalSyntheticLambda3 implements Consumer {
    public final int classId;
    public final /* synthetic */ DivBaseBlock block;

    public CameraBaseModelAbs$$ExternalSyntheticLambda3(DivBaseBlock divBaseBlock, int i) {
        this.classId = i;
        this.block = divBaseBlock;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                ((CameraBasePresenter) this.block.mBlockId).onImageReceived(true, ((CameraImageConverter) this.block.action).convertImageToUri((byte[]) obj));
                return;
            default:
                ((CameraBasePresenter) this.block.mBlockId).onImageReceived(true, null);
                return;
        }
    }
}
