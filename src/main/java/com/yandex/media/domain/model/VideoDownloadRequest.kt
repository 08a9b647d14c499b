/*
 * Bundles the name, link, extension and auth token one video download needs.
 */
package com.yandex.media.domain.model

data class VideoDownloadRequest(
    val name: String,
    val link: String,
    val extension: String,
    val authToken: String
)
