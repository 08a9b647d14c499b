/*
 * Serializable progress payload carrying byte counts for one download id, tagged by its type
 * field.
 */
package com.yandex.media.presentation.download

import kotlinx.serialization.Serializable

@Serializable
internal data class JsDownloadProgress(
    val type: String,
    val downloadId: Long,
    val bytesDownloaded: Long,
    val totalBytes: Long
) {
    /**
     * Sets type to "progress", the same way error payloads get their tag.
     */
    constructor(
        downloadId: Long,
        bytesDownloaded: Long,
        totalBytes: Long
    ) : this("progress", downloadId, bytesDownloaded, totalBytes)
}
