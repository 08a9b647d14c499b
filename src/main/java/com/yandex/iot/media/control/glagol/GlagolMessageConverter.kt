/*
 * Turns an incoming Glagol message into GlagolMessageData, mapping each field straight from the
 * player state or its entity info. Missing optional parts become null or NOT_APPLICABLE values.
 * Duration and progress are truncated to whole seconds, and the cover URI from the extra map is
 * prefixed with a scheme.
 */
package com.yandex.iot.media.control.glagol

import com.galraro.time.CommonTime
import com.galraro.time.time
import com.yandex.iot.media.control.core.PlayState
import com.yandex.iot.media.control.core.RepeatState
import com.yandex.iot.media.control.core.ShuffleState
import ru.yandex.quasar.glagol.conversation.RepeatMode
import ru.yandex.quasar.glagol.model.Message

object GlagolMessageConverter {

    fun convert(message: Message): GlagolMessageData? {
        // Returns null instead of partial data when either the state or the player state is
        // absent.
        val state = message.state ?: return null
        val playerState = state.playerState ?: return null
        val entityInfo = playerState.entityInfo

        return GlagolMessageData(
            requestId = message.requestId,
            playingEntity = playerState.id?.let(::GlagolPlayingEntity),
            playlistEntity = entityInfo?.id?.let(::GlagolPlaylistEntity),
            volume = state.volume,
            playingTitle = playerState.title,
            playingSubtitle = playerState.subtitle,
            playState = when {
                // Play state is read from which control is offered: a pause control means the
                // player is playing, a play control alone means it is paused, and neither means
                // disabled. hasPause is checked first, so a state offering both counts as playing.
                playerState.hasPause -> PlayState.PLAYING
                playerState.hasPlay -> PlayState.PAUSED
                else -> PlayState.DISABLED
            },
            shuffleState = when (entityInfo?.shuffled) {
                // When entity info or its shuffle flag is missing, the result is NOT_APPLICABLE
                // rather than a default; repeat mode below follows the same rule.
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
            duration = playerState.duration?.let { CommonTime(time(seconds = it.toDouble().toInt())) },
            progress = playerState.progress?.let { CommonTime(time(seconds = it.toDouble().toInt())) },
            nextOne = entityInfo?.next?.id?.let(::GlagolPlayingEntity),
            previousOne = entityInfo?.prev?.id?.let(::GlagolPlayingEntity),
            isHasProgressBar = playerState.hasProgressBar,
            liveStreamText = playerState.liveStreamText,
            coverUrl = (playerState.extra?.get("coverURI") as String?)
                ?.let { "https://$it" },
        )
    }
}
