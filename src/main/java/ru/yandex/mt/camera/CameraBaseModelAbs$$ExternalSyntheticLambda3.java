/*
 * Consumer bound to a CameraBaseModelAbs that calls its presenter's onImageReceived with the flag
 * true. Id 0 passes the Uri that baseImageConverter makes from the byte[]. Every other id passes
 * null.
 */
package ru.yandex.mt.camera;

import androidx.core.util.Consumer;

public final class CameraBaseModelAbs$$ExternalSyntheticLambda3 implements Consumer {
    public final int classId;
    public final /* synthetic */ CameraBaseModelAbs block;

    public CameraBaseModelAbs$$ExternalSyntheticLambda3(CameraBaseModelAbs divBaseBlock, int i) {
        this.classId = i;
        this.block = divBaseBlock;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                this.block.basePresenter.onImageReceived(true, this.block.baseImageConverter.convertImageToUri((byte[]) obj));
                return;
            default:
                this.block.basePresenter.onImageReceived(true, null);
                return;
        }
    }
}
