/*
 * View model for the payment sheet: it holds a PaymentUiState, keeps it current from long-running
 * listeners started in init, and turns user actions into state changes and side effects. When
 * payment details arrive, onPaymentMethodUpdated builds the order summary, the split plan view
 * state and the pay button text, sends a PayFormReady event, and writes all of it to the state in
 * one reducer. Selecting a card, SBP token, new SBP token or new card follows one order: update
 * the selection in a reducer, then call refreshSplitPaymentsInfo. Falling back from an SBP
 * selection to a card goes through unselectSbpPaymentMethod, which either changes only local state
 * or asks the select-card use case to switch the default method. Navigation to the cart, split
 * info and plus points screens goes through the router, with arguments read from the current state
 * snapshot.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import kotlinx.coroutines.flow.StateFlow
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.presentation.features.paymentflow.payment.metrica.`CreditPaymentEvent$NullSplitInfo`
import android.view.ViewGroup
import com.yandex.pay.core.navigation.arguments.toNavArg
import androidx.core.view.calculateTopUpSum
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavType
import com.yandex.pay.core.navigation.openBottomSheetWith
import coil.util._FileSystems.Companion.getSplitPlans
import com.yandex.pay.base.core.models.cashback.getIntAmountOrZero
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.cashback.CashbackBatchItem
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails.Split.Available
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails.Split.Disabled
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails.Split.NoPhone
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails.Split.NoScoring
import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokenUserPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.data.repositories.cards.SelectedPaymentMethodRepositoryImpl
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.metrica.events.PaymentMethodSetupToggleSplit
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.PlusTrial
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.data.CartDestination
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.widgets.payments.contracts.CashbackInfo
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.splitview.model.PaymentIncreasedTooltipState
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitPlanContainer
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.features.fintechsdk.SyncedCardManager
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import com.yandex.pay.presentation.navigation.resolver.NavigationParams
import com.yandex.pay.presentation.navigation.resolver.NavigationResolver
import com.yandex.pay.presentation.navigation.resolver.NavigationResolverImpl
import com.yandex.yazeka.R
import io.ktor.http.parseSplitPlan
import java.util.Currency
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The initial state has an empty user, a hidden web view and a bottom bar set to card legal text
 * with the PAY label, the default plus state and a plus trial holding null, so the screen can
 * render before any listener delivers data.
 */
internal class PaymentViewModel(
    config: DefaultStoreConfig,
    fullscreenRouter: FullscreenRouterImpl,
    metricaLoggerManager: MetricaPerfomanceLogger,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val selectCardUseCase: SelectCardUseCase,
    private val selectSbpTokenUseCase: SelectSbpTokenUseCase,
    internal val metrica: Metrica,
    internal val authFacade: AuthFacadeImpl,
    internal val plusCardMetricaFunnel: PlusCardMetricaFunnel,
    private val plusCardTopUpMetricaFunnel: PlusCardTopUpMetricaFunnel,
    internal val networkConnection: ConnectionProviderImpl,
    internal val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    internal val getPaymentDetailsUseCase: GetPaymentDetailsUrlFlowUseCase,
    internal val getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
    getCreditDataUseCase: GetCreditDataUseCase,
    internal val metadataProvider: MetadataUrlFlowRepository,
    internal val paymentResultRepository: IPaymentResultRepository,
    internal val selectedSplitPlanRepository: SelectedSplitPlanRepository,
    internal val paymentInteractor: PaymentInteractorUrlFlow,
    internal val finishPaymentHandler: FinishPaymentHandler,
    internal val destinations: Map<*, *>,
    internal val plusCardInteractor: PlusCardInteractor,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    internal val isChangeSplitCardNeededUseCase: RefreshContactsUseCase,
    internal val remoteConfig: RemoteConfigImpl,
    internal val availablePaymentsBanksRepository: AvailablePaymentsBanksRepository,
    internal val getCardUserPaymentMethodUseCase: GetCardUserPaymentMethodUseCase,
    internal val getSbpTokenUserPaymentMethodUseCase: GetSbpTokenUserPaymentMethodUseCase,
    private val splitMerchantDataRepository: SplitMerchantDataRepository,
    private val tfaCodeChallengeUseCase: TfaCodeChallengeFailedCache,
    internal val selectedPaymentMethodRepository: SelectedPaymentMethodRepositoryImpl,
    internal val navigationResolver: NavigationResolver,
    private val syncedCardManager: SyncedCardManager,
    internal val snackbarDataEmitter: SnackbarDataChannel,
) : BasePaymentViewModel<PaymentUiState>(
    initialState = PaymentUiState(
        UserState("", null),
        WebViewState.Hide,
        BottomBarState(
            BottomBarState.LegalTextType.Card,
            true,
            1,
            BottomBarState.PayButtonText.PAY,
            PlusStateView.DEFAULT_STATE,
            true,
            PlusTrial(null),
        ),
        PaymentContentState.DEFAULT_STATE,
    ),
    configuration = config,
    router = fullscreenRouter,
    performanceMetricsLogger = metricaLoggerManager,
) {
    // Tracks the user payment method in two steps: None means nothing has been resolved yet, and
    // Data wraps the resolved method.
    sealed class CurrentUserPaymentMethod {
        /** Nothing chosen yet. */
        data object None : CurrentUserPaymentMethod()

        /**
         * A Data holding a null userPaymentMethod is a different value from None, so callers can
         * tell "resolved to nothing" apart from "not resolved yet".
         */
        data class Data(@JvmField val userPaymentMethod: UserPaymentMethod?) : CurrentUserPaymentMethod()
    }

    // Picks the pay button label by testing the conditions top to bottom, and the first match
    // wins. For example, with isCheckoutAllowed true and isPlusTrialEnabled false the result is
    // CONTINUE, whatever the split flags are.
    fun getPayButtonText(
        checkoutRequired: Boolean = false,
        isCheckoutAllowed: Boolean = false,
        cardInfo: PlusCardInfo?,
        plan: SplitPlan? = null,
        isPlusTrialLive: Boolean = false,
        isSplitEnabled: Boolean = false,
        isSplitPreselected: Boolean = false,
        isPlusTrialEnabled: Boolean,
    ): BottomBarState.PayButtonText = when {
        isCheckoutAllowed && !isPlusTrialEnabled -> BottomBarState.PayButtonText.CONTINUE
        // Split is required and the chosen plan needs an upgrade that has not happened yet. For
        // example, checkoutRequired = true, plan.isUpgradeRequired = true and isSplitEnabled =
        // false gives NEED_UPGRADE.
        checkoutRequired && plan?.isUpgradeRequired == true && !isSplitEnabled -> BottomBarState.PayButtonText.NEED_UPGRADE
        // The two prepayment branches differ only in the plan's isFirstPayRequired. A null plan
        // matches neither branch, because both compare against a concrete Boolean.
        isPlusTrialEnabled && checkoutRequired && plan?.isFirstPayRequired == true ->
            BottomBarState.PayButtonText.PREPAYMENT_SPLIT_WITHOUT_UPGRADE
        isPlusTrialEnabled && checkoutRequired && plan?.isFirstPayRequired == false ->
            BottomBarState.PayButtonText.PREPAYMENT_SPLIT_WITH_UPGRADE
        // With a live plus card, the top-up check uses the first installment amount when split is
        // required and the full order sum otherwise. Any non-null result from calculateTopUpSum
        // selects PLUS_CARD.
        isPlusTrialLive && cardInfo != null && calculateTopUpSum(
            cardInfo,
            if (checkoutRequired) {
                plan?.payments?.firstOrNull()?.amount
            } else {
                getCurrentSummaryState().orderSum
            },
        ) != null -> BottomBarState.PayButtonText.PLUS_CARD
        // This branch is reached only when no earlier branch matched. For example, split required,
        // a plan with isFirstPayRequired = false, split upgraded, no prepayment and no plus card
        // gives UPGRADED_PAY.
        checkoutRequired && plan?.isFirstPayRequired == false && isSplitEnabled ->
            BottomBarState.PayButtonText.UPGRADED_PAY
        // A preselected split still shows PAY, and this check comes before the generic CHECKOUT
        // label.
        isSplitPreselected -> BottomBarState.PayButtonText.PAY
        checkoutRequired -> BottomBarState.PayButtonText.CHECKOUT
        else -> BottomBarState.PayButtonText.PAY
    }

    // Looks up the feature factory registered under the BankSdkFeatureImpl class key and creates
    // the feature. The value is null when there is no entry, or when the created object is not a
    // BankSdkFeatureImpl, so every use below goes through a null check.
    val bankSdkFeature: BankSdkFeatureImpl? =
        (featuresFactoriesHolder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? BankSdkFeatureImpl

    // Holds None until it is assigned.
    internal var currentUserPaymentMethod: CurrentUserPaymentMethod = CurrentUserPaymentMethod.None

    // Each listener is started in its own intent block. listenPlusCardsLive is the only one
    // launched straight in viewModelScope.
    init {
        intent { listenUserAndScreenState() }
        intent { listenUnavailableMethods() }
        viewModelScope.launch { listenPlusCardsLive() }
        intent { listenPaymentMethodsAndSelectItems() }
        intent { listenSplitState() }
        intent { listenSplitPaymentsInfoLive() }
        intent { listenTfaErrorState() }
        intent { listenPlusTrialEnabledState() }
        intent { listenCardLogoUriLive() }
    }

    // Builds the navigation parameters from the current state snapshot. isSplitEnabled is false
    // when there is no split view state, and the selected split constructor is null in that case.
    fun createNavigationParams(): NavigationParams {
        val initialPaymentMethod = getCurrentSelectedPaymentMethod()
        val initialSplitState = getCurrentSplitViewState()
        val isSplitEnabled = initialSplitState?.isEnabled == true
        val selectedConstructor = getCurrentSplitViewState()?.plansState?.selectedConstructor
        return NavigationParams(
            selectedPaymentMethod = initialPaymentMethod,
            isSplitEnabled = isSplitEnabled,
            selectedSplitConstructorId = selectedConstructor,
        )
    }

    // The Cancelled result is saved before finish is called, so the result is already stored when
    // the flow ends.
    override fun onBackPressed() {
        metrica.send(PayEvent.CancelPaymentForm)
        (paymentResultRepository as PaymentResultRepositoryImpl).save(YPayResult.Cancelled)
        finishPaymentHandler.finish()
    }

    override fun getCreditSplitLegalText() {
        bankSdkFeature?.let {
            it.splitInfoCacheStore.splitInfoRef.get()
        }
    }

    // Returns the plus card from the current PaymentUiState snapshot. This value is not observed,
    // so later changes to the state are not reflected in it.
    fun getCurrentPlusCard() = (store.g as StateFlow<PaymentUiState>).value.contentState.plusCard

    // Returns the order summary from the current state snapshot. getPayButtonText uses it when
    // split is not required.
    fun getCurrentSummaryState() = (store.g as StateFlow<PaymentUiState>).value.contentState.summaryState

    fun getCurrentSelectedPaymentMethod() = (store.g as StateFlow<PaymentUiState>).value.contentState.selectedPaymentMethod

    // Returns the split view state from the current snapshot, or null when no split plans were
    // built.
    fun getCurrentSplitViewState() = (store.g as StateFlow<PaymentUiState>).value.contentState.splitViewState

    internal suspend fun internalStartCreditSplitPayment(context: IntentContext<PaymentUiState, PaymentSideEffect>) {
        // Uses the discounted order sum from the SPLIT discount entry when one exists, and the
        // plain order sum otherwise.
        val currentSummaryState = getCurrentSummaryState()
        val orderSum = currentSummaryState.discountsMap[SummaryItemStateView.Type.SPLIT]?.discountedOrderSum
            ?: currentSummaryState.orderSum
        val feature = bankSdkFeature
        if (feature != null) {
            val merchantId = splitMerchantDataRepository.getSplitMerchantData()?.id
            val splitInfo = feature.getSplitInfo().getOrNull()
            if (splitInfo != null) {
                throw NullPointerException()
            }
        }
        metrica.reportBankSdkError(`CreditPaymentEvent$NullSplitInfo`.INSTANCE)
        context.sideEffect(PaymentSideEffect.Error())
    }

    // Rebuilds the summary, the split view state, the pay button text and the unavailable-split
    // flag from freshly loaded payment details, then applies them together. A new split view state
    // keeps the previous user choices where the plans still allow them.
    internal suspend fun onPaymentMethodUpdated(context: IntentContext<PaymentUiState, PaymentSideEffect>, details: PaymentDetails) {
        val cartDetails = details.cartDetails
        val isSbpAvailable = details.paymentFlowsDetails.sbp
        val isNewSbpAvailable = details.paymentFlowsDetails.newSbp
        // The default method is an SBP token but the SBP flow is no longer offered, so the SBP
        // selection is dropped without a snackbar.
        if (details.defaultPaymentMethod is UserSbpToken && !isSbpAvailable) {
            unselectSbpPaymentMethod(context, false)
        }

        // With a split discount, the discounted sum is the cart total minus the discount item
        // amount, via minusOrZero. For example, a total of 1000 and a discount item of 150 give
        // 850.
        val splitDiscount = details.discountDetails?.discountMethods?.splitDiscount
        val discount = splitDiscount?.let {
            val discountText = it.extractDiscount().toString()
            val discountedSum = details.cartDetails.cart.total.minusOrZero(it.cartItem.amount.raw)
            SummaryState.Discount(discountedSum, discountText)
        }
        val cart = cartDetails.cart
        // The item count adds up the quantities, and any quantity that does not parse as an Int
        // counts as 1. For example, quantities "2", "x" and "3" give 6.
        val summaryState = SummaryState(
            details.merchantData.name.value,
            cart.total,
            cartDetails.currencyCode,
            discount,
            true,
            cart.items.sumOf { it.quantity.count.toIntOrNull() ?: 1 },
        )

        // Only NoPhone and NoScoring produce an UnavailableSplit, which carries whether the TFA
        // challenge failed. Disabled and Available both give null.
        val unavailableSplit = when (details.paymentFlowsDetails.split) {
            is Disabled, is Available -> null
            is NoPhone, is NoScoring ->
                PaymentContentState.UnavailableSplit(tfaCodeChallengeUseCase.isTfaChallengeFailed.get())
        }
        if (unavailableSplit != null) {
            metrica.send(PayEvent.SplitUnavailable)
        }

        // Takes the first value of the upgrade status flow. Only UPGRADED counts as upgraded, and
        // a missing bank feature gives null, which counts as not upgraded.
        val splitUpgradeStatus = bankSdkFeature?.splitUpgradeStatusFlow?.firstOrNull()
        val isSplitUpgraded = splitUpgradeStatus == SplitUpgradeStatus.UPGRADED
        val uiState = (store.g as StateFlow<PaymentUiState>).value
        val paymentFlowsDetails = details.paymentFlowsDetails
        val currencyCode = summaryState.currencyCode
        val discountPercent = splitDiscount?.extractDiscount()
        val isPrepayment = details.isPrepayment
        val preselectedConstructor = details.preselectedSplitPlan?.constructorSplit
        // Keeps the tooltip state from the previous split view state, or starts with all three
        // flags false.
        val tooltipState = getCurrentSplitViewState()?.paymentIncreasedTooltipState
            ?: PaymentIncreasedTooltipState(false, false, false)
        // When no split plans can be derived, the whole split view state becomes null further
        // down.
        val splitPlans = getSplitPlans(paymentFlowsDetails.split)

        val splitViewState = if (splitPlans != null) {
            // The split switch is shown only when the card flow is available and the payment is
            // not a prepayment.
            val isSwitchShown = paymentFlowsDetails.card && !isPrepayment
            val currency = Currency.getInstance(currencyCode.toString())
            val plansWithoutFirstPay = ArrayList<com.yandex.pay.base.core.models.split.SplitPlan>()
            val plansWithFirstPay = ArrayList<com.yandex.pay.base.core.models.split.SplitPlan>()
            val containers = ArrayList<SplitPlanContainer>()
            // Splits the plans into those that require a first payment and those that do not,
            // keeping the original order within each group.
            for (plan in splitPlans.plans) {
                if (plan.isFirstPayRequired) {
                    plansWithFirstPay.add(plan)
                } else {
                    plansWithoutFirstPay.add(plan)
                }
            }
            // When both groups are non-empty, there are exactly two containers, the first-pay
            // group first, each rooted at its group's first plan with the rest as children. For
            // example, plans A(first pay), B(no first pay), C(first pay) give [A with C] and [B
            // with none].
            if (plansWithoutFirstPay.isNotEmpty() && plansWithFirstPay.isNotEmpty()) {
                containers.add(
                    SplitPlanContainer(
                        parseSplitPlan(plansWithFirstPay.removeFirst()),
                        plansWithFirstPay.map { parseSplitPlan(it) },
                    ),
                )
                containers.add(
                    SplitPlanContainer(
                        parseSplitPlan(plansWithoutFirstPay.removeFirst()),
                        plansWithoutFirstPay.map { parseSplitPlan(it) },
                    ),
                )
            } else {
                // When only one group has plans, each plan gets its own container without
                // children, with first-pay plans placed first.
                for (plan in plansWithFirstPay) {
                    containers.add(SplitPlanContainer(parseSplitPlan(plan)))
                }
                for (plan in plansWithoutFirstPay) {
                    containers.add(SplitPlanContainer(parseSplitPlan(plan)))
                }
            }
            // Only the root plan of each container is checked for increased payments; child plans
            // are not checked.
            val hasIncreasedPayment = containers.any { container ->
                container.rootSplitPlan.payments.any { it.isIncreased }
            }
            // hasIncreasedPayment is passed as the first copy parameter, and the other tooltip
            // fields keep their previous values.
            val increasedTooltipState = tooltipState.copy(hasIncreasedPayment)
            // Falls back to the constructor of the first plan when no default is given. It is null
            // only when there are no plans.
            val defaultPlanConstructor = splitPlans.defaultPlanConstructor
                ?: splitPlans.plans.firstOrNull()?.constructorSplit
            val plansState = PlansState(defaultPlanConstructor, containers)
            var viewState = SplitViewState(
                currency,
                plansState,
                discountPercent,
                increasedTooltipState,
                isSplitUpgraded,
                false,
                isSwitchShown,
                isPrepayment,
            )

            // The merchant's preselected constructor and the stored constructor are used only if a
            // matching plan exists, and the preselected one takes priority. If neither matches,
            // the stored selection is cleared so a stale plan is not reused later.
            val preselectedId = preselectedConstructor?.let { constructor ->
                plansState.allPlans.firstOrNull { it.constructorId == constructor }?.constructorId
            }
            val storedConstructor = selectedSplitPlanRepository.selectedSplitPlanRef.get()?.value
                ?.takeIf { stored -> plansState.allPlans.any { it.constructorId == stored } }
            val selectedConstructor = preselectedId ?: storedConstructor
            if (selectedConstructor != null) {
                viewState = viewState.copy(
                    plansState = plansState.copy(selectedConstructor = selectedConstructor),
                    isEnabled = true,
                )
            } else {
                selectedSplitPlanRepository.selectedSplitPlanRef.set(null)
            }
            // Without the switch split cannot be turned on by the user, so it is enabled right away
            if (!viewState.showSwitch && !viewState.isEnabled) {
                viewState = viewState.copy(isEnabled = true)
            }

            val newPlansState = viewState.plansState
            // On later updates, the previously selected constructor is kept if it is still
            // offered, and the previous isEnabled always overrides the value computed above. This
            // keeps the user's toggle across reloads.
            val previousSplitViewState = uiState?.contentState?.splitViewState
            if (previousSplitViewState != null) {
                val previousConstructor = previousSplitViewState.plansState.selectedConstructor
                val isPreviousPlanAvailable = newPlansState.allPlans.any {
                    previousConstructor != null && it.constructorId == previousConstructor
                }
                viewState = (
                    if (isPreviousPlanAvailable) {
                        viewState.copy(plansState = newPlansState.copy(selectedConstructor = previousConstructor))
                    } else {
                        viewState
                    }
                    ).copy(isEnabled = previousSplitViewState.isEnabled)
            } else {
                // The toggle event is sent only on the first build of the split view state, when
                // there is no previous state to restore.
                metrica.send(PaymentMethodSetupToggleSplit(isPlusState = viewState.isEnabled))
            }
            viewState
        } else {
            null
        }

        // Split counts as enabled only when a split view state exists and is enabled. At this call
        // the upgrade flag is passed as isSplitEnabled and the prepayment flag as
        // isPlusTrialEnabled, and isCheckoutAllowed keeps its default.
        val isSplitEnabled = splitViewState?.isEnabled ?: false
        val selectedPlan = splitViewState?.plansState?.selectedPlan
        val payButtonText = getPayButtonText(
            checkoutRequired = isSplitEnabled,
            cardInfo = getCurrentPlusCard(),
            plan = selectedPlan,
            isPlusTrialLive = getCurrentSelectedPaymentMethod() is SelectedPaymentMethod.PlusCard,
            isSplitEnabled = splitViewState?.isUpgraded ?: false,
            isPlusTrialEnabled = details.isPrepayment,
        )

        val flowsDetails = details.paymentFlowsDetails
        val split = flowsDetails.split
        val isCardAvailable = flowsDetails.card
        // The plans for analytics are taken only for the Available split state. Any other state
        // gives null, which reports split as unavailable with a plan count of 0.
        val availablePlans = if (split is Available) getSplitPlans(split)?.plans else null
        val isSplitAvailable = availablePlans?.isNotEmpty() ?: false
        // Lists the payment methods for the PayFormReady event. An available card flow adds both
        // CARD and NEW_CARD.
        val paymentMethods = buildList {
            if (isCardAvailable) {
                add(PayEvent.PaymentMethod.CARD)
                add(PayEvent.PaymentMethod.NEW_CARD)
            }
            if (flowsDetails.newSbp) {
                add(PayEvent.PaymentMethod.NEW_SBP)
            }
            if (flowsDetails.sbp) {
                add(PayEvent.PaymentMethod.SBP)
            }
            if (getCurrentPlusCard() != null) {
                add(PayEvent.PaymentMethod.PLUS_CARD)
            }
        }
        val paymentTypes = buildList {
            if (isCardAvailable) {
                add(PayEvent.PaymentType.FULL)
            }
            if (isSplitAvailable) {
                add(PayEvent.PaymentType.SPLIT)
            }
        }
        val plansCount = availablePlans?.size ?: 0
        val hasPlanWithoutFirstPay = availablePlans?.any { !it.isFirstPayRequired } ?: false
        metrica.send(
            PayEvent.PayFormReady(
                isCardAvailable,
                isSplitAvailable,
                paymentMethods,
                paymentTypes,
                plansCount,
                hasPlanWithoutFirstPay,
            ),
        )

        // All computed pieces go into the state in a single reducer, so the summary, split state
        // and button label change together. The button text is the only bottom bar field replaced.
        context.reducer { state.run {
            copy(
                contentState = contentState.copy(
                    splitViewState = splitViewState,
                    unavailableSplit = unavailableSplit,
                    isSbpAvailable = isSbpAvailable,
                    isNewSbpAvailable = isNewSbpAvailable,
                    summary = summaryState,
                    isPrepayment = details.isPrepayment,
                ),
                bottomBarState = bottomBarState.copy(buttonClickText = payButtonText),
            )
        } }
    }

    // Compares the first emitted default method with the given SBP token. If it matches,
    // onAlreadySelected runs; otherwise the token is selected through the use case and the
    // callback is skipped.
    private suspend fun updateUserPaymentMethod(
        sbpTokenId: UserSbpToken.Id,
        onAlreadySelected: suspend () -> Unit,
    ) {
        val defaultPaymentMethod = getDefaultPaymentMethodUseCase.execute(Unit).first()
        if ((defaultPaymentMethod as? UserSbpToken)?.id == sbpTokenId) {
            onAlreadySelected()
        } else {
            selectSbpTokenUseCase.execute(sbpTokenId)
        }
    }

    // The card version of the overload above: a matching default card runs onAlreadySelected, and
    // any other default method leads to selecting the card.
    private suspend fun updateUserPaymentMethod(
        cardId: CardId,
        onAlreadySelected: suspend () -> Unit,
    ) {
        val defaultPaymentMethod = getDefaultPaymentMethodUseCase.execute(Unit).first()
        if ((defaultPaymentMethod as? UserCard)?.id == cardId) {
            onAlreadySelected()
        } else {
            selectCardUseCase.execute(cardId)
        }
    }

    // Sets the cashback badge visibility across every place it appears: the last payment method
    // (only when it is a UserCardInfo), every card, the SBP tokens state and the new-card state.
    // All other state fields are left as they are.
    internal fun withCashbackBadgesVisibility(
        state: PaymentContentState,
        isVisible: Boolean,
    ): PaymentContentState {
        val lastUserPaymentMethod = state.lastUserPaymentMethod?.let { method ->
            if (method is UserCardInfo) {
                method.copy(cashback = method.cashback.copy(isVisible = isVisible))
            } else {
                method
            }
        }
        val cards = state.cards.map { card ->
            card.copy(cashback = card.cashback.copy(isVisible = isVisible))
        }
        val sbpTokensState = state.sbpTokensState.copy(
            cashback = state.sbpTokensState.cashback.copy(isVisible = isVisible),
        )
        val newCardCashback = state.newCardState.cashback.copy(isVisible = isVisible)
        return state.copy(
            lastUserPaymentMethod = lastUserPaymentMethod,
            cards = cards,
            sbpTokensState = sbpTokensState,
            newCardState = PaymentContentState.NewCardState(newCardCashback),
        )
    }

    // Only a non-null V1 batch changes the card. The amount is looked up by card id, with 0 for a
    // missing entry. The third CashbackInfo argument is false whenever split is enabled. Any other
    // batch returns the card unchanged.
    fun withCashback(info: UserCardInfo, batch: CashbackBatch?): UserCardInfo {
        if (batch != null && batch.version == CashbackBatch.Version.V1) {
            val amount = getIntAmountOrZero(batch.items[CashbackBatchItem.Id.Card(info.cardId.value)])
            val isSplitEnabled = getCurrentSplitViewState()?.isEnabled == true
            return info.copy(cashback = CashbackInfo(amount, true, !isSplitEnabled))
        }
        return info
    }

    // Only the split enabled flag changes here. The selected plan stays as it is.
    override fun onSplitEnableClick(isEnabled: Boolean) = intent {
        changeContentState { copy(isSplitEnabled = isEnabled) }
    }

    override fun onPaymentIncreasedHintClick() = intent {
        sideEffect(PaymentSideEffect.ShowPaymentIncreasedHint)
    }

    // Picking a plan always turns split on. isSplitPreselected is read from the state before the
    // copy, so it becomes true only when split was off before the click.
    override fun onSplitClick(plan: SplitPlan) = intent {
        changeContentState {
            copy(
                plansState = plansState.copy(selectedConstructor = plan.constructorId),
                isSplitEnabled = true,
                isSplitPreselected = !isSplitEnabled,
            )
        }
    }

    // Opens the split info bottom sheet with an isUpgraded flag, which is false when there is no
    // split view state.
    override fun onSplitInfoClick() {
        val isUpgraded = getCurrentSplitViewState()?.isUpgraded ?: false
        router.openBottomSheetWith(
            R.id.ypay_split_info_graph,
            mapOf(
                "isUpgraded" to NavigationArg(
                    type = NavType.BoolType,
                    value = isUpgraded,
                ),
            ),
        )
    }

    // Sets the billing contact result back to not consumed after a contact is created.
    override fun onBillingContactCreated() = intent {
        reducer { state.copy(isBillingContactResultConsumed = false) }
    }

    override fun onOpenPlusCardClick(
        fragmentActivity: FragmentActivity,
        delightContainer: ViewGroup,
    ) = intent {
        authFacade.startAuth(fragmentActivity, delightContainer)
    }

    override fun onSelectPlusCardClick(cardId: PlusCardInfo.Id) = intent {
        plusCardInteractor.select(cardId)
    }

    override fun onOpenBottomSheet() = intent {
        sideEffect(PaymentSideEffect.OpenBottomSheet)
    }

    // The is_split_payment argument comes from the current split state through
    // createNavigationParams.
    override fun onOpenCartClick(isSplit: Boolean) {
        val initialSplitParams = createNavigationParams()
        (navigationResolver as NavigationResolverImpl).run {
            router.navToFlow(
                destination = CartFeature::class.java,
                args = mapOf(
                    "is_split_payment" to NavigationArg(
                        type = NavType.BoolType, value = initialSplitParams.isSplitEnabled,
                    ),
                ),
            )
        }
    }

    // A card id that is not in the current list is ignored. For a known card, the reducer makes it
    // the selected method, marks only that card as selected, clears all bank selections, turns off
    // split preselection and total plus card mode, and shows the card legal text.
    override fun onCardClick(cardId: UserCardInfo.Id) = intent {
        val selectedCard = state.contentState.cards.firstOrNull { it.cardId == cardId }
        if (selectedCard != null) {
            listenCardLogoUriLive()

            reducer { state.run {
                copy(
                    contentState = contentState.copy(
                        selectedPaymentMethod = SelectedPaymentMethod.Card(selectedCard.toCardInfo()),
                        cards = contentState.cards.map { userCardInfo ->
                            userCardInfo.copy(isSelected = userCardInfo.cardId == cardId)
                        },
                        sbpBanks = contentState.sbpBanks.map { bank ->
                            bank.copy(isSelected = false)
                        },
                        isSplitPreselected = false,
                        isTotalPlusCardMode = false,
                    ),
                    bottomBarState = bottomBarState.copy(
                        isLegalTextVisible = true,
                        type = BottomBarState.LegalTextType.Card,
                    ),
                )
            } }

            // Split payment info is refreshed after the selection has been written to the state.
            refreshSplitPaymentsInfo()
        }
    }

    // Opens the points info flow with the currency code's enum name as a string argument.
    override fun openPlusPointsInfo(plusCurrencyCode: CurrencyCode) {
        createNavigationParams()

        (navigationResolver as NavigationResolverImpl).run {
            router.navToFlow(
                destination = CartDestination::class.java,
                args = mapOf(
                    "currency_code" to plusCurrencyCode.name.toNavArg(),
                ),
            )
        }
    }

    // Choosing a new card drops the plus card, deselects every saved card and clears the bank
    // list. The split info is refreshed before the add-card screen is opened.
    override fun onAddCardClick() = intent {
        listenCardLogoUriLive()

        reducer { state.run {
            copy(
                contentState = contentState.copy(
                    selectedPaymentMethod = SelectedPaymentMethod.NewCard,
                    plusCard = null,
                    cards = contentState.cards.map { card -> card.copy(isSelected = false) },
                    sbpBanks = emptyList(),
                ),
            )
        } }

        refreshSplitPaymentsInfo()

        sideEffect(PaymentSideEffect.OpenAddCard)
    }

    // Runs only when the current selection is Sbp or NewSbpToken, and returns early for any other
    // selection. The fallback is the first saved card. With no cards, the selection becomes
    // NoPaymentMethods.
    suspend fun unselectSbpPaymentMethod(context: IntentContext<PaymentUiState, PaymentSideEffect>, withToast: Boolean) {
        when ((store.g as StateFlow<PaymentUiState>).value.contentState.selectedPaymentMethod) {
            is SelectedPaymentMethod.Sbp -> Unit
            is SelectedPaymentMethod.NewSbpToken -> Unit
            else -> return
        }

        // The snackbar explains that the chosen split period can be paid only by card.
        if (withToast) {
            snackbarDataEmitter.emitSnackbarData(SNACKBAR_SPLIT_USING_CARD)
        }

        val card = (store.g as StateFlow<PaymentUiState>).value.contentState.cards.firstOrNull()
            ?: run {
                context.reducer { state.run { copy(contentState = contentState.copy(selectedPaymentMethod = SelectedPaymentMethod.NoPaymentMethods)) } }
                return
            }

        val selectedCardFlow = getDefaultPaymentMethodUseCase.execute(Unit)
        val selectedCardFromFlow = selectedCardFlow.firstOrNull()

        // If the default method is already this card (ids compared by value), only the local
        // selection is updated. Otherwise selectCardUseCase is asked to make it the default, and
        // this method does not change the selection itself.
        if (selectedCardFromFlow is UserCard) {
            if (selectedCardFromFlow.id.value == card.cardId.value) {
                return context.reducer { state.run {
                    copy(
                        contentState = contentState.copy(
                            selectedPaymentMethod = SelectedPaymentMethod.Card(
                                card = card.toCardInfo(),
                            ),
                        ),
                    )
                } }
            }
        }

        selectCardUseCase.execute(CardId(card.cardId.value))
    }

    // Only Selected results do anything, and an id that matches no known bank is ignored. The deep
    // link side effect carries the QR id and the bank's link.
    override fun onBankSelected(result: SelectedBankIdResult) = intent {
        if (result is SelectedBankIdResult.Selected) {
            val bank = state.contentState.getBankBy(result.id) ?: return@intent
            sideEffect(PaymentSideEffect.OpenSbpDeepLink(result.qrId, bank.link))
        }
    }

    // listenCardLogoUriLive is called before the token lookup, so it runs even when the id matches
    // no token. An unknown id leaves the state unchanged and skips the refresh.
    override fun onSbpTokenSelected(sbpTokenId: UserSbpToken.Id) = intent {
        listenCardLogoUriLive()

        val sbpToken = state.contentState.sbpTokens.firstOrNull { it.id == sbpTokenId }
        if (sbpToken != null) {
            reducer { state.run {
                copy(
                    contentState = contentState.copy(
                        selectedPaymentMethod = SelectedPaymentMethod.Sbp(sbpToken = sbpToken),
                        cards = contentState.cards.map { card -> card.copy(isSelected = false) },
                        sbpBanks = emptyList(),
                    ),
                )
            } }

            refreshSplitPaymentsInfo()
        }
    }

    // After the selection and the split refresh, setupSbpOrRequestOtp runs with this intent's
    // context to set up the new token.
    override fun onNewSbpTokenSelected() = intent {
        listenCardLogoUriLive()

        reducer { state.run {
            copy(
                contentState = contentState.copy(
                    selectedPaymentMethod = SelectedPaymentMethod.NewSbpToken,
                    cards = contentState.cards.map { card -> card.copy(isSelected = false) },
                    sbpBanks = emptyList(),
                ),
            )
        } }

        refreshSplitPaymentsInfo()

        setupSbpOrRequestOtp(intentContext = this)
    }

    // The TFA state is hidden before the card sync starts. The card id comes from the stored sync
    // parameters.
    override fun onRetrySyncCard() = intent {
        intent {
            reducer { state.run { copy(contentState = contentState.copy(tfa = TfaState.Hide)) } }
            syncCardUseCase.execute(cardId = syncCardUseCase.getSyncCardParams().get().cardId)
        }
    }

    // Reads the plus trial toggle from the bottom bar of the current state snapshot.
    fun getPlusTrialToggle(): PlusTrial {
        return (store.g as StateFlow<PaymentUiState>).value.bottomBarState.plusTrial
    }

    companion object {
        /**
         * unselectSbpPaymentMethod emits this snackbar when it is called with withToast set to
         * true.
         */
        val SNACKBAR_SPLIT_USING_CARD = SnackbarEvent.Show(
            R.string.ypay_selected_split_period_can_only_paid_with_card,
            iconRes = R.drawable.ypay_ic_card_outline,
        )
    }
}
