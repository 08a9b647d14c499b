/*
 * Holds the card input screen state: an optional payment section, the Plus card view state and the
 * add-card UI state that AddCardOpenState requires.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardOpenState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

internal data class State(
    val paymentPartState: PaymentPartState?,
    val plusCardViewState: PlusCardInfo.State,
    override val addCardUiState: AddCardUiState,
) : AddCardOpenState
