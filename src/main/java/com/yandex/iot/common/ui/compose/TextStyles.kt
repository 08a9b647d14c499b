/*
 * Shared Compose text styles built on one font family whose weights map to bundled font resources.
 */
package com.yandex.iot.common.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R

public object TextStyles {

    /**
     * Compose picks the Font whose weight matches the style's fontWeight, so Medium loads
     * ys_text_medium, and other weights resolve to the closest of these four.
     */
    internal val ysTextFamily = FontFamily(
        Font(
            resId = R.font.ys_text_light,
            weight = FontWeight.Light
        ),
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
    )

    /**
     * Body style: 14sp regular text on a 20sp line.
     */
    @Composable
    public fun textNormal(): TextStyle = TextStyle(
        fontFamily = ysTextFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp,
    )

    /**
     * 16sp medium text, also on a 20sp line, so its lines sit tighter than textNormal.
     */
    @Composable
    public fun text16Medium(): TextStyle = TextStyle(
        fontFamily = ysTextFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 20.sp,
    )
}
