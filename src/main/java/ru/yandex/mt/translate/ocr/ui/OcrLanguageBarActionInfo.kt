package ru.yandex.mt.translate.ocr.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Icon and accessibility description of the language bar's action button.
 */
data class OcrLanguageBarActionInfo(@DrawableRes val iconResId: Int, @StringRes val descriptionResId: Int)
