/*
 * Defines the Material Typography for the autofill dialog theme. Its font family comes from two
 * app font resources, one for Normal and one for Medium weight. body1 and button are 16sp on 20sp
 * lines, and caption is 13sp on 18sp lines. Styles not set here keep Material defaults but use
 * this font family.
 */
package com.yandex.feedback.dialog.autofill.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R

val Typography = androidx.compose.material.Typography(
    defaultFontFamily = FontFamily(
        Font(R.font.ys_text_regular, FontWeight.Normal),
        Font(R.font.ys_text_medium, FontWeight.Medium),
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
    ),
    button = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 20.sp,
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 13.sp,
        lineHeight = 18.sp,
    ),
)
