/*
 * Holds the text styles for the beta mode's Compose theme. One font family maps three font
 * resources to normal, medium and bold weights, and three text styles are built on that family.
 */
package com.yandex.browser.yazeka.beta.mode.presentation.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.yandex.yazeka.R

/**
 * Each style's default reads the fontFamily parameter, so passing a different family changes all
 * three styles unless a style is also passed. For example, captionRegular uses 12 sp text with a
 * 16.8 sp line height, which is a 1.4 ratio.
 */
data class YazekaBetaModeTypography(
    val fontFamily: FontFamily = FontFamily(
        Font(R.font.ys_text_regular, FontWeight.Normal),
        Font(R.font.ys_text_medium, FontWeight.Medium),
        Font(R.font.ys_text_bold, FontWeight.Bold)
    ),
    val captionRegular: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = 16.8.sp,
    ),
    val titleL: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = 48.sp,
    ),
    val bodyMRegular: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = 20.sp,
    ),
)
