/*
 * Classifies a scanned barcode into one QrType by parsing its raw text as a URI and testing rules
 * in a fixed priority order. The track sets come from TrackWithQrMapper on each call, so flag
 * changes apply at the next scan.
 */
package com.yandex.auth.authenticator.library.qr

import com.google.mlkit.vision.barcode.common.Barcode
import com.yandex.auth.authenticator.common.AccountAdditionHostType
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.invite.LoginInvite

class QrResolver(private val trackWithQrMapper: TrackWithQrMapper) {

    fun resolve(barcode: Barcode): QrType {
        // A barcode with no raw value, or a null result from Uri.from, yields ERROR before any
        // rule runs.
        val uri = barcode.rawValue?.let { Uri.from(it) } ?: return QrType.ERROR

        // Host and path together identify a configured auth QR track
        val uriId = "${uri.host}${uri.path}"
        // Branches are tried top to bottom, so a configured track wins even if the URI would also
        // parse as an invite or account addition.
        return when {
            trackWithQrMapper.prodTracks.contains(uriId) ||
                trackWithQrMapper.testTracks.contains(uriId) ||
                trackWithQrMapper.rcTracks.contains(uriId) -> QrType.PASSPORT_AUTH_QR

            // Any host qualifies here, for example path "/am/push/qrsecure" with query
            // source=yakey_saving_flow.
            uri.path == PASSPORT_AUTH_QR_PATH && uri.query[SOURCE] == YAKEY_SAVING_FLOW -> QrType.PASSPORT_AUTH_QR

            uri.scheme == WEB_AUTH_N_SCHEME -> QrType.WEB_AUTH_N

            LoginInvite.from(uri) != null -> QrType.LOGIN

            AccountAdditionHostType.from(uri) != null -> QrType.ADD

            else -> QrType.ERROR
        }
    }

    enum class QrType {
        LOGIN,
        ADD,
        WEB_AUTH_N,
        PASSPORT_AUTH_QR,
        ERROR
    }

    companion object {
        const val WEB_AUTH_N_SCHEME = "fido"

        const val SOURCE = "source"
        const val PASSPORT_AUTH_QR_PATH = "/am/push/qrsecure"
        const val YAKEY_SAVING_FLOW = "yakey_saving_flow"
    }
}
