@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package ru.yandex.mt.compose.components

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Kotlin form of the first commit's YandexRippleTheme.java: Java cannot override RippleTheme's
// composable, name-mangled members.
object YandexRippleTheme : RippleTheme {
    /**
     * Per-state ripple opacities, fixed rather than taken from the theme.
     */
    @JvmField
    val Material3RippleAlpha = RippleAlpha(0.16f, 0.12f, 0.08f, 0.12f)

    @Composable
    override fun rippleAlpha(): RippleAlpha = Material3RippleAlpha

    @Composable
    override fun defaultColor(): Color = Color(LocalColorScheme.current.getColorControlSelectionBg_0d7_KjU().toULong())
}
