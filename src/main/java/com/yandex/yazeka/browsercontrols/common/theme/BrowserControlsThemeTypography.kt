package com.yandex.yazeka.browsercontrols.common.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Typography of the browser controls theme.
 *
 * @param bodyMMedium medium-weight body text style.
 * @param bodyMRegular regular-weight body text style.
 */
public data class BrowserControlsThemeTypography(
    public val bodyMMedium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    ),
    public val bodyMRegular: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    ),
)
