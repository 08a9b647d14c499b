package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.core.mvi.BaseViewModel

/**
 * Ids 0 and 1 both queue DetectNfcIntent 8, which reaches its fallback branch: the binding step
 * with lastFocused 4. Id 2 (the date step's button) moves the focus to the CVV field.
 */
internal class CardNumberFocusAction(
    private val model: BaseAddCardViewModel,
    val id: Int,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0, 1 -> {
                model.intent(DetectNfcIntent(model, 8))
            }
            else -> {
                // BaseLoginViewModel extends the store raw; the cast restores the typed intent context.
                @Suppress("UNCHECKED_CAST")
                (model as BaseViewModel<AddCardOpenState, AddCardSideEffect>).intent {
                    sideEffect(AddCardSideEffect.GainFocusCvv)
                }
            }
        }
    }
}
