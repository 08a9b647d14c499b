package ru.yandex.video.player.impl

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.yandex.video.data.PlaybackParametersCopy3
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.tracks.RendererTrackSelector
import ru.yandex.video.player.impl.utils.LoadErrorHandlingPolicyImpl
import ru.yandex.video.player.tracking.LoadCanceled
import ru.yandex.video.player.tracking.LoadError
import ru.yandex.video.player.tracks.TrackType
import ru.yandex.video.player.utils.ObserverDispatcher
import timber.log.Timber

/**
 * The player's media source event listener, added for each prepared source: it tells the
 * player's observers about track changes, chunk bitrates, cancelled and failed loads. Moved,
 * bodies unchanged, out of ru.yandex.se.scarab.api.common.ScarabLogsProvider (kind 11):
 * serializerFactory is the observer dispatcher, metrikaProvider the ExoPlayerDelegate and
 * executor the load error handling policy (or null).
 */
class `ExoPlayerDelegatePrepareLambda$LoadEventListener`(
    @JvmField val serializerFactory: Any?,
    @JvmField val metrikaProvider: Any?,
    @JvmField val executor: Any?,
) : MediaSourceEventListener {

    /**
     * Returns null when the load URI does not parse as an HTTP(S) URL. Otherwise the builder
     * starts with "unknown" and -1 placeholders, and the fill lambda overwrites what it can, so
     * any field it skips keeps its placeholder.
     */
    fun createLoadCanceled(info: LoadEventInfo, data: MediaLoadData): LoadCanceled? {
        val url = info.uri.toString().toHttpUrlOrNull() ?: return null
        val fill = PlaybackParametersCopy3(url, info, this, data, 22)
        val builder = LoadCanceled.Builder()
        builder.host = "unknown"
        builder.uri = "unknown"
        builder.loadDurationMs = -1L
        builder.bytesLoaded = -1L
        builder.trackType = "TRACK_TYPE_UNKNOWN"
        builder.trackFormat = "TRACK_FORMAT_UNKNOWN"
        builder.dataType = "DATA_TYPE_UNKNOWN"
        fill.invoke(builder)
        return LoadCanceled(
            builder.host, builder.uri, builder.loadDurationMs, builder.bytesLoaded,
            builder.trackType, builder.trackFormat, builder.dataType
        )
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        data: MediaLoadData
    ) {
        val trackFormat = data.trackFormat
        if (trackFormat != null) {
            // Prefers the sample MIME type and falls back to the container type when the sample
            // type is null.
            val mimeType = trackFormat.sampleMimeType ?: trackFormat.containerMimeType
            // "application/*" formats are treated as video too
            val isVideo = MimeTypes.isVideo(mimeType) || (mimeType != null && mimeType.startsWith("application"))
            // Observers are told about track changes only while video selection is adaptive; a
            // fixed selection produces no event.
            if (isVideo &&
                (metrikaProvider as ExoPlayerDelegate).getRendererTrackSelector(TrackType.Video)
                    .selection is RendererTrackSelector.Selection.Adaptive
            ) {
                val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
                // The observers are copied under their lock so callbacks run without holding it.
                // Observers added or removed during notification do not disturb the loop. The copy
                // is a HashSet, so notification order need not match insertion order.
                val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                    (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
                }
                for (o in set) {
                    // Each observer runs inside `runCatching`, so one throwing observer is logged
                    // and the rest are still notified.
                    val result = runCatching {
                        (o as PlayerDelegate.Observer).onTracksChanged()
                    }
                    val e = result.exceptionOrNull()
                    if (e != null) {
                        Timber.e(e, "notifyObservers")
                    }
                }
            }
        }
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        data: MediaLoadData
    ) {
        val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
        val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
            (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
        }
        for (o in set) {
            val result = runCatching {
                val observer = o as PlayerDelegate.Observer
                // Built again for every observer. When the URI is not an HTTP(S) URL, observers
                // instead get the reduced form: the track type (1 audio, 2 video, anything else
                // null) and the format height, if known.
                val canceled = createLoadCanceled(info, data)
                if (canceled != null) {
                    observer.onLoadCanceled(canceled)
                } else {
                    val type = when (data.trackType) {
                        1 -> TrackType.Audio
                        2 -> TrackType.Video
                        else -> null
                    }
                    observer.onLoadCanceled(type, data.trackFormat?.height)
                }
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                Timber.e(e, "notifyObservers")
            }
        }
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        data: MediaLoadData
    ) {
        val trackFormat = data.trackFormat
        if (trackFormat != null) {
            // A bitrate of -1 means the format carries none, so no event is sent. Only data type 1
            // with track type 2 or 0 reports the format's own bitrate.
            if (trackFormat.bitrate != -1 && data.dataType == 1) {
                val trackType = data.trackType
                if (trackType == 2 || trackType == 0) {
                    val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
                    val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                        (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
                    }
                    for (o in set) {
                        val result = runCatching {
                            (o as PlayerDelegate.Observer).onVideoChunkLoaded(trackFormat.bitrate)
                        }
                        val e = result.exceptionOrNull()
                        if (e != null) {
                            Timber.e(e, "notifyObservers")
                        }
                    }
                }
            }
        } else if (data.dataType == 1 && data.trackType == -1 && Util.inferContentType(info.dataSpec.uri) == 4) {
            val mediaEndTimeMs = data.mediaEndTimeMs
            // Skips the unset time value and zero, since neither gives a usable duration.
            if (mediaEndTimeMs != -9223372036854775807L && mediaEndTimeMs != 0L) {
                // bitrate estimated from the loaded bytes over the media duration
                val bits = info.bytesLoaded * 8
                val seconds = mediaEndTimeMs / 1000L
                // Integer division makes any duration under 1000 ms give zero seconds, so no event
                // is sent. For example, 500,000 bytes over 4,000 ms gives 4,000,000 bits / 4 s =
                // 1,000,000.
                if (seconds != 0L) {
                    val bitrate = (bits / seconds).toInt()
                    val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
                    val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                        (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
                    }
                    for (o in set) {
                        val result = runCatching {
                            (o as PlayerDelegate.Observer).onVideoChunkLoaded(bitrate)
                        }
                        val e = result.exceptionOrNull()
                        if (e != null) {
                            Timber.e(e, "notifyObservers")
                        }
                    }
                }
            }
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        info: LoadEventInfo,
        data: MediaLoadData,
        e: IOException,
        wasCanceled: Boolean
    ) {
        // The policy may be null. In that case the fallback and retry fields of the error are null
        // rather than computed.
        val executor = this.executor as LoadErrorHandlingPolicyImpl?
        val url = info.uri.toString().toHttpUrlOrNull()
        var loadError: LoadError? = null
        if (url != null) {
            val name = e.javaClass.name
            val message = e.message
            // The response code is filled only for invalid-response-code exceptions; the cause is
            // inspected the same way, one level deep.
            val responseCode = if (e is HttpDataSource.InvalidResponseCodeException) e.responseCode else null
            val causeName = e.cause?.javaClass?.name
            val causeMessage = e.cause?.message
            val cause = e.cause
            val causeResponseCode =
                if (cause is HttpDataSource.InvalidResponseCodeException) cause.responseCode else null
            loadError = LoadError(
                url.host, url.toString(), info.loadDurationMs, info.bytesLoaded, name, message, responseCode,
                if (executor != null) LoadErrorHandlingPolicyImpl.isEligibleForFallback(e) else null,
                executor?.eligibleForFallbackErrors, e, causeName, causeMessage, causeResponseCode,
                executor?.isEligibleForRetry(e)
            )
        }
        // Observers are notified only when the URI parsed as an HTTP(S) URL; otherwise the error
        // is dropped.
        if (loadError != null) {
            val serializerFactory = this.serializerFactory as ObserverDispatcher<*>
            val set = synchronized(serializerFactory.observers as LinkedHashSet<*>) {
                (serializerFactory.observers as LinkedHashSet<*>).toHashSet()
            }
            for (o in set) {
                val result = runCatching {
                    (o as PlayerDelegate.Observer).onLoadError(loadError)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Timber.e(error, "notifyObservers")
                }
            }
        }
    }
}
