// Stand-in for the satellite speakers' device link (a device, not rebuilt here).
package com.yandex.iot.cherry

import com.yandex.iot.cherry.capabilities.SatelliteConnection
import com.yandex.iot.cherry.capabilities.SatelliteOtaState
import com.yandex.iot.cherry.capabilities.push.PushStateResult
import com.yandex.iot.cherry.js.dto.connect.ConnectStatus
import com.yandex.iot.cherry.js.dto.connect.ConnectStatusEnum
import com.yandex.iot.cherry.js.dto.connect.ConnectStatusError
import com.yandex.iot.cherry.js.dto.ota.cancel.CancelErrorStatus
import com.yandex.iot.cherry.js.dto.ota.check.CheckUpdatesError
import com.yandex.iot.cherry.js.dto.ota.check.OtaInfo
import com.yandex.iot.cherry.js.dto.ota.observe.ErrorType
import com.yandex.iot.cherry.js.dto.ota.observe.OtaStatusType
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaErrorType
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaPayload
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaStatusType
import com.yandex.iot.cherry.js.dto.ota.start.StartingStatus
import com.yandex.iot.js.JsResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonElement

/**
 * The satellite speakers paired with this phone. Stand-in for the satellite device link, which is
 * not part of this program: no satellite is ever paired, so the lists stay empty and every request
 * to a satellite fails as not connected.
 */
class IotSatelliteCapabilities {
    private val pairedDevices = MutableStateFlow<List<SatelliteConnection>>(emptyList())

    /** The paired satellites, and each list that follows. */
    val pairedSatelliteDevicesUpdates: StateFlow<List<SatelliteConnection>> = pairedDevices

    /** The satellite that this phone talks to, if one is paired. */
    val currentSatelliteState: SatelliteConnection?
        get() = pairedDevices.value.firstOrNull()

    /** Reloads the paired satellites. */
    suspend fun loadPairedSatelliteDevicesList() {
        pairedDevices.value = emptyList()
    }

    suspend fun connectSatellite(request: JsonElement): ConnectStatus =
        ConnectStatus(ConnectStatusEnum.ERROR, ConnectStatusError.UNKNOWN_ERROR)

    suspend fun cancelSatelliteOta(): JsResult<Unit, CancelErrorStatus> = JsResult.Error(CancelErrorStatus.UNKNOWN_ERROR)

    suspend fun checkSatelliteUpdates(deviceId: String?): JsResult<OtaInfo, CheckUpdatesError> =
        JsResult.Error(CheckUpdatesError.UNKNOWN_ERROR)

    suspend fun checkSatelliteUpdateState(): SatelliteOtaState =
        SatelliteOtaState(OtaStatusType.ERROR, ErrorType.DEVICE_NOT_CONNECTED_ERROR)

    suspend fun startOtaUpdate(payload: StartOtaPayload): StartingStatus =
        StartingStatus(StartOtaStatusType.ERROR, StartOtaErrorType.UPDATE_IN_PROGRESS)

    suspend fun pushState(data: ByteArray): PushStateResult = PushStateResult.CONNECTION_ERROR
}
