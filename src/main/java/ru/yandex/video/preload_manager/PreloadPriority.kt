/*
 * Models a preload priority and a top-priority constant, and derives a preload key from a video's
 * manifest URL with its "vsid" query parameter removed. It also renders track info as a one-line
 * debug string, and maps each PreloadException subtype to a short event name.
 */
package ru.yandex.video.preload_manager

import android.net.Uri

import ru.yandex.video.data.dto.VideoData

import timber.log.Timber

/** A preload's priority; requests with a higher value are preloaded first. */
data class PreloadPriority(@JvmField val priority: Int)

/**
 * Built from Int.MAX_VALUE, so no other PreloadPriority can hold a larger value.
 */
@JvmField
val HIGHEST_PRIORITY: PreloadPriority = PreloadPriority(Int.MAX_VALUE)

internal fun buildPreloadKey(data: VideoData): String {
    return data.let {
        try {
            val uri = Uri.parse(it.manifestUrl)
            // The query is cleared and rebuilt without "vsid", so URLs that differ only in vsid
            // share a key: "h/m.mpd?a=1&vsid=x" becomes "h/m.mpd?a=1"; a repeated parameter keeps
            // only its first value.
            uri.buildUpon().clearQuery().apply {
                uri.queryParameterNames.forEach { name ->
                    if (name != "vsid") {
                        appendQueryParameter(name, uri.getQueryParameter(name))
                    }
                }
            }.toString()
        } catch (e: Exception) {
            // Any failure is logged and the unmodified manifest URL is used as the key instead.
            Timber.e(e)
            it.manifestUrl
        }
    }
}

fun debugPrint(info: ExoPlayerPreloadTrackInfo): String = buildString {
    append("Format=").append(info.format)
    // Appends the stream key's period, group and stream indices as p, g and i.
    with(info.streamKey) { append(", p=").append(periodIndex).append(", g=").append(groupIndex).append(", i=").append(streamIndex) }
}

/**
 * The when is an expression with no else branch, so it must cover every subtype; a new
 * PreloadException subtype won't compile until it gets a name here.
 */
fun PreloadException.toEventName(): String =
    when (this) {
        is PreloadException.CacheInitException.StorageNotMounted -> "StorageNotMounted"
        is PreloadException.CacheInitException.StorageReadOnly -> "StorageReadOnly"
        is PreloadException.CacheInitException.InitFailed -> "CacheInitFailed"

        is PreloadException.CanceledOperationException.CanceledManifestDownload -> "CanceledManifestDownload"
        is PreloadException.CanceledOperationException.CanceledPendingRequest -> "CanceledPendingRequest"
        is PreloadException.CanceledOperationException.CanceledTracksDownload -> "CanceledTracksDownload"
        is PreloadException.CanceledOperationException.UnsupportedMediaType -> "UnsupportedMediaType"

        is PreloadException.ApiCallError -> "ApiCall"
        is PreloadException.ManifestDownloadError -> "ManifestDownload"
        is PreloadException.TracksDownloadError -> "TracksDownload"
        is PreloadException.TracksDownloadTimeout -> "TracksDownloadTimeout"
        is PreloadException.UnknownError -> "Unknown"
        is PreloadException.EmptyTrackListSelectedError -> "EmptyTrackListSelected"
    }
