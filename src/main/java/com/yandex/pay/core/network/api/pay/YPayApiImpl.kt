/*
 * Exposes each pay-backend call as a suspend function that returns a Result, building or taking a
 * request object and handing it to a matching send on the PayRequests helper. Every call goes
 * through executeRequest, which times the send on a monotonic clock. It then passes the request,
 * its Result and the elapsed time to the requests logger before returning the Result unchanged.
 * Two calls add control flow on top: card sync repeats the send on failure a fixed number of
 * times, and transaction checking polls until a handler reports completion or the polling timeout
 * ends. PayRequests receives this instance at construction.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackRequestDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.rawDuration
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentResendTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitCheckTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitResendTfaCodeRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.request.transaction.StartTransactionRequest
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.request.user.GetPersonalizationTokenRequest
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.models.UserCardDto
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * networkFacade and serializer are not read by the methods of this class; like the other
 * properties they stay public on the instance that PayRequests receives.
 */
internal class YPayApiImpl(
    val networkFacade: NetworkFacade,
    val requestsLogger: BaseRequestsLogger,
    val pollingOptions: PollingOptions,
    val serializer: Serializer,
) {
    // The per-response-type sends (the inlined forms of a reified sendRequest).
    private val requests = PayRequests(this)

    /**
     * Wraps the session id and body into a StartTransactionRequest, so callers do not build the
     * request object themselves.
     */
    suspend fun startTransaction(sessionId: String, dto: StartTrxRequestDto) = executeRequest(
        request = StartTransactionRequest(
            sessionId,
            dto,
        ),
        block = requests::startTransaction,
    )

    suspend fun setUserSettings(request: SetUserSettingsRequest) = executeRequest(
        request = request,
        block = requests::setUserSettings,
    )

    suspend fun checkout(request: CheckoutRequest) = executeRequest(
        request = request,
        block = requests::checkout,
    )

    /**
     * getUserInfo, getUserPaymentMethods and getUserSettings all take a BankLogosRequest; only the
     * send chosen on PayRequests differs, and that send decides the Result type.
     */
    suspend fun getUserInfo(request: BankLogosRequest) = executeRequest(
        request = request,
        block = requests::getUserInfo,
    )

    suspend fun getUserPaymentMethods(request: BankLogosRequest) = executeRequest(
        request = request,
        block = requests::getUserPaymentMethods,
    )

    suspend fun getUserSettings(request: BankLogosRequest) = executeRequest(
        request = request,
        block = requests::getUserSettings,
    )

    suspend fun getUserContacts(request: GetUserContactsRequest) = executeRequest(
        request = request,
        block = requests::getUserContacts,
    )

    /**
     * Shares sendRequestNoContent with bindSession and deleteContact; the three differ only in the
     * request passed.
     */
    suspend fun validatePaymentSheet(request: ValidatePaymentSheetRequest) = executeRequest(
        request = request,
        block = requests::sendRequestNoContent,
    )

    suspend fun getPaymentUrlMetaInfo(request: CashbackRequest) = executeRequest(
        request = request,
        block = requests::getPaymentUrlMetaInfo,
    )

    /**
     * The dto is wrapped in a CashbackRequest here; in this class the same request class also
     * carries the cashback, card sync, split plan and session binding bodies.
     */
    suspend fun getOrderByUrl(dto: GetOrderByUrlRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = requests::getOrderByUrl,
    )

    suspend fun getUserToken(request: GetPersonalizationTokenRequest) = executeRequest(
        request = request,
        block = requests::getUserToken,
    )

    /**
     * Prepayment and split code checks go to two different sends, tfaCodeChallengeRequest1 and
     * tfaCodeChallengeRequest2; swapping the references would route a request to the other send.
     */
    suspend fun checkPrepaymentTfaCode(request: PrepaymentCheckTfaCodeRequest) = executeRequest(
        request = request,
        block = requests::tfaCodeChallengeRequest1,
    )

    suspend fun checkSplitTfaCode(request: SplitCheckTfaCodeRequest) = executeRequest(
        request = request,
        block = requests::tfaCodeChallengeRequest2,
    )

    suspend fun resendPrepaymentTfaCode(request: PrepaymentResendTfaCodeRequest) = executeRequest(
        request = request,
        block = requests::resendPrepaymentTfaCode,
    )

    suspend fun resendSplitTfaCode(request: SplitResendTfaCodeRequest) = executeRequest(
        request = request,
        block = requests::resendSplitTfaCode,
    )

    suspend fun getButtonCashback(request: CashbackRequest) = executeRequest(
        request = request,
        block = requests::getButtonCashback,
    )

    suspend fun createRedirectId(request: CashbackRequest) = executeRequest(
        request = request,
        block = requests::createRedirectId,
    )

    // Polling of the transaction state is driven by the given handler.
    suspend fun checkTransaction(transactionId: String, handler: TrxPollingHandler) = executeRequest(
        request = BankLogosRequest(transactionId),
        block = { request ->
            performPollingRequest(
                request = request,
                pollingHandler = handler,
                pollingOptions = pollingOptions,
            )
        },
    )

    suspend fun getSplitMerchantData(request: GetSplitMerchantDataRequest) = executeRequest(
        request = request,
        block = requests::getSplitMerchantData,
    )

    /**
     * Unlike the other CashbackRequest wrappers, this one passes the session id along with the
     * body.
     */
    suspend fun bindSession(
        sessionId: String,
        dto: SessionBindingRequestDto,
    ) = executeRequest(
        request = CashbackRequest(sessionId, dto),
        block = requests::sendRequestNoContent,
    )

    suspend fun deleteContact(request: DeleteContactRequest) = executeRequest(
        request = request,
        block = requests::sendRequestNoContent,
    )

    /**
     * Update and create use different sends, contactsUpdate and contactsUpdateAlt, although both
     * change contacts.
     */
    suspend fun updateContact(request: UpdateUserContactRequest) = executeRequest(
        request = request,
        block = requests::contactsUpdate,
    )

    suspend fun createContact(request: CreateUserContactRequest) = executeRequest(
        request = request,
        block = requests::contactsUpdateAlt,
    )

    /**
     * attempts = 3 means up to four sends: the first try plus three retries, each timed and logged
     * as its own request.
     */
    suspend fun syncCard(
        dto: SyncUserCardRequestDto,
    ) = syncCardWithAttempts(
        request = CashbackRequest(dto),
        attempts = 3,
    )

    suspend fun getCashbackBatch(dto: CashbackBatchRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = requests::getCashbackBatch,
    )

    suspend fun getCashback(dto: CashbackRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = requests::getCashback,
    )

    suspend fun getSplitPlans(dto: SplitPlansRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = requests::getSplitPlans,
    )

    /**
     * Takes no arguments; the request is built from a fixed value, so every call sends the same
     * request.
     */
    suspend fun getBankLogos() = executeRequest(
        request = BankLogosRequest(0),
        block = requests::bankLogos,
    )

    suspend fun getAvailableBanks(request: BankLogosRequest) = executeRequest(
        request = request,
        block = requests::availableBanks,
    )

    // Repeats the request while it fails and attempts remain.
    suspend fun syncCardWithAttempts(
        request: Request,
        attempts: Int,
    ): Result<UserCardDto> = executeRequest(
        request = request,
        block = requests::syncCardWithAttempts,
    ).run {
        // Trace with attempts = 3: failures at 3, 2, 1 and 0 give four sends, and the failure at 0
        // is returned as is; a success at any step returns at once. Each retry starts right after
        // the failure, with no delay.
        if (isFailure && attempts > 0) syncCardWithAttempts(request, attempts - 1) else this
    }

    /**
     * The block receives the same request object that is then logged; the logger runs only after
     * the block has returned a Result.
     */
    suspend fun <T> executeRequest(
        request: Request,
        block: suspend (request: Request) -> Result<T>,
    ): Result<T> {
        // A monotonic mark measures elapsed time that is not affected by wall-clock changes during
        // the call.
        val mark = TimeSource.Monotonic.markNow()
        // also keeps the block's Result as the return value, so logging only observes it.
        return block(request).also {
            requestsLogger.log(
                request = request,
                response = it,
                duration = mark.elapsedNow(),
            )
        }
    }

    /**
     * Sends [request] every [PollingOptions.nextInterval] until [pollingHandler] answers Done for a
     * response. A failed send ends the polling with that failure; so does the end of
     * [PollingOptions.timeout], with a TimeoutCancellationException.
     */
    private suspend fun performPollingRequest(
        request: Request,
        pollingHandler: suspend (CheckTrxResponseDto) -> PollingStep,
        pollingOptions: PollingOptions,
    ): Result<CheckTrxResponseDto> = runCatching {
        // The timeout bounds the whole loop, including handler calls and delays, not a single
        // send; for checkTransaction the logger therefore records one entry whose duration covers
        // all polls.
        withTimeout(rawDuration(pollingOptions.timeout)) {
            var response = requests.checkTransaction(request).getOrThrow()
            // The handler judges the first response too, so a transaction that is already done
            // returns after a single send with no delay.
            while (pollingHandler(response) != PollingStep.Done) {
                // The delay comes before each repeat send, never before the first. Example: if the
                // handler answers Done on the third response, three sends happen with two delays
                // between them.
                delay(rawDuration(pollingOptions.nextInterval))
                // getOrThrow turns a failed send into an exception, which leaves the loop and is
                // returned by runCatching as a failed Result.
                response = requests.checkTransaction(request).getOrThrow()
            }
            // Only the response the handler accepted is returned; earlier responses are dropped.
            response
        }
    }
}
