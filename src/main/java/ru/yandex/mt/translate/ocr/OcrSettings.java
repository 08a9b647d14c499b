/*
 * Declares no members; OcrSettingsImpl implements it and carries the actual settings.
 */
package ru.yandex.mt.translate.ocr;

public interface OcrSettings {
}
