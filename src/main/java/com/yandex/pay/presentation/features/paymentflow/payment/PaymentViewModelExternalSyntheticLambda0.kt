/*
 * Recomputes one part of the payment screen's bottom bar and returns an updated PaymentUiState.
 * The view model supplies the new value, and nothing else in the state changes. The input is read
 * from an MVI StateContext and must hold a PaymentUiState. The result is a copy; the incoming
 * state object is not modified.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

// classId 0 refreshes the pay button text, any other value refreshes the network availability flag
internal class `PaymentViewModel$$ExternalSyntheticLambda0`(
    @JvmField val paymentViewModel: PaymentViewModel,
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * Casting obj to StateContext and its state to PaymentUiState throws ClassCastException for
     * any other input.
     */
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                val paymentUiState = (obj as StateContext<*>).state as PaymentUiState
                val paymentContentState: PaymentContentState = paymentUiState.contentState
                val localSplitViewState: SplitViewState? = paymentContentState.splitViewState
                // A null split state counts as split disabled, and the same false default applies
                // to isUpgraded and isPrepayment below.
                val isSplitEnabled = localSplitViewState?.isEnabled ?: false
                val isNewCard = paymentContentState.selectedPaymentMethod is SelectedPaymentMethod.NewCard
                val selectedPlan = localSplitViewState?.plansState?.selectedPlan
                val cardInfo: PlusCardInfo? = paymentViewModel.getCurrentPlusCard()
                val selectedPaymentMethod = paymentContentState.selectedPaymentMethod
                val isPlusCard = selectedPaymentMethod is SelectedPaymentMethod.PlusCard
                val isUpgraded = localSplitViewState?.isUpgraded ?: false
                // Both an existing SBP method and a new SBP token count as SBP for the button
                // text.
                val isSbp = selectedPaymentMethod is SelectedPaymentMethod.Sbp ||
                    selectedPaymentMethod is SelectedPaymentMethod.NewSbpToken
                val isPrepayment = localSplitViewState?.isPrepayment ?: false
                // The eight values are passed by position, so their order must match
                // getPayButtonText's parameter list.
                val payButtonText: BottomBarState.PayButtonText = paymentViewModel.getPayButtonText(
                    isSplitEnabled,
                    isNewCard,
                    cardInfo,
                    selectedPlan,
                    isPlusCard,
                    isUpgraded,
                    isSbp,
                    isPrepayment,
                )
                // Only buttonClickText is replaced; every other bottom bar field is kept from the
                // current state.
                paymentUiState.copy(
                    bottomBarState = paymentUiState.bottomBarState.copy(buttonClickText = payButtonText),
                )
            }
            else -> {
                val paymentUiState2 = (obj as StateContext<*>).state as PaymentUiState
                // Network availability is read when the reducer runs, not when it is created.
                paymentUiState2.copy(
                    bottomBarState = paymentUiState2.bottomBarState.copy(
                        hasConnections = paymentViewModel.networkConnection.isNetworkAvailable(),
                    ),
                )
            }
        }
    }
}
