/*
 * Shared Compose text styles for the media control UI. All of them draw in
 * Colors.textOnColorPrimary with centered alignment, so a caller that needs another color or
 * alignment must copy or merge the style rather than rely on these defaults. Each style pairs a
 * numeric FontWeight with the font resource of the same weight, so the chosen face and the weight
 * that Compose reports stay consistent. Weight 400 uses ys_text_regular, 500 uses ys_text_medium
 * and 700 uses ys_text_bold.
 */
package com.yandex.iot.media.control.ui.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R

/**
 * The letter suffix of each name marks the weight: r is 400 with the regular font, m is 500 with
 * the medium font and b is 700 with the bold font.
 */
object TextStyles {
    /**
     * The line height here is twice the font size (20sp for 10sp text), so single lines get
     * generous vertical padding.
     */
    val text_10_r = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 10.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.ys_text_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    /**
     * The line height is only 1sp above the 11sp font size, so multi-line text in this style sits
     * tightly packed.
     */
    val text_11_m = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 11.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.ys_text_medium)),
        textAlign = TextAlign.Center,
        lineHeight = 12.sp
    )

    val text_13_r = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 13.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.ys_text_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )

    val text_14_r = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.ys_text_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    /**
     * Same size and weight as text_14_m's regular sibling except for the medium font and a taller
     * 24sp line.
     */
    val text_14_m = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.ys_text_medium)),
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )

    val text_16_r = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.ys_text_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    val text_16_m = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.ys_text_medium)),
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    val text_18_m = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.ys_text_medium)),
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )

    val title_24_b = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 28.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(Font(R.font.ys_text_bold)),
        textAlign = TextAlign.Center,
        lineHeight = 32.sp
    )

    val title_28_b = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 28.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(Font(R.font.ys_text_bold)),
        textAlign = TextAlign.Center,
        lineHeight = 32.sp
    )

    /**
     * Sits between the 18sp and 28sp styles in size and uses the medium weight, not bold like the
     * title styles.
     */
    val header_20_m = TextStyle(
        color = Colors.textOnColorPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.ys_text_medium)),
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}
