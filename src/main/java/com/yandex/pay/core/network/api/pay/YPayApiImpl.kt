package com.yandex.pay.core.network.api.pay

import com.yandex.pay.base.core.usecases.network.transaction.TrxPollingHandler
import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackRequestDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.polling.PollingOptions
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
import flex.engine.event.tracker.Event

/**
 * Every public call goes through executeRequest, so each request is timed and logged in exactly
 * one place. A new endpoint should be added the same way to keep that logging.
 */
internal class YPayApiImpl(
    val networkFacade: NetworkFacade,
    val requestsLogger: BaseRequestsLogger,
    val pollingOptions: PollingOptions,
    val serializer: Serializer,
) {

    /**
     * The session id and DTO are wrapped into the request here rather than by the caller.
     */
    suspend fun startTransaction(sessionId: String, dto: StartTrxRequestDto) = executeRequest(
        request = StartTransactionRequest(
            sessionId,
            dto,
        ),
        block = ::sendRequest,
    )

    suspend fun setUserSettings(request: SetUserSettingsRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun checkout(request: CheckoutRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun getUserInfo(request: BankLogosRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun getUserPaymentMethods(request: BankLogosRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun getUserSettings(request: BankLogosRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun getUserContacts(request: GetUserContactsRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun validatePaymentSheet(request: ValidatePaymentSheetRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun getPaymentUrlMetaInfo(request: CashbackRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun getOrderByUrl(dto: GetOrderByUrlRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = ::sendRequest,
    )

    suspend fun getUserToken(request: GetPersonalizationTokenRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun checkPrepaymentTfaCode(request: PrepaymentCheckTfaCodeRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun checkSplitTfaCode(request: SplitCheckTfaCodeRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun resendPrepaymentTfaCode(request: PrepaymentResendTfaCodeRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun resendSplitTfaCode(request: SplitResendTfaCodeRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun getButtonCashback(request: CashbackRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun createRedirectId(request: CashbackRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    // Polling of the transaction state is driven by the given handler.
    suspend fun checkTransaction(transactionId: String, handler: TrxPollingHandler) = executeRequest(
        request = BankLogosRequest(transactionId),
        block = { request ->
            networkFacade.performPollingRequest(
                request = request,
                pollingHandler = handler,
                pollingOptions = pollingOptions,
            )
        },
    )

    suspend fun getSplitMerchantData(request: GetSplitMerchantDataRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun bindSession(
        sessionId: String,
        dto: SessionBindingRequestDto,
    ) = executeRequest(
        request = CashbackRequest(sessionId, dto),
        block = ::sendRequest,
    )

    suspend fun deleteContact(request: DeleteContactRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun updateContact(request: UpdateUserContactRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    suspend fun createContact(request: CreateUserContactRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    /**
     * Passing 3 allows up to four sends: the first call plus three retries. They run back to back,
     * and each one is timed and logged separately because every attempt goes through
     * executeRequest.
     */
    suspend fun syncCard(
        dto: SyncUserCardRequestDto,
    ) = syncCardWithAttempts(
        request = CashbackRequest(dto),
        attempts = 3,
    )

    suspend fun getCashbackBatch(dto: CashbackBatchRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = ::sendRequest,
    )

    suspend fun getCashback(dto: CashbackRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = ::sendRequest,
    )

    suspend fun getSplitPlans(dto: SplitPlansRequestDto) = executeRequest(
        request = CashbackRequest(dto),
        block = ::sendRequest,
    )

    /**
     * This request takes no input from the caller. The argument is fixed at 0 for every call.
     */
    suspend fun getBankLogos() = executeRequest(
        request = BankLogosRequest(0),
        block = ::sendRequest,
    )

    suspend fun getAvailableBanks(request: BankLogosRequest) = executeRequest(
        request = request,
        block = ::sendRequest,
    )

    // Repeats the request while it fails and attempts remain.
    suspend fun syncCardWithAttempts(
        request: Request,
        attempts: Int,
    ): Result<*> = executeRequest(
        request = request,
        block = ::sendRequest,
    ).run {
        // Recursion stops once attempts reaches 0, so a failure after the last retry is returned
        // as is. A success stops it at once. A zero or negative count means one send with no
        // retry.
        if (isFailure && attempts > 0) syncCardWithAttempts(request, attempts - 1) else this
    }

    /**
     * The block's Result, success or failure, is logged once the block returns. If the block
     * throws instead, nothing is logged and the exception propagates.
     */
    suspend fun executeRequest(
        request: Request,
        block: suspend (request: Request) -> Result<*>,
    ): Result<*> {
        // The mark is taken before the block runs, so the logged duration covers the whole block.
        // For checkTransaction that includes every polling round, not a single HTTP call.
        val mark = Event.markNow()
        return block(request).also {
            requestsLogger.log(
                request = request,
                response = it,
                duration = mark.elapsedNow(),
            )
        }
    }

    /**
     * The response serializer is chosen from the reified Resp type. Because of that, callers pass
     * only the request and never a response class.
     */
    private suspend inline fun <reified Resp : Any> sendRequest(
        request: Request,
    ): Result<Resp> = networkFacade.performRequest(
        request = request,
        responseSerializer = serializer.serializer<Resp>(),
    )
}
