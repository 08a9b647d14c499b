package com.yandex.div.core.player

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import com.yandex.div.core.DivPreloader
import org.json.JSONObject

/** The width and height of a video source. */
data class DivVideoResolution(val width: Int, val height: Int)

/** A video to play: its url, type, size and bitrate where known. */
data class DivVideoSource(val url: Uri, val mimeType: String, val resolution: DivVideoResolution?, val bitrate: Long?)

/** How a video plays. */
data class DivPlayerPlaybackConfig @JvmOverloads constructor(
    val autoplay: Boolean = false,
    val isMuted: Boolean = false,
    val repeatable: Boolean = false,
    val payload: JSONObject? = null,
)

/** Plays the video of a div element; observers hear its progress. */
interface DivPlayer {
    fun setSource(source: List<DivVideoSource>, playbackConfig: DivPlayerPlaybackConfig) = Unit
    fun play() = Unit
    fun pause() = Unit
    fun seek(positionMs: Long) = Unit
    fun setMuted(muted: Boolean) = Unit
    fun release() = Unit
    fun addObserver(observer: Observer) = Unit
    fun removeObserver(observer: Observer) = Unit

    /** Hears a player's progress; each event is ignored unless overridden. */
    interface Observer {
        fun onPlay() = Unit
        fun onPause() = Unit
        fun onBuffering() = Unit
        fun onEnd() = Unit
        fun onFatal() = Unit
        fun onCurrentTimeChange(position: Long) = Unit
        fun onLoadingStarted() = Unit
        fun onPlaybackPlaying() = Unit
        fun onPlaybackPaused() = Unit
        fun onPlaybackEnded() = Unit
    }
}

/** The view that shows a player's video. */
abstract class DivPlayerView @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    open fun attach(player: DivPlayer) = Unit
    open fun getAttachedPlayer(): DivPlayer? = null
    open fun detach() = Unit
}

/** Loads videos ahead of their playing: the urls of one video's sources. */
interface DivPlayerPreloader {
    fun preloadVideo(src: List<Uri>): DivPreloader.PreloadReference = DivPreloader.PreloadReference.EMPTY

    companion object {
        @JvmField
        val STUB: DivPlayerPreloader = object : DivPlayerPreloader {}
    }
}

/** Makes the players, views and preloaders of div videos. */
interface DivPlayerFactory {
    fun makePlayer(src: List<DivVideoSource>, config: DivPlayerPlaybackConfig): DivPlayer

    fun makePlayerView(context: Context): DivPlayerView

    fun makePreloader(): DivPlayerPreloader = DivPlayerPreloader.STUB

    companion object {
        /** Plays nothing. */
        @JvmField
        val STUB: DivPlayerFactory = object : DivPlayerFactory {
            override fun makePlayer(src: List<DivVideoSource>, config: DivPlayerPlaybackConfig) = object : DivPlayer {}
            override fun makePlayerView(context: Context) = object : DivPlayerView(context) {}
        }
    }
}
