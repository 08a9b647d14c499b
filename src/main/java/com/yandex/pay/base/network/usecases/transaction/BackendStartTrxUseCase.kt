/*
 * Starts a payment transaction on the backend by turning TransactionParams into a start request
 * and reducing the reply to TransactionDetails. transformRequest returns a pair of the original
 * params and the built StartTrxRequestDto, and that pair is the input type of performRequest.
 * performRequest reads the order id from the params half and sends the DTO half through the API.
 * transformResponse keeps only the transaction id.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.pay.base.core.models.transaction.TransactionDetails
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionParams.Id.Card
import com.yandex.pay.base.core.models.transaction.TransactionParams.Id.Sbp
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.BrowserDataDto
import com.yandex.pay.core.network.models.CashbackSigIntDto
import com.yandex.pay.core.network.models.MinusTrialsDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.cards.SbpTokenId
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

/**
 * The dispatchers go only to the BackendUseCase base class.
 */
internal class BackendStartTrxUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val browserDataConverter: QrJsApiModule,
    private val api: YPayApiImpl,
) : BackendUseCase<TransactionParams, Pair<TransactionParams, StartTrxRequestDto>, StartTrxResponseDto, TransactionDetails>(dispatchers) {

    override suspend fun performRequest(request: Pair<TransactionParams, StartTrxRequestDto>): Result<StartTrxResponseDto> {
        // The params are kept alongside the DTO because this call needs checkoutOrderId, which
        // comes from them.
        return api.startTransaction(request.first.checkoutOrderId.value, request.second)
    }

    override fun transformRequest(transactionParams: TransactionParams): Pair<TransactionParams, StartTrxRequestDto> {
        val paymentMethodId = transactionParams.paymentMethodId

        val startTrxRequest = StartTrxRequestDto(
            cardId = (paymentMethodId as? Card)?.cardId,
            sbpTokenId = (paymentMethodId as? Sbp)?.userSbpTokenId?.let { SbpTokenId(it.value) },
            browserDataDto = BrowserDataDto(),
            cashbackSigIntent = transactionParams.plusTrial?.let { plusTrialCount ->
                CashbackSigIntDto(minusTrials = MinusTrialsDto(plusTrialCount))
            },
            splitConstructor = transactionParams.splitPlanConstructor ?: "",
            isCredlim = transactionParams.isCredlim,
            isPrepayment = transactionParams.isPrepayment,
            isIFrameless = transactionParams.isIFrameless,
            creditLengthInMonths = transactionParams.creditLengthInMonths,
        )

        return transactionParams to startTrxRequest
    }

    override fun transformResponse(response: StartTrxResponseDto): TransactionDetails {
        // Only transactionId is carried over from the response.
        return TransactionDetails(transactionId = response.transaction.transactionId)
    }
}
