/*
 * Handles the newer JS scanner call, whose argument qrV3DataParser decodes into QrV3JsData. handle
 * maps it into QrData with a QR type, a multi-scan flag and an optional manual code entry screen.
 * It then passes a ScanQrV3JsRequest with the caller's Promise to the request consumer on the UI
 * scope. Results and errors go back through QrJsConverter's QrV3 serializers, and parse failures
 * become INCORRECT_PARAMETER.
 */
package com.yandex.iot.qr.domain.js

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import org.zaldaren.compound.launchNamed
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.qr.core.ManualInputScreen
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrType
import com.yandex.iot.qr.domain.js.dto.PresetName
import com.yandex.iot.qr.domain.js.dto.QrErrorType
import com.yandex.iot.qr.domain.js.dto.QrV3Error
import com.yandex.iot.qr.domain.js.dto.QrV3JsData
import com.yandex.iot.qr.domain.js.dto.QrV3Response

internal class ScanQrV3JsHandler(
    private val activityCoroutineScope: UiCoroutineScope,
    private val requestConsumer: SuspendConsumer<Any?>
) : AbstractPromiseJsHandler(
    QrJsConverter.qrV3DataParser,
    QrJsConverter.qrV3ResponseSerializer,
    QrJsConverter.qrV3ErrorSerializer
) {
    override fun handle(parsed: Any?, responseCallback: Promise) {
        val value = parsed as QrV3JsData
        // Unlike V2, all mapping happens inside the coroutine, so handle itself only casts and
        // launches.
        activityCoroutineScope.launchNamed("Handling ${ScanQrV3JsRequest::class}") {
            val preset = value.preset
            // With no preset every QR type is accepted.
            val qrType = when (preset?.name) {
                null -> QrType.ALL
                PresetName.MATTER -> QrType.MATTER
            }
            // When textContent is absent, every text field below becomes null. When the page omits
            // multiply, it defaults to false.
            val text = value.textContent
            val data = QrData(
                title = text?.title,
                description = text?.description,
                submitButton = text?.submitButton,
                regularExpressions = value.regularExpressions,
                enterCodeManuallyButtonTitle = text?.enterCodeManuallyButtonTitle,
                selectPhotosButton = text?.selectPhotosButton,
                switchLightButton = text?.switchLightButton,
                camera1xButton = text?.camera1xButton,
                camera2xButton = text?.camera2xButton,
                backButton = text?.backButton,
                errorWrongQrCode = text?.errorWrongQrCode,
                errorQrCodeAlreadyAdded = text?.errorQrCodeAlreadyAdded,
                errorQrCodeNotFound = text?.errorQrCodeNotFound,
                errorSomeImagesNotRecognized = text?.errorSomeImagesNotRecognized,
                multiply = value.multiply ?: false,
                qrType = qrType,
                // The manual input screen exists only when the preset carries options.
                inputScreen = preset?.option?.let {
                    // Option fields are passed by position, so their order must match
                    // ManualInputScreen's constructor parameters.
                    ManualInputScreen(
                        it.title, it.description, it.submitButtonText, it.codeInputPlaceholder,
                        it.codeInputA11YLabel, it.errorEmptyDigitalCode, it.errorWrongDigitalCode,
                        it.errorWrongCodeLength,
                    )
                },
            )
            requestConsumer.consume(ScanQrV3JsRequest(data, responseCallback))
        }
    }

    /**
     * Any parse failure, whatever its cause, is reported as INCORRECT_PARAMETER rather than the
     * CANCELED used by the older handlers.
     */
    override fun mapParseError(throwable: Throwable): QrV3Error {
        return QrV3Error(QrErrorType.INCORRECT_PARAMETER)
    }
}
