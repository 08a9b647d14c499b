/*
 * Adapts an analytics reporter to a four-argument callback: each call builds a perform-request
 * event from the request's url, method, content type and payload name and reports it.
 */
package com.yandex.payment.sdk.core.utils

import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter

class PerformRequestReporter(
    private val reporter: ExtendedEventReporter,
) : (String?, String?, String?, String) -> Unit {

    override fun invoke(url: String?, method: String?, contentType: String?, payloadName: String) {
        (reporter as Analytics).reportEvent(
            CardField.performRequest(
                url,
                contentType,
                method,
                payloadName
            )
        )
    }
}
