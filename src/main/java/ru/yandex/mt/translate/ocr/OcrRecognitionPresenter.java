/*
 * Makes the OCR recognition presenter a DefaultLifecycleObserver and adds no methods of its own.
 */
package ru.yandex.mt.translate.ocr;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface OcrRecognitionPresenter extends DefaultLifecycleObserver {
}
