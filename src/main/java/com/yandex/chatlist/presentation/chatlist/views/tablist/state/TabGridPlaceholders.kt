package com.yandex.chatlist.presentation.chatlist.views.tablist.state

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography

/**
 * A small text line in the grid's secondary style. The style is in no file; the theme's regular
 * caption is chosen.
 */
@Composable
fun LightSmallText(text: String) {
    Text(
        text = text,
        color = LocalChatListThemeColors.current.textAndIconPrimary,
        style = LocalChatListThemeTypography.current.captionRegular,
    )
}

/**
 * The skeleton of one tab card while the grid loads; it pulses while [animating]. The card's
 * height, corner and pulse timing are in no file: 96.dp, 12.dp and 800 ms are chosen.
 */
@Composable
fun TabShimmer(animating: Boolean, modifier: Modifier) {
    val alpha = if (animating) {
        rememberInfiniteTransition(label = "TabShimmer").animateFloat(
            initialValue = 1f,
            targetValue = 0.4f,
            animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
            label = "TabShimmerAlpha",
        ).value
    } else {
        1f
    }
    Box(
        modifier
            .height(96.dp)
            .alpha(alpha)
            .background(LocalChatListThemeColors.current.skeletonApplied, RoundedCornerShape(12.dp))
    )
}
