package com.yandex.chatlist.presentation.allchats.views.chatfulllist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem
import com.yandex.iot.media.control.core.PlayState
import com.yandex.iot.media.control.ui.styles.Colors
import com.yandex.pay.base.api.YPay
import com.yandex.yazeka.R

// Swipe action shown behind a chat row; tagged with the chat's element id for UI tests.
internal fun deleteChatSwipeButton(item: ChatUiItem): @Composable (Boolean, () -> Unit) -> Unit =
    { isRevealed, onDelete ->
        YPay.DeleteChatIcon(
            Modifier
                .padding(start = 24.dp, end = 16.dp)
                .testTag("delete_chat_swipe_button_" + item.elementId),
            isRevealed,
            remember(item, onDelete) { { onDelete() } },
        )
    }

// Vector content of the media control button: the path is loaded from a string resource
// and the first play state is drawn with the disabled color.
internal fun playStateIcon(state: PlayState): @Composable (Float, Float) -> Unit = { _, _ ->
    val pathRes = when (state.ordinal) {
        // Branches on the ordinal, not on entry names, so reordering or inserting PlayState
        // entries changes which icon is drawn. Any ordinal above 2 throws
        // NoWhenBranchMatchedException here and in the color branch below.
        0, 2 -> R.string.iot_path_mediacontrol_play
        // Only ordinal 1 gets the pause path.
        1 -> R.string.iot_path_mediacontrol_pause
        else -> throw NoWhenBranchMatchedException()
    }
    val pathData = addPathNodes(stringResource(pathRes))
    val color = when (state.ordinal) {
        // Ordinals 0 and 2 draw the same play path; the color is the only thing that tells them
        // apart.
        0 -> Colors.playIconDisabled
        1, 2 -> Colors.playIcon
        else -> throw NoWhenBranchMatchedException()
    }
    Path(
        pathData = pathData,
        fill = SolidColor(color),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    )
}
