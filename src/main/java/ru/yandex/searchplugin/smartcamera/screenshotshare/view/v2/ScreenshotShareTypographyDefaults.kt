/*
 * Provides the font family and the composition local that the screenshot share text styles use.
 */
@file:JvmName("ScreenshotShareTypographyKt")

package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.yandex.yazeka.R

/**
 * Text at Normal weight uses the regular font resource, and text at Medium weight uses the medium
 * one.
 */
val fontFamily = FontFamily(
    Font(R.font.ys_text_regular, FontWeight.Normal),
    Font(R.font.ys_text_medium, FontWeight.Medium),
)

/**
 * Without a provider, readers get a default-constructed typography. Because it is static,
 * providing a new value recomposes the whole subtree below.
 */
val LocalScreenshotShareTypography: ProvidableCompositionLocal<ScreenshotShareTypography> =
    staticCompositionLocalOf { ScreenshotShareTypography() }
