/*
 * Writes a CVV or card number value and its precomputed validity into the UI state, the branch
 * chosen by classId as in CvvChangedIntent. The CVV branch rebuilds the CVV field and the main
 * button; the card number branch also picks the network icon and the security code title from
 * network lookups on the new number. Button choice uses allFieldsAreValid with the new result
 * standing in for the stale status still held in details.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Error`
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Success`
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.yazeka.R

internal class CvvChangedReducer(
    private val model: BaseAddCardViewModel,
    val path: String,
    val isValid: Boolean,
    val classId: Int,
) : (StateContext<AddCardOpenState>) -> AddCardOpenState {
    override fun invoke(context: StateContext<AddCardOpenState>): AddCardOpenState {
        return when (classId) {
            0 -> {
                val addCardUiState = context.state.addCardUiState
                // needShowValidationStatus is sticky: it stays false while typing "1" and "12" if
                // the CVV was never valid, turns true once "123" is valid, and remains true after
                // deleting back to "12", so the error status then shows.
                model.copyState(
                    context.state,
                    addCardUiState.copy(
                        details = addCardUiState.details.copy(
                            cvvField = CvvField(
                                path,
                                addCardUiState.details.cvvField.needShowValidationStatus || isValid,
                                if (isValid) {
                                    `ValidationStatus$Success`.INSTANCE
                                } else {
                                    `ValidationStatus$Error`(R.string.ypay_addcard_input_cvv_wrong)
                                }
                            )
                        ),
                        buttonState = if (model.allFieldsAreValid(addCardUiState.details, cvvValid = isValid)) {
                            // All fields valid, with the new CVV result replacing the old one,
                            // enables adding the card.
                            MainButtonState.AddCard(true, AddCardAction(15))
                        } else if (!isValid) {
                            // Any invalid CVV switches to CVVFocused, even if the previous button
                            // was AddCard.
                            MainButtonState.CVVFocused
                        } else {
                            // A valid CVV while another field is still invalid keeps whatever
                            // button was there.
                            addCardUiState.buttonState
                        }
                    )
                )
            }
            else -> {
                val addCardUiState = context.state.addCardUiState
                val currentStep = addCardUiState.step
                // Length check only, without the Luhn sum, so this argument can be true while
                // isValid is false.
                val isValidCardNumber = model.validationFacade.validateCardNumberLength(path)
                model.copyState(
                    context.state,
                    addCardUiState.copy(
                        details = addCardUiState.details.copy(
                            cardNumberField = CardNumberField(
                                path,
                                isValidCardNumber,
                                if (isValid) {
                                    `ValidationStatus$Success`.INSTANCE
                                } else {
                                    `ValidationStatus$Error`(R.string.ypay_addcard_input_number_wrong)
                                }
                            ),
                            // Icon by card network ordinal, 0 for networks without an icon
                            networkImageRes = when (model.networkImageFacade.cardNetworkChecker.lookup(path).cardNetwork.ordinal) {
                                0 -> R.drawable.ypay_ic_card_network_amex
                                1 -> R.drawable.ypay_ic_card_network_discover
                                2 -> R.drawable.ypay_ic_card_network_humocard
                                3 -> R.drawable.ypay_ic_card_network_jcb
                                4 -> R.drawable.ypay_ic_card_network_maestro
                                5 -> R.drawable.ypay_ic_card_network_mastercard
                                6, 8 -> 0
                                7 -> R.drawable.ypay_ic_card_network_unionpay
                                9 -> R.drawable.ypay_ic_card_network_uzcard
                                10 -> R.drawable.ypay_ic_card_network_visa
                                11 -> R.drawable.ypay_ic_card_network_visa_electron
                                else -> throw NoWhenBranchMatchedException()
                            },
                            // Security code title by card network ordinal
                            securityCodeStringRes = when ((model.securityCodeTypeStringFacade.delegate as CardNetworkWithPatternChecker)
                                .lookup(path).cardNetwork.ordinal) {
                                // The lookup goes through securityCodeTypeStringFacade's delegate
                                // cast to CardNetworkWithPatternChecker, which throws
                                // ClassCastException for any other delegate; ordinals 5, 6 and 7
                                // get the CVC, CVP and CVN titles and every other ordinal the CVV
                                // title.
                                5 -> R.string.ypay_addcard_input_cvc_title
                                6 -> R.string.ypay_addcard_input_cvp_title
                                7 -> R.string.ypay_addcard_input_cvn_title
                                else -> R.string.ypay_addcard_input_cvv_title
                            }
                        ),
                        buttonState = if (!isValid || currentStep != AddCardStep.CardNumber) {
                            // Reached when the number is invalid or the step is past CardNumber:
                            // the button enables adding only if all fields pass with the new
                            // number result, otherwise it resets to Initial.
                            if (model.allFieldsAreValid(addCardUiState.details, cardNumberValid = isValid)) {
                                MainButtonState.AddCard(true, AddCardAction(14))
                            } else {
                                MainButtonState.Initial
                            }
                        } else {
                            // A valid number on the CardNumber step offers the move to details:
                            // CardNumberFocusAction id 1 queues DetectNfcIntent 8, whose reducer 7
                            // sets the CardDetails step.
                            MainButtonState.FlowToDetails(CardNumberFocusAction(model, 1))
                        }
                    )
                )
            }
        }
    }
}
