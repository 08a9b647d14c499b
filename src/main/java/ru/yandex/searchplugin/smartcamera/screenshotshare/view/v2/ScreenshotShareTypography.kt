/*
 * Holds the three text styles of the screenshot share screen. The heading is medium weight at 20sp
 * over a 24sp line. Body and button share 16sp over a 20sp line and differ only in weight. All
 * three use the shared fontFamily.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Compose can treat instances as stable. Being a data class, copy() can override one style and
 * keep the others.
 */
@Immutable
data class ScreenshotShareTypography(
    val h1: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.sp,
    ),
    val body1: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.sp,
    ),
    val button: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.sp,
    )
)
