package com.yandex.iot.media.control.ui.composables.connected.playlistcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.yandex.iot.media.control.core.PendingState
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import com.yandex.iot.media.control.glagol.setLike
import com.yandex.iot.media.control.ui.composables.connected.CommonButton
import com.yandex.iot.media.control.ui.composables.connected.CommonButtonState
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

@Composable
fun ShuffleButton(
    modifier: Modifier = Modifier,
    size: Dp,
    musicBarSwitch: GlagolDeviceController,
    pendingState: PendingState,
) {
    val shuffleState = pendingState.state
    // Ordinals 0 and 1 share the "no shuffle" icon. Only 2 uses the "shuffle" icon.
    val iconPath = stringResource(
        when (shuffleState.ordinal) {
            0, 1 -> R.string.iot_path_mediacontrol_shuffle_no
            2 -> R.string.iot_path_mediacontrol_shuffle_yes
            else -> throw NoWhenBranchMatchedException()
        }
    )
    val buttonState = when (shuffleState.ordinal) {
        0 -> CommonButtonState.DISABLED
        1 -> CommonButtonState.ENABLED
        2 -> CommonButtonState.ACTIVE
        else -> throw NoWhenBranchMatchedException()
    }
    // CommonButton runs ripple instead of onClick while disabled; both get the same action.
    CommonButton(
        modifier = modifier,
        contentDescription = iconPath,
        state = buttonState,
        buttonSize = size,
        onClick = { shuffleButtonOnClick(pendingState, musicBarSwitch) },
        ripple = { shuffleButtonOnClick(pendingState, musicBarSwitch) },
    )
}

fun shuffleButtonOnClick(shuffleButtonState: PendingState, musicBarSwitch: GlagolDeviceController) {
    // Clicks are ignored while a state change is still pending.
    if (shuffleButtonState.isPending) {
        return
    }
    // Ordinals follow ShuffleState's declaration order, so reordering its constants
    // changes behaviour. 0 does nothing, 1 turns shuffle on and 2 turns it off.
    // ShuffleButton shows these as disabled, enabled and active.
    when (shuffleButtonState.state.ordinal) {
        0 -> Unit
        1 -> {
            (musicBarSwitch.supportedControllers as CloseableCoroutineScope).launch {
                musicBarSwitch.setLike(true)
            }
        }
        2 -> {
            (musicBarSwitch.supportedControllers as CloseableCoroutineScope).launch {
                musicBarSwitch.setLike(false)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
