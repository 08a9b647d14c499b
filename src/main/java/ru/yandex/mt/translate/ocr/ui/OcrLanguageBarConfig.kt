package ru.yandex.mt.translate.ocr.ui

import androidx.annotation.DimenRes

/**
 * Dimensions of the OCR language bar: logo height, language direction height and its top margin.
 */
data class OcrLanguageBarConfig(
    @DimenRes val logoHeightResId: Int,
    @DimenRes val directionHeightResId: Int,
    @DimenRes val directionMarginTopResId: Int
)
