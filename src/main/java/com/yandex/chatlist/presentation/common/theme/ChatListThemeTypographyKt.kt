/*
 * Holds the font family behind the typography defaults and the static local that passes typography
 * down the tree, with JvmName naming the Java facade ChatListThemeTypographyKt.
 */
@file:JvmName("ChatListThemeTypographyKt")

package com.yandex.chatlist.presentation.common.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.yandex.yazeka.R

/**
 * Each weight maps to its own font resource, matched against a TextStyle's fontWeight.
 */
val fontFamily = FontFamily(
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
        weight = FontWeight.Bold,
    ),
)

/**
 * Being static, a new provided value recomposes the whole subtree, and readers with no provider
 * get the default styles.
 */
val LocalChatListThemeTypography = staticCompositionLocalOf { ChatListThemeTypography() }

/** The colour local under the name that the Kotlin callers import; it lives in ChatListThemeColorsKt. */
val LocalChatListThemeColors: ProvidableCompositionLocal<ChatListThemeColors>
    get() = ChatListThemeColorsKt.LocalChatListThemeColors
