/*
 * Turns a PaymentToken into a started payment. It first sets service.isYaOplata from the token's
 * prefix. It then builds an InitPaymentRequest and sends it through the mobile backend's network
 * service with the retryOnce strategy. A flattening handler bound to the service and the token is
 * chained onto that request. The chained promise is traced as an "initiated_payment" event and
 * returned, so callers get the handler's result, not the raw response.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.quark.card.`CardOrigin$EnumUnboxingLocalUtility`
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.YSDate
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder

import flex.engine.`DocumentEngine$$ExternalSyntheticLambda3`

import org.chromium.base.MultiFunctionAdapter

import kotlin.jvm.functions.Function1

// Starts the payment for the given token and traces it as the "initiated_payment" event
class `BillingService$$ExternalSyntheticLambda4`(
    val service: BillingService,
    val flag: Boolean,
    val params: InitializationParams,
    val secondFlag: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val order = p1 as PaymentToken
        // A token such as "payment:abc" sets the flag to true. Any token without that exact prefix
        // sets it to false.
        service.isYaOplata = order.token.startsWith("payment:")
        val request = InitPaymentRequest(
            order.token,
            service.payer.email,
            flag,
            service.showSbpTokensFlag,
            params,
            secondFlag
        )
        val eventReporter = service.eventReporter
        val map = LinkedHashMap<String, Any?>()
        // The helper takes the fixed text, the map and the "description" key, and returns the
        // builder that the event is assembled in.
        val builder: ValueMapBuilder = `CardOrigin$EnumUnboxingLocalUtility`.m(
            "\u0418\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f \u043f\u043b\u0430\u0442\u0435\u0436\u0430",
            map,
            "description",
            map
        )
        val eventIdProvider: YSDate = EventusRegistry.eventIdProvider
        // The registry's shared eventIdProvider value is replaced through the helper with 1. The
        // new value is then added to the current time in milliseconds to form eventus_id.
        eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.m(1, eventIdProvider.value)
        builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
        builder.setEventName("initiated_payment")
        val event = EventusEvent("initiated_payment", builder)
        val promise = service.mobileBackendAPI.networkService.performRequest(
            request,
            `IPaymentService$$ExternalSyntheticLambda5`(19),
            NetworkServiceRetryingStrategy.retryOnce
        )
        // The flattening handler, built with id 17 and holding the service and the order, produces
        // the promise that is returned.
        val result = Kromise.`addFlatteningHandler$xplat_common_release$default`(
            promise,
            `DocumentEngine$$ExternalSyntheticLambda3`(
                17,
                service, order
            ),
            null,
            5
        )
        (eventReporter as Analytics).traceExecution(event, result)
        // The promise that was traced is the one returned, so the event spans the whole chain. The
        // trace call needs eventReporter to be an Analytics, or its cast throws.
        return result
    }
}
