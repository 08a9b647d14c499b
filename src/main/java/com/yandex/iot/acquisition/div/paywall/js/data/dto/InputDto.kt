/*
 * Holds the input record for kotlinx.serialization: page and placement identifiers, a theme, and
 * optional flags, experiments, session id and string maps.
 */
package com.yandex.iot.acquisition.div.paywall.js.data.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails if from, page, places, place or theme is missing; the other fields fall back to
 * null when absent, and repeated places entries collapse into one set element.
 */
@Serializable
internal data class InputDto(
    val from: String,
    val page: String,
    val places: Set<String>,
    val place: String,
    val theme: ThemeDto,
    val isBackPressedEnabled: Boolean? = null,
    val isEdgeToEdgeEnabled: Boolean? = null,
    val experiments: ExperimentsDto? = null,
    val sessionId: String? = null,
    val customParams: Map<String, String>? = null,
    val payload: Map<String, String>? = null,
    val restrictions: Map<String, String>? = null,
    val isOneClickSupported: Boolean? = null,
)
