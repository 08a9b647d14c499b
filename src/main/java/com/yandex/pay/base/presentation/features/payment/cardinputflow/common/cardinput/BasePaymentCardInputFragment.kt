/*
 * Builds the payment screen where a user types or scans a card, forwarding each input, focus and
 * click to the view model and redrawing the screen from the State it emits. onViewCreated attaches
 * listeners once: the text watchers, the focus and touch handlers, the NFC fragment-result
 * listener and the bottom bar and plus card callbacks. All of them report to viewModel or to the
 * action handlers. render then applies the whole State on every emission: avatar and order
 * summary, plus card visibility, locking, the main button text and action, which input section is
 * shown, validation errors and the NFC hint popup. sideEffect only moves focus and the cursor.
 * Subclasses supply the view model, the handlers and the two start hooks.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavType
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.databinding.YpayFragmentPaymentCardInputBinding
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPlusCardActionsHandler
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberTextState
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.base.presentation.views.payment.SummaryState
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.yazeka.R
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import io.ktor.http.getMainButtonAction
import io.ktor.http.getMainButtonState
import io.ktor.http.highlightValidationErrors
import io.ktor.http.resolveValidationErrorLabel
import kotlinx.coroutines.launch

/**
 * Abstract base for the card input screen, inflating the layout resource passed to BaseFragment;
 * concrete subclasses must provide every abstract member below.
 */
internal abstract class BasePaymentCardInputFragment :
    BaseFragment<State, AddCardSideEffect>(R.layout.ypay_fragment_payment_card_input) {

    /**
     * Reached from listeners, render and sideEffect alike; each of them reads the view tree
     * through this one binding.
     */
    val binding by viewBinding(YpayFragmentPaymentCardInputBinding::bind)

    /**
     * Narrowed to the card input view model so the fragment can call its NFC feature, text watcher
     * factories and focus and CVV callbacks.
     */
    abstract override val viewModel: BasePaymentCardInputViewModel

    abstract val avatarActionsHandler: IAvatarActionsHandler

    /**
     * Receives the plus points and license agreement clicks from the bottom bar.
     */
    abstract val bottomBarActionsHandler: IBottomBarActionsHandler

    abstract val cartActionsHandler: ICartActionsHandler

    /**
     * Gets the open plus card click after startAddPlusCard has already run.
     */
    abstract val plusCardActionsHandler: IPlusCardActionsHandler

    /**
     * Wires listeners once per view; super runs first so the base class setup happens before any
     * listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A result posted under this key carries a scanned card: its number and date are written
        // into the inputs, then the view model is told a scan was detected.
        setFragmentResultListener(
            "nfc_fragment_request_key",
            viewModel.nfcFeature.nfcResultListenerAdapter { result ->
                binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(result.cardNumber)
                binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(result.date)

                // Called only after both fields have been set, so the scan is reported once the
                // inputs hold the scanned values.
                viewModel.detectNfc()
            },
        )

        binding.ypayCardInputView.run {
            cardNumberInput.run {
                // The watcher comes from the view model, so formatting and validation of the typed
                // number happen there, not in the view.
                binding.ypayPanInputText.addTextChangedListener(viewModel.cardNumberTextWatcher())
                // The masked number field only records an autofill tap on ACTION_DOWN; returning
                // false leaves the touch unconsumed, so the view still gets its normal focus and
                // click handling.
                binding.ypayPanInputTextMasked.setOnTouchListener { _, motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            viewModel.trackAutofillInputClicked()
                        }
                        else -> {
                            // NOP
                        }
                    }

                    false
                }
            }

            cardExpirationDateInput.run {
                // Filters for the expiry field are installed before its watcher, so the watcher
                // sees only text the filters let through.
                setInputFilters()

                // Expiry text changes go to a watcher built by the view model, like the card
                // number.
                binding.ypayExpirationDateInputText.addTextChangedListener(
                    viewModel.expirationDateTextWatcher(),
                )

                // Only gaining focus is reported; losing focus triggers nothing.
                binding.ypayExpirationDateInputText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.onExpirationDateFocused()
                    }
                }
            }

            cardCvvInput.run {
                // Caps the CVV at four characters; pasting "12345" leaves "1234" in the field.
                binding.ypayCvnInputText.setFilters(
                    arrayOf(
                        InputFilter.LengthFilter(4),
                    ),
                )

                // Forwards the full CVV after each edit; a null Editable becomes an empty string,
                // so the view model always gets a non-null value.
                binding.ypayCvnInputText.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            viewModel.onCvvChanged(s?.toString().orEmpty())
                        }
                    },
                )

                binding.ypayCvnInputText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.onCvvFocused()
                    }
                }
            }
        }

        // Any touch on the content container tries to hide the NFC hint, and the view model is
        // notified only when disappearWithAnim returns true.
        binding.ypayContentContainer.setInterceptTouchListener {
            if (binding.ypayPaymentPopupNfcHint.disappearWithAnim()) {
                viewModel.onPopupNfcHintHidden()
            }
        }

        binding.ypayAvatarHandler.run {
            setOnClickListener {
                (avatarActionsHandler as BasePaymentCardInputViewModel).authFeature.startAuth()
            }
            // Accessibility services announce the avatar area as a button whose click action reads
            // as the relogin label.
            setAccessibilityNodeClassInfo {
                it.className = Button::class.java.name
                it.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        getString(R.string.ypay_accessibility_user_account_relogin),
                    ),
                )
            }
        }

        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }

        // Method references pass the handler functions straight to the bottom bar callbacks.
        binding.ypayBottomBar.run {
            setOnPlusPointsViewClick(bottomBarActionsHandler::openPlusPointsInfo)
            setOnLicenseClick(bottomBarActionsHandler::openLicenseAgreement)
        }

        // On a plus card click, startAddPlusCard runs first, then the handler gets the activity
        // and root view.
        binding.ypayOpenPlusCard.setOnClickListener(
            startPlusCardAction = {
                startAddPlusCard()
                plusCardActionsHandler.onOpenPlusCardClick(requireActivity(), binding.ypayRootView)
            },
        )
    }

    /**
     * Reapplies the whole state on each call, resetting listeners and texts each time, so the
     * result never depends on how many times render has run.
     */
    override fun render(state: State) {
        val addCardUiState = state.addCardUiState
        val paymentPartState = state.paymentPartState
        val plusCardViewState = state.plusCardViewState

        // With no payment part, the avatar and summary keep what they last showed, and the bottom
        // bar falls back to default plus and currency values below.
        paymentPartState?.run {
            // Uses the placeholder drawable, themed with the current theme, whenever the state has
            // no user avatar.
            binding.ypayAvatar.setImageDrawable(
                userAvatar ?: ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ypay_ic_avatar_placeholder,
                    requireContext().theme,
                ),
            )
            // Clips the avatar image to its view outline so its shape follows the background.
            binding.ypayAvatar.clipToOutline = true

            // NORMAL shows the summary and makes a tap open the cart flow with is_split_payment
            // set to false.
            when (summaryState.summaryState) {
                SummaryState.NORMAL -> {
                    binding.ypaySummaryView.state = summaryState
                    binding.ypaySummaryView.setOnClickListener {
                        (cartActionsHandler as BasePaymentCardInputViewModel).router.navToFlow(
                            CartFeature::class.java,
                            null, null, mapOf("is_split_payment" to NavigationArg(NavType.BoolType, false)),
                        )
                    }
                }
                // LOADING keeps the previous summary but drops its amount and marks it not
                // clickable.
                SummaryState.LOADING -> {
                    binding.ypaySummaryView.state = binding.ypaySummaryView.state.copy(
                        amount = null,
                        isClickable = false,
                    )
                    // Removes the click listener so a tap during loading does nothing.
                    binding.ypaySummaryView.setOnClickListener(null)
                }
            }
        }

        binding.run {
            val cardInputSeparator = ypayCardInputOrTextView
            val plusCard = ypayOpenPlusCard

            // Content and Error leave the plus card and separator as the previous render left
            // them. Loading and NeedOpen show both and render the default card state with only the
            // info state replaced. Unavailable hides both.
            when (plusCardViewState) {
                is PlusCardInfo.State.Content,
                is PlusCardInfo.State.Error,
                -> {
                    /* no operations yet */
                }
                is PlusCardInfo.State.Loading -> {
                    plusCard.isVisible = true
                    cardInputSeparator.isVisible = true
                    plusCard.render(
                        state = PlusCardStateView.DEFAULT_STATE.copy(
                            plusCardInfo = PlusCardInfo.DEFAULT_STATE.copy(
                                state = PlusCardInfo.State.Loading,
                            ),
                        ),
                    )
                }

                is PlusCardInfo.State.NeedOpen -> {
                    plusCard.isVisible = true
                    cardInputSeparator.isVisible = true
                    plusCard.render(
                        state = PlusCardStateView.DEFAULT_STATE.copy(
                            plusCardInfo = PlusCardInfo.DEFAULT_STATE.copy(
                                state = PlusCardInfo.State.NeedOpen,
                            ),
                        ),
                    )
                }
                is PlusCardInfo.State.Unavailable -> {
                    plusCard.isVisible = false
                    cardInputSeparator.isVisible = false
                }
            }
        }

        val step = addCardUiState.step
        val mainButtonState = addCardUiState.buttonState
        val cardInputOptionsState = addCardUiState.cardInputOptionsState
        val details = addCardUiState.details
        // The step alone decides locking; the back button and the bottom bar are not in this list,
        // so they are never locked here.
        val isLocked = step.isLocker

        binding.run {
            ypayCardInputView.setLocked(isLocked)
            ypayAvatarHandler.setLocked(isLocked)
            ypaySummaryView.setLocked(isLocked)
            ypayLogo.setLocked(isLocked)
            ypayCardInputStateTextView.setLocked(isLocked)
            ypayCardInputOrTextView.setLocked(isLocked)
            ypayOpenPlusCard.setLocked(isLocked)
        }

        // The scan action follows nfcOptionEnabled; a tap starts the scan in the view lifecycle
        // scope, so the coroutine is cancelled when the view is destroyed.
        binding.ypayCardInputView.updateScanAction(
            isEnabled = cardInputOptionsState.nfcOptionEnabled,
        ) { viewLifecycleOwner.lifecycleScope.launch { viewModel.startNfcScan() } }

        // The title and the click action are both derived from the same main button state through
        // extension functions.
        val buttonStateTitle = mainButtonState.getMainButtonState()
        var buttonStateAction = mainButtonState.getMainButtonAction()

        // Only for AddCard is a non-null action wrapped, so local auth data is cleared before the
        // original action runs; other actions, and a null one, pass through unchanged.
        if (buttonStateAction != null && mainButtonState is MainButtonState.AddCard) {
            val originalAction = buttonStateAction
            buttonStateAction = {
                viewModel.cleanAuthLocalData()
                originalAction()
            }
        }

        // With no payment part, the defaults are the default plus state and RUB.
        val plusStateView = paymentPartState?.plusStateView ?: PlusStateView.DEFAULT_STATE
        val currencyCode = paymentPartState?.summaryState?.currencyCode ?: CurrencyCode.RUB

        binding.ypayBottomBar.run {
            // The main button is disabled only in NO_PLUS; the two no-data states, ERROR and DATA
            // all enable it.
            updateState(
                state = ButtonBottomBarWithAgreementView.State(
                    legalText = ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(
                        getText(R.string.ypay_license_agreement_text_card),
                    ),
                    isMainButtonEnabled = when (plusStateView.viewState) {
                        PlusStateView.ViewState.NO_DATA_PLUS_CARD,
                        PlusStateView.ViewState.NO_DATA,
                        PlusStateView.ViewState.ERROR,
                        -> true
                        PlusStateView.ViewState.NO_PLUS -> false
                        PlusStateView.ViewState.DATA -> true
                    },
                    mainButtonState = buttonStateTitle,
                    plusStateView = plusStateView,
                    isPlusStateVisible = false,
                    currencyCode = currencyCode,
                ),
            )
        }

        // Reads back the button state the bar now holds and replaces only its text, chosen from
        // the main button state; the other fields stay as updateState set them.
        with(binding.ypayBottomBar.getMainButtonState()) {
            val text = when (mainButtonState) {
                is MainButtonState.Initial -> {
                    getString(R.string.ypay_payment_addcard_empty)
                }
                is MainButtonState.FlowToDetails -> {
                    getString(R.string.ypay_continue)
                }
                is MainButtonState.CardCheck -> {
                    getString(R.string.ypay_addcard_card_check)
                }
                is MainButtonState.AddCard -> {
                    getString(R.string.ypay_addcard_confirm_card_and_pay)
                }
                is MainButtonState.DateFocused -> {
                    // DateFocused asks for the security code once enabled and for the date
                    // otherwise; the code's name comes from details, so the prompt matches the
                    // card's code type.
                    if (mainButtonState.isEnabled) {
                        getString(
                            R.string.ypay_payment_addcard_input_cvv,
                            getString(details.securityCodeStringRes),
                        )
                    } else {
                        getString(R.string.ypay_payment_addcard_input_date)
                    }
                }
                is MainButtonState.CVVFocused -> {
                    getString(
                        R.string.ypay_payment_addcard_input_cvv,
                        getString(details.securityCodeStringRes),
                    )
                }
            }
            // Runs after updateState, so this text is the one left on the button.
            binding.ypayBottomBar.setMainButtonState(
                state = copy(text = text),
            )
        }

        // Uses the possibly wrapped action, so tapping the AddCard button clears local auth data
        // first.
        binding.ypayBottomBar.setOnMainButtonClick(buttonStateAction)

        binding.ypayCardInputView.run {
            // The security code label follows the card details on every render, whatever the step.
            setSecurityCodeType(details.securityCodeStringRes)

            // The step picks the input section. CardNumber shows the number field focused.
            // CardDetails and CardBinding show the details section with the number unfocused. Only
            // the first two update the keyboard editor action.
            when (step) {
                is AddCardStep.CardNumber -> {
                    updateCardNumberInput(details)

                    // The keyboard action mirrors the main button: FlowToDetails uses its action
                    // as is, an enabled AddCard gets the same auth-clearing wrapper, and any other
                    // state sets no action.
                    updateEditorActions(
                        when {
                            mainButtonState is MainButtonState.FlowToDetails -> {
                                mainButtonState.action
                            }
                            mainButtonState is MainButtonState.AddCard && mainButtonState.isEnabled -> {
                                mainButtonState.getMainButtonAction()?.let {
                                    val originalAction = it
                                    val action = {
                                        viewModel.cleanAuthLocalData()
                                        originalAction()
                                    }
                                    action
                                } ?: mainButtonState.getMainButtonAction()
                            }
                            else -> null
                        },
                    )

                    updateCardNumberTextState(
                        state = CardNumberTextState.FOCUSED,
                    )

                    switchToCardNumber()
                }
                is AddCardStep.CardDetails -> {
                    updateCardNumberInput(details)

                    // Same editor action choice as the number step, so the keyboard confirm button
                    // behaves like the main button while the details section is shown.
                    updateEditorActions(
                        when {
                            mainButtonState is MainButtonState.FlowToDetails -> {
                                mainButtonState.action
                            }
                            mainButtonState is MainButtonState.AddCard && mainButtonState.isEnabled -> {
                                mainButtonState.getMainButtonAction()?.let {
                                    val originalAction = it
                                    val action = {
                                        viewModel.cleanAuthLocalData()
                                        originalAction()
                                    }
                                    action
                                } ?: mainButtonState.getMainButtonAction()
                            }
                            else -> null
                        },
                    )

                    updateCardNumberTextState(
                        state = CardNumberTextState.UNFOCUSED,
                    )

                    switchToCardDetails()
                }
                is AddCardStep.CardBinding -> {
                    updateCardNumberInput(details)
                    when (step.state) {
                        AddCardStep.CardBinding.Step.Initial -> { }
                        // While the card binds the keyboard is hidden and focus cleared.
                        // The initial step leaves the input focus unchanged.
                        AddCardStep.CardBinding.Step.Processing -> {
                            // The enclosing fragment's root is named explicitly, because inside
                            // this run block binding would otherwise resolve to the card input
                            // view.
                            val rootView = this@BasePaymentCardInputFragment.binding.root
                            val inputMethodManager =
                                rootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // Hides the keyboard for the root window with no extra flags before
                            // clearing focus.
                            inputMethodManager.hideSoftInputFromWindow(
                                rootView.windowToken,
                                0,
                            )
                            clearFocus()
                        }
                    }
                    updateCardNumberTextState(
                        state = CardNumberTextState.UNFOCUSED,
                    )

                    switchToCardDetails()
                }
            }

            // Errors are highlighted on the inputs first; the label then shows the resolved text,
            // or turns invisible when there is none, keeping its space in the layout.
            highlightValidationErrors(details)
            this@BasePaymentCardInputFragment.binding.ypayCardInputErrorLabel.run {
                resolveValidationErrorLabel(details)?.let {
                    text = it
                    isVisible = true
                } ?: run {
                    isInvisible = true
                }
            }
        }

        with(addCardUiState) {
            // The hint appears only when it has not been shown before and NFC input is enabled.
            // The VISIBLE check stops repeated renders from restarting its animation.
            if (!userDetails.isPopupNfcHintShowed && cardInputOptionsState.nfcOptionEnabled) {
                if (binding.ypayPaymentPopupNfcHint.visibility != View.VISIBLE) {
                    binding.ypayPaymentPopupNfcHint.appearWithAnim()
                }
            } else {
                // Otherwise the hint is hidden at once without animation, but only when the view
                // allows its visibility to change.
                if (binding.ypayPaymentPopupNfcHint.canChangeVisibleState) {
                    with(binding.ypayPaymentPopupNfcHint) {
                        isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Each effect moves focus to one input; the view model decides which through the effect type.
     */
    override fun sideEffect(effect: AddCardSideEffect) {
        when (effect) {
            is AddCardSideEffect.GainFocusNumber -> {
                binding.ypayCardInputView.gainFocusNumber()
            }

            is AddCardSideEffect.GainFocusCvv -> {
                binding.ypayCardInputView.cardCvvInput.binding.ypayCvnInputText.apply {
                    requestFocus()
                    // The selection is posted so it runs after the focus change is handled,
                    // putting the cursor at the end; for "123" it lands at 3, and for null text at
                    // 0.
                    post(
                        Runnable {
                            this.setSelection(this.text?.length ?: 0)
                        },
                    )
                }
            }

            is AddCardSideEffect.GainFocusExpirationDate -> {
                binding.ypayCardInputView.cardExpirationDateInput.binding.ypayExpirationDateInputText.apply {
                    requestFocus()
                    post(
                        Runnable {
                            this.setSelection(this.text?.length ?: 0)
                        },
                    )
                }
            }
        }
    }

    /**
     * Hooks for subclasses; startAddPlusCard is invoked from the plus card click before the
     * handler is notified.
     */
    abstract fun startAddCard(newCard: NewCard)
    abstract fun startAddPlusCard()
}
