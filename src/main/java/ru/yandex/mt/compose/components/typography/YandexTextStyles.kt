/*
 * Defines a text size scale from 32 sp down to 10 sp. Each size is copied from one base style, so
 * all of them share the regular font family and normal weight and differ only in font size.
 * Callers can override any single size through the data class constructor and keep the defaults
 * for the rest.
 */
package ru.yandex.mt.compose.components.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp


/** The style every size starts from: the app's own font at its normal weight. */
private val baseTextStyle = TextStyle(fontFamily = yaFont, fontWeight = FontWeight.Normal)

data class YandexTextStyles(
    val Xl3: TextStyle = baseTextStyle.copy(
        fontSize = 32.sp,
    ),
    val Xl2: TextStyle = baseTextStyle.copy(
        fontSize = 24.sp,
    ),
    val Xl: TextStyle = baseTextStyle.copy(
        fontSize = 20.sp,
    ),
    val L: TextStyle = baseTextStyle.copy(
        fontSize = 18.sp,
    ),
    val M: TextStyle = baseTextStyle.copy(
        fontSize = 16.sp,
    ),
    val S: TextStyle = baseTextStyle.copy(
        fontSize = 14.sp,
    ),
    val Xs: TextStyle = baseTextStyle.copy(
        fontSize = 12.sp,
    ),
    val Xs2: TextStyle = baseTextStyle.copy(
        fontSize = 10.sp,
    )
)
