package com.yandex.iot.general.domain.js.dto

import kotlinx.serialization.Serializable

/**
 * The device location handed to JavaScript: coordinates in degrees, accuracy in metres, and whether
 * a mock provider gave it.
 */
@Serializable
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val isMock: Boolean,
)
