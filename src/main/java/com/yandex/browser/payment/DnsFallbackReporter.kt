package com.yandex.browser.payment

import com.yandex.report.ReportManager

/**
 * A PaymentKitFactory instance always yields the DNS fallback reporter.
 */
class DnsFallbackReporter(factory: PaymentKitFactory) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        ReportManager.getReporter("main").logEvent("dns fallback successfully triggered", "host", null)
        return Unit
    }
}
