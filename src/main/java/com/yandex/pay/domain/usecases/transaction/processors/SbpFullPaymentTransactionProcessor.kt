/*
 * Runs an SBP payment for the order held in the order repository. It binds the session, starts a
 * transaction and publishes its id, then follows the server's check states until one is authorized
 * and emits a success state. When the user has a saved SBP token, the transaction starts with that
 * token. Otherwise it starts without one, and the server's token requests go through a bank picker
 * whose choice is kept in selectedBank. Every state goes out through the caller's FlowCollector,
 * and process resets the bank and binds the session before picking a branch.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.network.models.transaction.TransactionStateDto.Authorized
import com.yandex.pay.core.network.models.transaction.TransactionStateDto.NewSbpTokenRequest as NewSbpTokenRequestDto
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor.PlusTrial
import com.yandex.yazeka.R

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.update

/**
 * Hands four dependencies up to TransactionProcessor and keeps the rest for its own session,
 * transaction and id calls.
 */
internal class SbpFullPaymentTransactionProcessor(
    baseConfigRepository: BaseConfigRepositoryImpl,
    getCashbackUseCase: GetCashbackUseCase,
    paymentsAuthRepository: AuthFacadeImpl,
    paymentResultRepository: IPaymentResultRepository,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    private val metrica: Metrica,
    private val transactionIdRepository: TransactionIdRepositoryImpl,
) : TransactionProcessor(
    baseConfigRepository,
    getCashbackUseCase,
    paymentsAuthRepository,
    paymentResultRepository,
) {
    /**
     * Sent in the session binding params, so the session is bound for SBP.
     */
    override val paymentMethodType = PaymentMethodType.SBP

    /**
     * Bank picked during the current transaction, or null until the first token request is
     * answered. waitBankSelection sets it and processWithoutSbpToken turns it into the success
     * state's payment data, so it is per-instance state shared across calls.
     */
    private var selectedBank: AvailablePaymentsBank? = null

    // Asks the user to pick a bank unless one is already selected, then waits for the bank's answer.
    private suspend fun waitBankSelection(
        collector: FlowCollector<TransactionState>,
        logger: `SbpFullPaymentTransactionProcessor$BankSelectionBridge`,
        request: NewSbpTokenRequestDto,
    ) {
        // Once a bank is known, later token requests in the same transaction skip the picker and
        // only show the waiting-for-bank state.
        if (selectedBank != null) {
            collector.emit(
                TransactionState.Loading(
                    R.string.ypay_wait_answer_from_bank,
                    R.string.ypay_payment_suspend_wait_little,
                    true
                )
            )
        } else {
            collector.emit(
                TransactionState.NewSbpTokenRequest(
                    qrUrl = request.qrUrl,
                    trustPurchaseToken = request.trustPurchaseToken,
                    bankSelectionBridge = logger
                )
            )

            // Suspends until the picker emits a bank. first() takes one value and stops
            // collecting, and because this runs inside flatMapConcat, the check flow does not move
            // on until the user chooses.
            @Suppress("UNCHECKED_CAST")
            selectedBank = (logger.handler as SharedFlow<AvailablePaymentsBank>).first()

            collector.emit(
                TransactionState.Loading(
                    R.string.ypay_wait_answer_from_bank,
                    R.string.ypay_payment_suspend_wait_little,
                    true
                )
            )
        }
    }

    suspend fun process(
        collector: FlowCollector<TransactionState>,
        sbpToken: UserSbpToken?,
        isPlusTrial: PlusTrial?,
    ) {

        // A missing order throws IllegalStateException before any network call is made.
        val orderByUrlDetails = orderByUrlDetailsRepository.getOrderByUrlDetails()
            ?: error("Got null instead of OrderByUrlDetails")
        // Cleared on every run, so a bank picked in an earlier transaction does not skip the
        // picker for this one.
        selectedBank = null

        val sessionBindingParams = SessionBindingParams(
            orderByUrlDetails.checkoutOrderId,
            paymentMethodType,
            orderByUrlDetails.extractDiscountSlugs()
        )
        // getOrThrow rethrows a binding failure to the caller, so no transaction is started when
        // binding fails.
        sessionBindingUseCase.execute(sessionBindingParams).getOrThrow()

        if (sbpToken != null) {
            processWithSbpToken(collector, sbpToken, orderByUrlDetails, isPlusTrial)
        } else {
            processWithoutSbpToken(collector, orderByUrlDetails, isPlusTrial)
        }
    }

    suspend fun processWithSbpToken(
        collector: FlowCollector<TransactionState>,
        sbpToken: UserSbpToken,
        orderByUrlDetails: OrderByUrlDetails,
        isPlusTrial: PlusTrial?,
    ) {
        val startTrxParams = TransactionParams(
            orderId = orderByUrlDetails.checkoutOrderId,
            transactionParamsId = TransactionParams.Id.Sbp(sbpToken.id),
            browserData = browserData,
            acceptedPlusOffer = isPlusTrial?.isToggleAccepted
        )

        // A failed start is rethrown here, before any id is published or any check runs.
        val details = startTrxUseCase.execute(startTrxParams).getOrThrow()
        // Publishes the new transaction id.
        @Suppress("UNCHECKED_CAST")
        (transactionIdRepository.mBlockId as MutableStateFlow<TransactionId?>).update {
            details.transactionId
        }

        // flatMapConcat maps each check state to a flow in arrival order and finishes each before
        // taking the next. filterIsInstance plus firstOrNull stop collection at the first
        // Authorized value, and the result is null if the check flow ends without one.
        val authorizationState = checkTrxUseCase.execute(details.transactionId)
            .flatMapConcat { transactionState ->
                getFlowBasedOnCheckOrderResult(
                    checkOrderResult = transactionState,
                    collector = collector,
                    orderByUrlDetails = orderByUrlDetails,
                    userPaymentInfo = sbpToken,
                    isPlusTrial = isPlusTrial
                )
            }
            .filterIsInstance<Authorized>()
            .firstOrNull()

        // Without an authorization the method returns without emitting a success state.
        authorizationState ?: return

        // The success state is built from the saved token and emitted only after the check flow
        // has been cancelled.
        val response = getAndSaveSuccessState(
            orderByUrlDetails = orderByUrlDetails,
            paymentMethodData = sbpToken,
            isPlusTrial = isPlusTrial
        )
        collector.emit(response)
    }

    suspend fun processWithoutSbpToken(
        collector: FlowCollector<TransactionState>,
        orderByUrlDetails: OrderByUrlDetails,
        isPlusTrial: PlusTrial?,
    ) {
        val startTrxParams = TransactionParams(
            orderId = orderByUrlDetails.checkoutOrderId,
            transactionParamsId = TransactionParams.Id.Sbp(null),
            browserData = browserData,
        )
        // As in the token branch, a failed start is rethrown and the id is published only on
        // success.
        val details = startTrxUseCase.execute(startTrxParams).getOrThrow()
        @Suppress("UNCHECKED_CAST")
        (transactionIdRepository.mBlockId as MutableStateFlow<TransactionId?>).update {
            details.transactionId
        }
        // One logger for the whole transaction, so every token request waits on the same handler
        // (kind 3: a replay-1 flow that the bank picker emits the chosen bank into).
        val logger = `SbpFullPaymentTransactionProcessor$BankSelectionBridge`()

        val authorizationState = checkTrxUseCase.execute(details.transactionId)
            .flatMapConcat { transactionState ->
                if (transactionState is NewSbpTokenRequestDto) {
                    // Only token requests reach the picker. The wait finishes before the state is
                    // passed to getFlowBasedOnCheckOrderResult, so that call only sees the request
                    // after a bank is known.
                    waitBankSelection(collector, logger, transactionState)
                }
                getFlowBasedOnCheckOrderResult(
                    checkOrderResult = transactionState,
                    collector = collector,
                    orderByUrlDetails = orderByUrlDetails,
                    isPlusTrial = isPlusTrial
                )
            }
            .filterIsInstance<Authorized>()
            .firstOrNull()

        // Same rule as the token branch: no Authorized value means no success state.
        authorizationState ?: return

        val response = getAndSaveSuccessState(
            orderByUrlDetails = orderByUrlDetails,
            paymentMethodData = selectedBank?.toSbpPaymentMethod(),
            isPlusTrial = isPlusTrial
        )
        collector.emit(response)
    }

    companion object {
        /**
         * Builds the success-state payment data from the picked bank. The member id becomes
         * objectId, the two member names form the bank name, the issuer is copied, and the logo
         * URL is wrapped in BankLogo.
         */
        private fun AvailablePaymentsBank.toSbpPaymentMethod(): UserSbpToken {
            return UserSbpToken(
                id = "",
                type = "",
                objectId = this.data.memberId,
                bankName = UserSbpToken.BankName(
                    this.data.memberName,
                    this.data.memberNameRus
                ),
                issuerBank = this.data.issuerBank,
                bankLogo = BankLogo(url = this.bankLogo),
            )
        }
    }
}
