package ru.yandex.mt.translate.ocr.ui

/**
 * What the result screen shows over the image: the translation or the original.
 */
enum class OcrResultMode {
    TRANSLATION,
    ORIGINAL
}
