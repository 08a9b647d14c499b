package ru.yandex.mt.compose.components.typography

import androidx.compose.ui.text.font.FontListFontFamily

/**
 * Holds the two font families; by default both point at the shared top-level instances.
 */
data class Fonts(
    val ya: FontListFontFamily = yaFont,
    val yaDisplay: FontListFontFamily = yaDisplayFont
)
