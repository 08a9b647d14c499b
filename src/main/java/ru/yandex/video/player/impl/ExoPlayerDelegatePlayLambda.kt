/*
 * Starts playback, refusing an unprepared player by throwing `ErrorNoPrepare`.
 */
package ru.yandex.video.player.impl

import com.google.android.exoplayer2.Player

import kotlin.jvm.functions.Function0

import ru.yandex.video.player.PlaybackException

class ExoPlayerDelegatePlayLambda(private val exoPlayerDelegate: ExoPlayerDelegate) : Function0<Unit> {

    override fun invoke() = exoPlayerDelegate.run {
        // IDLE means not prepared, so playback is refused before `playWhenReady` is set.
        if (exoPlayer.playbackState == Player.STATE_IDLE) {
            throw PlaybackException.ErrorNoPrepare()
        }
        exoPlayer.playWhenReady = true
    }
}
