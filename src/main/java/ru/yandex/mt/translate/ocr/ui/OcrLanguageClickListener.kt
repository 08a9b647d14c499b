package ru.yandex.mt.translate.ocr.ui

/**
 * Receives clicks on a language label; isSource is true for the source language.
 */
fun interface OcrLanguageClickListener {
    fun onLangClick(isSource: Boolean)
}
