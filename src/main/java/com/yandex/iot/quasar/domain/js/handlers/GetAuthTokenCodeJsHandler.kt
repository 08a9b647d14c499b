package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParsers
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
    parsers: JsParsers,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler<Unit, String, Unit>(
    parser = parsers.unitParser,
    resultSerializer = get<String>(),
    errorSerializer = serializers.empty,
) {
    override fun mapParseError(e: Throwable): Unit {
        return Unit
    }

    /**
     * The argument carries nothing. The promise resolves with whatever string
     * getAmCodeFromActivity returns.
     */
    override fun handle(arg: Unit, cb: ResultCallback<String, Unit>) {
        coroutineScope.launch {
            try {
                val tokenCode = amCodeProvider.getAmCodeFromActivity()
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
