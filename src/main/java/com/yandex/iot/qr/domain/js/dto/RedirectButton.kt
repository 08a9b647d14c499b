/*
 * Serializable button payload holding optional text, which defaults to null.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class RedirectButton(
    val text: String? = null,
)
