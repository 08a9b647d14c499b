/*
 * Holds no state or behaviour; the presenter only passes an instance around before building
 * word-example requests itself.
 */
package ru.yandex.mt.translate.translation_dialog;

public final class OcrWordExamplesDataFactory {
}
