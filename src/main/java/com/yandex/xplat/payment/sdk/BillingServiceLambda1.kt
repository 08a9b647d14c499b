/*
 * Builds lambdas that run later with a value from a promise chain or with a request or params
 * builder. sbpTokenPayment ignores its InitPaymentResponse argument and takes its values from
 * checkRequiredPaymentValues on the synchronizer's BillingService. It then chains into
 * storedMethodPayment with the SBP token as method id and traces the combined promise under an
 * eventus event whose id is the current time in milliseconds plus a global counter incremented
 * once per call. storedMethodPayment supplies the method through the mobile backend when isPsp is
 * set, or through diehard otherwise, and then waits for the regular payment result.
 * externalAuthByTokenRequest and detectionParams only copy their captured arguments into the given
 * builder.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.passport.common.network.PostRequestBuilder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.detection.Box
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.SettablePromise
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder

// Supplies a stored payment method and then waits for the payment result
internal fun storedMethodPayment(
    service: BillingService,
    cvn: String?,
    methodId: String?,
    supplyOption: String?,
    supplyExtra: String?,
    challengeCallback: ChallengeCallback,
    mobileChallengeCallback: MobileChallengeCallback
): (PaymentValues) -> SettablePromise<*> = { values ->
    if (service.isPsp) {
        // A non-empty CVN is first tokenized with the service's tokenizationContext, and the token
        // takes the request's third slot; the fourth slot gets null.
        if (cvn != null && cvn != "") {
            service.tokenizationService.tokenizeCvn(cvn, service.tokenizationContext)
                .flatThen { cvnToken: String ->
                    service.mobileBackendAPI.supply(
                        MobileSupplyBoundRequest(values.purchaseToken, methodId, cvnToken, null)
                    ).flatThen { _: MobileSupplyPaymentResponse ->
                        service.waitForRegularPaymentResult(
                            values.purchaseToken,
                            challengeCallback,
                            mobileChallengeCallback
                        )
                    }
                }
        } else {
            // Without a CVN, supplyOption and supplyExtra fill those two slots instead.
            val request = MobileSupplyBoundRequest(values.purchaseToken, methodId, supplyOption, supplyExtra)
            service.mobileBackendAPI.supply(request).flatThen { _: MobileSupplyPaymentResponse ->
                service.waitForRegularPaymentResult(values.purchaseToken, challengeCallback, mobileChallengeCallback)
            }
        }
    } else {
        // The same request type as googlePayInner carries methodId and cvn where that path puts
        // purchaseOptionId and htmlPageId, and 1 where it puts 0.
        val request = SupplyGooglePayRequest(
            service.payer.oauthToken,
            values.purchaseToken,
            values.email,
            1,
            methodId,
            cvn
        )
        val diehardBackendAPI = service.diehardBackendAPI
        // The request is built once outside the lambda, so every attempt sends the same request
        // under the "supply_stored_method" tag.
        retryDiehardRequestIfNeeded(
            "supply_stored_method",
            diehardBackendAPI.eventReporter
        ) {
            diehardBackendAPI.supplyStoredMethod(request)
        }.flatThen { _: SupplyPaymentResponse ->
            service.waitForRegularPaymentResult(values.purchaseToken, challengeCallback, mobileChallengeCallback)
        }
    }
}

/**
 * Each argument is handed to the builder as is, null included, and the query map is added after
 * the form fields.
 */
internal fun externalAuthByTokenRequest(
    clientId: String?,
    clientSecret: String?,
    token: String?,
    provider: String?,
    application: String?,
    scope: String?,
    query: Map<String, String>
): (PostRequestBuilder) -> Unit = { builder ->
    builder.path("/1/external_auth_by_external_token")
    builder.form("client_id", clientId)
    builder.form("client_secret", clientSecret)
    builder.form("token", token)
    builder.form("provider", provider)
    builder.form("application", application)
    builder.form("scope", scope)
    builder.query(query)
}

internal fun detectionParams(
    cbirId: String?,
    box: Box?,
    logsProvider: LogsProviderImpl,
    markerId: String?,
    detectorType: String?,
    detectorClass: String?,
    url: String?
): (ParamsBuilder) -> Unit = { builder ->
    builder.param(cbirId, "cbirId")
    val bbox = if (box != null) {
        // The bbox param receives null when no box is given.
        logsProvider.bboxString(box)
    } else {
        null
    }
    builder.param(bbox, "bbox")
    builder.param(markerId, "markerId")
    builder.param(detectorType, "detectorType")
    builder.param(detectorClass, "detectorClass")
    builder.param(url, "url")
}

// Pays with an SBP token and traces the payment as an eventus event
internal fun sbpTokenPayment(
    synchronizer: PaymentRequestSynchronizer,
    sbpTokenId: String?,
    email: String?,
    supplyOption: String?,
    challengeCallback: ChallengeCallback,
    mobileChallengeCallback: MobileChallengeCallback,
    supplyExtra: String?
): (InitPaymentResponse) -> SettablePromise<*> = { _ ->
    val billingProcessing = synchronizer.billingProcessing
    val eventReporter = billingProcessing.eventReporter
    val isPsp = billingProcessing.isPsp
    val via = if (isPsp) "\u0447\u0435\u0440\u0435\u0437 PSP" else "\u0447\u0435\u0440\u0435\u0437 Trust"
    val description = "\u041e\u043f\u043b\u0430\u0442\u0430 \u0421\u0411\u041f \u0442\u043e\u043a\u0435\u043d\u043e\u043c " +
        sbpTokenId + " " + via
    val eventName = if (isPsp) {
        "sbp_token_payment_v2"
    } else {
        "sbp_token_payment"
    }
    val map: MutableMap<String, JSONItem> = LinkedHashMap()
    map["sbp_token_id"] = StringJSONItem(sbpTokenId)
    map["description"] = StringJSONItem(description)
    val builder = ValueMapBuilder(map)
    val eventIdProvider = EventusRegistry.eventIdProvider
    eventIdProvider.value = eventIdProvider.value + 1
    builder.setInt64(System.currentTimeMillis() + eventIdProvider.value, "eventus_id")
    builder.setEventName(eventName)
    val event = EventusEvent(eventName, builder)
    val promise = billingProcessing.checkRequiredPaymentValues(email).flatThen(
        storedMethodPayment(
            billingProcessing,
            null,
            sbpTokenId,
            supplyOption,
            supplyExtra,
            challengeCallback,
            mobileChallengeCallback
        )
    )
    eventReporter.traceExecution(event, promise)
    promise
}
