/*
 * Defines the Material Typography for the Alice web UI: one font family built from three font
 * resources for normal, medium and bold weights, plus six overridden text styles.
 */
package com.yandex.browser.alice.webui.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R

/**
 * Only h5, h6, body1, body2, subtitle1 and button are set here, and Material applies
 * defaultFontFamily to the other slots it fills with defaults. Each weight used maps to one of the
 * three fonts. Every set style except subtitle1 is center-aligned.
 */
val AliceWebUiTypography: Typography = Typography(
    defaultFontFamily = FontFamily(
        Font(
            resId = R.font.ys_text_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.ys_text_medium,
            weight = FontWeight.Medium
        ),
        Font(
            resId = R.font.ys_text_bold,
            weight = FontWeight.Bold
        )
    ),
    h5 = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 26.sp
    ),
    h6 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    ),
    body1 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    ),
    body2 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    ),
    subtitle1 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 18.sp
    ),
    button = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
)
