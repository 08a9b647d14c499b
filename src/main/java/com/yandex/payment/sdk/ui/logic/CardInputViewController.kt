/*
 * Wires a card number field, an expiration date field and a CVN field from one view binding into a
 * small state machine that switches between entering the number and entering the remaining
 * details. Each field's callbacks report completion events, then call updateState or
 * validateScreen, which recompute the shared `state` and refresh the error text through
 * handleErrors. Crossing between the two number states and the two details states animates the
 * number field's width, shows or hides the date and CVN views and moves focus. The listener
 * properties are read when events fire, so they can be assigned after construction.
 */
package com.yandex.payment.sdk.ui.logic

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import com.yandex.pay.base.databinding.YpayViewContactItemBinding
import com.yandex.payment.sdk.core.utils.toPublic
import com.yandex.payment.sdk.ui.CardInput
import com.yandex.payment.sdk.ui.CardInput.State
import com.yandex.payment.sdk.ui.view.card.CardInputViewImpl
import com.yandex.payment.sdk.ui.view.card.CardNumberInput
import com.yandex.payment.sdk.ui.view.card.CvnInput
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput
import com.yandex.payment.sdk.ui.logic.`InputEvent$Complete` as InputEventComplete
import com.yandex.payment.sdk.ui.logic.`InputEvent$Error` as InputEventError
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.CardValidators
import com.yandex.yazeka.R

/**
 * binding.root must be a CardInputViewImpl, because the init block and every resource lookup go
 * through the cast in cardInputView().
 */
class CardInputViewController(
    val binding: YpayViewContactItemBinding,
    validators: CardValidators,
    enableDebranding: Boolean,
) {
    val cardNumberUi: CardNumberInput = binding.ypayContactItemRadio
    val expirationDateUi: ExpirationDateInput = binding.ypaySecondSubtitle
    val cvnUi: CvnInput = binding.ypayFirstSubtitle
    private val saveCardOnPaymentUi: ImageView = binding.ypayAccessoryImage

    /**
     * Overwritten in init from a resource; both width animators read it when they are built, so
     * later changes affect only later transitions.
     */
    var animationDuration = 0L

    /**
     * updateState compares against this value and assigns it only after notifying
     * onStateChangeListener; assigning it directly skips the animations and the listener.
     */
    var state: State = State.CARD_NUMBER

    /**
     * Called with (old, new) before `state` is reassigned, so reading `state` inside the listener
     * still gives the old value.
     */
    var onStateChangeListener: ((State, State) -> Unit)? = null

    var inputEventListener: ((InputEvent) -> Unit)? = null

    /**
     * Gets the BIN-masked number when the number finishes valid and null when it finishes invalid.
     */
    var maskedCardNumberListener: ((String?) -> Unit)? = null

    /**
     * Gets the card type's payment system via toPublic on type changes and focus gain, and null
     * when the number field loses focus.
     */
    var cardPaymentSystemListener: ((Any?) -> Unit)? = null

    /**
     * Flipped by each click on saveCardOnPaymentUi; nothing else in this class reads it.
     */
    var saveCardOnPayment: Boolean = false

    init {
        animationDuration = cardInputView().resources.getInteger(
            R.integer.paymentsdk_prebuilt_card_number_animation_duration
        ).toLong()

        cardNumberUi.enableDebranding = enableDebranding
        cardNumberUi.validator = validators.numberValidator
        // The state changes before the masked number is sent; moving from CARD_NUMBER to
        // CARD_NUMBER_VALID runs no animation.
        cardNumberUi.onFinish = { isValid ->
            if (isValid) {
                inputEventListener?.invoke(InputEventComplete(1))
                updateState(State.CARD_NUMBER_VALID)
                maskedCardNumberListener?.invoke(
                    CardField.maskCardNumberWithBin(cardNumberUi.cardNumber)
                )
            } else {
                // If the details were showing, dropping back to CARD_NUMBER takes the expand
                // branch of updateState and hides the date and CVN.
                updateState(State.CARD_NUMBER)
                maskedCardNumberListener?.invoke(null)
            }
        }
        cardNumberUi.onCardTypeChangedListener = {
            cvnUi.setCardType(it)
            cardPaymentSystemListener?.invoke(it.paymentSystem.toPublic())
        }
        cardNumberUi.onFocus = {
            if (it) {
                cardPaymentSystemListener?.invoke(cardNumberUi.cardType.paymentSystem.toPublic())
            } else {
                cardPaymentSystemListener?.invoke(null)
            }
        }

        cardNumberUi.callback = {
            handleErrors()
        }
        cardNumberUi.onKeyboardAction = {
            proceedToCardDetails()
        }
        expirationDateUi.validator = validators.expirationDateValidator
        // Focus jumps to the CVN only when the date is valid and the field asked for it;
        // validateScreen runs on every change, so state and error text follow each edit.
        expirationDateUi.callback = { requestCvn ->
            val expValid = expirationDateUi.isValid
            if (expValid && requestCvn) {
                cvnUi.gainFocus()
            }
            if (expValid) {
                inputEventListener?.invoke(InputEventComplete(2))
            }
            validateScreen()
        }
        expirationDateUi.onKeyboardAction = {
            cvnUi.gainFocus()
        }
        cvnUi.validator = validators.cvnValidator
        // validate() returns null for a valid CVN; validateScreen calls it again right after.
        cvnUi.callback = {
            val cvnValidText = cvnUi.validate()
            if (cvnValidText == null) {
                inputEventListener?.invoke(InputEventComplete(3))
            }
            validateScreen()
        }

        // Starts hidden; nothing here makes it visible again.
        saveCardOnPaymentUi.visibility = View.GONE
        saveCardOnPaymentUi.setOnClickListener {
            saveCardOnPayment = !saveCardOnPayment
        }
    }

    private fun cardInputView(): CardInputViewImpl = binding.root as CardInputViewImpl

    /**
     * Always yields a details state, so calling it while `state` is CARD_NUMBER_VALID with an
     * invalid CVN moves to CARD_DETAILS and runs the collapse animation.
     */
    fun validateScreen() {
        updateState(
            if (cardNumberUi.ready && expirationDateUi.isValid && cvnUi.validate() == null) {
                State.CARD_DETAILS_VALID
            } else {
                State.CARD_DETAILS
            }
        )
        handleErrors()
    }

    fun handleErrors() {
        val cvnError = cvnUi.hasError
        val expDataError = expirationDateUi.hasError
        val cardNumError = cardNumberUi.hasError

        // Only the number error counts while in a number state; date and CVN errors count only in
        // the details states.
        val newError: Int? = when (state) {
            CardInput.State.CARD_NUMBER_VALID, CardInput.State.CARD_NUMBER -> {
                if (cardNumError) R.string.paymentsdk_prebuilt_wrong_card_number_try_again_message else null
            }
            else -> {
                when {
                    // Example: in CARD_DETAILS with both the CVN and the date flagged, the
                    // combined message wins over the two single ones.
                    cvnError && expDataError -> R.string.paymentsdk_prebuilt_wrong_date_and_code_try_again_message
                    cvnError -> R.string.paymentsdk_prebuilt_wrong_code_try_again_message
                    expDataError -> R.string.paymentsdk_prebuilt_wrong_date_try_again_message
                    else -> null
                }
            }
        }

        // The error listener fires on every call that finds an error, so the same message can be
        // reported many times.
        if (newError != null) {
            val view = cardInputView()
            val errorTextContainer = binding.ypayContactName
            errorTextContainer.apply {
                val text = view.context.resources.getString(newError)
                inputEventListener?.invoke(InputEventError(text))
                setText(text)
                visibility = View.VISIBLE
            }
        } else {
            binding.ypayContactName.visibility = View.GONE
        }
    }

    /**
     * Does nothing unless the number was just validated; in any other state the keyboard action on
     * the number field has no effect.
     */
    fun proceedToCardDetails() {
        if (state == State.CARD_NUMBER_VALID) {
            // An invalid date or CVN leads to CARD_DETAILS with errors shown; otherwise the state
            // goes straight to CARD_DETAILS_VALID.
            if (!expirationDateUi.isValid || cvnUi.validate() != null) {
                updateState(State.CARD_DETAILS)
                handleErrors()
            } else {
                updateState(State.CARD_DETAILS_VALID)
                cvnUi.gainFocus()
            }
        }
    }

    /**
     * Toggles the date and CVN fields together with the two views next to them.
     */
    fun showCvnAndDate(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.run {
            listOf(
                ypaySecondSubtitle,
                ypayFirstSubtitle,
                ypayEditHandler,
                ypayErrorIndicatorImage
            ).forEach {
                it.visibility = visibility
            }
        }
    }

    fun updateState(newState: State) {
        // Returns early, so a repeated state neither animates nor notifies the listener.
        if (state == newState) {
            return
        }

        val newStateDetails = newState == State.CARD_DETAILS || newState == State.CARD_DETAILS_VALID
        val oldStateNumber = state == State.CARD_NUMBER || state == State.CARD_NUMBER_VALID

        // Only transitions that cross between the number states and the details states animate;
        // switches within one group just notify and store the new state.
        when {
            // Collapse the card number and reveal the expiration date and CVN
            newStateDetails && oldStateNumber -> {
                showCvnAndDate(true)
                val numberFinalWidth = cardInputView().resources
                    .getDimensionPixelSize(
                        R.dimen.paymentsdk_prebuilt_card_number_input_collapsed_width
                    )
                // Animates from the field's current measured width, so a transition that
                // interrupts a running animation starts where that one left off.
                ValueAnimator.ofInt(
                    binding.ypayContactItemRadio.width,
                    numberFinalWidth
                ).apply {
                    duration = animationDuration
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val lp = binding.ypayContactItemRadio.layoutParams
                        lp.width = this.animatedValue as Int
                        binding.ypayContactItemRadio.layoutParams = lp
                    }
                    start()

                    // Snaps to the exact collapsed width and switches the number to MASKED once
                    // the animation ends.
                    doOnEnd {
                        val lp = binding.ypayContactItemRadio.layoutParams
                        lp.width = cardInputView()
                            .resources
                            .getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_collapsed_width)
                        binding.ypayContactItemRadio.layoutParams = lp
                        binding.ypayContactItemRadio.state = CardNumberInput.State.MASKED
                    }
                }

                cardNumberUi.binding.ypayNfcIcon.clearFocus()
                if (!expirationDateUi.isValid) {
                    expirationDateUi.requestFocus()
                    // Focus goes to the date's inner view, and the soft keyboard request is posted
                    // so it runs after the focus change.
                    expirationDateUi.binding.ypayNfcIcon.let { view ->
                        view.requestFocus()
                        view.post {
                            val imm = ContextCompat
                                .getSystemService(view.context, InputMethodManager::class.java)
                            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                } else {
                    // With a date that is already valid, the cursor skips ahead to the CVN.
                    cvnUi.gainFocus()
                }
            }
            // Expand the card number back and hide the expiration date and CVN
            !newStateDetails && !oldStateNumber -> {
                showCvnAndDate(false)

                // Hides the error text and restores the full number before it widens again.
                binding.run { ypayContactName to ypayContactItemRadio }.apply {
                    first.visibility = View.GONE
                    second.state = CardNumberInput.State.FULL

                    ValueAnimator.ofInt(
                        second.width,
                        cardInputView().resources.getDimensionPixelSize(
                            R.dimen.paymentsdk_prebuilt_card_number_input_expanded_width
                        )
                    ).apply {
                        duration = animationDuration
                        interpolator = DecelerateInterpolator()
                        addUpdateListener {
                            val lp = binding.ypayContactItemRadio.layoutParams
                            lp.width = this.animatedValue as Int
                            binding.ypayContactItemRadio.layoutParams = lp
                        }
                        start()

                        doOnEnd {
                            val lp = binding.ypayContactItemRadio.layoutParams
                            lp.width = cardInputView()
                                .resources
                                .getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_card_number_input_expanded_width)
                            binding.ypayContactItemRadio.layoutParams = lp
                        }
                    }
                }
            }
        }

        // The listener sees the old state first; `state` holds the new value only after it
        // returns.
        onStateChangeListener?.invoke(state, newState)
        state = newState
    }
}
