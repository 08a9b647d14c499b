/*
 * Holds three font families, each built from a single bundled font resource: regular, medium and
 * bold.
 */
package com.yandex.smartcamera.compose.kit

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.yandex.yazeka.R

object SmartCameraFontFamily {
    val regularFont = FontFamily(
        Font(R.font.ys_text_regular)
    )
    val mediumFont = FontFamily(
        Font(R.font.ys_text_medium)
    )
    val boldFont = FontFamily(
        Font(R.font.ys_text_bold)
    )
}
