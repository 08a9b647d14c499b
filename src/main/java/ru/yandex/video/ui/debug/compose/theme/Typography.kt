/*
 * Groups a text style, base font size and label size multiplier for debug text.
 */
package ru.yandex.video.ui.debug.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

data class Typography(
    val textStyle: TextStyle,
    val fontSize: TextUnit,
    val labelSizeMultiplier: Float
)
