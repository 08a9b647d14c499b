/*
 * Builds a Material Typography from one font family with two weights. All four styles it sets are
 * centered with zero letter spacing, ranging from 22sp for body1 down to 10sp for caption.
 */
package com.yandex.browser.smartcamera.taptosearch

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R

val TapToSearchTypography = run {
    // Styles asking for FontWeight.Medium use ys_text_medium, and those asking for
    // FontWeight.Normal use ys_text_regular.
    val regular = FontFamily(
        Font(R.font.ys_text_regular, weight = FontWeight.Normal),
        Font(R.font.ys_text_medium, weight = FontWeight.Medium)
    )

    // Styles not set here keep the Material defaults but take this family through
    // defaultFontFamily.
    Typography(
        defaultFontFamily = regular,
        body1 = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 22.sp,
            lineHeight = 26.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
        ),
        body2 = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 13.sp,
            lineHeight = 17.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
        ),
        button = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
        ),
        caption = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            lineHeight = 12.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
        ),
    )
}
