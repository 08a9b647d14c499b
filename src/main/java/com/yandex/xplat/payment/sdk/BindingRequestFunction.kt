/*
 * Each call sends one status request for paymentId and returns its result; BindingService passes
 * instances to YPay.startSuccessResultPolling as the step function of a poll.
 */
package com.yandex.xplat.payment.sdk

// Issues one status request per polling step; classId selects the backend.
class BindingRequestFunction(
    val service: BindingService,
    val paymentId: String,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            // Classes 0 and 1 (performBindCardPolling uses 1) send a CheckPaymentRequest through
            // diehardBackendAPI, wrapped by CardField.retryDiehardRequestIfNeeded under
            // "check_binding_payment".
            0, 1 -> {
                val diehardBackendAPI = service.diehardBackendAPI
                val request = CheckPaymentRequest(paymentId)
                CardField.retryDiehardRequestIfNeeded(
                    "check_binding_payment",
                    diehardBackendAPI.eventReporter,
                    DiehardRequestFunction(diehardBackendAPI, request, 1)
                )
            }
            else -> {
                // Any other classId, such as the 2 used by checkVerification, posts a
                // BindSbpTokenRequest with the noRetry strategy.
                val mobileBackendApi = service.mobileBackendApi
                val request = BindSbpTokenRequest(paymentId, 4)
                mobileBackendApi.networkService.performRequest(
                    request,
                    IPaymentServiceLambda5(11),
                    NetworkServiceRetryingStrategy.noRetry
                )
            }
        }
    }
}
