package ru.yandex.video.player

/**
 * Errors of the player. When message is null, the exception message falls back to
 * cause.toString(); details carry extra values such as the decoder name.
 */
sealed class PlaybackException(
    cause: Throwable? = null,
    message: String? = null,
    val details: Map<String, Any?>? = null,
) : Exception(message ?: cause?.toString(), cause) {

    open class ErrorGeneric(cause: Throwable? = null, message: String? = null) : PlaybackException(cause, message) {
        class ErrorStalledStuck(cause: Throwable) : ErrorGeneric(cause)

        class ErrorBehindLiveWindowFromPreloadedLiveDashManifest(cause: Throwable? = null) : ErrorGeneric(cause)

        /**
         * The preloaded manifest at manifestUri has expired in cache; it is dropped from there
         * before preparing again.
         */
        class PreloadedLiveDashManifestInCacheExpired(
            val cache: Any,
            val manifestUri: String,
            cause: Throwable? = null,
        ) : ErrorGeneric(cause)
    }

    sealed class UnsupportedContentException(cause: Throwable? = null, message: String? = null) : PlaybackException(cause, message) {
        open class ErrorParser(cause: Throwable? = null, message: String? = null) : UnsupportedContentException(cause, message) {
            class InvalidStreamUrl(cause: Throwable? = null, message: String? = null) : ErrorParser(cause, message)
        }

        class ErrorAudio(cause: Throwable? = null) : UnsupportedContentException(cause)

        class ErrorVideo(cause: Throwable? = null) : UnsupportedContentException(cause)
    }

    sealed class ErrorTimeout(cause: Throwable? = null) : PlaybackException(cause) {
        class ErrorUndefined(cause: Throwable? = null) : ErrorTimeout(cause)

        class ErrorForegroundMode(cause: Throwable? = null) : ErrorTimeout(cause)

        class ErrorPlayerRelease(cause: Throwable? = null) : ErrorTimeout(cause)

        class ErrorDetachSurface(cause: Throwable? = null) : ErrorTimeout(cause)
    }

    class ErrorInstantiatingDecoder(val decoderName: String?, cause: Throwable? = null) : PlaybackException(cause)

    class ErrorInRenderer(cause: Throwable? = null, details: Map<String, Any?>? = null) : PlaybackException(cause, details = details)

    /**
     * Reported when frames drop; resumePlaybackTimestamp is the time playback last resumed, or 0.
     */
    class FrameDropDetected(cause: Throwable? = null, message: String? = null) : PlaybackException(cause, message) {
        private var resumePlaybackTimestamp: Long = 0L

        fun setResumePlaybackTimestamp(timestamp: Long) {
            resumePlaybackTimestamp = timestamp
        }
    }

    class ErrorPreparing(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorSeekPosition(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorPlaylistStuck(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorPlaylistReset(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorCache(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorLicenseViolation(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorBehindLiveWindow(cause: Throwable? = null) : PlaybackException(cause)
    class AdaptationSetsCountChanged(cause: Throwable? = null) : PlaybackException(cause)
    class RepresentationCountChanged(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorQueryingDecoders(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorNoSecureDecoder(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorNoDecoder(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorSubtitleNoDecoder(cause: Throwable? = null) : PlaybackException(cause)
    class DrmThrowable(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorConnection(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorConnectionSSLHandshake(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorNoInternetConnection(cause: Throwable? = null) : PlaybackException(cause)
    class TrackSelectionInitialization(cause: Throwable? = null) : PlaybackException(cause)
    class HLSLiveRequestsStartOutOfLiveWindow(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorNoPrepare : PlaybackException(message = "Player is not prepared")
    class ErrorNegativeStartPosition(cause: Throwable? = null) : PlaybackException(cause)
    class PlaybackForbidden(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorPlayerReleased(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorPlayerStopped(cause: Throwable? = null) : PlaybackException(cause)
    class ErrorPlayerRePrepared(cause: Throwable? = null) : PlaybackException(cause)
    class WrongCallbackThread(cause: Throwable? = null) : PlaybackException(cause)
    class Cancellation(cause: Throwable? = null) : PlaybackException(cause)
}
