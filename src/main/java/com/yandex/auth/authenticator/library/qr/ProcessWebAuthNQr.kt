/*
 * Validates a scanned WebAuthN QR code. A missing raw value is logged as an incorrect_uri failure
 * and returns the WebAuthN error. Otherwise the raw string is returned unchanged, paired with the
 * WebAuthN button label.
 */
package com.yandex.auth.authenticator.library.qr

import com.google.mlkit.vision.barcode.common.Barcode
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents

class ProcessWebAuthNQr(
    private val reporter: IMetricaReporter
) {

    fun process(barcode: Barcode): QrReadingResult {
        val rawValue = barcode.rawValue
        if (rawValue == null) {
            // uri is always null here, since rawValue was null.
            reporter.log(
                MetricaEvents.LoginWithQrResult(
                    false,
                    MetricaEvents.LoginWithQrResult.Details(
                        reason = "incorrect_uri",
                        uri = barcode.rawValue
                    )
                )
            )
            return ERROR_MESSAGE_WEB_AUTH_N
        }

        return QrReadingResult.WebAuthN(
            button = R.string.yandex_key_web_auth_n_button,
            uriString = rawValue
        )
    }

    companion object {
        /**
         * The getter builds a new error on each access, pairing two string resources.
         */
        val ERROR_MESSAGE_WEB_AUTH_N: QrReadingResult.QrReadingError
            get() = QrReadingResult.QrReadingError(
                R.string.yandex_key_incorrect_login_qr_code,
                R.string.yandex_key_web_auth_n_qr_code_error
            )
    }
}
