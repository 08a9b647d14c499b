package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraLitePresenterImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenPresenterImpl;

/**
 * Language-change callback of the OCR screens: id 0 updates an OcrRecognitionPresenterImpl, id 1 a
 * CameraLitePresenterImpl, any other id a CameraOpenPresenterImpl. The new pair itself is read
 * again by the presenter.
 */
public final class OcrRecognitionModelImpl$$ExternalSyntheticLambda0 {
    public final Object target;
    public final int classId;

    public OcrRecognitionModelImpl$$ExternalSyntheticLambda0(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    public final void onLangChanged(Object langPair) {
        switch (classId) {
            case 0:
                ((OcrRecognitionPresenterImpl) target).handleLangUpdate();
                return;
            case 1:
                ((CameraLitePresenterImpl) target).handleLangUpdate();
                return;
            default:
                ((CameraOpenPresenterImpl) target).handleLangUpdate();
        }
    }
}
