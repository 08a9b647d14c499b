/*
 * Supplies the app font family, a helper that applies it, and a default typography provided
 * through a composition local.
 */
package ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.yandex.yazeka.R

val appFontFamily = FontFamily(
    Font(R.font.ys_text_regular, FontWeight.Normal),
    Font(R.font.ys_text_medium, FontWeight.Medium)
)

/**
 * Copies the given style with normal weight and the app font family, keeping its size, line height
 * and spacing.
 */
fun getRegular(typography: TextStyle): TextStyle = typography.copy(
    fontWeight = FontWeight.Normal,
    fontFamily = appFontFamily
)

/**
 * A static local: changing the provided value recomposes everything under the provider. Where
 * nothing is provided, a fresh default instance is used.
 */
val LocalAttachmentOptionsBottomSheetTypography =
    staticCompositionLocalOf<AttachmentOptionsBottomSheetTypography> {
        AttachmentOptionsBottomSheetTypography()
    }
