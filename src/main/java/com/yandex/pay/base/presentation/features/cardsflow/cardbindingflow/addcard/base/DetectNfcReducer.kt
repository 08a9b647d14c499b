/*
 * Turns a flow step chosen by id into a new AddCardUiState, each branch copying from context.state
 * and returning through model.copyState. Ids 1 through 4 and the fallback set the step together
 * with a main button state derived from field validity; id 0 enables the input options, ids 5 and
 * 6 persist the NFC hint flag through disablePopupNfcHint, and id 7 also queues an intent carrying
 * the state it returns.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Success`
import com.yandex.passport.sloth.`SlothErrorProcessor$process$2`
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.mvi.components.StateContext

internal class DetectNfcReducer(
    private val model: BaseAddCardViewModel,
    val id: Int,
) : (StateContext<AddCardOpenState>) -> AddCardOpenState {
    @Suppress("LongMethod")
    override fun invoke(context: StateContext<AddCardOpenState>): AddCardOpenState {
        return when (id) {
            0 -> {
                val currentUiState = context.state.addCardUiState
                model.copyState(
                    context.state,
                    currentUiState.copy(
                        cardInputOptionsState = CardInputOptionsState(
                            true
                        )
                    )
                )
            }
            // Binding step: the add button is enabled with action 13 only when all three fields
            // pass, otherwise shown disabled with no action.
            1 -> {
                val currentUiState = context.state.addCardUiState
                model.copyState(
                    context.state,
                    currentUiState.copy(
                        step = AddCardStep.CardBinding(1),
                        buttonState = if (
                            model.allFieldsAreValid(currentUiState.details)
                        ) {
                            MainButtonState.AddCard(true, AddCardAction(13))
                        } else {
                            MainButtonState.AddCard(false, null)
                        }
                    )
                )
            }
            2 -> {
                val currentUiState = context.state.addCardUiState
                model.copyState(
                    context.state,
                    currentUiState.copy(
                        step = AddCardStep.CardNumber,
                        buttonState = if (
                            currentUiState.details.cardNumberField.validationStatus is `ValidationStatus$Success`
                        ) {
                            // A valid number offers FlowToDetails; its action id 0 queues
                            // DetectNfcIntent 8, which switches the step to CardDetails.
                            MainButtonState.FlowToDetails(CardNumberFocusAction(model, 0))
                        } else {
                            MainButtonState.Initial
                        }
                    )
                )
            }
            // Details step entered for CVV input: AddCard with action 16 when every field passes,
            // else CVVFocused.
            3 -> {
                val currentUiState = context.state.addCardUiState
                model.copyState(
                    context.state,
                    currentUiState.copy(
                        step = AddCardStep.CardDetails,
                        buttonState = if (
                            model.allFieldsAreValid(currentUiState.details)
                        ) {
                            MainButtonState.AddCard(true, AddCardAction(16))
                        } else {
                            MainButtonState.CVVFocused
                        }
                    )
                )
            }
            4 -> {
                val currentUiState = context.state.addCardUiState
                model.copyState(
                    context.state,
                    currentUiState.copy(
                        step = AddCardStep.CardDetails,
                        buttonState = if (
                            model.allFieldsAreValid(currentUiState.details)
                        ) {
                            MainButtonState.AddCard(true, AddCardAction(18))
                        } else {
                            // Example: date Success and CVV Error give an enabled DateFocused
                            // whose action (id 2) sends GainFocusCvv; an invalid date gives a
                            // disabled DateFocused without action. A valid date and CVV with an
                            // invalid number also lands here, disabled, because allFieldsAreValid
                            // failed on the number.
                            val expirationDateValid = currentUiState.details.expiryDateField.validationStatus is `ValidationStatus$Success`
                            val cvvValid = currentUiState.details.cvvField.validationStatus is `ValidationStatus$Success`
                            if (expirationDateValid && !cvvValid) {
                                MainButtonState.DateFocused(true, CardNumberFocusAction(model, 2))
                            } else {
                                MainButtonState.DateFocused(false, null)
                            }
                        }
                    )
                )
            }
            5 -> {
                // Returns disablePopupNfcHint's state directly, so the hint flag is both persisted
                // and set in userDetails.
                model.disablePopupNfcHint(context)
            }
            6 -> {
                val currentUiState = context.state.addCardUiState
                // A valid number goes on to CardDetails; otherwise the step returns to CardNumber.
                val step = if (currentUiState.details.cardNumberField.validationStatus is `ValidationStatus$Success`) {
                    AddCardStep.CardDetails
                } else {
                    AddCardStep.CardNumber
                }
                // Called for its preference write; its returned state is not used, since the copy
                // below sets the same userDetails flag from context.state.
                model.disablePopupNfcHint(context)
                model.copyState(
                    context.state,
                    currentUiState.copy(
                        step = step,
                        userDetails = UserDetails(
                            currentUiState.userDetails.isFirstCard,
                            true,
                        )
                    )
                )
            }
            7 -> {
                val next = model.copyState(
                    context.state,
                    context.state.addCardUiState.copy(
                        step = AddCardStep.CardDetails
                    )
                )
                // The queued intent receives the same state object that this branch returns.
                model.intent(`SlothErrorProcessor$process$2`(next, null, 17))
                next
            }
            else -> {
                // Fallback for 8 and any other id: binding step with the add button enabled
                // unconditionally, action 19, without checking field validity.
                model.copyState(
                    context.state,
                    context.state.addCardUiState.copy(
                        step = AddCardStep.CardBinding(1),
                        buttonState = MainButtonState.AddCard(true, AddCardAction(19))
                    )
                )
            }
        }
    }
}
