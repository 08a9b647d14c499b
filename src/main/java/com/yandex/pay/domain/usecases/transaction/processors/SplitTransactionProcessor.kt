/*
 * Drives one split payment from order lookup to a final TransactionState. It binds the session to
 * the checkout order, starts a transaction for the chosen card and split plan, then merges backend
 * transaction polling with messages posted by the split web page. Every loading, challenge,
 * success and error state goes to the caller's FlowCollector. Each merged update is routed by the
 * latest page message: success waits on the backend state, failures and error notifications map to
 * reason codes, and anything else is treated as ordinary polling. Final states reached from page
 * messages, and from waitFinishSplitBackendPolling, stop collection by cancelling the current
 * coroutine, whose CancellationException process swallows.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorReasonCode`
import com.yandex.pay.base.core.models.transaction.`TransactionError$ErrorReasonCode$Code`
import com.yandex.pay.YPayResult
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.transaction.TransactionError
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
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.domain.usecases.transaction.postmessages.SplitPostMessageJavascriptInterface
import com.yandex.pay.domain.usecases.transaction.postmessages.models.SplitPostMessage
import com.yandex.pay.domain.usecases.transaction.processors.models.SplitTransactionData
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.yazeka.R
import coil.util.toRtmError
import coil.util.toTransactionError
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

/**
 * Constructor parameters without val are only forwarded to TransactionProcessor, apart from
 * featuresHolder, which is read once to build bankSdkFeature.
 */
internal class SplitTransactionProcessor(
    baseConfigRepository: BaseConfigRepositoryImpl,
    getCashbackUseCase: GetCashbackUseCase,
    authFacade: AuthFacadeImpl,
    paymentResultRepository: IPaymentResultRepository,
    featuresHolder: FeaturesFactoriesHolder,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    private val serializer: Serializer,
    private val metrica: Metrica,
    private val transactionIdRepository: TransactionIdRepositoryImpl
) : TransactionProcessor(
    baseConfigRepository = baseConfigRepository,
    getCashbackUseCase = getCashbackUseCase,
    authFacade = authFacade,
    paymentResultRepository = paymentResultRepository
) {

    /**
     * Resolved at construction. It is null when no factory is registered under the
     * BankSdkFeatureImpl key or when the created feature is not a BankSdkFeatureImpl.
     */
    private val bankSdkFeature =
        (featuresHolder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? BankSdkFeatureImpl

    /**
     * Passed into SessionBindingParams, so the backend session is bound to the split method.
     */
    override val paymentMethodType = PaymentMethodType.SPLIT

    /**
     * Suspends until the merged flow finishes or is cancelled. A missing order, a failed session
     * binding or a failed transaction start throws before anything is emitted. Exceptions other
     * than CancellationException thrown during collection reach the caller.
     */
    suspend fun process(
        collector: FlowCollector<TransactionState>,
        data: SplitTransactionData,
        trial: PaymentInteractor.PlusTrial?
    ) {
        val splitPlan = data.splitPlan

        val userCard = data.userCard

        // error() throws IllegalStateException, so without order details no binding or transaction
        // is attempted.
        val orderDetails = orderByUrlDetailsRepository.getOrderByUrlDetails()
            ?: error("Got null instead of OrderByUrlDetails")

        val sessionBinding = SessionBindingParams(
            orderUuid = orderDetails.checkoutOrderId,
            paymentMethodType = paymentMethodType,
            discountSlugs = orderDetails.extractDiscountSlugs()
        )
        // Binding must succeed before the transaction starts; getOrThrow turns a failed result
        // into an exception that aborts process.
        sessionBindingUseCase.execute(sessionBinding).getOrThrow()

        if (splitPlan.isUpgradeRequired) {
            bankSdkFeature?.splitInfoCacheStore?.splitInfoRef?.get()
            // Upgrading a split plan always fails at this step.
            throw IllegalArgumentException("Required value was null.")
        }

        // For a bank SDK plan with termInMonths = 6, requestBnplLimit is 6; any other plan sends
        // null. The card is identified only by userCard.id.
        val startParams = TransactionParams(
            checkoutOrderId = orderDetails.checkoutOrderId,
            paymentMethod = TransactionParams.Id.Card(
                cardId = userCard.id
            ),
            browserData = browserData,
            constructorId = if (splitPlan.isUpgradeRequired) "credit_full_payment" else splitPlan.constructorId,
            creditFullPayment = splitPlan.isUpgradeRequired,
            requestBnplLimit = if (splitPlan.isPlanFromBankSdk) splitPlan.termInMonths else null,
            requestAuthCode = null,
            optimizeFraming = orderDetails.isPrepayment,
            userAvailableForClarification = true
        )

        // The returned transactionId keys both the polling flow and the id published below.
        val transactionStart = startTrxUseCase.execute(startParams).getOrThrow()
        // Publishes the new id through the repository's state flow, replacing any previous value.
        transactionIdRepository.mBlockId.update { transactionStart.transactionId }

        // One interface per call. It is handed to handle3DSChallenge so the page can post messages
        // into splitMessageFlow.
        val spmji = SplitPostMessageJavascriptInterface(serializer)
        try {
            // combine emits only after both flows have produced a value, then reruns this lambda
            // with the latest pair whenever either emits. The same message is therefore seen again
            // with each new dto: with PAYMENT_SUCCEEDED fixed, a later Authorized poll yields
            // success. last() only drives collection, and its value is discarded.
            combine(checkTrxUseCase.execute(transactionStart.transactionId), spmji.splitMessageFlow) { dto, message ->
                when (message?.type) {
                    SplitPostMessage.Type.PAYMENT_SUCCEEDED -> {
                        // The page reporting success is not final; the polled backend state
                        // decides the outcome.
                        waitFinishSplitBackendPolling(
                            collector, dto, orderDetails, userCard, splitPlan, trial
                        )
                    }

                    SplitPostMessage.Type.PAYMENT_FAILED,
                    SplitPostMessage.Type.WEB_VIEW_CLOSED -> {
                        // A failed payment and a closed web view are reported the same way, as an
                        // acquiring error.
                        val errorReason = `TransactionError$ErrorReasonCode`(
                            Throwable(),
                            `TransactionError$ErrorReasonCode$Code`.TRANSACTION_ACQUIRING_ERROR,
                            false
                        )
                        val result = getAndSaveErrorState(
                            error = errorReason,
                            orderDetails = orderDetails,
                            userCard = userCard,
                            splitPlan = splitPlan,
                            trial = trial
                        )
                        collector.emit(result)
                        // Cancelling the job makes the next suspension throw
                        // CancellationException, caught below, so this state is the last one
                        // emitted.
                        currentCoroutineContext().cancel()
                    }

                    SplitPostMessage.Type.ERROR_NOTIFICATION -> {
                        // CUSTOMER_NOT_FOUND and LOCK_TYPE_FINANCIAL become
                        // CARD_OPERATION_NOT_AVAILABLE, ORDER_EXPIRED becomes ORDER_TTL_REACHED,
                        // and the remaining listed types become TRANSACTION_ACQUIRING_ERROR.
                        when (message.payload?.errorType) {
                            SplitPostMessage.ErrorType.CUSTOMER_NOT_FOUND,
                            SplitPostMessage.ErrorType.LOCK_TYPE_FINANCIAL,
                            -> {
                                val errorReason = `TransactionError$ErrorReasonCode`(
                                    Throwable(),
                                    `TransactionError$ErrorReasonCode$Code`.CARD_OPERATION_NOT_AVAILABLE,
                                    false
                                )
                                val errorState = getAndSaveErrorState(
                                    error = errorReason,
                                    orderDetails = orderDetails,
                                    userCard = userCard,
                                    splitPlan = splitPlan,
                                    trial = trial
                                )
                                collector.emit(errorState)
                                currentCoroutineContext().cancel()
                            }

                            SplitPostMessage.ErrorType.ORDER_EXPIRED -> {
                                val errorReason = `TransactionError$ErrorReasonCode`(
                                    Throwable(),
                                    `TransactionError$ErrorReasonCode$Code`.ORDER_TTL_REACHED,
                                    false
                                )
                                val errorState = getAndSaveErrorState(
                                    error = errorReason,
                                    orderDetails = orderDetails,
                                    userCard = userCard,
                                    splitPlan = splitPlan,
                                    trial = trial
                                )
                                collector.emit(errorState)
                                currentCoroutineContext().cancel()
                            }

                            SplitPostMessage.ErrorType.PROVIDER_ERROR,
                            SplitPostMessage.ErrorType.ACCOUNT_NOT_FOUND,
                            SplitPostMessage.ErrorType.PAYMENT_FAILED,
                            SplitPostMessage.ErrorType.INTERNAL_ERROR,
                            -> {
                                val errorReason = `TransactionError$ErrorReasonCode`(
                                    Throwable(),
                                    `TransactionError$ErrorReasonCode$Code`.TRANSACTION_ACQUIRING_ERROR,
                                    false
                                )
                                val errorState = getAndSaveErrorState(
                                    error = errorReason,
                                    orderDetails = orderDetails,
                                    userCard = userCard,
                                    splitPlan = splitPlan,
                                    trial = trial
                                )
                                collector.emit(errorState)
                                currentCoroutineContext().cancel()
                            }

                            null -> {
                                // Built directly, with a null second argument, instead of through
                                // getAndSaveErrorState, so orderDetails, userCard, splitPlan and
                                // trial play no part. The saved result is a generic Failure.
                                val errorState = TransactionState.Error(
                                    `TransactionError$ErrorReasonCode`(
                                        Throwable(),
                                        `TransactionError$ErrorReasonCode$Code`.THREEDS_ERROR,
                                        true
                                    ),
                                    null
                                )
                                paymentResultRepository.save(YPayResult.Failure("transaction error", null))
                                collector.emit(errorState)
                                currentCoroutineContext().cancel()
                            }
                        }
                    }

                    else -> {
                        // Covers a null message and any type not listed above. Routing is then
                        // left to the polled backend state.
                        processSplitBackendPolling(
                            collector, dto, spmji, orderDetails, userCard, splitPlan, trial
                        )
                    }
                }
            }.last()
        } catch (ce: CancellationException) {
            // Polling is stopped by cancelling the coroutine once a final state has been emitted
        }
    }

    /**
     * Handles updates after the page has reported success. Authorized and Error are final and
     * cancel collection. Any other state emits the same non-cancellable loading screen, once per
     * poll, until a final state arrives.
     */
    private suspend fun waitFinishSplitBackendPolling(
        collector: FlowCollector<TransactionState>,
        dto: TransactionStateDto,
        orderDetails: OrderByUrlDetails,
        userCard: UserCard,
        splitPlan: SplitPlan,
        trial: PaymentInteractor.PlusTrial?
    ) {
        when (dto) {
            TransactionStateDto.Authorized -> {
                val result = getAndSaveSuccessState(
                    orderDetails = orderDetails,
                    userCard = userCard,
                    splitPlan = splitPlan,
                    trial = trial
                )
                collector.emit(result)
                currentCoroutineContext().cancel()
            }

            is TransactionStateDto.Error -> {
                // The dto error is converted to a reason code before the error state is built and
                // saved.
                val errorReasonCode = dto.error.toTransactionError()
                val result = getAndSaveErrorState(
                    error = errorReasonCode,
                    orderDetails = orderDetails,
                    userCard = userCard,
                    splitPlan = splitPlan,
                    trial = trial
                )
                collector.emit(result)
                // Sent after the state is emitted; only this path reports the error to metrica.
                metrica.sendError(result.exception.toRtmError())
                currentCoroutineContext().cancel()
            }

            else -> collector.emit(
                TransactionState.Loading(
                    titleTextId = R.string.ypay_finish_payment,
                    subTitleTextId = R.string.ypay_loading_subtitle,
                    isBackButtonEnabled = false
                )
            )
        }
    }

    /**
     * Handles updates while no final page message is known. None of its branches cancel, so
     * collection continues with later polls or messages.
     */
    private suspend fun processSplitBackendPolling(
        collector: FlowCollector<TransactionState>,
        dto: TransactionStateDto,
        spmji: SplitPostMessageJavascriptInterface,
        orderDetails: OrderByUrlDetails,
        userCard: UserCard,
        splitPlan: SplitPlan,
        trial: PaymentInteractor.PlusTrial?
    ) {
        when (dto) {
            is TransactionStateDto.ThreeDSChallenge -> {
                // The challenge page receives spmji, so messages it posts feed the merged flow and
                // can end it.
                val challengeState = handle3DSChallenge(
                    dto.challengeUrl, listOf(spmji), startFromPayment = true
                )
                collector.emit(challengeState)
            }

            TransactionStateDto.Authorized -> {
                val successState = getAndSaveSuccessState(
                    orderDetails = orderDetails,
                    userCard = userCard,
                    splitPlan = splitPlan,
                    trial = trial
                )
                // Saved and emitted, but collection continues until a page message or the end of
                // the flows stops it.
                collector.emit(successState)
            }

            is TransactionStateDto.Error -> {
                val errorReason = dto.error.toTransactionError()
                val errorState = getAndSaveErrorState(
                    error = errorReason,
                    orderDetails = orderDetails,
                    userCard = userCard,
                    splitPlan = splitPlan,
                    trial = trial
                )
                // Emitted without a metrica report, unlike the post-success path.
                collector.emit(errorState)
            }

            else -> collector.emit(dto.toTransactionState())
        }
    }
}
