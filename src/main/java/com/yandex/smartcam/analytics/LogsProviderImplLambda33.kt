/*
 * Packs eight unrelated one-argument callbacks into one Function1 class, choosing the behaviour by
 * classId and reading the captured value0, value1 and flag as whatever types that branch expects.
 * Branches 0 and 7 fill an Analytics.ParamsBuilder. Branch 1 restyles a books bottom bar player, 2
 * releases a bottom sheet's hold on a browser tab, 3 runs tap callbacks, and 4 registers a
 * lifecycle observer inside a Compose DisposableEffect. Branches 5 and 6 build new immutable UI
 * states from a StateContext, and the default branch decides omnibox button visibility. The
 * secondary constructors only reorder their arguments, so each classId must be paired with values
 * of the matching types or a cast throws ClassCastException.
 */
package com.yandex.smartcam.analytics

import com.yandex.pay.base.presentation.views.cardbinding.contract.`ExpiryDate$NonEmpty`
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Error`
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Success`
import J.N
import android.widget.ImageButton
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import coil.util._Collections
import com.yandex.browser.books.databinding.BottomBarPlayerBinding
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.contextsearch.BottomSheetAccessor
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.lib.contextsearch.BottomSheetStateChangeReason
import com.yandex.pay.base.metrica.events.PaymentMethodSetupToggleSplit
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardOpenState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.suggest.features.ButtonShowStrategy
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState
import com.yandex.suggest.omnibox.buttons.OmniboxButtonsVisibilityApplier
import com.yandex.suggest.omnibox.modes.DefaultOmniboxModesState
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration
import com.yandex.suggest.omnibox.modes.OmniboxModesState
import org.chromium.content.browser.PopupController
import org.chromium.content.browser.SandboxConfiguration
import org.chromium.content.browser.selection.LGEmailActionModeWorkaroundImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import java.io.Serializable

/**
 * Holds no mutable state of its own; each call reads only the four constructor values and its
 * argument. The result is Unit except where a branch returns a new state, a DisposableEffectResult
 * or a Boolean.
 */
class LogsProviderImplLambda33(
    private val value0: Any?,
    private val value1: Any?,
    private val flag: Boolean,
    private val classId: Int
) : Function1<Any?, Any> {

    /**
     * Lets callers pass flag before value1; the values land in the same fields as with the primary
     * constructor.
     */
    constructor(value0: Any?, flag: Boolean, value1: Any?, classId: Int) : this(value0, value1, flag, classId)

    /**
     * Same mapping with flag first; value1 is typed Serializable here but is stored as Any? like
     * the others.
     */
    constructor(flag: Boolean, value0: Any?, value1: Serializable?, classId: Int) : this(value0, value1, flag, classId)

    /**
     * Fixes classId to 2, the bottom sheet teardown branch, so callers using this constructor
     * cannot select any other behaviour.
     */
    constructor(
        controller: SerpBottomSheetOnTabController,
        reason: BottomSheetStateChangeReason,
        flag: Boolean
    ) : this(controller, reason, flag, 2)

    /**
     * Dispatches on classId; any value other than 0 to 7 falls to the else branch, the omnibox
     * visibility check.
     */
    override fun invoke(obj: Any?): Any {
        when (classId) {
            0 -> {
                // value0 holds the preview fps range, read as ints[0] for the minimum and ints[1]
                // for the maximum, so it needs at least two elements or indexing throws.
                val ints = value0 as IntArray
                val previewFpsSupported = value1 as List<*>

                val params = obj as Analytics.ParamsBuilder
                params.param(ints[0], "previewFpsMin")
                params.param(ints[1], "previewFpsMax")

                // Each supported range becomes text such as [15, 30], and the list's toString
                // wraps them, giving for example [[15, 30], [30, 30]].
                val previewFormatsStringList = previewFpsSupported.map {
                    (it as IntArray).contentToString()
                }

                params.param(previewFormatsStringList.toString(), "previewFpsSupported")
                params.param(flag, "fpsLockEnabled")

                return Unit
            }
            1 -> {
                val buttons = value1 as Array<ImageButton>
                val binding = value0 as BottomBarPlayerBinding

                val colors = obj as BooksTheme

                // flag picks the reader variant of the palette: tertiary meta colour and primary
                // background when true, quaternary colour and overflow background when false; the
                // chosen meta colour is reused for the author text and all button tints.
                val metaTextColor = if (flag) colors.textIconTertiary else colors.textIconQuaternary

                _Collections.setBackgroundColorRes(
                    if (flag) {
                        colors.backgroundPrimary
                    } else {
                        colors.backgroundOverflow
                    },
                    binding.bottomBarPlayer
                )

                binding.playerAliceIcon.setImageResource(
                    if (flag) {
                        colors.bottomBarPlayerPreviewAliceIconReader
                    } else {
                        colors.bottomBarPlayerPreviewAliceIcon
                    }
                )

                // The title colour is the same whatever flag is.
                _Collections.setTextColorRes(
                    binding.playerTitle,
                    colors.textIconPrimary
                )

                _Collections.setTextColorRes(binding.playerAuthor, metaTextColor)

                // Tints exactly the first six buttons, so the array must hold at least six or this
                // throws; any buttons after the sixth keep their tint.
                for (index in 0 until 6) {
                    _Collections.setImageTintColorRes(buttons[index], metaTextColor)
                }

                return Unit
            }
            2 -> {
                val tab = value0 as SerpBottomSheetOnTabController
                val reason = value1 as BottomSheetStateChangeReason
                val accessor = obj as BottomSheetAccessor

                // The sheet is hidden only when its current owner is this controller's tab; a null
                // ownership never matches a non-null tab.
                val tabOwnedBySheet = tab.chromiumTab == accessor.ownership?.owner

                if (tabOwnedBySheet) {
                    accessor.accessor.get().hide(reason)
                }

                val tracker = tab.hostContextMenuTracker.get()
                // The context menu tracker is torn down only if it was started; isStarted is
                // cleared at the end of the block, so a second call skips it.
                if (tracker.isStarted) {
                    val chromeTab = tracker.chromiumTab
                    // Both observers are detached first, so no further tab or sheet state events
                    // reach the tracker while it is being torn down.
                    chromeTab.removeObserver(tracker.tabObserver)
                    tracker.bottomSheetState.state.removeObserver(tracker.observer)

                    val sProvideWebContents = LGEmailActionModeWorkaroundImpl.INSTANCE
                    val clazz = SelectionPopupControllerImpl::class.java
                    val webContents = chromeTab.webContents

                    // Missing or destroyed web contents are skipped; otherwise the selection
                    // controller is looked up on them by its class, with a factory passed along.
                    if (
                        webContents != null &&
                        !webContents.isDestroyed
                    ) {
                        val controller = webContents.getOrSetUserData(
                            clazz,
                            sProvideWebContents
                        )
                        if (controller != null) {
                            // The reset happens before either branch below moves focus or
                            // dismisses the selection.
                            controller.mPreserveSelectionOnNextLossOfFocus = false
                        }
                    }

                    // flag true returns focus to the tab's view; flag false instead dismisses the
                    // selection in order: action mode, native host view, popups, then the
                    // selection itself.
                    if (flag) {
                        chromeTab.view?.requestFocus()
                    } else {
                        val webCont = chromeTab.webContents
                        if (
                            webCont != null &&
                            !webCont.isDestroyed
                        ) {
                            val controller = webCont.getOrSetUserData(
                                clazz,
                                sProvideWebContents
                            )
                            if (controller != null) {
                                controller.mUnselectAllOnDismiss = true
                                controller.finishActionMode()
                                val hostWebContents = controller.mWebContents
                                // Notify the native render widget host view, if one is attached
                                if (hostWebContents.`getRenderWidgetHostView$1`() != null) {
                                    val nativeView =
                                        hostWebContents.`getRenderWidgetHostView$1`().mNativeRenderWidgetHostView
                                    // Only a non-zero native handle is passed to the native call.
                                    if (nativeView != 0L) {
                                        N.`MQWja$xA`(nativeView)
                                    }
                                }
                                // Every popup registered on the host web contents is hidden before
                                // the selection is cleared.
                                val popupController = hostWebContents.getOrSetUserData(
                                    PopupController::class.java,
                                    SandboxConfiguration.`INSTANCE$2`
                                )
                                if (popupController != null) {
                                    popupController.hideAllPopups()
                                }
                                controller.clearSelection()
                            }
                        }
                    }

                    tracker.isStarted = false
                }

                // Runs whether or not the tracker was started and whether or not the sheet was
                // hidden.
                tab.searchController.dismissSearchProposal()
                return Unit
            }
            3 -> {
                val onTap = value0 as () -> Unit
                val onLongTap = value1 as () -> Unit
                val screenOffset = obj as Offset

                // onTap always runs, and onLongTap follows it only when flag is false.
                onTap()
                if (!flag) {
                    onLongTap()
                }

                return Unit
            }
            4 -> {
                val lifecycleOwner = value0 as LifecycleOwner
                val phoneInput = value1 as MutableState<TextFieldValue>
                val scope = obj as DisposableEffectScope

                // With flag true, each ON_START event empties the phone input, including the one
                // the lifecycle delivers on registration when the owner is already started.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START && flag) {
                        phoneInput.value = TextFieldValue("")
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // onDispose removes the same observer instance, so once the effect leaves
                // composition no further resets happen.
                return scope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            5 -> {
                val addCardViewModel = value0 as BaseAddCardViewModel
                val expiryDate = value1 as ExpiryDate
                val contextState = obj as StateContext<AddCardUiState, AddCardOpenState>

                val addCardUiState = contextState.state.addCardUiState
                val openState = contextState.state
                val input = addCardUiState.details
                // isValid means only that a date is present (NonEmpty); the validation status is
                // taken separately from flag.
                val isValid = expiryDate is `ExpiryDate$NonEmpty`
                // flag acts as the date's validity: true gives Success, false gives an Error
                // carrying the wrong expiry date string resource.
                val nextButtonState = if (flag) {
                    `ValidationStatus$Success`.INSTANCE
                } else {
                    `ValidationStatus$Error`(com.yandex.yazeka.R.string.ypay_addcard_input_expirydate_wrong)
                }
                val details = input.copy(expiryDate = ExpiryDateField(expiryDate, isValid, nextButtonState))

                // Asks the view model using the details held before this update, passing flag as
                // the expiry validity and false for the two other arguments.
                val shouldEnableAddCardButton =
                    addCardViewModel.allFieldsAreValid(addCardUiState.details, false, flag, false)
                // All fields valid gives an enabled AddCard button with an empty click handler;
                // otherwise a valid date keeps the previous button state and an invalid one shows
                // DateFocused(false, null).
                val nextButtonState2 = if (shouldEnableAddCardButton) {
                    val onButtonClick: () -> Unit = {}
                    MainButtonState.AddCard(
                        true,
                        onButtonClick
                    )
                } else {
                    if (flag) {
                        addCardUiState.buttonState
                    } else {
                        MainButtonState.DateFocused(false, null)
                    }
                }
                // Returns a new state with the step forced to CardDetails; nothing is changed in
                // place.
                return addCardViewModel.copyState(
                    openState,
                    addCardUiState.copy(
                        step = AddCardStep.CardDetails,
                        buttonState = nextButtonState2,
                        details = details
                    )
                )
            }
            6 -> {
                val paymentViewModel = value0 as PaymentViewModel
                val payButtonText = value1 as BottomBarState.PayButtonText

                val contextState = obj as StateContext<PaymentUiState, PaymentUiState>

                val curentState = contextState.state
                val content = curentState.contentState
                val splitViewState = content.splitViewState

                // An Sbp selected payment method overrides the legal text type below, whatever
                // flag is.
                val splitSuggestionSelected = content.selectedPaymentMethod is SelectedPaymentMethod.Sbp

                // Without split view state there is nothing to toggle, so the current state comes
                // back unchanged and no metrica event is sent.
                if (splitViewState != null) {
                    // flag is the new split toggle: it sets isSplitActive and marks the summary as
                    // SPLIT, or clears the summary type when off.
                    val updatedContent = content.copy(
                        splitViewState = splitViewState.copy(
                            isSplitActive = flag
                        ),
                        summaryState = content.summaryState.copy(
                            type = if (flag) SummaryItemStateView.Type.SPLIT else null
                        )
                    )

                    // Order matters: Sbp wins, then an active split asks the view model for the
                    // selected plan's legal text, otherwise Card. Example: flag true with a card
                    // selected yields the split plan's type.
                    val legalTextType = when {
                        splitSuggestionSelected -> BottomBarState.LegalTextType.Sbp
                        flag -> with(paymentViewModel) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
                        else -> BottomBarState.LegalTextType.Card
                    }

                    // Legal text and cashback badges are shown only while split is off.
                    val updatedState = curentState.copy(
                        bottomBarState = curentState.bottomBarState.copy(
                            legalTextType = legalTextType,
                            buttonClickText = payButtonText,
                            isLegalTextVisible = !flag
                        ),
                        contentState = paymentViewModel.withCashbackBadgesVisibility(
                            state = updatedContent,
                            isVisible = !flag
                        )
                    )

                    // One event per toggle carries the new state; a second event with argument 1
                    // follows only when split was turned on and a plan is already selected.
                    paymentViewModel.metrica.send(
                        PaymentMethodSetupToggleSplit(
                            isPlusState = flag
                        )
                    )
                    if (flag && splitViewState.plansState.selectedPlan != null) {
                        paymentViewModel.metrica.send(
                            PaymentMethodSetupToggleSplit(1)
                        )
                    }
                    return updatedState
                } else {
                    return curentState
                }
            }
            7 -> {
                val chips = value0 as Array<String>
                val env = value1 as String

                val builder = obj as Analytics.ParamsBuilder

                // Records the testing environment flag, the chips joined with comma and space (for
                // example a, b), the app name and a fixed version string.
                builder.param(flag, "divProIsTestingEnv")
                builder.param(chips.joinToString(), "divProFlags")
                builder.param(env, "divProAppName")
                builder.param("25.12.7", "divProAppVersion")

                return Unit
            }
            else -> {
                val text = value0 as CharSequence?
                val applier = value1 as OmniboxButtonsVisibilityApplier
                val modesState: OmniboxModesState? = applier.modesState
                val strategy = obj as ButtonShowStrategy

                // Each strategy maps to one visibility rule; the throwing else is reached only by
                // a strategy matching none of the listed cases.
                val isVisible = when {
                    // Null and empty text both count as empty input, so the button shows before
                    // anything is typed.
                    strategy == ButtonShowStrategy.EmptyInput -> text.isNullOrEmpty()
                    // Visibility for UserInput comes straight from flag.
                    strategy == ButtonShowStrategy.UserInput -> flag
                    // Visible only if the attachments map exists and holds at least one entry.
                    strategy == ButtonShowStrategy.WithAttachments -> {
                        val attachments = (applier.attachmentState as DefaultOmniboxAttachmentState)
                            ._attachments.value as Map<*, *>?
                        attachments != null && attachments.isNotEmpty()
                    }
                    // Visible only when the current mode's id equals the strategy's modeId; a null
                    // modes state or mode hides the button, and the cast expects the current mode
                    // to be NonSelectableByUser.
                    strategy is ButtonShowStrategy.WithOmniboxMode -> {
                        val currentMode = (modesState as DefaultOmniboxModesState?)
                            ?._currentMode?.value as OmniboxModeConfiguration?
                        currentMode != null &&
                            (currentMode as OmniboxModeConfiguration.NonSelectableByUser).id == strategy.modeId
                    }
                    strategy == ButtonShowStrategy.WithUserSelectableMode -> {
                        // The current mode is read, but never counts as selectable by the user
                        (modesState as DefaultOmniboxModesState?)?._currentMode?.value as OmniboxModeConfiguration?
                        false
                    }
                    // Visible whenever a current mode exists and is NonSelectableByUser, whatever
                    // its id.
                    strategy == ButtonShowStrategy.WithUserNonSelectableMode -> {
                        val currentMode = (modesState as DefaultOmniboxModesState?)
                            ?._currentMode?.value as OmniboxModeConfiguration?
                        currentMode is OmniboxModeConfiguration.NonSelectableByUser
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return isVisible
            }
        }
    }
}
