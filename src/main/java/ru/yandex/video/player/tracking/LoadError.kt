package ru.yandex.video.player.tracking

import java.io.IOException

/**
 * A failed media load, as handed to PlayerDelegate.Observer.onLoadError. The values are the ones
 * ExoPlayerDelegatePrepareLambda$LoadEventListener.onLoadError gathers: the request, the
 * exception with its first cause, and what the load-error policy said of it (null when there was
 * no policy).
 */
data class LoadError(
    val host: String,
    val uri: String,
    val loadDurationMs: Long,
    val bytesLoaded: Long,
    val exceptionName: String,
    val exceptionMessage: String?,
    val responseCode: Int?,
    val isEligibleForFallback: Boolean?,
    // The policy's own value, passed on unchanged; no file reads it.
    val eligibleForFallbackErrors: Any?,
    val exception: IOException,
    val causeName: String?,
    val causeMessage: String?,
    val causeResponseCode: Int?,
    val isEligibleForRetry: Boolean?,
)
