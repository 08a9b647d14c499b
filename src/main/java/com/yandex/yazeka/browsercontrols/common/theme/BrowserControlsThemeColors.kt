package com.yandex.yazeka.browsercontrols.common.theme

import androidx.compose.ui.graphics.Color

/**
 * The browser controls' theme colours. All seven parameters are colours, so keep the argument
 * order matching the fields.
 */
data class BrowserControlsThemeColors(
    val textAndIconPrimary: Color,
    val textAndIconQuaternary: Color,
    val backgroundPrimary: Color,
    val backgroundAppliedControlSecondary: Color,
    val textAndIconQuinary: Color,
    val textAndIconTertiary: Color,
    val appliedControlSecondary: Color,
)
