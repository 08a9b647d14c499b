/*
 * Serializable start message that tags a download id with a type.
 */
package com.yandex.media.presentation.download

import kotlinx.serialization.Serializable

@Serializable
data class JsDownloadStart(
    val type: String,
    val downloadId: Long
) {
    /**
     * Fixes type to "start", so callers supply only the id.
     */
    constructor(downloadId: Long) : this("start", downloadId)
}
