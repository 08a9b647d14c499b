/*
 * Groups the regular and display font families, each defaulting to the shared definition.
 */
package ru.yandex.mt.compose.components.typography

import androidx.compose.ui.text.font.FontFamily

data class Fonts(
    val ya: FontFamily = yaFont,
    val yaDisplay: FontFamily = yaDisplayFont
)
