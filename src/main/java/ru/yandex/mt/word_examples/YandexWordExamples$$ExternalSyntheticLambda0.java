/*
 * Callback for one examples request, tied to a YandexWordExamples and that request's client id. On
 * success it drops the request's worker from the workers map. It then hands the WordExamplesResult
 * to the presenter of each OcrTranslateModelImpl listener whose dstClientId matches and whose
 * listener is set. On failure it also drops the worker entry.
 */
package ru.yandex.mt.word_examples;

import androidx.core.util.Consumer;

import java.util.ArrayList;

import ru.yandex.mt.translate.ocr.OcrTranslateModelImpl;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;

public final class YandexWordExamples$$ExternalSyntheticLambda0 implements Consumer {
    // 0 delivers an examples result, any other value handles a failure
    public final int classId;
    public final YandexWordExamples examples;
    public final int clientId;

    public YandexWordExamples$$ExternalSyntheticLambda0(YandexWordExamples yandexWordExamples, int i, WordExamplesData wordExamplesData, int classId) {
        this.classId = classId;
        this.examples = yandexWordExamples;
        this.clientId = i;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                WordExamplesResult wordExamplesResult = (WordExamplesResult) obj;
                YandexWordExamples yandexWordExamples = this.examples;
                // Removing the entry before notifying keeps abort() from reaching a worker that
                // has already finished.
                yandexWordExamples.workers.remove(this.clientId);
                ArrayList listeners = yandexWordExamples.getListenersCopy();
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    // Each listener is cast to OcrTranslateModelImpl, so a listener of another
                    // type throws ClassCastException.
                    OcrTranslateModelImpl model = (OcrTranslateModelImpl) listeners.get(i);
                    TranslatePresenterImpl translatePresenterImpl = model.listener;
                    if (translatePresenterImpl != null && this.clientId == model.dstClientId) {
                        translatePresenterImpl.onExamplesResult(wordExamplesResult);
                    }
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                YandexWordExamples yandexWordExamples2 = this.examples;
                // The entry is dropped on failure too, so this request is not aborted later.
                yandexWordExamples2.workers.remove(this.clientId);
                ArrayList listeners2 = yandexWordExamples2.getListenersCopy();
                int size2 = listeners2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((OcrTranslateModelImpl) listeners2.get(i2)).getClass();
                }
                return;
        }
    }
}
