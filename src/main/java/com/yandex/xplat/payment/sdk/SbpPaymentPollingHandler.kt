package com.yandex.xplat.payment.sdk

import android.net.Uri
import com.evraro.cookies.resultError
import com.evraro.cookies.resultValue
import com.yandex.xplat.common.DefaultUri
import com.yandex.xplat.common.PollingStep
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.SettledPromise
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import java.net.URI

/**
 * Polling handler of an SBP payment: [onPaymentForm] gets the payment form's URI and the qrcId
 * once. Moved out of the merged UserId (its kind 4), bodies unchanged.
 */
class SbpPaymentPollingHandler(@JvmField var yandexUid: Any?) : CheckPaymentPollingHandler {
    @JvmField
    var valid: Boolean = false

    /**
     * Only "success" finishes polling. "wait_for_notification" retries, and any other status is
     * returned as an undefinedStatus error.
     */
    override fun checkResponse(response: CheckPaymentResponse): Result {
        val qrcId = response.qrcId
        val paymentFormUrl = response.paymentFormUrl
        val clause = response.status

        if (clause == "success") {
            return resultValue(PollingStep.done)
        } else if ("wait_for_notification" == clause) {
            try {
                // A missing form URL or qrcId skips the callback and still retries.
                if (paymentFormUrl != null && qrcId != null && !valid) {
                    // The flag is set before the URL is parsed, so the callback runs at most once
                    // per instance. If parsing fails, that call returns an error and later waiting
                    // responses simply retry.
                    valid = true

                    var uri: DefaultUri? = null
                    try {
                        // URI rejects malformed syntax by throwing. The exception is swallowed,
                        // uri stays null and the invalidUrl error is returned.
                        val parsed = URI(paymentFormUrl).toString()
                        uri = DefaultUri(Uri.parse(parsed))
                    } catch (e: Throwable) {
                        // pass
                    }
                    if (uri == null) return resultError(CardField.invalidUrl(paymentFormUrl, "paymentFormUrl", response))
                    // Here yandexUid must be a (DefaultUri, String) -> Unit. A RuntimeException
                    // thrown by the call, including a failed cast, becomes a
                    // challengeHandlingError.
                    @Suppress("UNCHECKED_CAST")
                    (yandexUid as (DefaultUri, String) -> Unit)(uri, qrcId)
                }
                // retry
                return resultValue(PollingStep.retry)
            } catch (throwable: RuntimeException) {
                return resultError(CardField.challengeHandlingError(response, throwable))
            }
        } else {
            return resultError(CardField.undefinedStatus(response))
        }
    }

    /**
     * Every status except "success" is rejected, including "wait_for_notification".
     */
    override fun extractPollingResult(response: CheckPaymentResponse): SettledPromise<PaymentPollingResult> {
        return if (response.status == "success") {
            resolve(PaymentPollingResult.SUCCESS)
        } else {
            val status = response.status
            reject(
                BillingServiceError(
                    2,
                    1,
                    null,
                    status,
                    "Unable to convert status $status to PollingResult"
                )
            )
        }
    }
}
