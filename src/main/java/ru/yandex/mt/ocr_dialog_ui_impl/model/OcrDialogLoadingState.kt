/*
 * Tracks separately whether the translation, dictionary and examples are still loading.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.model

data class OcrDialogLoadingState(
    val isTranslateLoading: Boolean,
    val isDictionaryLoading: Boolean,
    val isExamplesLoading: Boolean
)
