/*
 * Turns satellite models into the JSON values the page receives. Each converter wraps its model in
 * a DTO and passes it through toJs, which encodes it with jsonCoder, runs the text through escape
 * and parses the result back into a JsonElement. The handle helpers deliver results either by
 * settling a promise or by calling the named page callback.
 */
package com.yandex.iot.cherry.js.handlers

import com.yandex.iot.cherry.capabilities.SatelliteConnection
import com.yandex.iot.cherry.capabilities.SatelliteOtaState
import com.yandex.iot.cherry.capabilities.SatelliteState
import com.yandex.iot.cherry.js.dto.connect.ConnectStatus
import com.yandex.iot.cherry.js.dto.ota.observe.OtaStateDto
import com.yandex.iot.cherry.js.dto.paired.PairedSatelliteDevicesResult
import com.yandex.iot.cherry.js.dto.state.DeviceStateWeb
import com.yandex.iot.js.JsCallbacks
import com.yandex.iot.js.JsResult
import com.yandex.iot.js.Promise
import com.yandex.iot.js.ResultCallback
import com.yandex.iot.js.escape
import com.yandex.iot.js.jsonCoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** Settles [promise] with this result. */
internal fun <R, E> JsResult<R, E>.handle(promise: Promise) = ResultCallback<R, E>(promise).result(this)

/** Reports this connection status to the page. */
internal fun ConnectStatus.handle(callbacks: JsCallbacks) =
    callbacks("connectSatelliteCallback", toJs(ConnectStatus.Companion.serializer(), this))

/**
 * The page gets only the ids of the paired satellites; an empty list yields a result with an empty
 * id list.
 */
internal fun List<SatelliteConnection>.toPairedSatelliteDevicesDto(): JsonElement =
    toJs(PairedSatelliteDevicesResult.Companion.serializer(), PairedSatelliteDevicesResult(map { it.deviceId }))

/**
 * Bytes are widened to UByte so the page sees values from 0 to 255; for example, a byte of -1
 * becomes 255.
 */
internal fun SatelliteState.toSatelliteStateDto(): JsonElement =
    toJs(DeviceStateWeb.Companion.serializer(), DeviceStateWeb(timestamp, connectionState, data.map { it.toUByte() }))

/**
 * Status and error type are copied unchanged, and a null errorType stays null.
 */
internal fun SatelliteOtaState.toOtaStateDto(): JsonElement =
    toJs(OtaStateDto.serializer(), OtaStateDto(status, errorType))

/** The value encoded and quoted as one JSON string, the form in which the page takes results. */
@Suppress("UNCHECKED_CAST")
private fun <T> toJs(serializer: KSerializer<*>, value: T): JsonElement =
    Json.parseToJsonElement(escape(jsonCoder.encodeToJsonElement(serializer as KSerializer<T>, value).toString()))
