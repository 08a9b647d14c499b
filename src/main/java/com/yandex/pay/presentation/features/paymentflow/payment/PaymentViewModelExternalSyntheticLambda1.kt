/*
 * Applies a batch of payment values, captured when the object is built, to the current
 * PaymentUiState in one step. invoke reads the bottom bar and content state from the incoming
 * StateContext. It derives the button state, legal text, Plus points view and summary type from
 * the captured split state and payment details. It then returns a copy with both sub-states
 * replaced together, so the screen never shows one updated without the other.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * The constructor values are fixed for this object's lifetime and are reused on every invoke call.
 */
internal class `PaymentViewModel$$ExternalSyntheticLambda1`(
    @JvmField val splitViewState: SplitViewState?,
    @JvmField val paymentViewModel: PaymentViewModel,
    @JvmField val paymentDetails: PaymentDetails,
    @JvmField val payButtonText: BottomBarState.PayButtonText,
    @JvmField val summaryState: SummaryState,
    @JvmField val showSbpTokens: Boolean,
    @JvmField val hasSbpTokens: Boolean,
    @JvmField val unavailableSplit: PaymentContentState.UnavailableSplit,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val paymentUiState = (obj as StateContext<*>).state as PaymentUiState
        val bottomBarState = paymentUiState.bottomBarState
        val paymentContentState = paymentUiState.contentState
        val buttonState = bottomBarState.buttonState
        // A buttonState of 1 becomes 4, and any other value passes through unchanged; for example,
        // 2 stays 2.
        val i = if (buttonState == 1) 4 else buttonState

        val splitViewState2 = this.splitViewState
        val legalTextType: BottomBarState.LegalTextType
        // With split enabled, the selected plan decides the legal text: isUpgradeRequired true
        // gives CreditSplit, while false or no selected plan gives DefaultSplit.
        if (splitViewState2 != null && splitViewState2.isEnabled) {
            val selectedPlan = splitViewState2.plansState.selectedPlan
            legalTextType = when (selectedPlan?.isUpgradeRequired) {
                true -> {
                    paymentViewModel.getCreditSplitLegalText()
                    BottomBarState.LegalTextType.CreditSplit("", splitViewState2.hasDiscount())
                }
                false -> BottomBarState.LegalTextType.DefaultSplit(splitViewState2.hasDiscount())
                null -> BottomBarState.LegalTextType.DefaultSplit(splitViewState2.hasDiscount())
            }
        } else {
            // Only SelectedPaymentMethod.Sbp gets the Sbp legal text; NewSbpToken and all card
            // methods fall to Card.
            legalTextType = if (paymentContentState.selectedPaymentMethod is SelectedPaymentMethod.Sbp) {
                BottomBarState.LegalTextType.Sbp
            } else {
                BottomBarState.LegalTextType.Card
            }
        }

        val plusPointsState = bottomBarState.plusPointsState
        val cashback: CashbackBatch? = paymentDetails.cashback
        // With no cashback in the payment details, the editable flag defaults to false.
        val cashbackBatch = if (cashback != null) cashback.isPlusUser.editable else false
        val view = PlusStateView(plusPointsState.viewState, plusPointsState.points, cashbackBatch)

        // The Plus view is visible unless split is present and enabled, which is the inverse of
        // the SPLIT summary condition below.
        val splitView = if (splitViewState2 != null) !splitViewState2.isEnabled else true
        val newBottomBarState = bottomBarState.copy(
            legalTextType = legalTextType,
            buttonState = i,
            buttonClickText = this.payButtonText,
            plusPointsState = view,
            isPlusViewVisible = splitView,
        )
        val splitType: SummaryItemStateView.Type? =
            if (splitViewState2 != null && splitViewState2.isEnabled) SummaryItemStateView.Type.SPLIT else null

        // splitViewState is overwritten with the captured value even when that value is null.
        return paymentUiState.copy(
            bottomBarState = newBottomBarState,
            contentState = paymentContentState.copy(
                splitViewState = splitViewState2,
                summaryState = BasePaymentViewModel.toSummaryItemStateView(this.summaryState, splitType),
                sbpTokensState = paymentContentState.sbpTokensState.copy(this.showSbpTokens, this.hasSbpTokens),
                unavailableSplit = this.unavailableSplit,
            ),
        )
    }
}
