/*
 * Resolves a promise with a code string from the AmCodeProvider. Because of the unit parser, the
 * script passes no data. handle runs getCode in a coroutine on the UI scope, unwraps the returned
 * Result with getOrThrow, and maps any failure to an error whose payload is Unit.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.Promise
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsResult
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.js.ResultCallback
import com.yandex.iot.js.get
import com.yandex.quasar.am.AmCodeProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GetAuthTokenCodeJsHandler constructor(
    private val coroutineScope: UiCoroutineScope,
    private val amCodeProvider: AmCodeProvider,
    parsers: IotJsParsers,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    get<String>(),
    serializers.empty,
) {
    override fun mapParseError(e: Throwable): Unit {
        return Unit
    }

    /**
     * The argument carries nothing. The promise resolves with the Quasar code, or rejects when it
     * can't be had.
     */
    override fun handle(parsed: Any?, resolve: Promise) {
        val cb = ResultCallback<String, Unit>(resolve)
        coroutineScope.launch {
            try {
                // getOrThrow turns a failed Result into an exception, so the catch below reports
                // it the same way as an exception thrown directly by getCode.
                val tokenCode = amCodeProvider.getCode().getOrThrow()
                cb.result(JsResult.Success(data = tokenCode))
            } catch (_: CancellationException) {
            } catch (e: Exception) {
                cb.result(
                    result = JsResult.Error(
                        error = Unit,
                        exception = e
                    )
                )
            }
        }
    }
}
