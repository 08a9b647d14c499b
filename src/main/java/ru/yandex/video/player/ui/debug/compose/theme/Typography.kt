/*
 * Pairs a base text style with a multiplier for label sizes.
 */
package ru.yandex.video.player.ui.debug.compose.theme

import androidx.compose.ui.text.TextStyle

data class Typography(
    val textStyle: TextStyle,
    val labelSizeMultiplier: Float,
)
