/*
 * Draws a round icon button with its background and icon tint taken from the chat list theme
 * colours.
 */
package com.yandex.chatlist.presentation.common.views.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColorsKt

/** A round top-bar button on the theme's secondary control background, its icon tinted as primary text. */
@Composable
fun TopBarCircleIcon(modifier: Modifier, painter: Painter, contentDescription: String?, onClick: () -> Unit) {
    val colors = ChatListThemeColorsKt.LocalChatListThemeColors.current
    // background follows the caller's modifier, so a size set there fixes the circle's diameter.
    IconButton(onClick = onClick, modifier = modifier.background(colors.backgroundAppliedControlSecondary, CircleShape)) {
        // A null contentDescription leaves the icon undescribed to accessibility services.
        Icon(painter = painter, contentDescription = contentDescription, tint = colors.textAndIconPrimary)
    }
}
