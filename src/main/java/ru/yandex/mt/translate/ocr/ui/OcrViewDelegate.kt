package ru.yandex.mt.translate.ocr.ui

/** The OCR screen's view part, as the recognition view holds it. */
interface OcrViewDelegate {
    fun destroy()
}
