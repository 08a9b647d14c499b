/*
 * Checks that a payment is ready to run, supplies a Google Pay payment and then polls the payment
 * status until it reports success or polling fails. isPsp chooses the backend at each step: the
 * mobile backend when set, otherwise the diehard backend, with retries when supplying.
 * unsafeInitResponse must be set before checkRequiredPaymentValues is called. cancelToken holds
 * the token of the polling in progress, and every polling result is reported to eventReporter as
 * success or failure.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.CancellationToken
import com.yandex.xplat.common.PollingOptions

import coil.decode.DecodeUtils
import coil.util._Collections

import com.yandex.div.DivTabsBlock.Item.Title
import com.yandex.pay.base.api.YPay
import com.yandex.xplat.common.DefaultUri
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.SettablePromise
import com.yandex.xplat.common.SettledPromise
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.all
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import com.yandex.xplat.xflags.EqOperation
import com.yandex.xplat.xflags.FlagsLogger

import flex.network.cache.model.Headers

class BillingService(
    val payer: Payer,
    val showSbpTokensFlag: ShowSbpTokensFlag,
    val tokenPromise: SettledPromise<*>,
    val diehardBackendAPI: DiehardBackendApi,
    val mobileBackendAPI: MobileBackendApi,
    val payBinding: PayBindingService,
    val eventReporter: ExtendedEventReporter,
    val paymentEnvironment: Analytics,
    val tokenizationService: TokenizationService,
    val pollingConfig: CheckPaymentPollingConfig,
    val integrationProfileListener: () -> Unit
) {

    /**
     * When true, a missing e-mail is always rejected, even for a payer with an OAuth token.
     */
    var isYaOplata: Boolean = false

    /**
     * Selects the mobile backend instead of the diehard backend for both supply and status
     * polling.
     */
    var isPsp: Boolean = false

    /**
     * Set when a polling starts and reset to null when any polling settles, so it is null between
     * pollings.
     */
    var cancelToken: CancellationToken? = null

    /**
     * Stays null until set from outside, and while null checkRequiredPaymentValues rejects with
     * error code 2.
     */
    var unsafeInitResponse: InitPaymentResponse? = null

    var tokenizationContext: MapJSONItem? = null

    /**
     * Passed unchanged into every PaymentValues built by checkRequiredPaymentValues.
     */
    var orderTag: String? = null

    /**
     * Joins the purchase-token promise and the e-mail promise with all, so a rejection of either
     * one rejects the result.
     */
    fun checkRequiredPaymentValues(email: String?): SettablePromise<*> {
        val unsafeInitResponse = this.unsafeInitResponse
        val initPromise = (
            if (unsafeInitResponse == null) {
                reject(
                    BillingServiceError(2, 1, null, null, "Unable to perform payment: payment is not initialized.")
                )
            } else {
                resolve(unsafeInitResponse)
            }
        ).then { response: InitPaymentResponse -> response.purchaseToken }
        // Only a null argument falls back to payer.email; an empty argument stays empty and goes
        // to the empty-e-mail rule below.
        val emailOrDefault = email ?: payer.email
        return all(
            mutableListOf(
                initPromise,
                // Without an e-mail, only an OAuth payer outside YaOplata may go on with an empty one
                if (_Collections.isStringNullOrEmpty(emailOrDefault)) {
                    if (!isYaOplata && !_Collections.isStringNullOrEmpty(payer.oauthToken)) {
                        resolve("")
                    } else {
                        reject(
                            BillingServiceError(23, 1, null, null, "Unable to perform payment: email was not provided.")
                        )
                    }
                } else {
                    resolve(emailOrDefault)
                }
            )
        ).then { results: List<*> ->
            PaymentValues(results[0] as String, results[1] as String, orderTag)
        }
    }

    fun googlePayInner(
        values: PaymentValues,
        purchaseOptionId: String?,
        htmlPageId: String?,
        headers: Headers,
        title: Title,
        psuInfo: String?
    ): SettablePromise<*> {

        // Only the diehard request carries the OAuth token, e-mail and htmlPageId; the mobile
        // request carries psuInfo instead.
        return if (isPsp) {
            mobileBackendAPI.supply(
                MobileSupplyGooglePayRequest(
                    values.purchaseToken,
                    purchaseOptionId,
                    psuInfo
                )
            ).flatThen { _: MobileSupplyPaymentResponse ->
                waitForRegularPaymentResult(values.purchaseToken, headers, title)
            }
        } else {
            val request = SupplyGooglePayRequest(
                payer.oauthToken,
                values.purchaseToken,
                values.email,
                0,
                purchaseOptionId,
                htmlPageId
            )
            // Wrapped in a lambda so each retry attempt sends the request again.
            val diehardAction = {
                diehardBackendAPI.supplyGooglePay(request)
            }

            // The retry helper is given an operation name and the diehard reporter; only a
            // successful supply goes on to status polling.
            retryDiehardRequestIfNeeded(
                "supply_google_pay",
                diehardBackendAPI.eventReporter,
                diehardAction
            ).flatThen { _: SupplyPaymentResponse ->
                waitForRegularPaymentResult(values.purchaseToken, headers, title)
            }
        }
    }

    fun performCheckPaymentPolling(
        orderId: String?,
        handler: CheckPaymentPollingHandler,
        logger: FlagsLogger
    ): SettablePromise<*> {

        // Stored before polling starts, so the token is available for the whole polling.
        val ct = CancellationToken().also {
            cancelToken = it
        }
        // Both branches run the same pipeline, and only the result provider and the success check
        // differ. On the mobile branch, logger decides success and extracts the result.
        return if (isPsp) {
            val resultProvider = {
                mobileBackendAPI.checkPayment(orderId)
            }

            return YPay.startSuccessResultPolling(
                resultProvider,
                logger::isSuccess,
                PollingOptions(null, EqOperation(12), pollingConfig.timeoutMs, ct)
            ).flatThen {
                logger.handleResult(it)
            }.then { result: PaymentPollingResult ->
                eventReporter.reportEvent(paymentSuccessful())
                result
            }.flatCatch { error: YSError ->
                DecodeUtils.error("Check status polling failed: " + error.message)
                eventReporter.reportEvent(paymentFailed(error.message))
                reject(error)
            }.finally_ {
                // Runs on success and failure alike.
                cancelToken = null
            }
        } else {
            val resultProvider = {
                diehardBackendAPI.checkPayment(orderId)
            }

            // On the diehard branch, the handler decides success and extracts the result, and
            // logger is not used.
            return YPay.startSuccessResultPolling(
                resultProvider,
                handler::checkResponse,
                PollingOptions(null, EqOperation(12), pollingConfig.timeoutMs, ct)
            ).flatThen {
                handler.extractPollingResult(it)
            }.then { result: PaymentPollingResult ->
                eventReporter.reportEvent(paymentSuccessful())
                result
            }.flatCatch { error: YSError ->
                DecodeUtils.error("Check status polling failed: " + error.message)
                eventReporter.reportEvent(paymentFailed(error.message))
                reject(error)
            }.finally_ {
                cancelToken = null
            }
        }
    }

    fun waitForRegularPaymentResult(
        orderId: String?,
        challengeCallback: ChallengeCallback,
        mobileCallback: MobileChallengeCallback
    ): SettablePromise<*> {

        // Each wrapper reports its analytics event before calling the challenge callback.
        val show3ds = { uri: DefaultUri ->
            eventReporter.reportEvent(confirm3DS())

            challengeCallback.show3ds(uri)
        }
        val hide3ds = { status: String ->
            eventReporter.reportEvent(received3dsStatus(status))

            challengeCallback.hide3ds()
        }
        // Gives the handler the 3DS show and hide wrappers and the CVC request callback.
        val pollingHandler = RegularPaymentPollingHandler(
            show3ds,
            hide3ds,
            challengeCallback::request3DScv,
            eventReporter
        )

        // FlagsLogger takes the hide-loader action first, then the show-loader action.
        val logger = FlagsLogger(
            { mobileCallback.hidePotentialFlipLoader() },
            { mobileCallback.showPotentialFlipLoader() },
            eventReporter
        )

        return performCheckPaymentPolling(orderId, pollingHandler, logger)
    }

    fun waitForSbpPaymentResult(
        orderId: String?,
        sbpCallback: SbpCallback,
        mobileChallengeCallback: MobileChallengeCallback
    ): SettablePromise<*> {

        // Same arrangement as the regular flow, but requestSbpFlipLoader takes the place of
        // showPotentialFlipLoader.
        val logger = FlagsLogger(
            { mobileChallengeCallback.hidePotentialFlipLoader() },
            { mobileChallengeCallback.requestSbpFlipLoader() },
            eventReporter
        )

        return performCheckPaymentPolling(
            orderId,
            SbpPaymentPollingHandler({ uri: DefaultUri, qrcId: String -> sbpCallback.process(uri, qrcId) }),
            logger
        )
    }

}
