/*
 * Bundles the one-argument callbacks of DKBindCardFragment, each selected by a fixed classId, that
 * turn view-model outputs into UI updates. Most branches cast the argument to the expected type.
 * They then write a DivKit variable on fragment.div2View, forward to bindCallbacks or
 * preselectCallbacks, or update fragment.viewModel. Absent targets are skipped through safe calls,
 * while an argument of the wrong type throws ClassCastException. Branches return Unit; the
 * sealed-state branches instead return null after Unreachable.fail() when the state is null or of
 * an unknown subtype.
 */
package com.yandex.payment.divkit.bind

import com.yandex.payment.divkit.bind.view.`InputErrorState$None`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State$Disabled`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State$Enabled`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State$Gone`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$Hidden`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$Shown`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$ShownWithTrustedUrls`
import android.view.View
import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SelectedMethod
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds
import com.yandex.payment.sdk.model.PaymentKitObservable
import com.yandex.payment.sdk.ui.CardInput
import com.yandex.payment.sdk.ui.CardInputView
import com.yandex.payment.sdk.ui.convertToScenario
import com.yandex.xplat.payment.sdk.CardField
import yads.Unreachable

/**
 * One-argument callbacks of [DKBindCardFragment]; [classId] selects which one runs.
 */
class DKBindCardFragmentLambda5(
    private val fragment: DKBindCardFragment,
    private val classId: Int
) :
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (classId) {
            0 -> {
                val method = it as SelectedMethod
                // The selection reaches only the preselect flow; with no preselect callbacks it is
                // dropped.
                fragment.preselectCallbacks?.onSelectSuccess(method)
                return Unit
            }

            1 -> {
                // The nullable cast lets a null state through to the Unreachable branch instead of
                // throwing here.
                when (val state = it as `CardActionButton$State`?) {
                    is `CardActionButton$State$Gone` -> {
                        fragment.bindCallbacks?.setPaymentButtonVisibility(false)
                    }

                    is `CardActionButton$State$Disabled` -> when (state.title) {
                        // Disabled title 1 maps to the card-number button state and title 2 to the
                        // card-details state; any other title changes nothing.
                        1 -> fragment.div2View
                            ?.setVariable("card_input_screen_button_state", fragment.toDivState(CardInput.State.CARD_NUMBER))

                        2 -> fragment.div2View
                            ?.setVariable("card_input_screen_button_state", fragment.toDivState(CardInput.State.CARD_DETAILS))

                        else -> {}
                    }

                    is `CardActionButton$State$Enabled` -> when (state.title) {
                        // Both enabled titles set the same continue state. Title 2 also reports
                        // that the pay button became active, but only when cardInputMode is known.
                        1 -> fragment.div2View
                            ?.setVariable("card_input_screen_button_state", "continue")

                        2 -> {
                            val cardInputMode = fragment.cardInputMode
                            if (cardInputMode != null) {
                                val scenario = convertToScenario(cardInputMode)
                                fragment.eventReporter.reportEvent(
                                    CardField.newCardButtonPayActive(scenario)
                                )
                            }
                            fragment.div2View
                                ?.setVariable("card_input_screen_button_state", "continue")
                        }

                        else -> {}
                    }

                    else -> {
                        Unreachable.fail()
                        // Returning null rather than Unit marks the unexpected state to the
                        // caller.
                        return null
                    }
                }
                return Unit
            }

            2 -> {
                // Routes the 3DS web view state to the bind flow; branch 3 does the same for the
                // preselect flow.
                when (val state = it as `WebView3ds$State`?) {
                    is `WebView3ds$State$Shown` -> {
                        fragment.bindCallbacks?.showWebView(state.uri.toString())
                    }

                    is `WebView3ds$State$ShownWithTrustedUrls` -> {
                        fragment.bindCallbacks
                            ?.showWebView(state.uri.toString(), state.trustedUrls)
                    }

                    is `WebView3ds$State$Hidden` -> {
                        fragment.bindCallbacks
                            ?.hideWebView()
                    }

                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }
                return Unit
            }

            3 -> {
                when (val state = it as `WebView3ds$State`?) {
                    is `WebView3ds$State$Shown` -> {
                        // A state without trusted URLs is passed as an empty list, because this
                        // showWebView takes the list as well.
                        fragment.preselectCallbacks?.showWebView(
                            state.uri.toString(),
                            listOf()
                        )
                    }

                    is `WebView3ds$State$ShownWithTrustedUrls` -> {
                        fragment.preselectCallbacks?.showWebView(
                            state.uri.toString(),
                            state.trustedUrls
                        )
                    }

                    is `WebView3ds$State$Hidden` -> {
                        fragment.preselectCallbacks
                            ?.hideWebView()
                    }

                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }
                return Unit
            }

            4 -> {
                // Branches 4 and 10 behave identically, and the fragment decides how the screen
                // state is applied.
                fragment.setScreenState(it as `CardScreen$State`)
                return Unit
            }

            5 -> {
                val paymentSystem = it as CardPaymentSystem
                // The payment system is only stored here; nothing is redrawn.
                fragment.viewModel.cardPaymentSystem = paymentSystem
                return Unit
            }

            6 -> {
                // The value itself is not used; only the view model is touched.
                it as String
                fragment.viewModel
                return Unit
            }

            7 -> {
                // The non-null assertion throws NullPointerException on a null state, so this
                // branch needs a value; the div variable receives its state field.
                val inputErrorState = it as `InputErrorState$None`?
                fragment.div2View
                    ?.setVariable(
                        "card_input_screen_error_state",
                        inputErrorState!!.state
                    )
                return Unit
            }

            8 -> {
                val newMethod = it as PaymentMethod?
                if (fragment.preselectCallbacks != null) {
                    // The new method is published only in the preselect flow, and a null method is
                    // forwarded unchanged.
                    PaymentKitObservable.changePaymentMethodObserver.newValue(newMethod)
                }
                return Unit
            }

            9 -> {
                // Keeps three sinks in step: the bridge's debugger view, the fragment's card
                // input, and the DivKit checkbox variable, written as the string true or false.
                // The debugger cast throws if it holds a non-null object of another type.
                val isChecked = it as Boolean
                val cardInputBridge = fragment.cardInputBridge
                if (cardInputBridge != null) {
                    (cardInputBridge.debugger as CardInputView?)?.setSaveCardOnPayment(isChecked)
                }
                fragment.cardInput?.setSaveCardOnPayment(isChecked)
                val cardInputMode = fragment.cardInputMode
                if (cardInputMode != null) {
                    val scenario = convertToScenario(cardInputMode)
                    // Reporting is skipped while cardInputMode is null, but the checkbox state is
                    // still applied.
                    fragment.eventReporter.reportEvent(
                        CardField.bindNewCardCheckbox(scenario, isChecked, false)
                    )
                }
                fragment.div2View
                    ?.setVariable(
                        "card_input_screen_checkbox_value",
                        if (isChecked) "true" else "false"
                    )
                return Unit
            }

            10 -> {
                // Same handling as branch 4.
                fragment.setScreenState(it as `CardScreen$State`)
                return Unit
            }

            else -> {
                val visible = it as Boolean
                // Title and author are mutually exclusive: true shows the title (0 is
                // View.VISIBLE) and hides the author, and false does the reverse.
                fragment.binding.previewTitle.visibility =
                    if (visible) 0 else View.GONE
                fragment.binding.previewAuthor.visibility =
                    if (!visible) 0 else View.GONE
                return Unit
            }
        }
    }
}
