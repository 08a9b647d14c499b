package com.yandex.iot.media.control.glagol

import com.galraro.time.time
import com.yandex.iot.media.control.core.PlayState
import com.yandex.iot.media.control.core.RepeatState
import com.yandex.iot.media.control.core.ShuffleState
import ru.yandex.quasar.glagol.conversation.RepeatMode
import ru.yandex.quasar.glagol.model.Message

object GlagolMessageConverter {

    fun convert(message: Message): GlagolMessageData? {
        // Messages without state or player state give no data.
        val state = message.state ?: return null
        val playerState = state.playerState ?: return null
        val entityInfo = playerState.entityInfo

        return GlagolMessageData(
            requestId = message.requestId,
            radioId = playerState.id,
            entityId = entityInfo?.id,
            volume = state.volume,
            title = playerState.title,
            subtitle = playerState.subtitle,
            playState = when {
                // Pause being offered means playback is running. It is checked first, so when both
                // pause and play are offered the result is PLAYING.
                playerState.hasPause -> PlayState.PLAYING
                playerState.hasPlay -> PlayState.PAUSED
                else -> PlayState.DISABLED
            },
            shuffleState = when (entityInfo?.shuffled) {
                null -> ShuffleState.NOT_APPLICABLE
                true -> ShuffleState.SHUFFLE
                false -> ShuffleState.NO_SHUFFLE
            },
            repeatState = when (entityInfo?.repeatMode) {
                null -> RepeatState.NOT_APPLICABLE
                RepeatMode.None -> RepeatState.NO_REPEAT
                RepeatMode.All -> RepeatState.REPEAT_ALL
                RepeatMode.One -> RepeatState.REPEAT_ONE
            },
            duration = playerState.duration?.let { time(seconds = it.toDouble().toInt()) },
            progress = playerState.progress?.let { time(seconds = it.toDouble().toInt()) },
            nextRadioId = entityInfo?.next?.id,
            previousRadioId = entityInfo?.prev?.id,
            hasProgressBar = playerState.hasProgressBar,
            liveStreamText = playerState.liveStreamText,
            coverUrl = (playerState.extra?.get("coverURI") as String?)
                ?.let { "https://$it" },
        )
    }
}
