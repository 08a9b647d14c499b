/*
 * Validates an edited CVV (classId 0) or card number (any other classId) against the live store
 * state and hands the value and its validity to CvvChangedReducer with the matching classId, which
 * writes them into state. A value equal to the stored one returns early, so no reducer runs.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.core.mvi.components.IntentContext

/**
 * Intent handling CVV and card number changes
 */
internal class CvvChangedIntent(
    private val model: BaseAddCardViewModel,
    val path: String,
    val classId: Int,
) : suspend (IntentContext<AddCardOpenState, AddCardSideEffect>) -> Unit {
    override suspend fun invoke(context: IntentContext<AddCardOpenState, AddCardSideEffect>) {
        when (classId) {
            0 -> {
                if (model.currentState.details.cvvField.cvv == path) {
                    return
                }

                val cardNumber = model.currentState.details.cardNumberField.cardNumber
                // The expected CVV length comes from the network pattern of the number already
                // stored, so a pattern with cvvLength 3 accepts "123" and rejects "12"; the check
                // runs again only when the CVV itself changes.
                val pattern = model.validationFacade.cardNetworkChecker.lookup(cardNumber).pattern
                val isValid = pattern.cvvLength == path.length

                context.reducer(CvvChangedReducer(model, path, isValid, 0))
            }
            else -> {
                if (model.currentState.details.cardNumberField.cardNumber == path) {
                    return
                }

                // && skips the Luhn sum when the length check fails. Spaces are stripped first;
                // any remaining non-digit gives getNumericValue -1. Example: "4111 1111 1111 1111"
                // reversed has eight undoubled 1s, seven doubled 1s giving 14 and a doubled 4
                // giving 8, total 30, divisible by 10, so it is valid.
                val isValid = model.validationFacade.validateCardNumberLength(path) &&
                    path.replace(" ", "")
                        .reversed()
                        .map { Character.getNumericValue(it) }
                        .mapIndexed { index, digit ->
                            // Luhn check: every second digit from the right is doubled
                            if (index % 2 != 0) {
                                // Subtracting 9 equals summing the two digits of the product: 7
                                // doubles to 14, and 14 - 9 = 5 = 1 + 4.
                                if (digit < 5) digit * 2 else digit * 2 - 9
                            } else {
                                digit
                            }
                        }
                        .sum() % 10 == 0

                context.reducer(CvvChangedReducer(model, path, isValid, 1))
            }
        }
    }
}
