/*
 * Adapts an analytics reporter to a callback called per finished request, reporting an event with
 * url, method, content type, response code, response time and failure cause.
 */
package com.yandex.payment.sdk.core.utils

import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter

class PerformRequestWithCodeReporter(
    private val reporter: ExtendedEventReporter,
) : (String?, Boolean, String?, String?, String?, Long, Int?) -> Unit {

    override fun invoke(
        url: String?,
        isSuccess: Boolean,
        method: String?,
        contentType: String?,
        failureCause: String?,
        responseTime: Long,
        responseCode: Int?
    ) {
        var status = CardField.performRequestWithCode(
            url,
            contentType,
            method,
            responseCode,
            responseTime,
            failureCause
        )
        // The built status is replaced by its success or failure form, chosen only by isSuccess;
        // failureCause goes in either way.
        status = if (isSuccess)
            status.success(null)
        else
            status.failure()

        (reporter as Analytics).reportEvent(status)
    }
}
