/*
 * Feeds three inputs into the payment screen state: network connectivity, the available payment
 * methods with optional Plus card info, and the method the user selects. Each one updates state
 * through reducers on the shared IntentContext. Selecting a method is the longest path. The
 * selection is stored and resolved to a user payment method. That method is used to fetch payment
 * details and is compared with the view model's currentUserPaymentMethod. The result ends as
 * cashback view state. A failed details request stops this path early and reports the error
 * through an intent.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.paymentsheet.`PaymentDetailsResponse$Error`
import com.yandex.pay.base.core.models.paymentsheet.`PaymentDetailsResponse$Success`
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.slf4j.helpers.Util

internal class PaymentDataCollector(
    private val context: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val viewModel: PaymentViewModel
) : FlowCollector<NetworkConnection.State> {

    /**
     * Available hands the whole reduction to the view model. Unavailable and Lost only copy the
     * new networkState into the current state and keep every other field.
     */
    override suspend fun emit(value: NetworkConnection.State) {
        when (value) {
            NetworkConnection.State.Available -> {
                context.reducer {
                    viewModel.reduceNetworkAvailable(this)
                }
            }
            NetworkConnection.State.Unavailable -> {
                context.reducer { state.run {
                    copy(networkState = NetworkConnection.State.Unavailable)
                } }
            }
            NetworkConnection.State.Lost -> {
                context.reducer { state.run {
                    copy(networkState = NetworkConnection.State.Lost)
                } }
            }
        }
    }

    /**
     * При изменении доступных способов оплаты состояние обновляется с учётом настроек СБП.
     */
    suspend fun emitPaymentInfo(pair: Pair<PaymentMethodsInfo, PlusCardInfo?>) {
        val paymentMethodsInfo = pair.first
        val paymentCardInfo = pair.second
        // The SBP settings are read from remote config before the reducer runs. They are passed in
        // along with the methods and the optional Plus card info.
        val sbpConfig = viewModel.remoteConfig.synced { ver -> ver.sbp.first() }
        context.reducer {
            viewModel.mapPaymentMethodsState(this, paymentMethodsInfo, sbpConfig, paymentCardInfo)
        }
    }

    /**
     * При выборе нового способа оплаты, его данные получает вьюмодель и вью обновляется.
     */
    suspend fun emitPaymentMethod(newSelectedMethod: SelectedPaymentMethod) {
        // The selection is published to the repository before any lookup. Its observers see the
        // new method even if fetching payment details fails later.
        viewModel.selectedPaymentMethodRepository.mBlockId.update { newSelectedMethod }
        // Card and PlusCard both resolve through the card use case by card id. Sbp resolves by its
        // token id. NewCard and NewSbpToken give null, so payment details are requested with a
        // null method.
        when (newSelectedMethod) {
            is SelectedPaymentMethod.Card -> viewModel.getCardUserPaymentMethodUseCase.execute(
                newSelectedMethod.cardId.value,
            )
            is SelectedPaymentMethod.PlusCard -> viewModel.getCardUserPaymentMethodUseCase.execute(
                newSelectedMethod.cardId.value,
            )
            is SelectedPaymentMethod.Sbp -> viewModel.getSbpTokenUserPaymentMethodUseCase.execute(
                newSelectedMethod.tokenId,
            )
            is SelectedPaymentMethod.NewCard,
            is SelectedPaymentMethod.NewSbpToken,
            -> {
                null
            }
        }.let { newUserPaymentMethod ->
            viewModel.getPaymentDetailsUseCase.execute(newUserPaymentMethod).let { response ->
                when (response) {
                    is `PaymentDetailsResponse$Error` -> {
                        // On error the throwable goes to onPaymentDetailsError and the method
                        // returns. Neither currentUserPaymentMethod nor the cashback state is
                        // changed.
                        val throwable = response.throwable
                        viewModel.intent {
                            viewModel.onPaymentDetailsError(this, throwable)
                        }
                        return
                    }
                    is `PaymentDetailsResponse$Success` -> response.paymentDetails
                    else -> throw NoWhenBranchMatchedException()
                }.let { newPaymentDetails ->
                    /**
                     * Детали платежа обновляются, только если способ оплаты изменился.
                     */
                    when (val current = viewModel.currentUserPaymentMethod) {
                        is PaymentViewModel.CurrentUserPaymentMethod.None -> {
                            // If nothing was stored yet, the new method is recorded even when it
                            // is null, and the new details are always applied.
                            viewModel.currentUserPaymentMethod = PaymentViewModel.CurrentUserPaymentMethod.Data(
                                userPaymentMethod = newUserPaymentMethod,
                            )
                            viewModel.onPaymentMethodUpdated(
                                context = context,
                                newPaymentDetails = newPaymentDetails,
                            )
                        }
                        is PaymentViewModel.CurrentUserPaymentMethod.Data -> {
                            // If a method is already stored, a null or an equal method skips the
                            // update. For example, selecting the same saved card twice fetches
                            // details again but does not call onPaymentMethodUpdated.
                            if (newUserPaymentMethod != null &&
                                newUserPaymentMethod != current.userPaymentMethod
                            ) {
                                viewModel.currentUserPaymentMethod = PaymentViewModel.CurrentUserPaymentMethod.Data(
                                    userPaymentMethod = newUserPaymentMethod,
                                )
                                viewModel.onPaymentMethodUpdated(
                                    context = context,
                                    newPaymentDetails = newPaymentDetails,
                                )
                            }
                        }
                    }
                    /**
                     * Вью кэшбэка зависит и от деталей платежа, и от выбранного способа оплаты.
                     */
                    Util.getViewStateFor(newPaymentDetails.cashback, newSelectedMethod)
                        .let { newSplitSheetViewState ->
                            context.reducer {
                                // This runs for every successful response, including those where
                                // the method did not change. The cashback sheet always follows the
                                // latest details.
                                viewModel.mapPaymentDetailsState(this, newSplitSheetViewState, newPaymentDetails)
                            }
                        }
                }
            }
        }
    }
}
