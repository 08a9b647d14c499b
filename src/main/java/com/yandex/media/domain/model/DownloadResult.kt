/*
 * Sealed outcomes a download reports, so a when over DownloadResult must handle Started, Progress,
 * Success and Error.
 */
package com.yandex.media.domain.model

sealed interface DownloadResult {
    data class Started(
        val downloadId: Long,
        val fullPath: String
    ) : DownloadResult

    data class Progress(
        val downloadId: Long,
        val bytesDownloaded: Long,
        val totalBytes: Long,
        val status: DownloadStatus
    ) : DownloadResult

    data class Success(
        val downloadId: Long,
        val filePath: String
    ) : DownloadResult

    /**
     * downloadId may be null, so handlers cannot assume every error maps to a download.
     */
    data class Error(
        val downloadId: Long?,
        val error: DownloadError
    ) : DownloadResult
}
