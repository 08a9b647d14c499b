/*
 * Wraps a list video player delegate so it can serve as a DivPlayer. It turns Div video sources
 * and the playback config payload into media data and a playback config for the delegate, forwards
 * playback calls, and passes delegate events on to DivPlayer observers. play() is debounced
 * through a main-looper handler and a counter, so only the latest request reaches the delegate.
 * release() detaches the associated view, drops the delegate's source, then unhooks the delegate
 * from the player manager's audio control and engine reuse, and ends by clearing the delegate's
 * observer sets.
 */
package com.yandex.lib.listvideoplayer.div

import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import androidx.core.os.mapOfNotNullValues

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.player.DivPlayerPlaybackConfig
import com.yandex.div.core.player.DivVideoSource
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl
import com.yandex.pay.base.api.YPay

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import okhttp3.logging.verifyMainThread

import org.json.JSONObject

import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.video.list_player_manager.ListPlayerObserver
import ru.yandex.video.list_player_manager.PlaybackConfig
import ru.yandex.video.list_player_manager.impl.ListPlayerInternalObserver
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerImpl
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerManagerImpl
import ru.yandex.video.list_player_manager.impl.telemetry.ListViewTelemetryLogger
import ru.yandex.video.list_player_manager.model.MediaData
import ru.yandex.video.list_player_manager.model.Stream
import ru.yandex.video.list_player_manager.model.StreamType
import ru.yandex.video.ui.ListYandexPlayerView

import timber.log.Timber

/**
 * Builds media data and a playback config from the initial source, registers a
 * DelegatePlayerObserver on the delegate, and reads an optional scale type from the payload.
 */
internal class ListYandexDivPlayer(
    source: List<DivVideoSource>,
    playbackConfig: DivPlayerPlaybackConfig,
    internal val delegate: ListYandexPlayerImpl,
    private val playerManager: ListVideoPlayerManagerImpl,
    private val gson: Gson
) : DivPlayer {

    /**
     * Holds observers added through addObserver, in order and with duplicates allowed.
     * DelegatePlayerObserver iterates over a copy, so a callback may add observers without
     * breaking the loop.
     */
    private val observerDispatcher = arrayListOf<DivPlayer.Observer>()

    /**
     * release() resets this view's scale type to FIT_CENTER, detaches the player from it, and then
     * sets the field to null.
     */
    var associatedView: ListYandexPlayerView? = null
    /**
     * Null when there is no payload, when the payload has no scale_type string, or when no
     * ImageView.ScaleType name matches it exactly. The match is case-sensitive: "CENTER_CROP"
     * matches, "center_crop" does not.
     */
    val scaleType: ImageView.ScaleType?
    var currentMediaData: MediaData
    /**
     * Rebuilt from the Div config on every setSource, before the delegate receives it.
     */
    var ypPlaybackConfig: PlaybackConfig
    private val observer: DelegatePlayerObserver
    /**
     * Shared play state: a main-looper Handler, an AtomicBoolean mute flag seeded from the initial
     * config, and an AtomicLong play counter that starts at 0.
     */
    private val playSynchronizationManager = QrActivityModule(0).apply {
        qrActivity = Handler(Looper.getMainLooper())
        insetsWrapper = AtomicBoolean(playbackConfig.isMuted)
        qrData = AtomicLong(0L)
    }

    init {
        currentMediaData = createMediaData(
            source = source,
            jsonObject = playbackConfig.payload
        )
        ypPlaybackConfig = playbackConfig.toPlaybackConfig()
        observer = DelegatePlayerObserver(player = this)
        delegate.addObserver(observer)
        scaleType = playbackConfig.payload?.let { YPay.getStringOrNull(SCALE_TYPE, it) }?.let { scaleTypeString ->
            ImageView.ScaleType.entries.find {
                it.name == scaleTypeString
            }
        }
    }

    override fun addObserver(observer: DivPlayer.Observer) {
        observerDispatcher.add(observer)
    }

    override fun release() {
        // Sends onPlaybackPaused to the Div observers first, because once the observer is removed
        // from the delegate no further events reach them.
        observer.onPausePlayback()
        delegate.removeObserver(observer)
        associatedView?.scaleType = ImageView.ScaleType.FIT_CENTER
        // Detach the player from the associated view
        associatedView?.let { view ->
            if (FrameMeta.enabled) {
                view.playerLogger.verbose(view.tag(), "detach", null)
            }
            // tryWillFlush and tryDidFlush bracket the whole detach sequence for the video
            // surface.
            view.tryWillFlush(setOf(view.videoSurface))
            view.attachedPlayer?.pause()
            view.attachedPlayer?.removeObserver(view.publicObserver)
            view.attachedPlayer?.internalObservers?.remove(view.internalObserver)
            view.attachedPlayer?.let { player ->
                if (FrameMeta.enabled) {
                    player.playerLogger.verbose(
                        player.TAG,
                        "onDetachFromView",
                        "detach view isWithEngine = ${player.isWithEngine()}"
                    )
                }
                // Captured before the player's view fields are nulled, so onViewDetached receives
                // the view that was actually detached. It fires only if such a view existed.
                val detachedView = player.listYandexPlayerView
                player.playerView?.setPlayer(null)
                player.playerView = null
                player.listYandexPlayerView = null
                player.viewPostponedOperation = null
                if (detachedView != null) {
                    notifyEachObserver<ListPlayerInternalObserver>(player.internalObservers.observers) {
                        it.onViewDetached(player, detachedView)
                    }
                }
            }
            view.styledPlayerView.setPlayer(null)
            // Telemetry loggers unhook their observers from the attached player here. This must
            // run before attachedPlayer is set to null below, or there would be no player to
            // unhook from.
            view.attachedPlayer?.let { player ->
                notifyEachObserver<ListViewTelemetryLogger.ViewInternalObserver>(view.internalObservers.observers) {
                    val logger = it.logger
                    player.internalObservers.remove(logger.internalPlayerObserver)
                    player.removeObserver(logger.publicPlayerObserver)
                    logger.onSourceCleared()
                    logger.intervals.reset(4)
                }
            }
            view.attachedPlayer = null
            view.tryDidFlush(setOf(view.videoSurface))
        }
        associatedView = null

        // Drop the current source of the delegate player
        verifyMainThread(false, delegate.playerLogger)
        if (FrameMeta.enabled) {
            delegate.playerLogger.verbose(
                delegate.TAG,
                "dropSource",
                "mediaData = ${delegate.mediaData?.uuid} isWithEngine = ${delegate.isWithEngine()}"
            )
        }
        // Drops the delegate's source: playback is stopped, the media data, config, readiness flag
        // and postponed operations are cleared, and the postponed start position is discarded.
        delegate.willPlayWhenReady = false
        // Read before mediaData is nulled so onDropSource can receive it. If no source was set, no
        // notification is sent.
        val droppedMediaData = delegate.mediaData
        delegate.engine?.pause()
        delegate.mediaData = null
        delegate.playbackConfig = null
        delegate.isReadyForPlaybackWithCurrentSource = false
        delegate.preparePostponedOperation = null
        delegate.postponedOperations.clear()
        delegate.postponedStartPosition = null
        if (droppedMediaData != null) {
            notifyEachObserver<ListPlayerInternalObserver>(delegate.internalObservers.observers) {
                it.onDropSource(delegate, delegate.listYandexPlayerView, droppedMediaData)
            }
        }

        // Return the delegate player to the player manager
        playerManager.updateCurrentActivityIfChanged()
        // The cast throws ClassCastException if the manager is any other implementation.
        val listPlayerManager = playerManager.playerManager as ListYandexPlayerManagerImpl
        if (FrameMeta.enabled) {
            listPlayerManager.playerLogger.verbose(
                listPlayerManager.TAG,
                "returnPlayer",
                "returning player index ${delegate.listPlayerIndex}"
            )
        }
        val audioControl = listPlayerManager.listPlayerManagerAudioControl
        // Detaches the delegate from audio control, both as an observer and as a list member.
        delegate.removeObserver(audioControl.executor as ListPlayerObserver)
        (audioControl.serializerFactory as ArrayList<*>).remove(delegate)
        val engineReuseManager = listPlayerManager.engineReuseManager
        verifyMainThread(false, engineReuseManager.playerLogger)
        delegate.internalObservers.remove(engineReuseManager)
        engineReuseManager.listPlayers.remove(delegate)
        // An engine goes back to the pool only when the delegate actually holds one. The listener
        // hears about the detach only when the delegate also has a non-null item.
        if (delegate.isWithEngine()) {
            val engine = delegate.detachEngine()
            if (engine != null) {
                engineReuseManager.playbackEnginePool.release(engine)
                engineReuseManager.attachedEngines.remove(delegate)
                val item = delegate.item
                if (item != null) {
                    engineReuseManager.engineReuseManagerListener?.onEngineDetachedToMediaData(item)
                }
            }
        }
        val reuseListener = engineReuseManager.engineReuseManagerListener
        // Runs only when the reuse listener exists and this was the last list player in the engine
        // reuse manager. It then clears the registry's nodes reference and sets blockHandler to
        // Int.MIN_VALUE.
        if (reuseListener != null && engineReuseManager.listPlayers.size == 0) {
            val telemetryRegistry = reuseListener.listViewTelemetryRegistry
            @Suppress("UNCHECKED_CAST")
            (telemetryRegistry.nodes as AtomicReference<Any?>).set(null)
            (telemetryRegistry.blockHandler as AtomicInteger).set(Int.MIN_VALUE)
        }
        // onRelease must be sent before the internal observer set is cleared on the next line, or
        // no observer would receive it.
        notifyEachObserver<ListPlayerInternalObserver>(delegate.internalObservers.observers) {
            it.onRelease()
        }
        delegate.internalObservers.clear()
        delegate.observerDispatcher.clear()
    }

    override fun pause() {
        delegate.pause()
    }

    override fun play() {
        val action: () -> Unit = ::playInternal
        // Each call takes a new id, and the posted runnable plays only if no later call has
        // changed the counter. Example: an unmuted play() at 0 ms gets id 1 and is due at 400 ms.
        // Another play() at 100 ms gets id 2. At 400 ms id 1 no longer matches and is skipped; at
        // 500 ms id 2 runs.
        val playId = (playSynchronizationManager.qrData as AtomicLong).incrementAndGet()
        val isMuted = (playSynchronizationManager.insetsWrapper as AtomicBoolean).get()
        val handler = playSynchronizationManager.qrActivity as Handler
        // Playback starts after a delay; a later play() call supersedes a pending one
        if (!isMuted) {
            handler.postDelayed({
                if ((playSynchronizationManager.qrData as AtomicLong).get() == playId) {
                    action()
                }
            }, 400L)
            return
        }
        // When muted, the wait is 75 ms instead of 400 ms; the same id check applies.
        handler.postDelayed({
            if ((playSynchronizationManager.qrData as AtomicLong).get() == playId) {
                action()
            }
        }, 75L)
    }

    /**
     * With no engine attached, the position is stored as postponedStartPosition instead of being
     * applied at once.
     */
    override fun seek(positionMs: Long) {
        verifyMainThread(false, delegate.playerLogger)
        if (FrameMeta.enabled) {
            delegate.playerLogger.verbose(
                delegate.TAG,
                "seekTo",
                "seekTo $positionMs isWithEngine = ${delegate.isWithEngine()}"
            )
        }
        val engine = delegate.engine
        if (engine != null) {
            engine.seekTo(positionMs)
        } else {
            delegate.postponedStartPosition = positionMs
        }
    }

    /**
     * The flag only sets the delay of later play() calls. Runnables already posted keep the delay
     * they were given.
     */
    override fun setMuted(muted: Boolean) {
        (playSynchronizationManager.insetsWrapper as AtomicBoolean).set(muted)
        delegate.setMuted(muted)
    }

    /**
     * The mute flag, the config and the media data are all updated before delegate.setSource runs,
     * so the delegate receives the new values.
     */
    override fun setSource(source: List<DivVideoSource>, playbackConfig: DivPlayerPlaybackConfig) {
        (playSynchronizationManager.insetsWrapper as AtomicBoolean).set(playbackConfig.isMuted)
        ypPlaybackConfig = playbackConfig.toPlaybackConfig()
        currentMediaData = createMediaData(
            source = source,
            jsonObject = playbackConfig.payload
        )
        delegate.setSource(
            mediaData = currentMediaData,
            config = ypPlaybackConfig
        )
    }

    private fun playInternal() {
        delegate.play()
    }

    /**
     * Streams from the payload take precedence. If "streams" is present, non-empty and its first
     * element is not null, only its JSON object elements are parsed into Stream through Gson;
     * malformed ones are skipped. In that case the Div sources are ignored even if nothing parses.
     * Example: a streams array of [null, {...}] fails the isNull(0) check, so the Div sources are
     * used instead.
     */
    private fun createMediaData(source: List<DivVideoSource>, jsonObject: JSONObject?): MediaData {
        val streams = arrayListOf<Stream>()
        val streamsJsonArray = jsonObject?.optJSONArray(STREAMS)
        if (streamsJsonArray != null && streamsJsonArray.length() != 0 && !streamsJsonArray.isNull(0)) {
            for (index in 0 until streamsJsonArray.length()) {
                val element = streamsJsonArray[index]
                if (element is JSONObject) {
                    try {
                        streams.add(
                            gson.fromJson(
                                element.toString(),
                                object : TypeToken<Stream>() {}.type
                            )
                        )
                    } catch (_: JsonSyntaxException) { }
                }
            }
        } else {
            // Sources with a blank URL are dropped. Each mimeType is parsed through Gson as a
            // StreamType, and a source whose type fails to parse is skipped.
            ArrayList(source)
                .filter { it.url.toString().isNotBlank() }
                .forEach { source ->
                    try {
                        streams.add(
                            Stream(
                                type = gson.fromJson(source.mimeType, object : TypeToken<StreamType>() {}.type),
                                src = source.url.toString()
                            )
                        )
                    } catch (_: JsonSyntaxException) { }
                }
        }
        // The preview, hash and uuid are all null when there is no payload or the key is absent.
        return MediaData(
            streams = streams,
            hashedPreview = jsonObject?.let { YPay.getStringOrNull(FIRST_FRAME_HASH, it) },
            preview = jsonObject?.let { YPay.getStringOrNull(FIRST_FRAME_URL, it) },
            uuid = jsonObject?.let { YPay.getStringOrNull(UUID, it) }
        )
    }

    private companion object {
        private const val SCALE_TYPE = "scale_type"
        private const val FIRST_FRAME_URL = "first_frame_url"
        private const val FIRST_FRAME_HASH = "first_frame_hash"
        private const val UUID = "uuid"
        private const val STREAMS = "streams"
    }

    /**
     * mapOfNotNullValues drops null values, so customData has no from_block entry when there is no
     * payload.
     */
    private fun DivPlayerPlaybackConfig.toPlaybackConfig(): PlaybackConfig {
        return PlaybackConfig(
            autoplay = autoplay,
            repeat = repeatable,
            isMuted = isMuted,
            customData = mapOfNotNullValues("from_block" to payload?.optString("from_block"))
        )
    }

    /**
     * Translates delegate events into DivPlayer callbacks: a playback error becomes onFatal and a
     * resume becomes onPlaybackPlaying.
     */
    private class DelegatePlayerObserver(private val player: ListYandexDivPlayer) : ListPlayerObserver {

        private fun notifyObservers(action: (DivPlayer.Observer) -> Unit) {
            player.observerDispatcher.toList().forEach(action)
        }

        override fun onLoadingStart() {
            notifyObservers { it.onLoadingStarted() }
        }

        override fun onPausePlayback() {
            notifyObservers { it.onPlaybackPaused() }
        }

        override fun onPlaybackEnded() {
            notifyObservers { it.onPlaybackEnded() }
        }

        override fun onPlaybackError() {
            notifyObservers { it.onFatal() }
        }

        override fun onPlaybackProgress(position: Long) {
            notifyObservers { it.onCurrentTimeChange(position) }
        }

        override fun onResumePlayback() {
            notifyObservers { it.onPlaybackPlaying() }
        }
    }
}

/**
 * Calls [action] for a snapshot of the given observer set; failures are logged and do not stop the others.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <T> notifyEachObserver(observers: Any?, action: (T) -> Unit) {
    // Throws ClassCastException unless observers is a LinkedHashSet. The copy is taken while
    // holding the set's own lock, so callbacks run outside that lock and may change the set.
    // Because the copy is a HashSet, observers are not called in insertion order.
    val observerSet = observers as LinkedHashSet<T>
    val snapshot = synchronized(observerSet) { observerSet.toHashSet() }
    for (observer in snapshot) {
        runCatching { action(observer) }.exceptionOrNull()?.let { Timber.e(it, "notifyObservers") }
    }
}
