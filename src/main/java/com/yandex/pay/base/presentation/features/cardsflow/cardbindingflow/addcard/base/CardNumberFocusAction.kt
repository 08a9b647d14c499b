package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.alice.io.`IOSdk$launch$1`

/**
 * Ids 0 and 1 both queue DetectNfcIntent 8, which reaches its fallback branch: the binding step
 * with lastFocused 4.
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
                model.intent(`IOSdk$launch$1`(2, null, 4))
            }
        }
    }
}
