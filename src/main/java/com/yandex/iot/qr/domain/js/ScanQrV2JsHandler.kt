/*
 * Handles the JS call that opens the QR scanner with texts and patterns chosen by the page. The
 * argument arrives as a string, is decoded into QrJsData, mapped to QrData and passed on as a
 * ScanQrJsRequest with the caller's Promise on the UI scope. Results use QrJsConverter's escaped
 * QrResponse serializer, while errors are encoded as plain QrError JSON.
 */
package com.yandex.iot.qr.domain.js

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import org.zaldaren.compound.launchNamed
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.domain.js.dto.QrError
import com.yandex.iot.qr.domain.js.dto.QrJsData
import com.yandex.iot.qr.domain.js.dto.QrResponse
import kotlinx.serialization.json.Json

/**
 * Обработчик для сценария сканирования QR-кодов.
 */
internal class ScanQrV2JsHandler(
    private val activityCoroutineScope: UiCoroutineScope,
    private val requestConsumer: SuspendConsumer<Any?>,
) : AbstractPromiseJsHandler(
    QrJsConverter.stringParser,
    QrJsConverter.qrResponseJsonSerializer,
    QrJsConverter.qrErrorRawSerializer
) {
    override fun handle(parsed: Any?, responseCallback: Promise) {
        val value = parsed as String
        // Decoding runs before launch, on the calling thread, so malformed JSON or missing
        // required fields throw out of handle rather than inside the coroutine.
        val data = Json.decodeFromString(QrJsData.serializer(), value)
        activityCoroutineScope.launchNamed("Handling ${ScanQrJsRequest::class}") {
            val qrData = QrData(
                title = data.title,
                titleHint = data.titleHint,
                description = data.description,
                popUpFailText = data.popUpFailText,
                regularExpressions = data.regularExpressions,
                redirectButtonText = data.redirectButton?.text,
                descriptionWithMarkdown = data.descriptionWithMarkdown,
            )
            requestConsumer.consume(ScanQrJsRequest(qrData, responseCallback))
        }
    }

    override fun mapParseError(throwable: Throwable): QrError {
        return QrError.CANCELED
    }
}
