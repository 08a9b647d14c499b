/*
 * Serializable state of satellite music playback, holding a status, optional track details and
 * progress.
 */
package com.yandex.iot.music.js

import kotlinx.serialization.Serializable

@Serializable
data class SatelliteMusicState(
    val status: SatelliteMusicStateStatus,
    val errorType: SatelliteMusicStateError? = null,
    val title: String? = null,
    val author: String? = null,
    val logo: String? = null,
    val progress: Progress? = null
) {
    /**
     * Builds an error state, where the status becomes ERROR and every other field stays null.
     */
    constructor(errorType: SatelliteMusicStateError) : this(
        status = SatelliteMusicStateStatus.ERROR,
        errorType = errorType
    )

    @Serializable
    data class Progress(
        val current: Int,
        val total: Int
    )
}
