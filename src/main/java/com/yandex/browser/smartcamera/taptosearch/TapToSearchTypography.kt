package com.yandex.browser.smartcamera.taptosearch

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.media3.ui.HtmlUtilsApp
import androidx.pdf.util.PreconditionsApp
import com.yandex.util.Icons
import com.yandex.yazeka.R

val TapToSearchTypography = run {
    // Only normal and medium weights are given, and each style below uses one of them.
    val regular = Icons.FontFamily(
        HtmlUtilsApp.Font_YpTlLL0(R.font.ys_text_regular, weight = FontWeight.Normal),
        HtmlUtilsApp.Font_YpTlLL0(R.font.ys_text_medium, weight = FontWeight.Medium)
    )

    // All styles are centred with zero letter spacing. Line height is font size plus 4 sp (22/26,
    // 13/17, 16/20), except caption at plus 2 sp (10/12).
    Typography(
        defaultFontFamily = regular,
        body1 = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = PreconditionsApp.getSp(22),
            lineHeight = PreconditionsApp.getSp(26),
            letterSpacing = PreconditionsApp.getSp(0),
            textAlign = TextAlign.Center,
        ),
        body2 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = PreconditionsApp.getSp(13),
            lineHeight = PreconditionsApp.getSp(17),
            letterSpacing = PreconditionsApp.getSp(0),
            textAlign = TextAlign.Center,
        ),
        button = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = PreconditionsApp.getSp(16),
            lineHeight = PreconditionsApp.getSp(20),
            letterSpacing = PreconditionsApp.getSp(0),
            textAlign = TextAlign.Center,
        ),
        caption = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = PreconditionsApp.getSp(10),
            lineHeight = PreconditionsApp.getSp(12),
            letterSpacing = PreconditionsApp.getSp(0),
            textAlign = TextAlign.Center,
        ),
    )
}
