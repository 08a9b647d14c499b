/*
 * Runs one step of the add-card flow chosen by id, for intents 3 to 8 by applying the
 * DetectNfcReducer whose id is one lower. Focus branches first record lastFocused, then reduce,
 * then send the focus side effect; branch 0 applies its reducer only when NFC is supported, branch
 * 2 collects the card list, and branch 7 chains intent 4.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.passport.common.mvi.`Store$bindSource$$inlined$map$1$2`
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.`CardListViewModel$initViewModel$1$1`
import com.yandex.pay.core.mvi.components.IntentContext
import kotlinx.coroutines.flow.catch

internal class DetectNfcIntent(
    private val model: BaseAddCardViewModel,
    val id: Int,
) : suspend (IntentContext<AddCardOpenState, AddCardSideEffect>) -> Unit {
    @Suppress("LongMethod")
    override suspend fun invoke(context: IntentContext<AddCardOpenState, AddCardSideEffect>) {
        when (id) {
            0 -> {
                // No reducer runs when NFC is unsupported, so the input options keep their earlier
                // state.
                if (model.nfcFeature.isNfcSupportedUseCase.execute(Unit)) {
                    context.reducer(DetectNfcReducer(model,
                        0))
                }
            }
            1 -> {
                context.reducer(DetectNfcReducer(model, 1))
            }
            2 -> {
                // collect suspends while the cards flow emits, so this intent stays active;
                // exceptions from upstream go to the catch handler and do not reach collect.
                model.getCardsUseCase.execute(Unit)
                    .catch(`CardListViewModel$initViewModel$1$1`(3, null, 1))
                    .collect(`Store$bindSource$$inlined$map$1$2`(24, context, model))
            }
            3 -> {
                model.lastFocused = 1
                context.reducer(DetectNfcReducer(model, 2))
                context.sideEffect(AddCardSideEffect.GainFocusNumber)
            }
            4 -> {
                model.lastFocused = 3
                context.reducer(DetectNfcReducer(model, 3))
                context.sideEffect(AddCardSideEffect.GainFocusCvv)
            }
            5 -> {
                model.lastFocused = 2
                context.reducer(DetectNfcReducer(model, 4))
                context.sideEffect(AddCardSideEffect.GainFocusExpirationDate)
            }
            6 -> {
                context.reducer(DetectNfcReducer(model, 5))
            }
            7 -> {
                context.reducer(DetectNfcReducer(model, 6))
                // Queued after reducer 6, so intent 4 then sets lastFocused 3, moves to the
                // CardDetails step through reducer 3 and requests CVV focus.
                model.intent(DetectNfcIntent(model, 4))
            }
            8 -> {
                context.reducer(DetectNfcReducer(model, 7))
            }
            else -> {
                // Covers 9 and up and any negative id: marks the binding step as last focused and
                // applies reducer 8.
                model.lastFocused = 4
                context.reducer(DetectNfcReducer(model, 8))
            }
        }
    }
}
