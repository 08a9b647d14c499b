/*
 * Callback for one dictionary request, tied to a YandexWordDictionary and that request's client
 * id. On either outcome it first drops the request's worker from the dictionary's workers map. It
 * then passes the outcome to the presenter of each OcrTranslateModelImpl listener whose
 * dstClientId matches and whose listener is set. Success hands over the Article, and failure hands
 * over null, so the presenter gets the same callback either way.
 */
package ru.yandex.mt.word_dictionary;

import androidx.core.util.Consumer;

import java.util.ArrayList;

import ru.yandex.mt.translate.ocr.OcrTranslateModelImpl;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;

public final class YandexWordDictionary$$ExternalSyntheticLambda0 implements Consumer {
    // 0 delivers a dictionary result, any other value handles a failure
    public final int classId;
    public final YandexWordDictionary dictionary;
    public final int clientId;

    public YandexWordDictionary$$ExternalSyntheticLambda0(YandexWordDictionary yandexWordDictionary, int i, WordDictionaryData wordDictionaryData, int classId) {
        this.classId = classId;
        this.dictionary = yandexWordDictionary;
        this.clientId = i;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                Article article = (Article) obj;
                YandexWordDictionary yandexWordDictionary = this.dictionary;
                // Removing the entry first means a later abort() no longer reaches this finished
                // worker; removing a key that is absent does nothing.
                yandexWordDictionary.workers.remove(this.clientId);
                ArrayList listeners = yandexWordDictionary.getListenersCopy();
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    // Every listener is cast to OcrTranslateModelImpl, so a listener of another
                    // type throws ClassCastException here.
                    OcrTranslateModelImpl model = (OcrTranslateModelImpl) listeners.get(i);
                    TranslatePresenterImpl translatePresenterImpl = model.listener;
                    if (translatePresenterImpl != null && this.clientId == model.dstClientId) {
                        translatePresenterImpl.onDictionaryResult(article);
                    }
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                YandexWordDictionary yandexWordDictionary2 = this.dictionary;
                yandexWordDictionary2.workers.remove(this.clientId);
                ArrayList listeners2 = yandexWordDictionary2.getListenersCopy();
                int size2 = listeners2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    OcrTranslateModelImpl model2 = (OcrTranslateModelImpl) listeners2.get(i2);
                    TranslatePresenterImpl translatePresenterImpl2 = model2.listener;
                    if (translatePresenterImpl2 != null && this.clientId == model2.dstClientId) {
                        // The Throwable is not passed on; null marks a failed lookup.
                        translatePresenterImpl2.onDictionaryResult(null);
                    }
                }
                return;
        }
    }
}
