/*
 * Bundles the chat list's text styles into one value whose defaults all use the shared fontFamily,
 * so each style's fontWeight picks which of its fonts renders the text.
 */
package com.yandex.chatlist.presentation.common.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every default uses Normal, Medium or Bold, the three weights fontFamily has fonts for, and as a
 * data class a theme can swap single styles with copy(). Captions get a 16.8sp line height, 1.4
 * times their 12sp size, while titleS and titleM tighten tracking by -0.16sp and -0.32sp.
 * bodyMMedium and bodyMRegular differ only in weight, and bodyMParagraph keeps 16sp but widens
 * line height to 22sp.
 */
data class ChatListThemeTypography(
    val bodyMMedium: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
    ),

    val bodyMParagraph: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
    ),

    val captionRegular: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 12.sp,
        lineHeight = 16.8.sp
    ),

    val captionMedium: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 12.sp,
        lineHeight = 16.8.sp
    ),

    val titleS: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = (-0.16).sp
    ),

    val titleM: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontSize = 24.sp,
        lineHeight = 28.sp,
        letterSpacing = (-0.32).sp
    ),

    val titleLBold: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontSize = 30.sp,
        lineHeight = 32.sp,
    ),

    val bodySRegular: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp,
    ),

    val bodyMRegular: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
    ),
)
