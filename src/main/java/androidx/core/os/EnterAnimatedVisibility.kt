package androidx.core.os

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Shows [content] with a fade-in that starts on first composition, after [delayMillis]. The
 * entrance is keyed on [columnIndex], so content moved to another column (a foldable's layout)
 * enters again.
 */
@Composable
fun EnterAnimatedVisibilityWithDelay(
    durationMillis: Int = AnimationConstants.DefaultDurationMillis,
    delayMillis: Int = 0,
    modifier: Modifier = Modifier,
    columnIndex: Int = 0,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    key(columnIndex) {
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = modifier,
            enter = fadeIn(animationSpec = tween(durationMillis = durationMillis, delayMillis = delayMillis)),
            content = content,
        )
    }
}
