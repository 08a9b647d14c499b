/*
 * Factory whose create() builds one of three objects from a single stored target. The integer
 * passed at construction chooses the product.
 */
package ru.yandex.searchplugin.translate.dagger;

import ru.yandex.mt.core.Factory;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrViewProvider;
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraPreviewImpl;
import ru.yandex.searchplugin.translate.TranslateViewImpl;
import ru.yandex.searchplugin.translate.TranslateViewImpl$translateComponent$1;
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl;

public final class TranslateObjectFactory implements Factory {

    public final Object target;
    public final int classId;

    /**
     * No type checking happens here; a target of the wrong type only fails with ClassCastException
     * when create() runs.
     */
    public TranslateObjectFactory(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    // classId selects which object is built from target
    @Override
    public Object create() {
        // Case 0 needs a NetworkRequestFactory target and case 1 a RealtimeOcrViewProvider. Any
        // other value needs the translateComponent object, whose $tmp0 is passed to
        // _access$requireTranslateCameraView. Cases 1 and default both wrap a camera TextureView
        // in a new CameraPreviewImpl.
        switch (classId) {
            case 0:
                return new BaseUrlsManagerImpl((NetworkRequestFactory) target);
            case 1:
                return new CameraPreviewImpl(((RealtimeOcrViewProvider) target).getTextureView());
            default:
                TranslateViewImpl$translateComponent$1 translateComponent = (TranslateViewImpl$translateComponent$1) target;
                return new CameraPreviewImpl(TranslateViewImpl._access$requireTranslateCameraView(translateComponent.$tmp0).getTextureView());
        }
    }
}
