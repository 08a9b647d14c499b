/*
 * Runs one of two one-argument callbacks for a bind-card fragment, and both keep the card input
 * view. Which one runs is fixed by the constructor used, since both public constructors take the
 * same two types in swapped order. One reacts to card input state changes: it updates the Div
 * button state and the view model, and reports a new payment method. The other receives views: it
 * puts the card input into the card container or stores the loading button view.
 */
package com.yandex.payment.divkit.bind

import android.view.View
import android.view.ViewGroup
import com.yandex.payment.divkit.bind.view.DKCardContainer
import com.yandex.payment.divkit.bind.view.DKCardInputViewImpl
import com.yandex.payment.sdk.core.data.SelectedMethod
import com.yandex.payment.sdk.ui.CardInput
import yads.ErrorReporter

/**
 * One-argument callbacks of [DKBindCardFragment] that also need the card input view;
 * the constructor used selects which one runs.
 */
class DKBindCardFragmentLambda18 private constructor(
    private val classId: Int,
    private val fragment: DKBindCardFragment,
    private val cardInput: DKCardInputViewImpl
) :
    Function1<Any?, Any?> {

    /**
     * Argument order alone picks the branch, and this order (card input first) picks the
     * view-handling branch.
     */
    constructor(cardInput: DKCardInputViewImpl, fragment: DKBindCardFragment) : this(1, fragment, cardInput)

    constructor(fragment: DKBindCardFragment, cardInput: DKCardInputViewImpl) : this(0, fragment, cardInput)

    override fun invoke(it: Any?): Any? {
        when (classId) {
            0 -> {
                it as CardInput.State
                fragment.div2View
                    ?.setVariable("card_input_screen_button_state", fragment.toDivState(it))
                val viewModel = fragment.viewModel
                viewModel.cardInputState = it
                if (it == CardInput.State.CARD_DETAILS_VALID && viewModel.startPaymentAfterSelect) {
                    val newCard = cardInput.newCard
                    if (newCard == null) {
                        ErrorReporter.logError("Valid card state without card number")
                        return null
                    }
                    val method = SelectedMethod.fromNewCard(newCard).method
                    // The method callback fires only when the method differs from the last one
                    // reported, so repeated valid states for the same card report it once.
                    if (viewModel.previousMethod != method) {
                        viewModel.previousMethod = method
                        val paymentMethodCallback =
                            viewModel.paymentMethodCallback
                        paymentMethodCallback?.invoke(method)
                    }
                }
                return Unit
            }

            else -> {
                val view = it as View
                if (view is DKCardContainer) {
                    (view as ViewGroup).addView(cardInput)
                } else if (view is DKButtonLoadingAnimatedView) {
                    fragment.animatedView = view
                }
                return Unit
            }
        }
    }
}
