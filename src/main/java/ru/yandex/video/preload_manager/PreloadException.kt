/*
 * Sealed hierarchy of preload failures, so a `when` over it can be exhaustive. Cache-init and
 * canceled-operation failures form nested sealed groups, and the other subclasses are leaf errors
 * for manifest, track, timeout, API and unknown failures.
 */
package ru.yandex.video.preload_manager

sealed class PreloadException(message: String?, cause: Throwable?) : Exception(message, cause) {

    /**
     * Sealed, so only the nested classes below extend this, fixing the set of cache-init failures.
     */
    sealed class CacheInitException(message: String?, cause: Throwable?) :
        PreloadException(message, cause) {

        class InitFailed(message: String, cause: Throwable?) : CacheInitException(message, cause)

        class StorageNotMounted(message: String) : CacheInitException(message, null)

        class StorageReadOnly(message: String) : CacheInitException(message, null)
    }

    class TracksDownloadError(message: String, cause: Throwable? = null) : PreloadException(message, cause)

    /**
     * results defaults to empty, so every subclass except CanceledTracksDownload exposes an empty
     * list.
     */
    sealed class CanceledOperationException(
        message: String?,
        cause: Throwable?,
        val results: List<DownloadResult> = emptyList()
    ) : PreloadException(message, cause) {

        class CanceledManifestDownload(message: String, cause: Throwable? = null) :
            CanceledOperationException(message, cause)

        /**
         * results has no default and comes after the defaulted cause, so a caller that omits cause
         * must pass results by name.
         */
        class CanceledTracksDownload(message: String, cause: Throwable? = null,
                                     results: List<DownloadResult>) :
            CanceledOperationException(message, cause, results)

        class CanceledPendingRequest(message: String, cause: Throwable? = null) :
            CanceledOperationException(message, cause)

        class UnsupportedMediaType(message: String, cause: Throwable? = null) :
            CanceledOperationException(message, cause, emptyList())
    }

    class ManifestDownloadError(message: String, cause: Throwable? = null) : PreloadException(message, cause)

    class EmptyTrackListSelectedError(message: String, cause: Throwable? = null) :
        PreloadException(message, cause)

    class TracksDownloadTimeout(message: String) : PreloadException(message, null)

    class UnknownError(message: String, cause: Throwable? = null) :
        PreloadException(message, cause)

    /**
     * timestamp defaults to epoch milliseconds at the moment this error object is constructed,
     * unless the caller supplies one.
     */
    class ApiCallError(message: String, cause: Throwable? = null, val timestamp: Long = System.currentTimeMillis()) :
        PreloadException(message, cause)
}
