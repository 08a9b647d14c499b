/*
 * Passes one callback value on to the owning OcrRecognitionModelImpl, and classId decides how that
 * value is read: id 0 takes it as a loaded Bitmap, and any other id takes it as a failure.
 */
package ru.yandex.mt.translate.ocr;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

public final class OcrRecognitionModelConsumer implements Consumer {

    public final int classId;
    public final OcrRecognitionModelImpl model;

    public OcrRecognitionModelConsumer(final OcrRecognitionModelImpl OcrRecognitionModel, final int i) {
        this.classId = i;
        this.model = OcrRecognitionModel;
    }

    @Override
    public final void accept(final Object bmp) {
        switch (classId) {
            case 0:
                final Bitmap bitmap = (Bitmap) bmp;
                final OcrRecognitionPresenterImpl presenter = this.model.presenter;
                presenter.view.setImageBitmap(bitmap);
                // The bitmap is put on the view first, then recognition runs on it with false.
                presenter.recognizeImage(false);
                return;
            default:
                final Throwable th = (Throwable) bmp;
                // An OcrPreviewTask$InvalidImageException gives code 2, which handleRecognizeError
                // logs as "FORMAT"; any other throwable gives 1, logged as "LOAD".
                this.model.handleRecognizeError(th instanceof OcrPreviewTask$InvalidImageException ? 2 : 1, th);
        }
    }
}
