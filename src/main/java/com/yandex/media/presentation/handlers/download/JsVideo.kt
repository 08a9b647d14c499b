/*
 * Serializable video description sent from JavaScript; the handler reads only link.
 */
package com.yandex.media.presentation.handlers.download

import kotlinx.serialization.Serializable

@Serializable
data class JsVideo(
    val name: String,
    val link: String,
    val extension: String
)
