package com.yandex.iot.qr.domain.js

import com.yandex.iot.common.coroutine.UiCoroutineScope
import org.zaldaren.compound.launchNamed
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.qr.domain.js.dto.QrErrorType
import com.yandex.iot.qr.domain.js.dto.QrV3Error
import com.yandex.iot.qr.domain.js.dto.QrV3JsData
import com.yandex.iot.qr.domain.js.dto.QrV3Response

/**
 * The parser decodes the argument straight into QrV3JsData, so handle gets typed data and decodes
 * nothing itself.
 */
internal class ScanQrV3JsHandler(
    private val activityCoroutineScope: UiCoroutineScope,
    private val requestConsumer: RequestConsumer
) : AbstractPromiseJsHandler(
    QrJsConverter.qrV3DataParser,
    QrJsConverter.qrV3ResponseSerializer,
    QrJsConverter.qrV3ErrorSerializer
) {
    override fun handle(parsed: Any?, responseCallback: Promise) {
        val value = parsed as QrV3JsData
        activityCoroutineScope.launchNamed("Handling ${ScanQrV3JsRequest::class}") {
            requestConsumer.consume(ScanQrV3JsRequest(value, responseCallback))
        }
    }

    /**
     * A bad argument is reported as INCORRECT_PARAMETER, not CANCELED as in the older handlers.
     */
    override fun mapParseError(throwable: Throwable): QrV3Error {
        return QrV3Error(errorType = QrErrorType.INCORRECT_PARAMETER)
    }
}
