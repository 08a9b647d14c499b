/*
 * Serializable success message that pairs a video link with its download id; the secondary
 * constructor fixes type to "success".
 */
package com.yandex.media.presentation.download

import kotlinx.serialization.Serializable

@Serializable
data class JsDownloadSuccess(
    val type: String,
    val link: String,
    val downloadId: Long
) {
    constructor(link: String, downloadId: Long) : this("success", link, downloadId)
}
