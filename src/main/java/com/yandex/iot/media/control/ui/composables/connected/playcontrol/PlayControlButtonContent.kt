/*
 * Builds the restart callback for one of five play-control buttons, chosen by buttonID when the
 * callback is made. Every callback calls its button again with the modifier, size, controller and
 * player state captured here, so a restart never sees newer values. Any buttonID other than 0 to
 * 3, including negatives, restarts the previous-track button. These ids are matched apart from
 * likeAction's: id 2 here reruns NextButton_DzVHIIc, while in likeAction it calls disLike(false).
 */
package com.yandex.iot.media.control.ui.composables.connected.playcontrol

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompatApp
import androidx.core.os.OutcomeReceiverKtApp
import com.yandex.chatlist.UtilsKt
import com.yandex.iot.media.control.core.MediaState
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import dagger.internal.Providers
import flex.command.Command

// Recomposition callback that calls the selected button again with updated changed flags.
fun restartPlayControlButton(
    modifier: Modifier,
    size: Float,
    deviceController: GlagolDeviceController,
    playerState: MediaState,
    changed: Int,
    buttonID: Int
): (Composer, Int) -> Unit = when (buttonID) {
    0 -> {
        { composer, _ ->
            val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
            Providers.LikeButton_DzVHIIc(modifier, size, deviceController, playerState, composer, updateChangedFlags)
        }
    }

    1 -> {
        { composer, _ ->
            val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
            UtilsKt.DislikeButton_DzVHIIc(modifier, size, deviceController, playerState, composer, updateChangedFlags)
        }
    }

    2 -> {
        { composer, _ ->
            val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
            Command.NextButton_DzVHIIc(modifier, size, deviceController, playerState, composer, updateChangedFlags)
        }
    }
    3 -> {
        { composer, _ ->
            val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
            BundleCompatApp.PlayButton_DzVHIIc(modifier, size, deviceController, playerState, composer, updateChangedFlags)
        }
    }
    else -> {
        { composer, _ ->
            val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
            OutcomeReceiverKtApp.PreviousButton_DzVHIIc(
                modifier, size, deviceController, playerState, composer, updateChangedFlags
            )
        }
    }
}
