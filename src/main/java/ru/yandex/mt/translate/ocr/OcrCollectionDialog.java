/*
 * Marker interface for the OCR collection dialog; it adds nothing to Destroyable.
 */
package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.core.Destroyable;

public interface OcrCollectionDialog extends Destroyable {
}
