/*
 * A labelled text field whose hint moves between two ConstraintSet layouts, one for empty text and
 * one for non-empty text, and whose error line and clear button follow the current state. Every
 * text change goes through the text watcher to update and then to fieldHandler. Focus changes also
 * re-run update with the stored state. The shared fields state and hasFocus decide the layout, the
 * hint style and whether the clear button shows. Layout changes made in update are animated by a
 * short AutoTransition.
 */
package com.yandex.pay.base.presentation.views.contact

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.addTextChangedListener
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.yandex.pay.base.databinding.YpayViewContactFieldInputEmptyBinding
import com.yandex.pay.core.design.`R$styleable`
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClassInfo
import com.yandex.yazeka.R

/**
 * Field view component that is used for contact info fields.
 */
internal class ContactEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Snapshot that update renders; errorState defaults to Valid so a text-only state shows no
     * error.
     */
    data class EditTextState(
        val text: String,
        val errorState: ErrorState = ErrorState.Valid
    )

    /**
     * Receives every text change, including text set from code through update or the clear button.
     */
    var fieldHandler: ((String) -> Unit)? = null
    /**
     * Last state passed to update; the text watcher copies it, so an error stays shown while the
     * user types until a new state replaces it.
     */
    private var state = EditTextState(text = "")

    private val binding = YpayViewContactFieldInputEmptyBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val emptyStateConstraintSet = ConstraintSet()
    private val notEmptyStateConstraintSet = ConstraintSet()

    /**
     * Mirrors the input's focus; only used to decide whether the clear button is visible.
     */
    private var hasFocus = false

    init {
        // Both layouts are cloned once here; update only applies one or the other to the root.
        emptyStateConstraintSet.clone(context, R.layout.ypay_view_contact_field_input_empty)
        notEmptyStateConstraintSet.clone(context, R.layout.ypay_view_contact_field_input_not_empty)

        setupInputType(attrs)
        setupHint(attrs)

        binding.ypayContactFieldLayoutRoot.setOnClickListener {
            setFocused()
        }

        binding.ypayClearIndicator.setOnClickListener {
            // Clearing goes through the text watcher, which switches to the empty layout and sends
            // "" to fieldHandler.
            binding.ypayInputText.setText("")
        }

        binding.ypayInputHint.setOnClickListener {
            setFocused()
        }

        // The hint reports itself to accessibility services as an EditText, because tapping it
        // focuses the input.
        binding.ypayInputHint.setAccessibilityNodeClassInfo {
            it.className = EditText::class.java.name
        }

        binding.ypayInputText.setOnFocusChangeListener { _, hasFocus ->
            this.hasFocus = hasFocus
            // Re-renders the same state so the clear button appears or hides with focus.
            update(state)
        }

        binding.ypayInputText.clearAnimation()
        // Next is the default keyboard action; setDoneAction can switch it to Done.
        binding.ypayInputText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT

        // Calls update before fieldHandler, so the view already shows the new text when the
        // handler runs.
        binding.ypayInputText.addTextChangedListener { text ->
            update(state.copy(text = text?.toString() ?: ""))
            fieldHandler?.invoke(text?.toString() ?: "")
        }
    }

    fun setDoneAction(value: Boolean) {
        // Both branches keep IME_FLAG_NO_EXTRACT_UI and change only the action.
        if (value) {
            binding.ypayInputText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        } else {
            binding.ypayInputText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        }
    }

    private fun setupInputType(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(
            attrs,
            `R$styleable`.ContactEditText
        )

        // Index of the input type attribute in the ContactEditText styleable
        val inputTypeIndex = try {
            ta.getInt(1, 0)
        } finally {
            ta.recycle()
        }

        // The attribute value is an index into EditTextInputType.entries; any value outside that
        // range falls back to TEXT.
        val inputType = EditTextInputType.entries.getOrNull(inputTypeIndex) ?: EditTextInputType.TEXT

        when (inputType) {
            EditTextInputType.TEXT -> {
                binding.ypayInputText.inputType = InputType.TYPE_CLASS_TEXT
            }
            EditTextInputType.PHONE -> {
                binding.ypayInputText.inputType = InputType.TYPE_CLASS_PHONE
                binding.ypayInputText.addTextChangedListener(object : TextWatcher {

                    var isRunning = false
                    // True when the edit removes characters. For example, a backspace replaces 1
                    // character with 0, so count 1 > after 0.
                    var isDeleting = false
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        isDeleting = count > after
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // no operation
                    }

                    // Strips separators and reformats the number for display, skipped while deleting
                    override fun afterTextChanged(s: Editable?) {
                        // isRunning stops re-entry, because s.replace below triggers this callback
                        // again. While deleting, the text is left unformatted so the user can
                        // remove separators.
                        if (isRunning || isDeleting) {
                            return
                        }
                        isRunning = true

                        // Removes the listed separator characters, so "+7 (912)" becomes "7912"
                        // before phoneToUiStyle runs.
                        val cleanString = s.toString()
                            .replace("[-()+ #,./*;]".toRegex(), "")
                        val uiPhone = phoneToUiStyle(cleanString)

                        s?.replace(0, s.length, uiPhone)

                        isRunning = false
                    }
                })
            }
            EditTextInputType.EMAIL -> {
                binding.ypayInputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
    }

    private fun setupHint(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(
            attrs,
            `R$styleable`.ContactEditText
        )

        // Index of the hint text attribute in the ContactEditText styleable
        val hintText: String? = try {
            ta.getString(0)
        } finally {
            ta.recycle()
        }

        // A missing hint attribute gives an empty hint and an empty content description.
        binding.ypayInputHint.text = hintText ?: ""
        binding.ypayInputHint.contentDescription = hintText ?: ""
    }

    fun setFocused() {
        binding.ypayInputText.requestFocus()
        // Moves the cursor to the end of any existing text.
        binding.ypayInputText.setSelection(binding.ypayInputText.text.length)
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.showSoftInput(binding.ypayInputText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun update(state: EditTextState) {
        val text = state.text

        // Only sets text when it differs. Otherwise the setText, the text watcher and update would
        // call each other forever.
        if (text != binding.ypayInputText.text.toString()) {
            binding.ypayInputText.setText(text)
        }

        this.state = state
        if (text.isNotEmpty()) {
            notEmptyStateConstraintSet.applyTo(binding.ypayContactFieldLayoutRoot)
            binding.ypayInputHint.setTextAppearance(R.style.YPayTextAppearance_Text_S_Secondary)
        } else {
            emptyStateConstraintSet.applyTo(binding.ypayContactFieldLayoutRoot)
            binding.ypayInputHint.setTextAppearance(R.style.YPayTextAppearance_Text_M_Secondary)
        }

        // The clear button needs both non-empty text and focus.
        if (text.isNotEmpty() && hasFocus) {
            binding.ypayClearIndicator.visibility = View.VISIBLE
        } else {
            binding.ypayClearIndicator.hide()
        }

        setupErrorState(state.errorState)

        val transition: TransitionSet = AutoTransition().apply {
            setDuration(150)
        }
        // Animates the constraint and visibility changes applied above, over 150 ms.
        TransitionManager.beginDelayedTransition(binding.ypayContactFieldLayoutRoot, transition)
    }

    private fun setupErrorState(errorState: ErrorState) {
        when (errorState) {
            ErrorState.Valid -> {
                binding.ypayInputError.hide()
                // The hint colour goes back to secondary here and turns negative in the Error
                // branch.
                binding.ypayInputHint.setTextColor(context.getColor(R.color.ypay_text_secondary))
                binding.ypayInputError.text = ""
            }
            is ErrorState.Error -> {
                binding.ypayInputError.visibility = View.VISIBLE
                binding.ypayInputHint.setTextColor(context.getColor(R.color.ypay_text_negative))
                binding.ypayInputError.text = errorState.description
            }
        }
    }

    sealed interface ErrorState {
        data object Valid : ErrorState

        data class Error(val description: String) : ErrorState
    }
}
