package com.yandex.chatlist.presentation.common.theme

import androidx.compose.ui.graphics.Color

/**
 * The chat list's theme colours. All thirteen parameters are colours, so swapping two of them
 * still compiles and silently gives the wrong colours: keep the argument order matching the fields.
 */
data class ChatListThemeColors(
    val textAndIconPrimary: Color,
    val textAndIconPrimaryDark: Color,
    val textAndIconQuaternary: Color,
    val textAndIconQuinary: Color,
    val textAndIconSecondary: Color,
    val textAndIconTertiary: Color,
    val backgroundPrimary: Color,
    val backgroundAppliedControlPrimary: Color,
    val backgroundAppliedControlSecondary: Color,
    val backgroundControlSecondaryChecked: Color,
    val backgroundTertiaryDark: Color,
    val skeletonApplied: Color,
    val textAndIconPrimaryWhite: Color,
)
