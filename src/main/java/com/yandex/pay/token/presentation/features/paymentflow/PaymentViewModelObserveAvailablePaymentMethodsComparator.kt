/*
 * Orders payment methods so that the one whose id equals the first entry of the current state's
 * card or SBP token list comes first. Each call re-reads stateContext.state, and kind picks the
 * state type and list. Ties compare as 0, so a stable sort keeps their order.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

// Puts the item matching the first shown entry in front: kind 0 orders cards of State,
// kind 1 cards of PaymentUiState, any other kind SBP tokens of PaymentUiState.
internal class PaymentViewModelObserveAvailablePaymentMethodsComparator(
    private val stateContext: StateContext<*>,
    private val kind: Int,
): Comparator<Any?> {
    /**
     * Items must be UserCard for kinds 0 and 1 and UserSbpToken otherwise, and the state must suit
     * the kind, or the casts throw.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // b comes before a in the arguments so that a match sorts first: if only a matches,
            // compareValues(false, true) returns -1 and a goes ahead of b.
            0 -> compareValues(
                (b as UserCard).id.value == (stateContext.state as State).contentState.cards.firstOrNull()?.cardId?.value,
                (a as UserCard).id.value == (stateContext.state as State).contentState.cards.firstOrNull()?.cardId?.value,
            )
            // Same ordering as kind 0, reading the first card from PaymentUiState.
            1 -> compareValues(
                (b as UserCard).id.value == (stateContext.state as PaymentUiState).contentState.cards.firstOrNull()?.cardId?.value,
                (a as UserCard).id.value == (stateContext.state as PaymentUiState).contentState.cards.firstOrNull()?.cardId?.value,
            )
            else -> compareValues(
                (b as UserSbpToken).id.value == (stateContext.state as PaymentUiState).contentState.sbpTokensState.sbpTokens.firstOrNull()?.id?.value,
                (a as UserSbpToken).id.value == (stateContext.state as PaymentUiState).contentState.sbpTokensState.sbpTokens.firstOrNull()?.id?.value,
            )
        }
    }
}
