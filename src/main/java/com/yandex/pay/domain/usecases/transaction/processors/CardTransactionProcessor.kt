/*
 * Runs a card payment as a flow of Payment events. It loads the order details, binds the session
 * to the order with the card method and discount slugs, then starts a transaction for the chosen
 * card. The transaction id is saved to the shared repository, and the transaction's state stream
 * is watched until the first Authorized state. Failed states are reported to metrics, kept as a
 * backend error and emitted as TrxFailed. Only after authorization is the success state built,
 * saved and emitted.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.transaction.TransactionParams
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
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class CardTransactionProcessor(
    baseConfigRepository: BaseConfigRepositoryImpl,
    getCashbackUseCase: GetCashbackUseCase,
    authFacade: AuthFacadeImpl,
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
    authFacade,
    paymentResultRepository,
) {

    /**
     * This value is sent to session binding, so the backend binds the session for a card payment.
     */
    override val paymentMethodType = PaymentMethodType.CARD

    override suspend fun FlowCollector<Payment>.process(
        card: UserCard,
        plusTrial: PaymentInteractor.PlusTrial?,
    ) {
        // error() throws IllegalStateException when no order details exist, so no network call is
        // made. After the check, orderDetails is smart-cast to non-null.
        val orderDetails = orderByUrlDetailsRepository.getOrderByUrlDetails()
        if (orderDetails == null) {
            error("Got null instead of OrderByUrlDetails")
        }
        val bindingParams = SessionBindingParams(
            checkoutOrderId = orderDetails.checkoutOrderId,
            paymentMethodType = paymentMethodType,
            discountSlugs = orderDetails.extractDiscountSlugs(),
        )

        // getOrThrow rethrows a binding failure, so a transaction is never started on an unbound
        // session.
        sessionBindingUseCase.execute(bindingParams).getOrThrow()

        // acceptPlusTerms stays null when there is no Plus trial. Cashback options are all
        // disabled for card payments here.
        val params = TransactionParams(
            checkoutOrderId = orderDetails.checkoutOrderId,
            id = TransactionParams.Id.Card(card.id),
            browserData = browserData,
            osData = null,
            enablePlusCashback = false,
            balanceCashbackOptions = null,
            acceptPlusTerms = plusTrial?.run { isToggleAccepted },
            forceCvnVerification = false,
            enableExtendedPlusCashback = false,
        )

        val details = startTrxUseCase.execute(params).getOrThrow()
        // The id is stored before polling starts, so other code reading the repository can see the
        // running transaction.
        transactionIdRepository.mBlockId.update { details.transactionId }
        // Waits for the first authorized state of the transaction
        val checkResult =
            checkTrxUseCase.execute(details.transactionId).map { transactionState ->
                val result = when (transactionState) {
                    is TransactionStateDto.Authorized -> transactionState

                    is TransactionStateDto.Challenge3ds -> null
                    is TransactionStateDto.Failed -> {
                        // Each Failed state is reported with its own transaction id and
                        // description.
                        metrica.trxFailed(
                            paymentMethodType = PaymentMethodType.CARD,
                            transactionId = transactionState.transactionId,
                            errorDescription = transactionState.description,
                        )

                        // The event is stored in the inherited property rather than thrown, so
                        // collection of the state stream goes on.
                        @Suppress("ThrowableNotThrown")
                        backendErrorEvent = BackendErrorEvent(
                            status = transactionState.status,
                            code = transactionState.code,
                            vssResult = transactionState.vssResult,
                            reasonCode = transactionState.reasonCode,
                            lastFourDigits = card.cardNumberMasked.takeLast(4),
                            acquirerName = transactionState.acquirerName,
                            acquirerId = transactionState.acquirerId,
                        )

                        // The failure is emitted to the collector right away. The map then yields
                        // a Payment, which filterIsInstance drops, just as it drops the null from
                        // Challenge3ds.
                        Payment.TrxFailed(message = transactionState.description).also { emit(it) }
                    }
                }
                return@map result
            }.filterIsInstance<TransactionStateDto.Authorized>().firstOrNull()

        // A null result means the stream ended without an Authorized state, for example after only
        // failures. The flow then ends without a success event.
        if (checkResult == null) {
            return
        }
        // Runs only after authorization, so a failed or unfinished transaction never saves a
        // success state.
        val result = getAndSaveSuccessState(
            orderDetails,
            card,
            null,
            plusTrial,
        )
        emit(result)
    }
}
