/*
 * Describes the outcome of handling an incoming link. The base class carries the card URI, the
 * current account (null when there is none), the link mode and the browser name. Each subclass
 * fixes the mode for its own case.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.ModernAccount

sealed class LinkHandlingResult(
    val cardUri: Uri,
    val currentAccount: ModernAccount?,
    val mode: LinkMode,
    val browser: String?
) {
    data class AuthQR(
        val uri: Uri,
        val account: ModernAccount?,
        val browserName: String?
    ) : LinkHandlingResult(uri, account, LinkMode.AUTH_QR, browserName)

    /**
     * QrWithoutQr and QrWithoutQrSlider both report AUTH_QR_WITHOUT_QR as their mode.
     */
    data class QrWithoutQr(
        val uri: Uri,
        val account: ModernAccount?,
        val browserName: String?
    ) : LinkHandlingResult(uri, account, LinkMode.AUTH_QR_WITHOUT_QR, browserName)

    /**
     * Pay links also carry the pay session id, which is never null here.
     */
    data class PayUrl(
        val uri: Uri,
        val account: ModernAccount?,
        val paySessionId: String,
        val browserName: String?
    ) : LinkHandlingResult(uri, account, LinkMode.PAY_URL, browserName)

    /**
     * Differs from QrWithoutQr only by recording where the flow was opened from.
     */
    data class QrWithoutQrSlider(
        val uri: Uri,
        val account: ModernAccount?,
        val browserName: String?,
        val from: QrWithoutQrFrom
    ) : LinkHandlingResult(uri, account, LinkMode.AUTH_QR_WITHOUT_QR, browserName)
}
