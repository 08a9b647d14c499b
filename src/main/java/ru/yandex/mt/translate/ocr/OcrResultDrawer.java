/*
 * Marker interface with no methods, implemented by the OCR result drawer.
 */
package ru.yandex.mt.translate.ocr;

public interface OcrResultDrawer{
}
