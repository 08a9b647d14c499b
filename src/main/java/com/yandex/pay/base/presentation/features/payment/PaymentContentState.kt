/*
 * Describes the content of a payment method view: a numeric view state, the selected method, saved
 * cards and SBP tokens, split and Plus card data, and a summary block. Nested types group the SBP
 * and new-card options with their cashback. DEFAULT_STATE gives a loading starting value that
 * selects a new card, and toString prints stateView by name in place of its number.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.payments.contracts.CashbackInfo
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitViewState

internal data class PaymentContentState(
    val stateView: Int,
    val selectedPaymentMethod: SelectedPaymentMethod,
    val splitViewState: SplitViewState?,
    val plusCard: PlusCardInfo?,
    val lastUserPaymentMethod: UserPaymentMethodInfo?,
    val cards: List<UserCardInfo>,
    val summaryState: SummaryItemStateView,
    val sbpTokensState: SbpTokensState,
    val newCardState: NewCardState,
    val unavailableSplit: UnavailableSplit?
) {

    /**
     * Keeps both SBP flags together with the saved token list and one cashback value for those
     * options; nothing here ties the list to the flags.
     */
    data class SbpTokensState(
        val isSbpEnabled: Boolean,
        val isNewSbpTokenEnabled: Boolean,

        val sbpTokens: List<UserSbpTokenInfo>,

        val cashback: CashbackInfo
    )

    data class NewCardState(val cashback: CashbackInfo)

    data class UnavailableSplit(val tfaCodeChallengeFailed: Boolean)

    override fun toString(): String {
        // stateView holds 1-based values: CONTENT, LOADING
        val stateViewName = when (stateView) {
            1 -> "CONTENT"
            2 -> "LOADING"
            else -> "null"
        }
        return "PaymentContentState(stateView=$stateViewName, selectedPaymentMethod=$selectedPaymentMethod, " +
            "splitViewState=$splitViewState, plusCard=$plusCard, lastUserPaymentMethod=$lastUserPaymentMethod, " +
            "cards=$cards, summaryState=$summaryState, sbpTokensState=$sbpTokensState, " +
            "newCardState=$newCardState, unavailableSplit=$unavailableSplit)"
    }

    companion object {
        /**
         * Shared starting value built once in the companion: loading view, NewCard selected, no
         * split, Plus card, last method or unavailable split, empty card and token lists, both SBP
         * flags off, and fresh default CashbackInfo objects. Real states can be derived from it
         * with copy.
         */
        internal val DEFAULT_STATE: PaymentContentState = PaymentContentState(
            // LOADING
            stateView = 2,
            selectedPaymentMethod = SelectedPaymentMethod.NewCard,
            splitViewState = null,
            plusCard = null,
            lastUserPaymentMethod = null,
            cards = emptyList(),
            summaryState = SummaryItemStateView.DEFAULT_STATE,

            sbpTokensState = SbpTokensState(
                isSbpEnabled = false,
                isNewSbpTokenEnabled = false,
                sbpTokens = emptyList(),
                cashback = CashbackInfo()
            ),
            newCardState = NewCardState(cashback = CashbackInfo()),
            unavailableSplit = null
        )
    }
}
