/*
 * Checked exception raised when a preview cannot be decoded and its file type is not a supported
 * image extension.
 */
package ru.yandex.mt.translate.ocr;

public final class OcrPreviewTask$InvalidImageException extends Exception {
}
