/*
 * Renders the undo-delete toast as a rounded row holding a countdown, the message and the action
 * button. One linear animation moves a fraction from 1 to 0 over the toast's duration. Each new
 * fraction is turned back into remaining milliseconds, from which whole seconds are derived. The
 * seconds and the animation are then passed to Timer. The countdown restarts only when the toast's
 * id changes.
 */
package com.yandex.chatlist.presentation.common.views.toast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import coil.util.Timer
import com.galraro.cookies.stringResource
import com.yandex.chatlist.presentation.common.models.toast.Toast
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

@Composable
internal fun ToastButtonContent(toast: Toast.UndoDeleteToast) {
    // Fraction of display time left, from 1 at the start down to 0, remembered across
    // recompositions.
    val animationState = remember { Animatable(initialValue = 1f) }
    // Remaining milliseconds, seeded with the full duration so the first frame shows the whole
    // count before the animation moves.
    val duration = remember { mutableIntStateOf(value = toast.duration) }

    // Обратный отсчёт: анимация от 1 до 0 за время показа тоста.
    LaunchedEffect(key1 = toast.id) {
        // Suspends until the animation ends; a new toast id cancels this run and starts another.
        animationState.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = toast.duration, easing = LinearEasing),
        )
    }
    // Keyed on the current fraction, so it relaunches on every animation frame and rescales the
    // full duration: 5000 ms at fraction 0.43 gives 2150 ms.
    LaunchedEffect(key1 = animationState.value) {
        duration.intValue = (toast.duration * animationState.value).roundToInt()
    }

    // inWholeSeconds truncates, so 2150 ms shows 2 and anything under 1000 ms shows 0.
    // derivedStateOf notifies readers only when that whole number changes.
    val secondsRemaining by remember { derivedStateOf { duration.intValue.milliseconds.inWholeSeconds.toInt() } }
    val colors = LocalChatListThemeColors.current

    Row(
        modifier = Modifier
            .wrapContentSize()
            .clip(CircleShape)
            .background(colors.backgroundTertiaryDark, RectangleShape)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Timer(animationState, secondsRemaining)
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1 gives the message whatever width the timer and button leave.
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f),
            text = stringResource(toast.message),
            color = LocalChatListThemeColors.current.textAndIconPrimaryWhite,
            style = LocalChatListThemeTypography.current.bodySRegular,
        )
        Spacer(modifier = Modifier.width(8.dp))
        ToastButton(toast)
    }
}

/** The toast's action: its button text, which runs the toast's click action. */
@Composable
internal fun ToastButton(toast: Toast.UndoDeleteToast) {
    Text(
        modifier = Modifier.clickable(onClick = toast.onClick),
        text = stringResource(toast.buttonText),
        color = LocalChatListThemeColors.current.textAndIconPrimaryWhite,
        style = LocalChatListThemeTypography.current.bodySRegular,
    )
}
