/*
 * Holds the enabled flags and string-resource error messages for the source and target translate
 * buttons.
 */
package ru.yandex.mt.translate.components.models

import androidx.annotation.StringRes

data class TranslateButtonsState(
    @StringRes val sourceButtonErrorMessage: Int,
    @StringRes val targetButtonErrorMessage: Int,
    val isSourceEnabled: Boolean,
    val isTargetEnabled: Boolean,
)
