/*
 * Lists the add-card main button's states: three carry no data, AddCard and DateFocused add an
 * enabled flag and nullable action, FlowToDetails a required action.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

sealed interface MainButtonState {

    object Initial : MainButtonState

    object CVVFocused : MainButtonState

    object CardCheck : MainButtonState

    data class AddCard(
        val isEnabled: Boolean,
        val action: (() -> Unit)?,
    ) : MainButtonState

    data class DateFocused(
        val isEnabled: Boolean,
        val action: (() -> Unit)?,
    ) : MainButtonState

    data class FlowToDetails(val action: () -> Unit) : MainButtonState
}
