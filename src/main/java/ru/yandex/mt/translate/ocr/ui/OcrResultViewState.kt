package ru.yandex.mt.translate.ocr.ui

/**
 * State of the OCR result screen; the error states carry the recognition error code.
 */
sealed interface OcrResultViewState {
    object LoadingState : OcrResultViewState

    object ResultState : OcrResultViewState

    object NoTranslationState : OcrResultViewState

    data class ErrorState(val ocrError: Int) : OcrResultViewState

    data class NetworkErrorState(val ocrError: Int) : OcrResultViewState
}
