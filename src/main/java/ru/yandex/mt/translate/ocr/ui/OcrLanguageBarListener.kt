package ru.yandex.mt.translate.ocr.ui

/**
 * Receives the back button click of the OCR language bar.
 */
interface OcrLanguageBarListener {
    fun onBackClick()
}
