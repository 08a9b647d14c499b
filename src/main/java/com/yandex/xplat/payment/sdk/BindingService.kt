/*
 * Verifies newly bound payment cards against the backend and polls the backend until a binding or
 * verification reaches a result. The three polling methods follow one pattern: each creates a
 * fresh CancellationToken, stores it in the shared cancellationToken field, builds PollingOptions
 * with the timeout from pollingConfig, and starts YPay.startSuccessResultPolling with a request
 * function and a result handler. Each then chains flatCatch and a finally step that receives this
 * service. innerVerifyBinding sends a single verify request, retried once by the network layer,
 * and traces it as an analytics event.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.CancellationToken
import com.yandex.xplat.common.PollingOptions
import com.yandex.chatlist.UtilsKtLambda1
import com.yandex.pay.base.api.YPay
import com.yandex.payment.sdk.core.di.modules.BindModuleLambda1
import com.yandex.payment.sdk.core.impl.bind.DefaultCardDataCipher
import com.yandex.payment.sdk.core.utils.YBUtilsLambda0
import com.yandex.quark.card.CardOrigin.LocalUtility
import com.yandex.smartcamera.stories.StoriesKtLambda2
import com.yandex.xplat.common.DefaultJSONSerializer
import com.yandex.xplat.common.KromiseLambda0
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.SettablePromise
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.xflags.EqOperation
import com.yandex.xplat.xflags.FlagsLogger
import kotlin.collections.`AbstractMap$$ExternalSyntheticLambda0`
import org.chromium.base.MultiFunctionAdapter

class BindingService(
    val payer: Payer,
    val merchant: Merchant,
    val serializer: DefaultJSONSerializer,
    val cardDataCipher: DefaultCardDataCipher,
    val tokenizationService: TokenizationService,
    val mobileBackendApi: MobileBackendApi,
    val diehardBackendAPI: DiehardBackendApi,
    val currency: String,
    val regionId: Int,
    val useCardVerificationStatusPolling: Boolean,
    val eventReporter: ExtendedEventReporter,
    val paymentEnvironment: Analytics,
    val requestId: YBUtilsLambda0,
    val pollingConfig: CheckPaymentPollingConfig,
    val integrationProfileListener: BindModuleLambda1
) {

    /**
     * Holds the token of the most recently started poll and is null until one starts; each polling
     * method overwrites it, so only the latest poll's token stays reachable here.
     */
    var cancellationToken: CancellationToken? = null

    /**
     * Polls the status of paymentId, routing challenge steps to challengeCallback through
     * handlerLogger.
     */
    fun checkVerification(
        paymentId: String,
        challengeCallback: MobileChallengeCallback
    ): SettablePromise<*> {
        // Both wrappers share the same challengeCallback and differ only in the numeric argument;
        // together with eventReporter they form the logger used by the polling handler.
        val onChallenge = BillingServiceCallbackFunction(challengeCallback, 4)
        val onChallengeFinished = BillingServiceCallbackFunction(challengeCallback, 5)
        val handlerLogger = FlagsLogger(onChallenge, onChallengeFinished, eventReporter)
        // The token is stored before polling starts, so it can be reached through the field while
        // the poll is still running.
        val boundary = CancellationToken()
        cancellationToken = boundary
        val operation = EqOperation(12)
        val timeoutMs = pollingConfig.timeoutMs
        // The timeout comes from pollingConfig on each call, so a change to that config affects
        // only polls started afterwards.
        val config = PollingOptions(null, operation, timeoutMs, boundary)
        return YPay.startSuccessResultPolling(
            BindingRequestFunction(this, paymentId, 2),
            BillingServicePollingHandler(handlerLogger, 1),
            config
        ).flatCatch(
            KromiseLambda0(28)
        ).finally(
            CancellationResetFunction(this, 3)
        )
    }

    /**
     * Builds the verify request from the tokenized card data plus the optional promo,
     * verification, order and session values, which are passed through unchanged, possibly null.
     */
    fun innerVerifyBinding(
        requestId: String,
        promoId: String?,
        verificationId: String?,
        tokenizeResult: TokenizeResult,
        tokenizationContext: MapJSONItem?,
        sdkAlreadyVerifiedCard: Boolean,
        orderId: String?,
        sessionId: String?
    ): SettablePromise<*> {
        val pmd = tokenizeResult.pmd
        val psd = tokenizeResult.psd
        val request = V2VerifyBindingRequest(
            requestId,
            currency,
            verificationId,
            promoId,
            pmd,
            psd,
            tokenizationContext,
            sdkAlreadyVerifiedCard,
            orderId,
            sessionId
        )

        val description = "Верификация новой карты при привязке через Vera"
        val map = LinkedHashMap<String, Any>()
        val builder = LocalUtility.builderWith(description, map, "description", map)
        val eventIdProvider = EventusRegistry.eventIdProvider
        // Increments the shared event counter before stamping the id. For example, with the clock
        // at 1000 ms and a counter of 4, the counter becomes 5 and eventus_id becomes 1005.
        eventIdProvider.value = LocalUtility.sum(1, eventIdProvider.value)
        builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
        builder.setEventName("verify_binding")
        val event = EventusEvent("verify_binding", builder)
        // The retryOnce strategy lets the network service repeat the request a single time on
        // failure.
        val promise = mobileBackendApi.networkService.performRequest(
            request,
            IPaymentServiceLambda5(15),
            NetworkServiceRetryingStrategy.retryOnce
        )
        (eventReporter as Analytics).traceExecution(event, promise)
        return promise
    }

    /**
     * Polls the bind result for paymentId using the caller's pollHandler and adds a result handler
     * before error mapping.
     */
    fun performBindCardPolling(
        paymentId: String,
        pollHandler: CheckVerificationPollingHandler
    ): SettablePromise<*> {
        val boundary = CancellationToken()
        cancellationToken = boundary
        val operation = EqOperation(12)
        val timeoutMs = pollingConfig.timeoutMs
        val config = PollingOptions(null, operation, timeoutMs, boundary)
        val promise = YPay.startSuccessResultPolling(
            BindingRequestFunction(this, paymentId, 1),
            `AbstractMap$$ExternalSyntheticLambda0`(pollHandler, 1),
            config
        )
        val resultHandler = KromiseLambda0(26)
        return promise.addHandler(resultHandler)
            .flatCatch(KromiseLambda0(27))
            .finally(CancellationResetFunction(this, 2))
    }

    /**
     * Polls one verification of bindingId. The request function receives both ids, and the result
     * handler is built from bindingId alone.
     */
    fun performCardVerificationPolling(
        bindingId: String,
        verificationId: String,
        pollHandler: CheckVerificationPollingHandler
    ): SettablePromise<*> {
        val boundary = CancellationToken()
        cancellationToken = boundary
        val operation = EqOperation(12)
        val timeoutMs = pollingConfig.timeoutMs
        val config = PollingOptions(null, operation, timeoutMs, boundary)
        val promise = YPay.startSuccessResultPolling(
            UtilsKtLambda1(this, bindingId, verificationId, 26),
            StoriesKtLambda2(pollHandler, 28),
            config
        )
        val resultHandler = BindingServiceStringFunction(bindingId, 0)
        return promise.addHandler(resultHandler)
            .flatCatch(KromiseLambda0(22))
            .finally(CancellationResetFunction(this, 0))
    }
}
