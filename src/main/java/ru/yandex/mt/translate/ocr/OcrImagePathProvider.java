/*
 * Source of the image path that OCR screens should work on.
 */
package ru.yandex.mt.translate.ocr;

public interface OcrImagePathProvider {
    OcrImagePath getImagePath();
}
