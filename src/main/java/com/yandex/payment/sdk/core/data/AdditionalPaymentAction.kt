/*
 * Sealed set of follow-up steps for a payment: none (carrying the polling result), opening a
 * browser URL, showing an SBP or bank URI or a 3DS URL, or showing and hiding a challenge or 3DS.
 */
package com.yandex.payment.sdk.core.data

import android.net.Uri
import com.yandex.xplat.payment.sdk.MobilePaymentChallenge

sealed class AdditionalPaymentAction {
    data class NONE(val pollingResult: PaymentPollingResult) : AdditionalPaymentAction()
    /**
     * This is not a data class, and neither are SHOW_CHALLENGE and HIDE_CHALLENGE, so these three
     * compare by identity.
     */
    class OPEN_IN_BROWSER(val url: String) : AdditionalPaymentAction()
    data class SHOW_SBP_OR_WEB_BANK(val uri: Uri, val qrcId: String) : AdditionalPaymentAction()
    data class SHOW_3DS_TRUSTED_URLS(val url: String, val trustedUrls: List<String>) : AdditionalPaymentAction()
    class SHOW_CHALLENGE(val challengeInfo: MobilePaymentChallenge) : AdditionalPaymentAction()
    class HIDE_CHALLENGE(val challengeType: String) : AdditionalPaymentAction()
    object HIDE_3DS : AdditionalPaymentAction()
}
