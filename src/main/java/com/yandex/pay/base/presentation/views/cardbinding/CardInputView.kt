/*
 * Lays out card entry with three child inputs (number, expiry, CVV) and a scan icon, and moves
 * between two arrangements by applying ConstraintSets cloned from two layout files.
 * isExpandedNumber records the arrangement in use, so switchToCardNumber and switchToCardDetails
 * apply a set only when the state actually changes. The scan icon needs both a reported
 * availability (isScanAvailable) and the expanded arrangement. Locking, security code type and the
 * Done editor action are passed through to all three inputs.
 */
package com.yandex.pay.base.presentation.views.cardbinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.runLayoutChangesAnimation
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.yazeka.R

public class CardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * True while the expanded set is applied; init sets it to true because the inflated layout is
     * the expanded one.
     */
    private var isExpandedNumber: Boolean
    /**
     * Kept so that setFullMode can bring the icon back after the collapsed mode has hidden it.
     */
    private var isScanAvailable: Boolean = false

    public val cardNumberInput: CardNumberInput
    public val cardExpirationDateInput: ExpirationDateInput
    public val cardCvvInput: CvvInput

    private val binding: YpayViewCardInputBinding
    /**
     * Cloned from the same layout that init inflates, so applying it restores the starting
     * arrangement.
     */
    private val expandedConstrainSet: ConstraintSet =
        ConstraintSet().apply { clone(context, R.layout.ypay_view_card_input) }
    /**
     * ConstraintSet.applyTo matches constraints to children by view id, so this layout must use
     * the same ids as the inflated one.
     */
    private val collapsedCardInput: ConstraintSet =
        ConstraintSet().apply {
            clone(
                context,
                R.layout.ypay_view_card_input_collapsed_card_number
            )
        }
    /**
     * The platform's long animation time in milliseconds.
     */
    private val animationDuration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()

    init {
        // Inflated without attaching and then added, so binding.root is this child, not the
        // CardInputView itself.
        val root = LayoutInflater.from(context).inflate(R.layout.ypay_view_card_input, this, false)
        addView(root)
        binding = YpayViewCardInputBinding.bindCardInput(root)
        isExpandedNumber = true

        cardNumberInput = binding.ypayCardNumberInput
        cardExpirationDateInput = binding.ypayCardExpirationDateInput
        cardCvvInput = binding.ypayCardCvvInput

        // Hidden until updateScanAction reports that scanning is available.
        binding.ypayNfcIcon.isVisible = false
    }

    /**
     * Hides the icon whatever isScanAvailable says, because it has no place in the collapsed
     * arrangement.
     */
    private fun setCardOnlyMode() {
        // Throws ClassCastException unless the inflated layout's root is a ConstraintLayout.
        val root = binding.root as ConstraintLayout
        collapsedCardInput.applyTo(root)
        binding.ypayNfcIcon.isVisible = false
        root.runLayoutChangesAnimation(animationDuration)
    }

    private fun setFullMode() {
        val root = binding.root as ConstraintLayout
        expandedConstrainSet.applyTo(root)
        binding.ypayNfcIcon.isVisible = isScanAvailable
        root.runLayoutChangesAnimation(animationDuration)
    }

    internal fun gainFocusNumber() {
        // Focuses the editable number field, not the masked one.
        cardNumberInput.binding.ypayPanInputText.run {
            requestFocus()
            // Show the soft keyboard once the field is attached and focused
            post {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    public fun setLocked(locked: Boolean) {
        (binding.ypayCardBindingLayout as View).setLocked(locked)
        cardNumberInput.setLocked(locked)
        cardCvvInput.setLocked(locked)
        cardExpirationDateInput.setLocked(locked)
    }

    internal fun setSecurityCodeType(@StringRes type: Int) {
        cardCvvInput.setSecurityCodeType(type)
    }

    /**
     * Returns early if already expanded. For example, a second call in a row does not re-apply the
     * set or rerun the animation.
     */
    internal fun switchToCardNumber() {
        if (isExpandedNumber) {
            return
        }
        isExpandedNumber = true

        setFullMode()
    }

    internal fun switchToCardDetails() {
        if (!isExpandedNumber) {
            return
        }
        isExpandedNumber = false

        setCardOnlyMode()
    }

    /**
     * Sets the masked text to the last four characters of the card number. For example,
     * "4111111111111111" gives "1111"; a shorter number is used whole and an empty one gives "".
     * The same network icon goes at the start of both fields, and the zeros clear the other three
     * drawables.
     */
    internal fun updateCardNumberInput(details: CardInputDetails) {
        cardNumberInput.run {
            val lastDigits = details.cardNumberField.cardNumber.takeLast(4)
            textFieldValueMasked = String.format("%s", lastDigits)
            binding.ypayPanInputText.run {
                // Moves the cursor to the end of the editable field's current text.
                text?.let { setSelection(it.length) }
                setCompoundDrawablesRelativeWithIntrinsicBounds(details.networkImageRes, 0, 0, 0)
            }
            binding.ypayPanInputTextMasked.run {
                setCompoundDrawablesRelativeWithIntrinsicBounds(details.networkImageRes, 0, 0, 0)
            }
        }
    }

    /**
     * Exactly one of the two number fields is meant to be shown: COMMON shows the editable field
     * and MASKED shows the masked one.
     */
    internal fun updateCardNumberTextState(textState: TextState) {
        when (textState) {
            TextState.COMMON -> {
                cardNumberInput.binding.ypayPanInputText.isVisible = true
                cardNumberInput.binding.ypayPanInputTextMasked.hide()
            }
            TextState.MASKED -> {
                cardNumberInput.binding.ypayPanInputText.hide()
                cardNumberInput.binding.ypayPanInputTextMasked.isVisible = true
            }
        }
    }

    /**
     * Replaces any earlier editor listeners on all three fields with a fresh one that wraps the
     * same action.
     */
    internal fun updateEditorActions(action: () -> Unit) {
        binding.ypayCardNumberInput.binding.ypayPanInputText.setOnEditorActionListener(
            editorActionListener(action)
        )
        binding.ypayCardExpirationDateInput.binding.ypayExpirationDateInputText.setOnEditorActionListener(
            editorActionListener(action)
        )
        binding.ypayCardCvvInput.binding.ypayCvnInputText.setOnEditorActionListener(
            editorActionListener(action)
        )
    }

    /**
     * Consumes only IME_ACTION_DONE by returning true. Other actions return false, so the
     * platform's default handling still runs.
     */
    private fun editorActionListener(action: () -> Unit) =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                action()
                true
            } else {
                false
            }
        }

    /**
     * Example: with available true while collapsed, the icon stays hidden until setFullMode shows
     * it. The click listener is installed even when available is false.
     */
    public fun updateScanAction(
        available: Boolean,
        callback: () -> Unit
    ) = with(binding) {
        ypayNfcIcon.isVisible = available && isExpandedNumber
        isScanAvailable = available
        ypayNfcIcon.setOnAwaitClickListener { callback() }
    }

    // Which of the two card number fields is shown: the editable one or the masked one
    internal enum class TextState {
        COMMON,
        MASKED,
    }
}
