/*
 * payload holds TokenizeCardData for step 0 and the InitVerificationResponse for step 1. Step 0
 * copies verificationId, sdkAlreadyVerifiedCard, orderId, sessionId and stateManager into the step
 * 1 instance, so they reach innerVerifyBinding unchanged. Both steps return through
 * addFlatteningHandler, so the caller sees a single flattened promise covering init, tokenize and
 * verify.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.pulse.metrics.MetricsStateManager
import flex.engine.DocumentEngineLambda3

// Tokenizes card data after init (classId 0) and then verifies the binding (classId 1).
class TokenizeVerifyFunction private constructor(
    val classId: Int,
    val service: BindingService,
    val payload: Any?,
    val verificationId: String?,
    val sdkAlreadyVerifiedCard: Boolean,
    val orderId: String?,
    val sessionId: String?,
    val stateManager: MetricsStateManager
) : (Any?) -> Any? {

    constructor(
        service: BindingService,
        verificationId: String?,
        response: InitVerificationResponse,
        sdkAlreadyVerifiedCard: Boolean,
        orderId: String?,
        sessionId: String?,
        stateManager: MetricsStateManager
    ) : this(1, service, response, verificationId, sdkAlreadyVerifiedCard, orderId, sessionId, stateManager)

    constructor(
        service: BindingService,
        data: TokenizeCardData,
        verificationId: String?,
        sdkAlreadyVerifiedCard: Boolean,
        orderId: String?,
        sessionId: String?,
        stateManager: MetricsStateManager
    ) : this(0, service, data, verificationId, sdkAlreadyVerifiedCard, orderId, sessionId, stateManager)

    override operator fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                val data = payload as TokenizeCardData
                val response = arg as InitVerificationResponse
                val integrationProfile = response.integrationProfile
                // The integration profile goes to integrationProfileListener and to an analytics
                // event before tokenization starts. A null profile still triggers both, and the
                // event then gets a null diehardInstanceId.
                service.integrationProfileListener.invoke(integrationProfile)
                val eventReporter = service.eventReporter
                val event = CardField.integrationProfileFromBack(integrationProfile?.diehardInstanceId)
                (eventReporter as Analytics).reportEvent(event)
                // Tokenization uses the tokenizationContext from the init response, and step 1
                // later reuses that same context for the verify request.
                service.tokenizationService.tokenizeFull(data, response.tokenizationContext)
                    .addFlatteningHandler(
                        TokenizeVerifyFunction(
                            service,
                            verificationId,
                            response,
                            sdkAlreadyVerifiedCard,
                            orderId,
                            sessionId,
                            stateManager
                        )
                    )
            }
            else -> {
                val response = payload as InitVerificationResponse
                val tokenizeResponse = arg as TokenizeResponse
                // A new request id is taken from service.requestId for each verify call. promoId
                // is passed as null here, whereas VerifyBindingFunction passes its text as the
                // promo id.
                val requestId = service.requestId.invoke() as String
                val result = tokenizeResponse.result
                val tokenizationContext = response.tokenizationContext
                service.innerVerifyBinding(
                    requestId,
                    null,
                    verificationId,
                    result,
                    tokenizationContext,
                    sdkAlreadyVerifiedCard,
                    orderId,
                    sessionId
                ).addFlatteningHandler(DocumentEngineLambda3(18, service, stateManager))
            }
        }
    }
}
