/*
 * Drives a payment-method selection screen for one loaded payment. chooseWhatToShow drops cash
 * methods, then either pays a preferred method at once, opens an SBP or card-binding screen, or
 * fills the mediator and shows the method list. Screen, button and payment results go out through
 * the LiveData fields the UI observes. onPayClick routes the mediator's current method to the
 * matching coordinator call, and validateScreen turns the email input and the stored buttonState
 * into a ButtonState. mediator is lateinit, so it must be assigned before any path that reads it
 * runs.
 */
package com.yandex.payment.sdk.ui.payment.select

import com.yandex.payment.sdk.datasource.payment.interfaces.`PaymentButton$State$Disabled`
import com.yandex.payment.sdk.datasource.payment.interfaces.`PaymentButton$State$Enabled`
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yandex.payment.sdk.datasource.payment.interfaces.`PaymentButton$State`

import com.yandex.pay.base.api.YPay
import com.yandex.payment.common.sbp.SbpOperation
import com.yandex.payment.common.select.ButtonState
import com.yandex.payment.common.select.SelectScreenState
import com.yandex.payment.common.select.`SelectScreenState$Error`
import com.yandex.payment.common.select.`SelectScreenState$Sbp`
import com.yandex.payment.common.select.`SelectScreenState$SelectMethods`
import com.yandex.payment.common.select.UserInput
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.impl.PaymentProcessing
import com.yandex.payment.sdk.core.utils.filterForSelectScreen
import com.yandex.payment.sdk.core.utils.findById
import com.yandex.payment.sdk.core.utils.id
import com.yandex.payment.sdk.core.utils.isNewCardId
import com.yandex.payment.sdk.datasource.payment.SelectMethodMediator
import com.yandex.payment.sdk.model.PaymentCoordinator
import com.yandex.payment.sdk.ui.common.provideExternalSbpResources
import com.yandex.payment.sdk.utils.analyticsEventForPaymentMethod
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.payment.sdk.NewCard
import com.yandex.yazeka.R

import okhttp3.ConnectionPoolApp as ConnectionPool

class SelectViewModel(
    val coordinator: PaymentCoordinator,
    val paymentApi: PaymentApi,
    val preferredMethod: PaymentMethod?,
    val cardToPay: NewCard?,
    val defaultEmail: String?,
    val isAuthorized: Boolean,
    val eventReporter: ExtendedEventReporter,
) : ViewModel() {


    /**
     * Holds the methods on screen and the current selection; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediator: SelectMethodMediator

    /**
     * Starts disabled with reason 1; validateScreen maps reason 2 to the CVV title and every other
     * reason to a plain disabled button.
     */
    var buttonState: `PaymentButton$State` = `PaymentButton$State$Disabled`(1)

    /**
     * Read in chooseWhatToShow instead of its parameter; while it is null the CVV check yields
     * null rather than false, so a preferred saved card falls through to the select-list branch.
     */
    var payment: PaymentApi.Payment? = null
    var userCancelPayment = false

    val paymentLiveData = MutableLiveData<Any>()
    val challengeInfoLiveData = MutableLiveData<Any>()
    val screenStateLiveData = MutableLiveData<SelectScreenState>()
    val buttonStateLiveData = MutableLiveData<ButtonState>()
    val externalViewStateLiveData = MutableLiveData<Any?>()

    /**
     * Set in onPayClick just before an SBP token payment starts.
     */
    var selectedSbpToken: PaymentMethod.SbpToken? = null

    fun chooseWhatToShow(payment: PaymentApi.Payment) {
        // The cast throws ClassCastException for a Payment that is not a PaymentProcessing.
        val methods = (payment as PaymentProcessing)
            .methods()
            .filter { it !is PaymentMethod.Cash }

        if (preferredMethod != null) {
            (eventReporter as Analytics).reportEvent(CardField.skipMainScreenSelectPaymentMethod())

            // The lookup runs on the cash-free list, so a preferred Cash method is never found and
            // ends in the Error state.
            val found = findById(preferredMethod.id, methods)
            if (found == null) {
                screenStateLiveData.value = `SelectScreenState$Error`(
                    YPay.paymentMethodNotFound(preferredMethod.id)
                )
            } else {
                // Only the preferred method is given to the mediator, so a select list shown below
                // contains just that one entry.
                mediator.setMethods(listOf(preferredMethod))

                // Shared by the branches that pay without further input, each passing an empty
                // UserInput.
                val payMethod = {
                    onPayClick(UserInput())
                }

                when {
                    // a saved card is paid right away only when the stored payment needs no CVV for it
                    preferredMethod is PaymentMethod.Card &&
                            (this.payment as PaymentProcessing?)?.shouldShowCvv(preferredMethod.id) == false ->
                        payMethod()

                    // Without cardToPay a new card is not paid here and reaches the else branch,
                    // where selectPaymentMethod replaces the list with the Bind screen.
                    preferredMethod is PaymentMethod.NewCard &&
                            cardToPay != null -> payMethod()

                    preferredMethod is PaymentMethod.YBMethod -> payMethod()
                    preferredMethod is PaymentMethod.GooglePay -> payMethod()

                    preferredMethod is PaymentMethod.SbpToken -> payMethod()

                    // выбор метода только для сбп
                    preferredMethod is PaymentMethod.Sbp -> {
                        // The second argument is false here, while onPayClick passes true for the
                        // same SBP screens.
                        screenStateLiveData.value = `SelectScreenState$Sbp`(
                            SbpOperation.Pay,
                            false
                        )
                    }

                    preferredMethod is PaymentMethod.NewSbpToken -> {
                        screenStateLiveData.value = `SelectScreenState$Sbp`(
                            SbpOperation.NewTokenPay,
                            false
                        )
                    }
                    else -> {
                        // Fallback for preferred methods that are not paid directly, such as a
                        // saved card that needs a CVV.
                        screenStateLiveData.value = `SelectScreenState$SelectMethods`(
                            mediator.getDataForSelect(),
                            mediator.getSelectedIndex()
                        )

                        selectPaymentMethod(preferredMethod, isImplicit = false)
                    }
                }
            }

        } else if (methods.isEmpty()) {
            (eventReporter as Analytics).reportEvent(CardField.showMainScreenAddNewCard())
            // Reached when no method is left after removing cash, so the user is sent to bind a
            // card.
            screenStateLiveData.value = SelectScreenState.Bind(withPlugin = false)
        } else {
            (eventReporter as Analytics).reportEvent(CardField.showMainScreenSelectPaymentMethod())
            val methodsToDisplay = methods.filterForSelectScreen()

            mediator.setMethods(methodsToDisplay)

            // With at least one SBP token the list waits behind a loading state until the external
            // SBP resources arrive; otherwise it is shown at once.
            if (methodsToDisplay.any { it is PaymentMethod.SbpToken }) {
                screenStateLiveData.value = SelectScreenState.Loading(
                    isPlugin = false,
                    isSbpPlugin = false
                )

                provideExternalSbpResources(
                    paymentApi,
                    mediator.getDataForSelect(),
                ) { sbpData ->
                    mediator.resolveExternalPlugins(methodsToDisplay, sbpData)
                    // Runs only after resolveExternalPlugins has merged the fetched SBP data into
                    // the mediator.
                    showSelectScreenWithLocalData(methodsToDisplay)
                }
            } else {
                showSelectScreenWithLocalData(methodsToDisplay)
            }
        }
    }

    /**
     * Pays with the mediator's current method, or switches to the SBP screen for SBP methods,
     * which are not paid from this screen.
     */
    fun onPayClick(userInput: UserInput) {
        // result callback handed to the coordinator's pay calls below
        val completionCallback = ConnectionPool(this, 11)

        when (val currentMethod = mediator.currentMethod) {
            // Throws IllegalStateException, so a selection must exist before the pay button can
            // call this.
            null -> error("Invalid state. Selected method is empty.")

            is PaymentMethod.Sbp,
            is PaymentMethod.NewSbpToken -> {
                screenStateLiveData.value = `SelectScreenState$Sbp`(
                    if (currentMethod is PaymentMethod.NewSbpToken) SbpOperation.NewTokenPay else SbpOperation.Pay,
                    true
                )
            }

            else -> {
                // A non-null input email wins even when blank; only a null input falls back to
                // defaultEmail, which may itself be null.
                val email = when (val inputEmail = userInput.email) {
                    null -> defaultEmail
                    else -> inputEmail
                }

                // The loading state and hidden button are set before any pay call, so every paying
                // branch starts from the same UI state.
                screenStateLiveData.value = SelectScreenState.Loading(
                    isPlugin = true,
                    isSbpPlugin = false
                )
                buttonStateLiveData.value = ButtonState.Gone

                when {
                    // This check comes before the Card branch, so a card carrying a new-card id is
                    // paid with cardToPay, not as a saved card.
                    currentMethod == PaymentMethod.NewCard || currentMethod.isNewCardId() -> {
                        coordinator.pay(cardToPay, email, completionCallback)
                    }

                    currentMethod == PaymentMethod.GooglePay -> {
                        coordinator.googlePay(email, completionCallback)
                    }

                    currentMethod is PaymentMethod.Card && !currentMethod.isNewCardId() -> {
                        // Unlike new cards and Google Pay, saved cards are passed to the
                        // coordinator with an extra callback argument.
                        coordinator.pay(currentMethod, SelectViewModelCallback(this, 1), email, completionCallback)
                    }

                    currentMethod is PaymentMethod.SbpToken -> {
                        selectedSbpToken = currentMethod
                        coordinator.sbpTokenPay(
                            currentMethod.id,
                            email,
                            currentMethod.payload,
                            GetCompletionInternalCallback(this)
                        )
                    }

                    currentMethod is PaymentMethod.YBMethod -> {
                        // Same coordinator call as saved cards, but with an empty lambda in the
                        // extra callback slot.
                        coordinator.pay(currentMethod, { }, email, completionCallback)
                    }

                    else -> error("Invalid state. Selected method is not payable here.")
                }
            }
        }
    }

    /**
     * Always reports the selection to analytics; only NewCard changes the screen, replacing it
     * with Bind and passing isImplicit through.
     */
    fun selectPaymentMethod(
        selectedMethod: PaymentMethod,
        isImplicit: Boolean,
    ) {
        (eventReporter as Analytics).reportEvent(selectedMethod.analyticsEventForPaymentMethod(isImplicit))

        if (selectedMethod == PaymentMethod.NewCard) {
            screenStateLiveData.value = SelectScreenState.Bind(isImplicit)
        }
    }

    fun showSelectScreenWithLocalData(methods: List<PaymentMethod>) {
        screenStateLiveData.value = `SelectScreenState$SelectMethods`(
            mediator.getDataForSelect(),
            mediator.getSelectedIndex()
        )

        // With exactly one method it is selected directly and the button is not re-validated here;
        // with several, validateScreen sets the button.
        if (methods.size == 1) {
            val method = methods.first()

            selectPaymentMethod(
                selectedMethod = method,
                isImplicit = false,
            )
        } else {
            validateScreen()
        }
    }

    fun validateScreen(userInput: UserInput = UserInput()) {
        val userInputEmail = userInput.email
        // A blank input email counts as missing even when defaultEmail is set: input "  " with a
        // default present gives false.
        val emailProvided = when {
            userInputEmail != null ->
                !userInputEmail.isBlank()
            defaultEmail != null ->
                !defaultEmail.isBlank()
            else -> false
        }

        // The local copy lets the when below smart-cast the mutable property.
        val buttonState = buttonState

        // A missing email blocks payment only in YaOplata mode or for unauthorized users; an
        // authorized user outside that mode continues.
        if (!emailProvided && (coordinator.isYaOplata || !isAuthorized)) {
            buttonStateLiveData.value = ButtonState.Disabled(null)
            return
        }

        val state = when (buttonState) {
            is `PaymentButton$State$Disabled` -> {
                // reason 2 means the button waits for the CVV to be entered
                if (buttonState.reason == 2)
                    ButtonState.Disabled(R.string.paymentsdk_wait_for_cvv_title)
                else
                    ButtonState.Disabled(null)
            }
            `PaymentButton$State$Enabled`.INSTANCE -> {
                // The flag is true only when the current method is an SBP token, Sbp or
                // NewSbpToken.
                ButtonState.Enabled(
                    when (mediator.currentMethod) {
                        is PaymentMethod.SbpToken,
                        PaymentMethod.Sbp,
                        PaymentMethod.NewSbpToken -> true
                        else -> false
                    }
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Published only when the email check above did not already disable the button.
        buttonStateLiveData.value = state
    }
}
