package com.yandex.iot.cherry.capabilities

import com.yandex.iot.cherry.js.dto.ota.observe.ErrorType
import com.yandex.iot.cherry.js.dto.ota.observe.OtaStatusType
import com.yandex.iot.cherry.js.dto.state.DeviceConnectionState
import kotlinx.coroutines.flow.Flow

/** A paired satellite: its id and the states that it reports. */
class SatelliteConnection(
    val deviceId: String,
    val observeSatelliteState: Flow<SatelliteState>,
)

/** One state report of a satellite: when it came, whether the satellite is connected, its bytes. */
class SatelliteState(
    val timestamp: Long,
    val connectionState: DeviceConnectionState,
    val data: ByteArray,
)

/** Where a satellite's firmware update stands, and what stopped it. */
data class SatelliteOtaState(val status: OtaStatusType, val errorType: ErrorType?)
