/*
 * Serializable holder for a named file, its MIME type and its Base64-encoded content.
 */
package com.yandex.iot.general.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class JsFile(
    val name: String,
    val mimeType: String,
    val base64: String,
)
