/*
 * Handles the JS call that opens the QR scanner with fixed screen texts. It ignores the call's
 * argument, builds QrData from string resources and a link pattern, and hands a ScanQrJsRequest
 * carrying the caller's Promise to the request consumer on the UI scope. Results go out through
 * QrJsConverter's escaped QrResponse serializer and errors through its escaped QrError serializer.
 */
package com.yandex.iot.qr.domain.js

import android.app.Activity
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import org.zaldaren.compound.launchNamed
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.Promise
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.domain.js.dto.QrError
import com.yandex.iot.qr.domain.js.dto.QrResponse
import com.yandex.yazeka.R

/**
 * Обработчик для сценария сканирования QR-кодов.
 */
internal class ScanQrJsHandler(
    parsers: IotJsParsers,
    private val activityCoroutineScope: UiCoroutineScope,
    private val requestConsumer: SuspendConsumer<Any?>,
    private val activityContext: Activity,
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    QrJsConverter.qrResponseSerializer,
    QrJsConverter.qrErrorJsonSerializer
) {
    override fun handle(parsed: Any?, responseCallback: Promise) {
        // Тексты экрана берутся из ресурсов, а токен извлекается из ссылки-редиректа AppMetrica.
        val data = QrData(
            title = activityContext.getString(R.string.iot_qr_scan_title),
            titleHint = activityContext.getString(R.string.iot_qr_scan_subtitle),
            description = activityContext.getString(R.string.iot_qr_scan_explanation),
            popUpFailText = activityContext.getString(R.string.iot_qr_wrong_code),
            regularExpressions = "^https:\\/\\/APPMETRICA_TRACKING_ID\\.redirect\\.appmetrica\\.yandex\\.com\\/.*token%3D([a-zA-Z0-9]+)&.+"
        )

        // launchNamed only starts the coroutine, so handle returns before the request is consumed.
        activityCoroutineScope.launchNamed("Handling ${ScanQrJsRequest::class}") {
            requestConsumer.consume(ScanQrJsRequest(data, responseCallback))
        }
    }

    /**
     * Any failure to parse the argument is reported to JS as CANCELED, not as a parameter error.
     */
    override fun mapParseError(throwable: Throwable): QrError {
        return QrError.CANCELED
    }
}
