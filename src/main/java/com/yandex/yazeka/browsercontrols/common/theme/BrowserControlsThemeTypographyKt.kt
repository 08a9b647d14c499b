/*
 * Sets up the font family used by the theme's text styles, and the composition local that supplies
 * the typography. The family maps normal, medium and bold weights to three font resources, and
 * both default body styles draw on it.
 */
@file:JvmName("BrowserControlsThemeTypographyKt")

package com.yandex.yazeka.browsercontrols.common.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.yandex.yazeka.R

/**
 * Font family of the browser controls theme.
 */
public val fontFamily: FontFamily = FontFamily(
    Font(
        resId = R.font.ys_text_regular,
        weight = FontWeight.Normal,
    ),
    Font(
        resId = R.font.ys_text_medium,
        weight = FontWeight.Medium,
    ),
    Font(
        resId = R.font.ys_text_bold,
        weight = FontWeight.Bold,
    ),
)

/**
 * [androidx.compose.runtime.CompositionLocal] for the browser controls theme typography.
 */
public val LocalBrowserControlsThemeTypography: ProvidableCompositionLocal<BrowserControlsThemeTypography> =
    staticCompositionLocalOf {
        // This default is used only when no value is provided higher in the composition. Because
        // the local is static, providing a new value recomposes the whole subtree under the
        // provider.
        BrowserControlsThemeTypography()
    }
