/*
 * Wraps QrHandler.Factory; by default openUri reports every link as opened.
 */
package com.yandex.auth.authenticator.library.qr

class QrHandlerProvider(
        private val qrHandler: QrHandler.Factory
) {
    fun createQrCommonStrategy(
            qrPlace: QrPlace,
            openUri: (String) -> Boolean = { true }
    ) = qrHandler.create(qrPlace = qrPlace, openUri)
}
