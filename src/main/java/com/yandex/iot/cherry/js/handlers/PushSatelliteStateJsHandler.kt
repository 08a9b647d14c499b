/*
 * Handles a JS call that pushes a satellite state. The payload's byte values go to the satellite
 * capabilities on the IO dispatcher, inside a five-second timeout. The promise completes with Unit
 * on the left for success, or with an error status on the right.
 */
package com.yandex.iot.cherry.js.handlers

import com.galraro.cookies.concept.Either
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.cherry.capabilities.push.PushStateResult
import com.yandex.iot.cherry.js.dto.state.ErrorStatus
import com.yandex.iot.cherry.js.dto.state.PushStateDto
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.get
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

class PushSatelliteStateJsHandler(
    private val uiCoroutineScope: UiCoroutineScope,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val satelliteCapabilities: IotSatelliteCapabilities,
) : AbstractPromiseJsHandler(get(PushStateDto.Companion.serializer()), get<Unit>(), get<ErrorStatus>()) {

    override fun handle(parsed: Any?, promise: Promise) {
        // The base class is built with the PushStateDto serializer as its first argument, and this
        // cast relies on it.
        val input = parsed as PushStateDto
        // The launch lets handle return at once; the promise is completed later from inside the
        // coroutine.
        uiCoroutineScope.launch(coroutineDispatchers.io) {
            try {
                // If pushState has not returned within five seconds, withTimeout throws, and the
                // catch below turns that into TIMEOUT_ERROR.
                withTimeout(5.seconds) {
                    // Each unsigned byte keeps its bits, so 255 becomes -1.
                    val data = input.data.map { it.toByte() }.toByteArray()
                    // Each result gives one completion: SUCCESS gives Left(Unit), CONNECTION_ERROR
                    // gives CONNECTION_ERROR, and FAILED gives UNKNOWN_ERROR.
                    when (satelliteCapabilities.pushState(data)) {
                        PushStateResult.SUCCESS -> promise.complete(`Either$Left`<Any?, Any?>(Unit))
                        PushStateResult.CONNECTION_ERROR -> promise.complete(`Either$Right`<Any?, Any?>(ErrorStatus.CONNECTION_ERROR))
                        PushStateResult.FAILED -> promise.complete(`Either$Right`<Any?, Any?>(ErrorStatus.UNKNOWN_ERROR))
                    }
                }
            } catch (c: CancellationException) {
                // Any cancellation, the timeout included, is reported as a timeout error.
                promise.complete(`Either$Right`<Any?, Any?>(ErrorStatus.TIMEOUT_ERROR))
            }
        }
    }

    /**
     * Any decoding failure, whatever its exception type, becomes PARSE_ERROR.
     */
    override fun mapParseError(t: Throwable): Any = ErrorStatus.PARSE_ERROR
}
