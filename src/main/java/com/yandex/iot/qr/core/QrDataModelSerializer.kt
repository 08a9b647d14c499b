package com.yandex.iot.qr.core

import com.galraro.logging.KLog
import com.yandex.qrscanner.model.QrDataModel
import org.json.JSONException

/**
 * Turns a recognized QR data model into the text the QR screen hands on (moved unchanged out of
 * the merged com.yandex.io.shared.SafeAudioTrackWrapper, its kind 22; QrDataModelSerializer_Factory
 * builds it).
 */
class QrDataModelSerializer(
    @JvmField val logger: QrDataModelLogger
) {

    @Throws(JSONException::class)
    fun serialize(model: QrDataModel): String {
        // The QR type is chosen by ordinal. Unsupported types return fixed text instead of
        // throwing.
        val result: String? = when (model.qrType.ordinal) {
            0, 1, 5, 7, 8, 9, 12, 13 -> {
                if (KLog.delegate.isEnabled()) {
                    KLog.print(5, null, "Unsupported Qr Type: " + model.qrType)
                }
                "Unsupported QR type"
            }
            2 -> model.product?.product
            3 -> model.url?.url
            4 -> model.text?.text
            6 -> model.phoneNumber?.phoneNumber
            10 -> model.isbn?.isbn
            11 -> model.vin?.oauthToken
            else -> throw NoWhenBranchMatchedException()
        }

        // A supported type with a null payload is logged as indented JSON and returned as "Empty
        // QR", so the result is never null.
        if (result == null) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, "Empty QR", QrDataModelLogger.toJson(model).toString(4))
            }
            return "Empty QR"
        }
        return result
    }
}
