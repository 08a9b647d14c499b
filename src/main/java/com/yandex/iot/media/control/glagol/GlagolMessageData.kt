/*
 * Holds one parsed snapshot of a media session: volume, titles, play, shuffle and repeat states,
 * timing, neighbouring entities and cover, with nullable fields for parts that may be absent.
 */
package com.yandex.iot.media.control.glagol

import com.galraro.time.CommonTime
import com.yandex.iot.media.control.core.PlayState
import com.yandex.iot.media.control.core.RepeatState
import com.yandex.iot.media.control.core.ShuffleState

/**
 * As a data class, equality and copy cover all sixteen fields, including requestId.
 */
data class GlagolMessageData(
    val requestId: String?,
    val volume: Double,
    val playingEntity: GlagolPlayingEntity?,
    val playlistEntity: GlagolPlaylistEntity?,
    val playingTitle: String?,
    val playingSubtitle: String?,
    val playState: PlayState,
    val shuffleState: ShuffleState,
    val repeatState: RepeatState,
    val duration: CommonTime?,
    val progress: CommonTime?,
    val nextOne: GlagolPlayingEntity?,
    val previousOne: GlagolPlayingEntity?,
    val isHasProgressBar: Boolean,
    val liveStreamText: String?,
    val coverUrl: String?,
)
