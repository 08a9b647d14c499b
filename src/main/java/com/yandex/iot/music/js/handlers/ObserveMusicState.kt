package com.yandex.iot.music.js.handlers

import com.yandex.iot.music.js.MusicState
import com.yandex.iot.music.js.`MusicState$NotInitialed`
import com.yandex.iot.music.js.`MusicState$NotSupported`
import com.yandex.iot.music.js.MusicStateProducer
import com.yandex.iot.music.js.SatelliteMusicState
import com.yandex.iot.music.js.SatelliteMusicStateError
import com.yandex.iot.music.js.SatelliteMusicStateStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Sends each state of the player to [collector], as the page reads it, until cancelled.
 */
suspend fun MusicStateProducer.observeMusicState(collector: FlowCollector<SatelliteMusicState>) {
    state.map { it.toSatelliteMusicState() }.collect(collector)
}

/** Not set up or not supported are errors; an idle player is paused. */
private fun MusicState.toSatelliteMusicState(): SatelliteMusicState = when (this) {
    is `MusicState$NotSupported` -> SatelliteMusicState(SatelliteMusicStateError.NOT_SUPPORTED)
    is `MusicState$NotInitialed` -> SatelliteMusicState(SatelliteMusicStateError.NOT_INITIATED)
    else -> SatelliteMusicState(SatelliteMusicStateStatus.PAUSE)
}
