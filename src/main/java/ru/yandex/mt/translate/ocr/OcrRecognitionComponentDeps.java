/*
 * Marker interface for OCR recognition component dependencies; it declares no members.
 */
package ru.yandex.mt.translate.ocr;

public interface OcrRecognitionComponentDeps {
}
