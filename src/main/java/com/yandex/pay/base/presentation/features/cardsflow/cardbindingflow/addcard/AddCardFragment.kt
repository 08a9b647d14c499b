/*
 * Runs the add-card screen: card number, expiration date and CVV inputs, a back button, a bottom
 * main button and an NFC hint popup. Both view models are built from a card binding component
 * created through the nearest IActivityComponentHost and scoped to the add_card_graph back stack
 * entry. onViewCreated wires listeners that pass typing, focus changes, taps and NFC results to
 * AddCardViewModel. render turns each SingleAddCardState into locking, button label and click,
 * input step and error label. sideEffect applies focus requests coming back from the view model,
 * so focus moves follow a round trip: listener, view model, then effect.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import android.content.Context
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.os.Bundle
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SingleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.pay.di.sdk.`DaggerSdkComponent$CardBindingComponentImpl`
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

internal class AddCardFragment : BaseFragment<SingleAddCardState, AddCardSideEffect>(
    layoutId = R.layout.ypay_fragment_addcard,
), BottomSheetFragment, BottomSheetResultSetter {
    /**
     * View binding for the inflated layout; every view reference in listeners, render and
     * sideEffect goes through it.
     */
    val binding by viewBinding(YpayFragmentAddcardBinding::bind)

    /**
     * Screen view model; its component is looked up on the graph entry, but the
     * ViewModelSavedStateFactory below is owned by this fragment, so the view model lives only as
     * long as the fragment.
     */
    override val viewModel: AddCardViewModel by viewModels {
        val backStackEntry = findNavController().getBackStackEntry(R.id.add_card_graph)
        val component = ScopedComponentDelegate(backStackEntry) {
            findCardBindingComponent()
        }.value
        // The cast to the concrete component type is what exposes factoryProvider2; a component of
        // any other type fails here with ClassCastException.
        val factory = (component as `DaggerSdkComponent$CardBindingComponentImpl`).factoryProvider2.get() as AddCardViewModel_Factory_Impl
        // The saved state handle comes from the current back stack entry and is null when there is
        // no current entry.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { _ -> factory.create() }
    }

    // Shared with the other screens of the card adding graph
    private val addCardGraphViewModel: AddCardViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.add_card_graph) },
    ) {
        // Same component lookup as the screen view model, but reaching factoryProvider for the
        // graph view model factory.
        val backStackEntry = findNavController().getBackStackEntry(R.id.add_card_graph)
        val component = ScopedComponentDelegate(backStackEntry) {
            findCardBindingComponent()
        }.value
        val factory = (component as `DaggerSdkComponent$CardBindingComponentImpl`).factoryProvider.get() as AddCardViewModelGraph_Factory_Impl
        // The factory owner is the graph entry, matching ownerProducer, so the instance outlives
        // this fragment while the graph stays on the back stack.
        ViewModelSavedStateFactory(
            findNavController().getBackStackEntry(R.id.add_card_graph),
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { _ -> factory.create() }
    }

    // Looks for the component host among the parent fragments first, then in the activity
    private fun findCardBindingComponent() = run {
        // Walks up the parent chain and stops at the first parent that is a host; a null parent
        // means none of the ancestors matched.
        var parent = parentFragment
        while (parent != null && parent !is IActivityComponentHost) {
            parent = parent.parentFragment
        }
        // With no host in fragments or activity, error throws IllegalStateException naming this
        // class.
        val host = parent as? IActivityComponentHost
            ?: activity as? IActivityComponentHost
            ?: error(
                "No IActivityComponentHost was found for %s"
                    .format(AddCardFragment::class.java.canonicalName)
            )
        (host.component as ActivityComponent).cardBindingComponentFactory().create()
    }

    override fun onResume() {
        super.onResume()
        // Restores the focus of the field that was focused last
        when (viewModel.lastFocused.ordinal) {
            0 -> viewModel.gainFocusNumber()
            1 -> viewModel.gainFocusExpirationDate()
            2 -> viewModel.gainFocusCvv()
            3 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAnimationSharedElement(this)

        // The key must equal the one the NFC screen posts its result under, or this listener never
        // fires. The scanned number and date are pushed into the fields first, then the view model
        // is told, so it sees filled inputs.
        setFragmentResultListener(
            "nfc_fragment_request_key",
            viewModel.nfcFeature.nfcResultListener { result ->
                binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(result.cardNumber)
                binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(result.date)
                viewModel.nfcResultReceived()
            }
        )

        binding.ypayCardInputView.apply {
            cardNumberInput
                .binding
                .ypayPanInputText
                .addTextChangedListener(viewModel.getCardNumberTextWatcher())
            // The listener returns true, so the masked view consumes every touch itself; only the
            // release (ACTION_UP) asks the view model to focus the number field, once per tap.
            cardNumberInput
                .binding
                .ypayPanInputTextMasked
                .setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        viewModel.gainFocusNumber()
                    }

                    true
                }
            // Installs the date field's own filters before its text and focus listeners are
            // attached.
            cardExpirationDateInput.setInputFilters()
            cardExpirationDateInput
                .binding
                .ypayExpirationDateInputText
                .addTextChangedListener(viewModel.getDateChangeListener())
            cardExpirationDateInput
                .binding
                .ypayExpirationDateInputText
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) viewModel.gainFocusExpirationDate()
                }
            // CVV input is capped at CVV_LENGTH_MAX characters by the length filter.
            cardCvvInput.binding.ypayCvnInputText.apply {
                filters = arrayOf(InputFilter.LengthFilter(CVV_LENGTH_MAX))
                // Every change marks the form as modified; only reaching exactly 4 characters
                // moves on, so a 3-digit code stays in the field until the user moves.
                addTextChangedListener { text ->
                    viewModel.fieldModified()
                    if (text?.length == CVV_LENGTH_MAX) {
                        viewModel.nextField()
                    }
                }
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.gainFocusCvv()
                    }
                }
            }
        }

        binding.ypayBackButton.apply {
            setOnClickListener { viewModel.back() }
            setAccessibilityNodeClass(Button::class.java)
        }

        // Any touch on the root tries to hide the NFC hint; the view model is told only when
        // disappearWithAnim reports it actually started hiding.
        binding.root.setInterceptTouchListener {
            if (binding.ypayNfcPopupHint.disappearWithAnim()) {
                viewModel.disappearNfcPopup()
            }
        }
    }

    override fun render(state: SingleAddCardState): Unit = with(binding) {
        // Destructured by position from addCardUiState; the fourth component is not used here.
        val (step, buttonState, inputState, _, cardInputOptionsState) = state.addCardUiState

        // The screen is locked only while the card binding step is Processing; every other step
        // leaves inputs and back button usable.
        val locked = step is AddCardStep.CardBinding &&
            step.state == AddCardStep.CardBinding.Step.Processing
        ypayCardInputView.setLocked(locked)
        ypayBackButton.setLocked(locked)
        ypayCardInputStateTextView.apply {
            setLocked(locked)
            // Set after setLocked so the state text view stays non-clickable whatever locking did.
            isClickable = false
        }

        ypayCardInputView.updateScanAction(cardInputOptionsState.nfcOptionEnabled) {
            // The click runs nfcOptionClicked in a coroutine tied to the view lifecycle, so it is
            // cancelled if the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.nfcOptionClicked()
            }
        }

        // For AddCard with an action, the click runs it when enabled and otherwise highlights
        // validation errors; e.g. a disabled AddCard tap shows errors instead of doing nothing.
        // Other states fall back to mainButtonAction, and a null there makes the tap a no-op.
        val cachedClick: (() -> Unit)? = when {
            buttonState is MainButtonState.AddCard && buttonState.action != null -> {
                {
                    if (buttonState.isEnabled) buttonState.action.invoke()
                    else viewModel.highlightValidationErrors()
                }
            }
            else -> buttonState.mainButtonAction
        }

        ypayBottomButton.apply {
            updateState(buttonState.mainButtonState)
            // The label follows the button state; DateFocused shows the CVV prompt with the
            // security code name only when enabled, otherwise the date prompt.
            this.state = this.state.copy(
                label = when (buttonState) {
                    is MainButtonState.Initial ->
                        getString(R.string.ypay_payment_addcard_empty)
                    is MainButtonState.FlowToDetails ->
                        getString(R.string.ypay_continue)
                    is MainButtonState.CardCheck ->
                        getString(R.string.ypay_addcard_card_check)
                    is MainButtonState.AddCard ->
                        getString(R.string.ypay_addcard_confirm_card_and_pay)
                    is MainButtonState.DateFocused -> {
                        if (buttonState.isEnabled) {
                            getString(
                                R.string.ypay_payment_addcard_input_cvv,
                                getString(inputState.securityCodeStringRes),
                            )
                        } else {
                            getString(R.string.ypay_payment_addcard_input_date)
                        }
                    }
                    is MainButtonState.CVVFocused -> getString(
                        R.string.ypay_payment_addcard_input_cvv,
                        getString(inputState.securityCodeStringRes),
                    )
                },
            )
            // The click handler is replaced on each render, so it always uses the latest button
            // state.
            setOnClickListener { cachedClick?.invoke() }
        }

        ypayCardInputView.apply {
            setSecurityCodeType(inputState.securityCodeStringRes)
            when (step) {
                is AddCardStep.CardNumber -> {
                    updateCardNumberInput(inputState)
                    // Keyboard action mapping: FlowToDetails uses its action; enabled AddCard uses
                    // the error-aware wrapper or mainButtonAction; disabled AddCard and all other
                    // states get no action.
                    updateEditorActions(
                        when (buttonState) {
                            is MainButtonState.FlowToDetails -> buttonState.action
                            is MainButtonState.AddCard -> if (buttonState.isEnabled) {
                                if (buttonState.action != null) {
                                    {
                                        if (buttonState.isEnabled) buttonState.action.invoke()
                                        else viewModel.highlightValidationErrors()
                                    }
                                } else {
                                    buttonState.mainButtonAction
                                }
                            } else {
                                null
                            }
                            else -> null
                        }
                    )
                    // In the number step the text state is reset to Initial and the number field
                    // is focused on every render.
                    updateCardNumberTextState(AddCardStep.CardBinding.Step.Initial)
                    switchToCardNumber()
                    gainFocusNumber()
                }
                is AddCardStep.CardDetails -> {
                    updateCardNumberInput(inputState)
                    updateCardNumberTextState(AddCardStep.CardBinding.Step.Processing)
                    // Same keyboard action mapping as the card number step.
                    updateEditorActions(
                        when (buttonState) {
                            is MainButtonState.FlowToDetails -> buttonState.action
                            is MainButtonState.AddCard -> if (buttonState.isEnabled) {
                                if (buttonState.action != null) {
                                    {
                                        if (buttonState.isEnabled) buttonState.action.invoke()
                                        else viewModel.highlightValidationErrors()
                                    }
                                } else {
                                    buttonState.mainButtonAction
                                }
                            } else {
                                null
                            }
                            else -> null
                        }
                    )
                    switchToCardDetails()
                }
                is AddCardStep.CardBinding -> {
                    updateCardNumberTextState(AddCardStep.CardBinding.Step.Processing)
                    updateCardNumberInput(inputState)
                    when (step.state) {
                        AddCardStep.CardBinding.Step.Initial -> {}
                        // During Processing the keyboard is hidden using the root window token and
                        // focus is cleared, so no field keeps input while the screen is locked.
                        AddCardStep.CardBinding.Step.Processing -> {
                            val rootView = this@AddCardFragment.binding.root
                            val imm = rootView.context.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                            imm.hideSoftInputFromWindow(rootView.windowToken, 0)
                            clearFocus()
                        }
                    }
                    switchToCardDetails()
                }
            }
        }

        ypayCardInputErrorLabel.apply {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when errors appear or go.
            resolveValidationErrorLabel(inputState)?.let {
                text = it
                visibility = View.VISIBLE
            } ?: run { visibility = View.INVISIBLE }
        }

        ypayCardInputView.highlightValidationErrors(inputState)

        // The hint appears only while it has not been shown before and NFC is enabled; the
        // visibility check keeps repeated renders from restarting the animation.
        if (!state.addCardUiState.userDetails.isPopupNfcHintShowed && cardInputOptionsState.nfcOptionEnabled) {
            if (ypayNfcPopupHint.visibility != View.VISIBLE) {
                ypayNfcPopupHint.appearWithAnim()
            }
        } else {
            // Hidden directly only when the popup allows a visibility change.
            if (ypayNfcPopupHint.canChangeVisibleState) {
                ypayNfcPopupHint.visibility = View.GONE
            }
        }
    }

    override fun sideEffect(effect: AddCardSideEffect): Unit = with(binding.ypayCardInputView) {
        when (effect) {
            is AddCardSideEffect.GainFocusNumber -> gainFocusNumber()
            is AddCardSideEffect.GainFocusExpirationDate -> {
                // Focus is requested first and the cursor moved in a posted task, so it is placed
                // at the end after focus handling has run.
                val view = cardExpirationDateInput.binding.ypayExpirationDateInputText
                view.requestFocus()
                view.post { view.setCursorLast() }
            }
            is AddCardSideEffect.GainFocusCvv -> {
                val view = cardCvvInput.binding.ypayCvnInputText
                view.requestFocus()
                view.post { view.setCursorLast() }
            }
        }
    }

    private companion object {
        /**
         * Bounds both the CVV length filter and the auto-advance check.
         */
        const val CVV_LENGTH_MAX = 4
    }
}
