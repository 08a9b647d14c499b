/*
 * Renders the payment screen from a view-model state and routes the user's actions back out. Each
 * render call rebuilds the recycler's item list, the summary header, the avatar, and the bottom
 * bar's button and legal text from STATE. Side effects are passed to abstract hooks that
 * subclasses implement. Results from bottom sheets arrive through a fragment result listener
 * registered in onViewCreated, which forwards them to the same handlers or hooks. The companion
 * object holds pure mapping functions that turn cards, SBP tokens, the plus card and the selected
 * method into adapter contracts with a selection state, and recyclerEnable carries the list's lock
 * state from one render to the next.
 */
package com.yandex.pay.base.presentation.features.payment

import android.animation.Animator
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.annotation.CallSuper
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.databinding.YpayFragmentPaymentBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.creditsplit.CreditSplitCardSettingResult
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.AddPaymentMethodList
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.DefaultPaymentsItems
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.DefaultPlusCard
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.LoadingContentShimmer
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.PhoneNotVerified
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.SplitViewItem
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.UnavailableSplit
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract.VerticalRecyclerPaymentsItems
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapter
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.base.presentation.navigation.data.UserSettingsDestination
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView.LegalText.UrlSpanLegalText
import com.yandex.pay.core.design.extensions.RecyclerViewLockListener
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CashbackInfo
import com.yandex.pay.core.widgets.payments.contracts.NewSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodContract
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.yazeka.R
import java.util.Currency
import java.util.Locale

/**
 * Subclasses supply the four handlers and the abstract hooks below. STATE must extend
 * BasePaymentState so that render can read its content, user and bottom-bar parts, and every side
 * effect is a PaymentSideEffect.
 */
internal abstract class BasePaymentFragment<STATE : BasePaymentState> : BaseFragment<STATE, PaymentSideEffect>(
    layoutId = R.layout.ypay_fragment_payment
) {

    val binding: YpayFragmentPaymentBinding by viewBinding(YpayFragmentPaymentBinding::bind)

    /**
     * Fills the adapter's plus-events and screen roles and receives bank selections coming back
     * from bottom sheets.
     */
    abstract val paymentActionsHandler: BasePaymentViewModel<*>
    /**
     * Used only when the avatar is tapped, through a cast to BasePaymentViewModel so that its
     * router can open the user settings flow.
     */
    abstract val avatarActionsHandler: IAvatarActionsHandler
    abstract val bottomBarActionsHandler: IBottomBarActionsHandler
    /**
     * Fills the adapter's new-card, content and navigator roles and receives the contact-created
     * and bottom-sheet-opened results.
     */
    abstract val contentActionsHandler: BasePaymentViewModel<*>

    /**
     * Holds whether the list was last put into the dimmed, touch-locked mode, whatever the name
     * suggests. Starting at true means the first render with a non-busy button still runs the
     * unlock branch: the list gets alpha 1 and the listener is removed, so the list state is
     * always set explicitly once.
     */
    var recyclerEnable: Boolean = true

    /**
     * Built on first access, which happens in onViewCreated, so requireContext is only called once
     * the fragment is attached. NONE skips synchronisation, so the adapter must only be touched
     * from the main thread. The instance lives as long as the fragment, not the view.
     */
    private val contentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentAdapter(
            context = this.requireContext(),
            plusEventsTus = paymentActionsHandler,
            newCardContentTus = contentActionsHandler,
            paymentContentTus = contentActionsHandler,
            paymentContentNavigator = contentActionsHandler,
            screenTus = paymentActionsHandler
        )
    }

    /**
     * Called for every PaymentSideEffect.Error; subclasses decide how the error is shown.
     */
    abstract fun showErrorMessage()

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base view setup runs first, so that viewModel and the view are ready before the
        // listeners below use them.
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ypayLogo.setAccessibilityNodeClass(View::class.java)
            ypayRecycler.adapter = contentAdapter
            ypayRecycler.disableUpdatesAnimation()
            ypayRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // The offset uses the bottom bar's height at the moment the list lays out, and
                // applies only to the adapter position equal to itemCount - 1. A single shimmer
                // item therefore gets the padding too.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Keeps the last item clear of the bottom bar
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        outRect.bottom = binding.ypayBottomBar.height
                    }
                }
            })
            // Tapping the avatar navigates straight to the UserSettingsDestination flow; the click
            // never goes through the view model's state.
            ypayAvatarHandler.setOnClickListener {
                (avatarActionsHandler as BasePaymentViewModel<*>).router.navToFlow(UserSettingsDestination::class.java)
            }
            // Screen readers announce the avatar area as a Button, and its click action carries a
            // relogin label instead of the generic one.
            ypayAvatarHandler.setAccessibilityNodeClassInfo {
                className = Button::class.java.name
                addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        getString(R.string.ypay_accessibility_user_account_relogin)
                    )
                )
            }
            ypayPaymentBackButton.setOnClickListener {
                // The back button is sent to the view model rather than popping the fragment
                // directly, so the view model decides what leaving means.
                viewModel.onBackPressed()
            }
            // Plus-points and license taps are bound as method references, so the bottom bar calls
            // the handler directly with no state lookup.
            ypayBottomBar.run {
                onPlusPointsViewClick = bottomBarActionsHandler::openPlusPointsInfo
                onLicenseClick = bottomBarActionsHandler::openLicenseAgreement
            }
            // The tooltip text is set once here; render only moves, shows or fades the tooltip.
            ypayPaymentIncreasedTooltip.setText(R.string.ypay_split_first_payment_increased_hint)
        }
        // The checks run in order and stop at the first matching result type. A BottomSheetResult
        // of any other type falls through and is ignored. The trailing Unit gives the lambda a
        // Unit return type for use with let.
        val lambda = { result: BottomSheetResult ->
            if (result is SuccessCardBindingResult) {
                onNewCardBound(result.cardLast4Digits)
            } else if (result is SuccessCreateContactResult) {
                contentActionsHandler.onBillingContactCreated()
            } else if (result is OpenedBottomSheetResult) {
                contentActionsHandler.onOpenBottomSheet()
            } else if (result is CreditSplitCardSettingResult) {
                onCreditPaymentMethodSettingResult(result)
            } else if (result is SelectedBankIdResult) {
                paymentActionsHandler.onBankSelected(result)
            }
            Unit
        }
        // Results are read from the bundle under the request key itself. A value that is missing
        // or is not a BottomSheetResult is dropped by the safe cast. Passing this as the lifecycle
        // owner ties delivery to the fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY", this) { requestKey, bundle ->
            (bundle.get(requestKey) as? BottomSheetResult)?.let(lambda)
        }
    }

    /**
     * The method is final, so subclasses cannot skip it. On every resume it moves accessibility
     * focus to the logo and announces it as selected, so screen-reader users start at the top of
     * the screen.
     */
    final override fun onResume() {
        super.onResume()
        with(binding.ypayLogo) {
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    /**
     * Subclasses that override render must call super, because this method owns the avatar, the
     * list, the lock state and the whole bottom bar.
     */
    @CallSuper
    override fun render(state: STATE) {
        val contentState = state.contentState
        binding.ypayAvatar.run {
            // Falls back to the placeholder drawable when the user state has no avatar;
            // clipToOutline then crops the image to the view's outline.
            setImageDrawable(
                state.userState.avatar ?: ResourcesCompat.getDrawable(
                    this@BasePaymentFragment.resources,
                    R.drawable.ypay_ic_avatar_placeholder,
                    requireContext().theme
                )
            )
            clipToOutline = true
        }
        // A name is required before the description is set. An empty name leaves whatever
        // description an earlier render set.
        if (state.userState.name.isNotEmpty()) {
            binding.ypayAvatarHandler.setContentDescription(
                getString(R.string.ypay_accessibility_user_account_format, state.userState.name)
            )
        }
        // The avatar is locked only while the button is loading. The shimmer branch below locks it
        // in any case.
        val isButtonActive = state.bottomBarState.buttonState != BottomBarState.ButtonState.Loading
        binding.ypayAvatarHandler.setLocked(!isButtonActive)
        // This first switch handles only the summary header and the avatar lock. The second
        // switch, further down, builds the list for the same two states.
        when (contentState.stateView) {
            ContentStateView.CONTENT -> {
                binding.ypaySummaryView.run {
                    // The summary is clickable only when the button is not loading. The click
                    // listener captures this render's currency flag, so each render replaces it.
                    setState(contentState.summaryState.copy(isClickable = isButtonActive))
                    setOnClickListener {
                        onOpenCartClick(contentState.summaryState.arePricesInDifferentCurrencies)
                    }
                }
            }
            ContentStateView.SHIMMER_CONTENT -> {
                // While loading, the summary keeps its previous content but loses clickability and
                // its click listener.
                binding.ypaySummaryView.state =
                    binding.ypaySummaryView.state.copy(isClickable = false)
                binding.ypaySummaryView.setOnClickListener(null)
                binding.ypayAvatarHandler.setLocked(true)
            }
        }

        with(contentState) {
            when (stateView) {
                ContentStateView.CONTENT -> {
                    val paymentItemsList: MutableList<AdapterContract> = mutableListOf()
                    // Without a split view, the list is a flat sequence of items. With one, all
                    // the payment methods are packed into a single vertical item followed by the
                    // split view.
                    when (splitViewState) {
                        null -> {
                            val mainItem = DefaultPaymentsItems(
                                lastPaymentMethod = getLastUserPaymentContract(lastUserPaymentMethod, splitViewState, sbpTokensState, selectedPaymentMethod),
                                cardsList = getUserCardsContracts(cards, selectedPaymentMethod),
                                sbpTokens = extractSbpTokensContracts(contentState),
                            )
                            val addPaymentItem = AddPaymentMethodList(
                                AddNewCardContract(newCardState.cashback, selectedPaymentMethod is SelectedPaymentMethod.NewCard),
                                sbpToken = extractNewSbpTokenContract(contentState, sbpTokensState.isNewSbpTokenEnabled)
                            )
                            // A failed two-factor code challenge turns the unavailable-split
                            // notice into the phone-not-verified item. Either notice is added
                            // before every other item.
                            if (unavailableSplit != null) {
                                paymentItemsList.add(
                                    if (unavailableSplit.tfaCodeChallengeFailed) PhoneNotVerified else UnavailableSplit
                                )
                            }
                            getPlusCardContract(contentState)?.run {
                                paymentItemsList.add(DefaultPlusCard(this))
                            }
                            // For example, with an unavailable split and a plus card the order is:
                            // notice, plus card, main item, add-method item. With neither, only
                            // the last two are shown.
                            paymentItemsList.addAll(listOf(mainItem, addPaymentItem))
                        }
                        else -> {
                            // The same contracts as in the flat case are built here, but the plus
                            // card may be null and is passed inside the vertical item instead of
                            // as its own row.
                            paymentItemsList.add(
                                VerticalRecyclerPaymentsItems(
                                    plusCardContract = getPlusCardContract(contentState),
                                    lastPaymentMethodContract = getLastUserPaymentContract(lastUserPaymentMethod, splitViewState, sbpTokensState, selectedPaymentMethod),
                                    userCardContracts = getUserCardsContracts(cards, selectedPaymentMethod),
                                    userSbpTokenContracts = extractSbpTokensContracts(contentState),
                                    addNewCardContract = AddNewCardContract(newCardState.cashback, selectedPaymentMethod is SelectedPaymentMethod.NewCard),
                                    addNewSbpTokenContract = extractNewSbpTokenContract(contentState, sbpTokensState.isNewSbpTokenEnabled)
                                )
                            )
                            paymentItemsList.add(SplitViewItem(splitViewState))
                            with(binding.ypayPaymentIncreasedTooltip) {
                                // The tooltip is anchored to the view tagged with the selected
                                // plan's constructorId, which is found anywhere under the root.
                                // When no plan is selected, the search uses a null tag.
                                if (splitViewState.paymentIncreasedTooltipState.isVisible) {
                                    setAnchor(binding.root.findViewWithTag(splitViewState.plansState.selectedPlan?.constructorId))
                                    appearWithAnim()
                                } else if (visibility == View.VISIBLE && canChangeVisibleState) {
                                    canChangeVisibleState = false
                                    animate().alpha(0f).setDuration(400L).setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            visibility = View.GONE
                                            canChangeVisibleState = true
                                        }
                                    })
                                }
                            }
                        }
                    }
                    // The whole list is resubmitted on every content render, and
                    // onContentLoadingComplete runs each time, not just the first.
                    contentAdapter.submitList(paymentItemsList)
                    onContentLoadingComplete()
                }
                ContentStateView.SHIMMER_CONTENT -> {
                    // The shimmer state replaces every item with the single loading placeholder.
                    val shimmerList: List<AdapterContract> = listOf(LoadingContentShimmer)
                    contentAdapter.submitList(shimmerList)
                }
            }
        }

        // The list is locked while the button is Loading or Success; in every other button state
        // it is usable.
        val newState = state.bottomBarState.buttonState == BottomBarState.ButtonState.Loading
                || state.bottomBarState.buttonState == BottomBarState.ButtonState.Success
        // The listener is added or removed only when the mode changes, so repeated renders never
        // stack it. For example, Available → Loading gives newState true: alpha goes to 0.4 and
        // touches are blocked. A later Available gives false, which restores alpha 1 and removes
        // the listener.
        if (recyclerEnable != newState) {
            binding.ypayRecycler.run {
                alpha = if (newState) 0.4f else 1f
                if (newState) {
                    addOnItemTouchListener(RecyclerViewLockListener)
                } else {
                    removeOnItemTouchListener(RecyclerViewLockListener)
                }
            }
            recyclerEnable = newState
        }

        // Clickability is reset on every render, so taps reach the items and not the recycler
        // itself.
        binding.ypayRecycler.isClickable = false
        binding.ypayBottomBar.run {
            // Each branch copies the current button state and replaces only the title and subline,
            // so other fields of mainButtonState carry over between renders.
            when (state.bottomBarState.buttonClickText) {
                ButtonClickText.DEFAULT -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(R.string.ypay_payment_button_title_with_amount, formattedOrderSum(state)),
                        sublineText = null
                    )
                }
                ButtonClickText.SPLIT -> {
                    val splitState = state.contentState.splitViewState
                    // An enabled split shows the selected plan's first payment, or the order sum
                    // when none exists. A plan that requires a first payment gets the pay title,
                    // and any other plan gets the checkout title. A missing or disabled split
                    // falls back to the plain order sum.
                    mainButtonState = if (splitState != null && splitState.isEnabled) {
                        mainButtonState.copy(
                            titleText = when (splitState.plansState.selectedPlan?.isFirstPayRequired == true) {
                                true -> getString(R.string.ypay_payment_button_title_with_amount, formattedSplitOrOrderSum(state))
                                else -> getString(R.string.ypay_payment_button_checkout_title_with_amount, formattedSplitOrOrderSum(state))
                            },
                            sublineText = null
                        )
                    } else {
                        mainButtonState.copy(
                            titleText = getString(R.string.ypay_payment_button_title_with_amount, formattedOrderSum(state)),
                            sublineText = null
                        )
                    }
                }
                ButtonClickText.CONTINUE -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(R.string.ypay_continue),
                        sublineText = null
                    )
                }
                ButtonClickText.LOADING -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(R.string.ypay_payment_button_title_loading),
                        sublineText = null
                    )
                }
                ButtonClickText.TOPUP -> {
                    val splitState = state.contentState.splitViewState
                    // With an enabled split, the subline shows the top-up needed for the split's
                    // first payment. Otherwise the title shows the order sum and the subline shows
                    // the top-up for the full order. The subline is null when no top-up sum can be
                    // computed, and is lower-cased with Locale.ROOT, which ignores the device
                    // language.
                    if (splitState != null && splitState.isEnabled) {
                        mainButtonState = mainButtonState.copy(
                            titleText = getString(R.string.ypay_button_text_short),
                            sublineText = formattedTopUpSum(state, state.getSplitSum())?.let { getString(R.string.ypay_after_top_up, it)?.lowercase(Locale.ROOT) }
                        )
                    } else {
                        mainButtonState = mainButtonState.copy(
                            titleText = getString(R.string.ypay_payment_button_title_with_amount, formattedOrderSum(state)),
                            sublineText = formattedTopUpSum(state, state.contentState.summaryState.orderSum)?.let { getString(R.string.ypay_after_top_up, it)?.lowercase(Locale.ROOT) }
                        )
                    }
                }
                ButtonClickText.ADD_CARD -> {
                    // ADD_CARD, PAY and the two order-cashback cases share the upgrade title and
                    // differ only in their subline.
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(R.string.ypay_upgrade_button_title),
                        sublineText = getString(R.string.ypay_upgrade_button_subtitle)
                    )
                }
                ButtonClickText.PAY -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(R.string.ypay_upgrade_button_title),
                        sublineText = null
                    )
                }
                ButtonClickText.ADD_CARD_FOR_ORDER_CASHBACK -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(R.string.ypay_upgrade_button_title),
                        sublineText = getString(R.string.ypay_first_payment_when_receiving)
                    )
                }
                ButtonClickText.PAY_FOR_ORDER_CASHBACK -> {
                    mainButtonState = mainButtonState.copy(
                        titleText = getString(R.string.ypay_upgrade_button_title),
                        sublineText = getString(R.string.ypay_no_payment_when_receiving)
                    )
                }
            }
        }
        // The state is rebuilt from scratch each render. The legal text follows the legal-text
        // type. trialEditable is false whenever a split is enabled, and the currency code is
        // passed through from the summary.
        binding.ypayBottomBar.updateState(
            ButtonBottomBarWithAgreementView.State(
                agreementText = when (state.bottomBarState.legalTextType) {
                    is BottomBarState.LegalTextType.DefaultSplit -> {
                        AnnotationLegalText(
                            when ((state.bottomBarState.legalTextType as BottomBarState.LegalTextType.DefaultSplit).withDiscount) {
                                true -> TextUtils.concat(
                                    getText(R.string.ypay_license_agreement_text_default_split), "\n",
                                    getText(R.string.ypay_discount_on_the_terms_of_the_promotion)
                                )
                                else -> getText(R.string.ypay_license_agreement_text_default_split)
                            }
                        )
                    }
                    BottomBarState.LegalTextType.Sbp -> {
                        AnnotationLegalText(getText(R.string.ypay_license_agreement_text_sbp))
                    }
                    BottomBarState.LegalTextType.Card -> {
                        AnnotationLegalText(getText(R.string.ypay_license_agreement_text_card))
                    }
                    is BottomBarState.LegalTextType.CreditSplit -> {
                        // Credit-split legal text comes from the state rather than from resources,
                        // and is wrapped as URL-span text instead of annotation text. The linked
                        // promotion string is appended when a discount applies.
                        var urlSpanLegalText = (state.bottomBarState.legalTextType as BottomBarState.LegalTextType.CreditSplit).legalText
                        if ((state.bottomBarState.legalTextType as BottomBarState.LegalTextType.CreditSplit).withDiscount) {
                            urlSpanLegalText = TextUtils.concat(
                                urlSpanLegalText, "\n",
                                getText(R.string.ypay_discount_on_the_terms_of_the_promotion_linked)
                            )
                        }
                        UrlSpanLegalText(urlSpanLegalText)
                    }
                },
                buttonType = when (state.bottomBarState.buttonState) {
                    // With no connection, the button type depends on hasConnections:
                    // CONFIRM_PAYMENT when it is true, CONTINUE when it is false. Available and
                    // Success both map to CONTINUE.
                    BottomBarState.ButtonState.NoConnection -> if (state.bottomBarState.hasConnections) ButtonBottomBarWithAgreementView.ButtonType.CONFIRM_PAYMENT else ButtonBottomBarWithAgreementView.ButtonType.CONTINUE
                    BottomBarState.ButtonState.Available -> ButtonBottomBarWithAgreementView.ButtonType.CONTINUE
                    BottomBarState.ButtonState.Loading -> ButtonBottomBarWithAgreementView.ButtonType.LOADING
                    BottomBarState.ButtonState.Success -> ButtonBottomBarWithAgreementView.ButtonType.CONTINUE
                },
                plusPointsState = state.bottomBarState.plusPointsState,
                isPlusPointUnavailable = state.bottomBarState.isPlusViewVisible && when (state.bottomBarState.plusPointsState.viewState) {
                    // The flag is true only when the plus view is visible and the view state is
                    // anything other than INACTIVE; a hidden plus view always gives false.
                    PlusViewState.ACTIVE_EMPTY,
                    PlusViewState.LOADING,
                    PlusViewState.ACTIVE -> true
                    PlusViewState.INACTIVE -> false
                    PlusViewState.UNAVAILABLE -> true
                },
                trialEditable = state.bottomBarState.plusPointsState.trialEditable && state.contentState.splitViewState?.isEnabled != true,
                currencyCode = state.contentState.summaryState.currencyCode
            )
        )
    }

    /**
     * The method is final and exhaustive. Each payment start passes the user's plus trial choice
     * along. Card binding reuses the same hook as the bottom-sheet binding result, so both paths
     * share a single handler.
     */
    final override fun sideEffect(sideEffect: PaymentSideEffect) = when (sideEffect) {
        is PaymentSideEffect.Error -> showErrorMessage()
        is PaymentSideEffect.FullPaymentProcess -> onStartFullPaymentProcess(sideEffect.userPaymentMethod, sideEffect.plusTrialAccepted)
        is PaymentSideEffect.SplitPaymentProcess -> onStartSplitPaymentProcess(sideEffect.userPaymentMethod, sideEffect.splitPlan, sideEffect.plusTrialAccepted)
        is PaymentSideEffect.NewSbpPaymentProcess -> onStartNewSbpTokenPaymentProcess(sideEffect.plusTrialAccepted)
        is PaymentSideEffect.ShowUpgrade -> startUserUpgrade()
        is PaymentSideEffect.TopUpPlusCardProcess -> topUpPlusCard(sideEffect.sumToTopUp)
        is PaymentSideEffect.CardBindingSuccess -> onNewCardBound(sideEffect.card.last4Digits)
        PaymentSideEffect.StopPaymentProcess -> stopPaymentProcess()
    }

    abstract fun onOpenCartClick(arePricesInDifferentCurrencies: Boolean)

    abstract fun onStartFullPaymentProcess(userPaymentMethod: UserPaymentMethod, plusTrialAccepted: PlusTrial)

    abstract fun onStartNewSbpTokenPaymentProcess(plusTrialAccepted: PlusTrial)

    abstract fun onStartSplitPaymentProcess(
        userPaymentMethod: UserPaymentMethod,
        splitPlan: SplitPlan,
        plusTrialAccepted: PlusTrial,
    )

    /**
     * Called after every content list submission, including re-renders of content that has not
     * changed.
     */
    abstract fun onContentLoadingComplete()
    abstract fun startUserUpgrade()
    /**
     * Receives only the last four digits, both from the bottom-sheet result and from the
     * CardBindingSuccess side effect.
     */
    abstract fun onNewCardBound(cardLast4Digits: String)
    abstract fun topUpPlusCard(sumToTopUp: PlusCardTopUpAmount)
    abstract fun onCreditPaymentMethodSettingResult(result: CreditSplitCardSettingResult)
    abstract fun stopPaymentProcess()

    /**
     * Currency.getInstance throws IllegalArgumentException when the code is not a known ISO 4217
     * currency code. The amount is formatted in the context's current locale.
     */
    fun formattedOrderSum(state: BasePaymentState): String {
        return state.contentState.summaryState.orderSum.toFormatted(
            requireContext().getCurrentLocale(),
            Currency.getInstance(state.contentState.summaryState.currencyCode.toString()),
            false
        )
    }

    /**
     * If a split view exists but getSplitSum is null (split disabled, no selected plan, or no
     * payments), the let yields null and the elvis falls back to the order sum. The split sum is
     * formatted in the split's own currency, not the order's.
     */
    fun formattedSplitOrOrderSum(state: BasePaymentState): String {
        val currentSplitSum = state.getSplitSum()
        return state.contentState.splitViewState?.let { splitViewState ->
            currentSplitSum?.toFormatted(
                requireContext().getCurrentLocale(),
                splitViewState.splitCurrency,
                false
            )
        } ?: formattedOrderSum(state)
    }

    /**
     * Returns null when there is no plus card or when calculateTopUpSum gives null. Otherwise the
     * top-up amount is formatted in the order's currency and locale.
     */
    fun formattedTopUpSum(state: BasePaymentState, amount: FinancialAmount?): String? {
        val amountSum = state.contentState.plusCard
            ?.calculateTopUpSum(amount)
        return amountSum
            ?.amountSum
            ?.toFormatted(
                requireContext().getCurrentLocale(),
                Currency.getInstance(state.contentState.summaryState.currencyCode.toString()),
                false
            )
    }

    companion object {
        /**
         * A last method that is neither a card nor an SBP token maps to null, as does a null
         * input. Only SBP tokens take the split flag and cashback into account.
         */
        private fun getLastUserPaymentContract(
            lastPaymentMethod: UserPaymentMethodInfo?,
            splitViewState: SplitViewState?,
            sbpTokensState: PaymentContentState.SbpTokensState,
            selectedPaymentMethod: SelectedPaymentMethod?
        ): UserPaymentMethodContract? = lastPaymentMethod?.run {
            val isSplitEnabled = splitViewState?.isEnabled
            val cashback = sbpTokensState.cashback
            when {
                this is UserCardInfo -> toUserCardContract(this, selectedPaymentMethod)
                this is UserSbpTokenInfo -> toUserSbpTokenContract(this, selectedPaymentMethod, isSplitEnabled, cashback)
                else -> null
            }
        }

        /**
         * Keeps the order of the input list; an empty list gives an empty list.
         */
        private fun getUserCardsContracts(
            cards: List<UserCardInfo>,
            selectedPaymentMethod: SelectedPaymentMethod?
        ): List<UserCardContract> = cards.map { toUserCardContract(it, selectedPaymentMethod) }

        /**
         * The badge is dropped when it asks not to be shown or when a split is enabled. For
         * example, a badge with shouldShowBadge true under an enabled split becomes null. The card
         * is copied, so the state's own plus card stays unchanged.
         */
        fun getPlusCardContract(contentState: PaymentContentState): PlusCardContract? {
            return contentState.plusCard?.run {
                var cashbackBadge = cashback
                if (cashbackBadge?.shouldShowBadge == false || contentState.splitViewState?.isEnabled == true) cashbackBadge = null
                PlusCardContract(
                    PlusCardStateView(
                        contentState.selectedPaymentMethod is SelectedPaymentMethod.PlusCard,
                        copy(
                            cashback = cashbackBadge
                        )
                    )
                )
            }
        }

        /**
         * Every token shares the same cashback value and split flag; only its selection state
         * differs by id.
         */
        fun extractSbpTokensContracts(contentState: PaymentContentState): List<UserSbpTokenContract> {
            val sbpTokensState = contentState.sbpTokensState
            return sbpTokensState.sbpTokens.map { info ->
                toUserSbpTokenContract(
                    info = info,
                    paymentMethod = contentState.selectedPaymentMethod,
                    isSplitEnabled = contentState.splitViewState?.isEnabled,
                    cashback = sbpTokensState.cashback
                )
            }
        }

        /**
         * The card is ACTIVE only when the selected method is a card with the same id value; in
         * every other case it stays SELECTABLE.
         */
        fun toUserCardContract(
            info: UserCardInfo,
            method: SelectedPaymentMethod?
        ): UserCardContract = UserCardContract(
            cardInfo = info,
            selectionState = if (method is SelectedPaymentMethod.Card && method.cardId.value == info.cardId.value) AdapterContract.PaymentMethodSelectionState.ACTIVE else AdapterContract.PaymentMethodSelectionState.SELECTABLE
        )

        fun toUserSbpTokenContract(
            info: UserSbpTokenInfo,
            paymentMethod: SelectedPaymentMethod?,
            isSplitEnabled: Boolean?,
            cashback: CashbackInfo?
        ): UserSbpTokenContract {
            // An enabled split takes priority: even the selected token shows NON_SELECTABLE. A
            // null split flag counts as disabled.
            val isSelected = when {
                isSplitEnabled == true -> AdapterContract.PaymentMethodSelectionState.NON_SELECTABLE
                paymentMethod is SelectedPaymentMethod.Sbp && paymentMethod.tokenId == info.id -> AdapterContract.PaymentMethodSelectionState.ACTIVE
                else -> AdapterContract.PaymentMethodSelectionState.SELECTABLE
            }
            return UserSbpTokenContract(
                tokenInfo = info,
                selectionState = isSelected,
                cashback = cashback,
            )
        }

        /**
         * The entry is absent (null) when the feature flag is off. When it is on, the same
         * priority applies: an enabled split makes it NON_SELECTABLE before any selection check.
         */
        fun extractNewSbpTokenContract(
            contentState: PaymentContentState,
            isNewSbpTokenEnabled: Boolean,
        ): NewSbpTokenContract? = if (isNewSbpTokenEnabled) {
            val cashback = contentState.sbpTokensState.cashback
            val selectionState = when {
                contentState.splitViewState?.isEnabled == true -> AdapterContract.PaymentMethodSelectionState.NON_SELECTABLE
                contentState.selectedPaymentMethod is SelectedPaymentMethod.NewSbpToken -> AdapterContract.PaymentMethodSelectionState.ACTIVE
                else -> AdapterContract.PaymentMethodSelectionState.SELECTABLE
            }
            NewSbpTokenContract(cashback, selectionState)
        } else {
            null
        }

        /**
         * Yields the amount of the selected plan's first payment, but only while the split is
         * enabled. For example, a disabled split, no selected plan or an empty payment list all
         * give null.
         */
        fun BasePaymentState.getSplitSum() = contentState.splitViewState
            ?.takeIf { it.isEnabled }
            ?.plansState
            ?.selectedPlan
            ?.payments
            ?.firstOrNull()
            ?.amount
    }
}
