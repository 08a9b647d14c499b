package com.yandex.div.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.player.DivPlayerPlaybackConfig
import com.yandex.div.core.player.DivVideoSource

/** Plays the videos of div elements with ExoPlayer, reading them through the video cache. */
class ExoDivPlayer(
    val context: Context,
    sources: List<DivVideoSource>,
    config: DivPlayerPlaybackConfig,
    cacheDataSourceFactory: CacheDataSource.Factory,
) : DivPlayer {
    private val observers = ArrayList<DivPlayer.Observer>()

    val player: ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(
                ExoDivMediaSourceAbstractFactory(context, cacheDataSourceFactory).`dataSourceFactory$delegate`.value
                    as DataSource.Factory,
            ),
        )
        .build()

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) =
                observers.forEach { if (isPlaying) it.onPlay() else it.onPause() }

            override fun onPlaybackStateChanged(state: Int) = when (state) {
                Player.STATE_BUFFERING -> observers.forEach { it.onBuffering() }
                Player.STATE_ENDED -> observers.forEach { it.onEnd() }
                else -> Unit
            }

            override fun onPlayerError(error: PlaybackException) = observers.forEach { it.onFatal() }
        })
        setSource(sources, config)
    }

    override fun setSource(source: List<DivVideoSource>, playbackConfig: DivPlayerPlaybackConfig) {
        player.setMediaItems(source.map { MediaItem.fromUri(it.url) })
        player.repeatMode = if (playbackConfig.repeatable) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        setMuted(playbackConfig.isMuted)
        player.playWhenReady = playbackConfig.autoplay
        player.prepare()
    }

    override fun play() = player.play()

    override fun pause() = player.pause()

    override fun seek(positionMs: Long) = player.seekTo(positionMs)

    override fun setMuted(muted: Boolean) {
        player.volume = if (muted) 0f else 1f
    }

    override fun release() = player.release()

    override fun addObserver(observer: DivPlayer.Observer) {
        observers.add(observer)
    }

    override fun removeObserver(observer: DivPlayer.Observer) {
        observers.remove(observer)
    }
}
