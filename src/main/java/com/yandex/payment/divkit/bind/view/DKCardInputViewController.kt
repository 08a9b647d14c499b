/*
 * Coordinates a card-number field, an expiration-date field and a CVN field taken from one layout
 * binding, and moves a four-value CardInput.State between a number step and a details step.
 * Callbacks set in init send field changes into updateState, validateScreen and handleErrors,
 * which notify whichever optional listeners the owner has assigned. updateState is where the shown
 * code changes state: it shows or hides the date and CVN views and animates the number field's
 * width between a collapsed and an expanded size. getCardData builds a NewCard only when all three
 * fields validate.
 */
package com.yandex.payment.divkit.bind.view

import com.yandex.payment.sdk.ui.logic.`InputEvent$ButtonPressed`
import com.yandex.payment.sdk.ui.logic.`InputEvent$Complete`
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.material.showSoftKeyboard
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.yandex.browser.books.databinding.BooksLibraryBinding
import com.yandex.payment.sdk.core.data.PaymentSystem
import com.yandex.payment.sdk.core.utils.toPublic
import com.yandex.payment.sdk.ui.CardInput
import com.yandex.payment.sdk.ui.logic.InputEvent
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.CardTypes
import com.yandex.xplat.payment.sdk.CardValidators
import com.yandex.xplat.payment.sdk.NewCard
import com.yandex.yazeka.R

/**
 * noCvvMirEnabled is passed to the CVN input and is also used in showCvnAndDate to decide whether
 * the CVN view appears at all.
 */
class DKCardInputViewController(
    val binding: BooksLibraryBinding,
    cardValidators: CardValidators,
    enableDebranding: Boolean,
    val noCvvMirEnabled: Boolean
) {

    /**
     * These unchecked casts throw ClassCastException at construction if the bound layout holds
     * different view types.
     */
    val cardNumberUi: DKCardNumberInput = binding.booksLibraryRoot as DKCardNumberInput
    val expirationDateUi: DKExpirationDateInput = binding.topToolbarRootStub as DKExpirationDateInput
    val cvnUi: DKCvnInput = binding.readerBottomBarPlayer as DKCvnInput
    val scannerButton: AppCompatImageView = cardNumberUi.scannerImageView as AppCompatImageView
    val clearInputButton: AppCompatImageView = cardNumberUi.clearInputView as AppCompatImageView
    /**
     * Read once from an integer resource; both width animations in updateState use it as their
     * duration.
     */
    val animationDuration: Long = (binding.rootView as DKCardInputViewImpl).resources.getInteger(R.integer.paymentsdk_prebuilt_card_number_animation_duration).toLong()

    /**
     * Starts on the number step; updateState compares against it so that requesting the current
     * state does nothing.
     */
    var state: CardInput.State = CardInput.State.CARD_NUMBER

    var inputEventListener: ((InputEvent) -> Unit)? = null

    var onStateChangeListener: ((CardInput.State, CardInput.State) -> Unit)? = null

    var maskedCardNumberListener: ((String?) -> Unit)? = null

    var cardPaymentSystemListener: ((PaymentSystem?) -> Unit)? = null

    var errorStateListener: ((InputErrorState) -> Unit)? = null

    /**
     * Copied into NewCard.saveCard by getCardData.
     */
    var saveCardOnPayment: Boolean = false

    init {
        with(cardNumberUi) {
            this.enableDebranding = enableDebranding

            validator = cardValidators.numberValidator

            // A complete number moves to CARD_NUMBER_VALID and publishes a BIN-masked number; an
            // incomplete one falls back to CARD_NUMBER and publishes null.
            onFinish = { complete ->
                if (complete) {
                    inputEventListener?.invoke(`InputEvent$Complete`(1))
                    updateState(CardInput.State.CARD_NUMBER_VALID)
                    maskedCardNumberListener?.invoke(CardField.maskCardNumberWithBin(cardNumber))
                } else {
                    updateState(CardInput.State.CARD_NUMBER)
                    maskedCardNumberListener?.invoke(null)
                }
            }
            // The scanner is hidden on every emptiness change; in the shown code, only the end of
            // the expand animation makes it visible again.
            onEmpty = { empty ->
                clearInputButton.isVisible = !empty
                scannerButton.isVisible = false
            }
            // The detected card type goes to the CVN input, and its payment system is reported in
            // public form.
            onCardTypeChangedListener = { cardType ->
                cvnUi.cardType = cardType
                cardPaymentSystemListener?.invoke(cardType.paymentSystem.toPublic())
            }
            onFocus = { _, _ ->
                handleErrors()
            }

            callback = {
                handleErrors()
            }
            // The keyboard action on the number field tries to advance to the details step.
            onKeyboardAction = {
                proceedToCardDetails()
            }
        }

        with(expirationDateUi) {
            validator = cardValidators.expirationDateValidator

            // For example, a date that is valid and fully typed moves focus to the CVN and emits
            // Complete(2), while an invalid date only re-runs validateScreen.
            callback = { complete ->
                val valid = isValid()
                if (valid && complete) {
                    cvnUi.gainFocus()
                }
                if (valid) {
                    inputEventListener?.invoke(`InputEvent$Complete`(2))
                }
                validateScreen()
            }
            onKeyboardAction = { cvnUi.gainFocus() }
        }

        with(cvnUi) {
            validator = cardValidators.cvnValidator
            this.noCvvMirEnabled = this@DKCardInputViewController.noCvvMirEnabled
            // validate() returning null counts as valid here, as it does in getCardData and
            // validateScreen.
            callback = {
                if (validate() == null) {
                    inputEventListener?.invoke(`InputEvent$Complete`(3))
                }
                validateScreen()
            }
            // If the system service is missing, the as? cast leaves manager null and the hide call
            // is skipped.
            onKeyboardAction = {
                // Hide the soft keyboard
                val rootView = this@DKCardInputViewController.binding.rootView as DKCardInputViewImpl
                val manager = rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(rootView.windowToken, 0)
            }
        }

        with(clearInputButton) {
            isVisible = cardNumberUi.cardNumber.isNotEmpty()
            // Resets the number input to its full, empty, not-ready form, then refocuses it and
            // opens the keyboard so the user can type again at once.
            setOnClickListener {
                cardNumberUi.state = DKCardNumberInput.State.FULL
                cardNumberUi.backedText = null
                (cardNumberUi.binding.stop as EditText).setText(null)
                cardNumberUi.ready = false

                cardNumberUi.requestFocus()
                (cardNumberUi.binding.stop as EditText).showSoftKeyboard()
            }
        }

        with(scannerButton) {
            isVisible = false
            // The scanner button only emits a ButtonPressed event; the owner's inputEventListener
            // decides what happens next.
            setOnClickListener { inputEventListener?.invoke(`InputEvent$ButtonPressed`()) }
        }
    }

    /**
     * Uses the same three validity checks as validateScreen, so it returns non-null exactly when
     * those checks would give CARD_DETAILS_VALID.
     */
    fun getCardData(): NewCard? = if (cardNumberUi.ready && expirationDateUi.isValid()
        && cvnUi.validate() == null) {
        NewCard(
            expirationMonth = expirationDateUi.expirationMonth,
            expirationYear = expirationDateUi.expirationYear,
            cvn = cvnUi.cvn,
            cardNumber = cardNumberUi.cardNumber,
            saveCard = saveCardOnPayment
        )
    } else {
        null
    }

    fun handleErrors() {
        val cvnHasError = cvnUi.hasError
        val expirationHasError = expirationDateUi.hasError
        val cardNumberHasError = cardNumberUi.hasError

        // Checks run in priority order, and a card-number error counts only on the number step.
        // For example, in CARD_DETAILS with number and date errors but no CVN error, the result is
        // DateError.
        errorStateListener?.invoke(when {
            (state == CardInput.State.CARD_NUMBER || state == CardInput.State.CARD_NUMBER_VALID) && cardNumberHasError -> InputErrorState.CardNumberError
            cvnHasError && expirationHasError -> InputErrorState.DateAndCvnError
            cvnHasError -> InputErrorState.CvnError
            expirationHasError -> InputErrorState.DateError
            else -> InputErrorState.None
        })
    }

    /**
     * Advances only from CARD_NUMBER_VALID. Already valid details go straight to
     * CARD_DETAILS_VALID; otherwise the state becomes CARD_DETAILS and errors are reported. From
     * any other state the keyboard is just hidden.
     */
    fun proceedToCardDetails() {
        if (state == CardInput.State.CARD_NUMBER_VALID) {
            if (expirationDateUi.isValid() && cvnUi.validate() == null) {
                updateState(CardInput.State.CARD_DETAILS_VALID)
                cvnUi.gainFocus()
            } else {
                updateState(CardInput.State.CARD_DETAILS)
                handleErrors()
            }
        } else {
            // Hide the soft keyboard
            val rootView = binding.rootView as DKCardInputViewImpl
            val manager = rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(rootView.windowToken, 0)
        }
    }

    fun showCvnAndDate(show: Boolean) {
        val cardType = CardTypes.cardTypeFromCardNumber(cardNumberUi.cardNumber)
        val processedCardType = CardTypes.cardTypeByPaymentSystem(cardType.paymentSystem, noCvvMirEnabled)
        // A card type whose cvvLength is 0 keeps the CVN view hidden even when show is true; the
        // two Space views follow show alone.
        val isShort = processedCardType.cvvLength == 0

        (binding.topToolbarRootStub as DKExpirationDateInput).isVisible = show
        (binding.readerBottomBarPlayer as DKCvnInput).isVisible = show && !isShort
        (binding.libraryRoot as Space).isVisible = show
        (binding.emptyLibraryStub as Space).isVisible = show
    }

    /**
     * Moves to newState and, when it crosses between the number step and the details step, runs
     * the matching view changes and width animation.
     */
    fun updateState(newState: CardInput.State) {
        val oldState = state
        if (newState == oldState) {
            return
        }

        // For example, CARD_NUMBER_VALID to CARD_DETAILS is a forward crossing, while CARD_DETAILS
        // to CARD_DETAILS_VALID sets neither flag and only notifies the listener and stores the
        // state.
        val fromNumberToDetails = ((newState == CardInput.State.CARD_DETAILS || newState == CardInput.State.CARD_DETAILS_VALID)
                && (oldState == CardInput.State.CARD_NUMBER || oldState == CardInput.State.CARD_NUMBER_VALID))

        val fromDetailsToNumber = (!(newState == CardInput.State.CARD_DETAILS || newState == CardInput.State.CARD_DETAILS_VALID)
                && !(oldState == CardInput.State.CARD_NUMBER || oldState == CardInput.State.CARD_NUMBER_VALID))

        if (fromNumberToDetails) {
            showCvnAndDate(true)
            clearInputButton.isVisible = false

            // Animates the number field from its current width down to the collapsed dimension,
            // writing each frame into its layout params.
            ValueAnimator.ofInt(cardNumberUi.width, (binding.rootView as DKCardInputViewImpl).resources.getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_dk_card_number_input_collapsed_width)).apply {
                duration = animationDuration
                interpolator = DecelerateInterpolator()
                addUpdateListener { valueAnimator ->
                    (binding.booksLibraryRoot as DKCardNumberInput).updateLayoutParams<ViewGroup.LayoutParams> {
                        width = valueAnimator.animatedValue as Int
                    }
                }
                start()
            }.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Sets the exact collapsed width in case the last frame fell short, and switches
                // the number field to MASKED only after the shrink ends.
                override fun onAnimationEnd(animation: Animator) {
                    (binding.booksLibraryRoot as DKCardNumberInput).updateLayoutParams<ViewGroup.LayoutParams> {
                        width = (binding.rootView as DKCardInputViewImpl).resources.getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_dk_card_number_input_collapsed_width)
                    }
                    cardNumberUi.state = DKCardNumberInput.State.MASKED
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })

            (cardNumberUi.binding.stop as EditText).clearFocus()
            // A date that is already valid sends focus straight to the CVN; otherwise the date
            // field takes focus and the keyboard.
            if (expirationDateUi.isValid()) {
                cvnUi.gainFocus()
            } else {
                expirationDateUi.requestFocus()
                (expirationDateUi.binding.ypayNfcIcon as EditText).showSoftKeyboard()
            }
        } else if (fromDetailsToNumber) {
            showCvnAndDate(false)
            // The number field switches to FULL before widening, while the forward path masks it
            // only after shrinking.
            cardNumberUi.state = DKCardNumberInput.State.FULL

            ValueAnimator.ofInt(cardNumberUi.width, (binding.rootView as DKCardInputViewImpl).resources.getDimensionPixelSize(R.dimen.paymentsdk_prebuilt_dk_card_number_input_expanded_width)).apply {
                duration = animationDuration
                interpolator = DecelerateInterpolator()
                addUpdateListener { valueAnimator ->
                    (binding.booksLibraryRoot as DKCardNumberInput).updateLayoutParams<ViewGroup.LayoutParams> {
                        width = valueAnimator.animatedValue as Int
                    }
                }
                start()
            }.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // The width ends as MATCH_PARENT rather than the expanded dimension, and exactly
                // one of the clear and scanner buttons is left visible.
                override fun onAnimationEnd(animation: Animator) {
                    (binding.booksLibraryRoot as DKCardNumberInput).updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    clearInputButton.isVisible = cardNumberUi.cardNumber.isNotEmpty()
                    scannerButton.isVisible = !clearInputButton.isVisible
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        // Listeners receive the old state and then the new one before state is written, so reading
        // state inside the listener still gives the old value.
        onStateChangeListener?.invoke(state, newState)

        state = newState
    }

    /**
     * Runs after date and CVN changes. Called while on the number step, it always returns a
     * details state, so it also starts the collapse animation.
     */
    fun validateScreen() {
        val isCardNumberValid = cardNumberUi.ready
        val isExpirationValid = expirationDateUi.isValid()
        val isCvnValid = cvnUi.validate() == null

        updateState(if (isCardNumberValid && isExpirationValid && isCvnValid) {
            CardInput.State.CARD_DETAILS_VALID
        } else {
            CardInput.State.CARD_DETAILS
        })

        handleErrors()
    }

}
