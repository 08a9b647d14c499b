/*
 * Defines the font family that every typography style draws on, and the composition local through
 * which composables read a YazekaAttachmentsThemeTypography.
 */
package com.yandex.browser.yazeka.attachments.presentation.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.yandex.yazeka.R

/**
 * Maps each of the three weights to its own font resource, so a style asking for Normal, Medium or
 * Bold gets a matching file rather than a synthesized weight.
 */
val fontFamily: FontListFontFamily = FontFamily(Font(R.font.ys_text_regular, FontWeight.Normal), Font(R.font.ys_text_medium, FontWeight.Medium), Font(R.font.ys_text_bold, FontWeight.Bold)) as FontListFontFamily

/**
 * When no provider sits above the reader, it gets a freshly built default typography. Because the
 * local is static, providing a new value recomposes the whole subtree under the provider.
 */
val LocalYazekaAttachmentsThemeTypography: ProvidableCompositionLocal<YazekaAttachmentsThemeTypography> = staticCompositionLocalOf { YazekaAttachmentsThemeTypography() }
