/*
 * Empty final class with no fields or methods, so instances carry nothing.
 */
package ru.yandex.mt.translate.ocr;

public final class OcrDialogAnalyticsTrackerImpl {
}
