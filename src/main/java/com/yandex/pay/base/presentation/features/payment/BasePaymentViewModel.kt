/*
 * Provides the shared base view model for the payment screen and static helpers that turn domain
 * models into view and analytics objects. Subclasses supply the click handling through the
 * abstract members, while the base class handles navigation to the cart, plus-points info and
 * external links through the fullscreen router. The companion converts cards, SBP tokens and
 * summary state into view models, and works out each payment method's position in the list for
 * analytics. reportPaymentMethods builds its event through toMetricaPaymentMethod and sends it to
 * Metrica only when that returns a non-null result.
 */
package com.yandex.pay.base.presentation.features.payment

import android.view.ViewGroup

import androidx.annotation.CallSuper
import com.yandex.pay.core.navigation.arguments.toNavArg
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavType
import androidx.room.getCode

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethod
import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethodCard
import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethodNewCard
import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethodNewSbp
import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethodPlusCard
import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethodSbp
import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethodYaBankInfo
import com.yandex.pay.base.metrica.events.PaymentMethodSetupToggleSplit
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPlusCardActionsHandler
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.data.CartDestination
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.widgets.payments.contracts.CashbackInfo
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Parameterised by the concrete screen state. It passes the state, store config and router up to
 * BaseViewModel and also implements the avatar, bottom bar, cart and plus-card handler interfaces.
 */
internal abstract class BasePaymentViewModel<State : BasePaymentState>(
    initialState: State,
    configuration: DefaultStoreConfig,
    override val router: FullscreenRouterImpl,
    val performanceMetricsLogger: MetricaPerfomanceLogger
) : BaseViewModel<State, PaymentSideEffect>(
    initialState = initialState,
    storeConfig = configuration,
    router = router
), IAvatarActionsHandler, IBottomBarActionsHandler, ICartActionsHandler, IPlusCardActionsHandler {

    /**
     * Screen-specific reactions to UI events; each concrete payment view model decides how they
     * change its state.
     */
    abstract fun onPaymentIncreasedHintClick()
    abstract fun onCardClick(id: UserCardInfo.Id)
    abstract fun onAddCardClick()
    abstract fun onBankSelected(result: SelectedBankIdResult)
    abstract fun onSplitClick(splitPlan: SplitPlan)
    abstract fun onOpenBottomSheet()

    abstract fun onBillingContactCreated()

    @CallSuper
    override fun onRetrySyncCard() {

    }

    @CallSuper
    open fun onSbpTokenSelected(tokenId: String) {

    }

    @CallSuper
    open fun onNewSbpTokenSelected() {

    }

    /**
     * Opens the cart flow with the currency name passed as a string navigation argument under
     * "currency_code".
     */
    @CallSuper
    override fun openPlusPointsInfo(currencyCode: CurrencyCode) {
        router.navToFlow(
            destination = CartDestination::class.java,
            args = mapOf(
                "currency_code" to currencyCode.name.toNavArg()
            )
        )
    }

    /**
     * The link is passed unchanged as the "url" argument; this class does not check it.
     */
    @CallSuper
    override fun openLicenseAgreement(link: String) {
        router.navToFlow(
            destination = ExternalLinkDestination::class.java,
            args = mapOf(
                "url" to link.toNavArg(),
            )
        )
    }

    /**
     * Does nothing here; subclasses that show a plus card must supply the behaviour and call
     * super.
     */
    @CallSuper
    override fun onOpenPlusCardClick(activity: FragmentActivity, vgTopLevel: ViewGroup) = Unit

    /**
     * Uses an explicit BoolType NavigationArg rather than toNavArg, so the destination gets a
     * typed boolean under "is_split_payment".
     */
    @CallSuper
    open fun onOpenCartClick(isSplitPayment: Boolean) {
        router.navToFlow(
            destination = CartFeature::class.java,
            args = mapOf(
                "is_split_payment" to NavigationArg(NavType.BoolType, isSplitPayment)
            )
        )
    }

    abstract fun onSplitInfoClick()
    protected abstract fun onSplitEnableClick(isChecked: Boolean)

    /**
     * Picks the legal text for the selected split plan: credit-split text only when a plan is
     * selected and it needs an upgrade, otherwise default split text. Both results carry
     * hasDiscount().
     */
    internal fun SplitViewState.getLegalTextTypeForSelectedSplitPlan(): LegalTextType =
        plansState.selectedPlan?.takeIf { it.isUpgradeRequired }?.let {
            // Called for its side effect only, since its Unit result is not used, before the
            // CreditSplit value is built.
            getCreditSplitLegalText()
            LegalTextType.CreditSplit(
                legalText = "",
                withDiscount = hasDiscount()
            )
        } ?: LegalTextType.DefaultSplit(hasDiscount())

    /**
     * Same choice as above, but looks up the plan by constructorId among all plans. If no plan
     * matches, or the match needs no upgrade, the result is DefaultSplit.
     */
    protected fun SplitViewState.getLegalTextTypeForSplitPlanByConstructorId(constructorId: String): LegalTextType =
        plansState.allPlans.find { it.constructorId == constructorId }?.takeIf { it.isUpgradeRequired }
            ?.let {
                getCreditSplitLegalText()
                LegalTextType.CreditSplit(
                    legalText = "",
                    withDiscount = hasDiscount()
                )
            } ?: LegalTextType.DefaultSplit(hasDiscount())

    abstract fun getCreditSplitLegalText()

    companion object {
        // Copies the card's ids, last four digits and issuer, and takes the light variant of the
        // short bank logo. A null cashbackInfo becomes a default CashbackInfo, so the view always
        // gets a non-null cashback.
        fun toUserCardInfo(card: UserCard, cashbackInfo: CashbackInfo?): UserCardInfo = UserCardInfo(
            cardId = UserCardInfo.Id(card.id.value),
            trustCardId = card.trustCardId?.let { UserCardInfo.TrustId(it.value) },
            bankLogo = card.bankLogo?.let { UserCardInfo.BankLogo(it.shortLogo?.light) },
            last4Digits = card.last4Digits,
            cardNetwork = card.cardNetwork.lowercaseName,
            issuerBank = card.issuerBank,
            cardNetworkImageRes = card.cardNetwork.logoImageRes,
            cashback = cashbackInfo ?: CashbackInfo()
        )

        // Always sets the summary state to NORMAL. The selected discount type comes from the
        // caller, and clickability follows whether continuing the payment is enabled.
        fun toSummaryItemStateView(
            state: SummaryState,
            initialPaymentSumType: SummaryItemStateView.Type?
        ): SummaryItemStateView = SummaryItemStateView(
            summaryState = com.yandex.pay.base.presentation.views.payment.SummaryState.NORMAL,
            merchantName = state.merchantName,
            currencyCode = state.currencyCode,
            orderSum = state.orderSum,
            selectedDiscountType = initialPaymentSumType,
            discountsMap = buildMap<SummaryItemStateView.Type?, SummaryItemStateView.Discount> {
                // The discount map holds at most one entry, SPLIT, and only when a split discount
                // exists; otherwise it is empty.
                state.splitDiscount?.let {
                    put(
                        SummaryItemStateView.Type.SPLIT,
                        SummaryItemStateView.Discount(
                            BigDecimal(it.discount),
                            it.discountedOrderSum
                        )
                    )
                }
            },
            isClickable = state.isContinuePaymentEnabled,
            countProducts = state.basketSize
        )

        // Builds the analytics description of the chosen method, including its 1-based position in
        // the list. It returns null when a saved card or SBP token can't be found in the given
        // collections, and reportPaymentMethods then sends nothing.
        fun toMetricaPaymentMethod(
            selectedPaymentMethod: SelectedPaymentMethod,
            selectedPaymentMethodInfo: UserPaymentMethodInfo?,
            cards: ArrayList<UserCard>,
            hasPlusCard: Boolean,
            hasSplit: Boolean,
            sbpTokens: Set<UserSbpToken>,
        ): PaymentMethodSetupMethod? = when (selectedPaymentMethod) {
            is SelectedPaymentMethod.Card -> {
                // When the chosen card is the one already shown as the selected method info, the
                // event uses that info's issuer and network, a fixed position of 2 and all Yandex
                // Bank flags false.
                if (selectedPaymentMethodInfo is UserCardInfo &&
                    selectedPaymentMethodInfo.cardId.value == selectedPaymentMethod.cardId.value
                ) {
                    PaymentMethodSetupMethodCard(
                        numberInList = 2,
                        issuer = selectedPaymentMethodInfo.issuerBank,
                        system = selectedPaymentMethodInfo.cardNetwork,
                        isDisabled = false,
                        yaBankInfo = PaymentMethodSetupMethodYaBankInfo(
                            isPlus = false,
                            isPro = false,
                            isSplit = false,
                            isYaBank = false,
                            isOwner = false
                        )
                    )
                } else {
                    // Otherwise the card is found by id in the cards list, and a missing card
                    // gives null.
                    val cardIndex = cards.indexOfFirst {
                        it.id.value == selectedPaymentMethod.cardId.value
                    }
                    if (cardIndex == -1) {
                        null
                    } else {
                        // The position counts the plus card, the selected-method entry, every SBP
                        // token and the cards before this one. For example, a plus card, a
                        // selected entry, 2 tokens and cardIndex 1 give 1+1+2+1+1 = 6.
                        val position =
                            (if (hasPlusCard) 1 else 0) +
                                (if (selectedPaymentMethodInfo == null) 0 else 1) +
                                sbpTokens.size +
                                cardIndex +
                                1
                        // Unlike the branch above, this uses the card's network enum name and its
                        // own enabled state and Yandex Bank flags.
                        cards[cardIndex].let { card ->
                            PaymentMethodSetupMethodCard(
                                numberInList = position,
                                isDisabled = !card.isEnabled,
                                issuer = card.issuerBank,
                                system = card.cardNetwork.name,
                                yaBankInfo = card.yaBankData.let { yaBankData ->
                                    PaymentMethodSetupMethodYaBankInfo(
                                        isPlus = yaBankData.isPlus,
                                        isPro = yaBankData.isPro,
                                        isSplit = yaBankData.isSplit,
                                        isYaBank = yaBankData.isYaBank,
                                        isOwner = yaBankData.isOwner
                                    )
                                }
                            )
                        }
                    }
                }
            }

            SelectedPaymentMethod.NewCard -> {
                // The new-card entry comes after all plus, SBP, card and split entries. For
                // example, with no plus card, no tokens, 3 cards and split present, the position
                // is 0+0+3+1+1 = 5.
                PaymentMethodSetupMethodNewCard(
                    numberInList = (if (hasPlusCard) 1 else 0) +
                        sbpTokens.size +
                        cards.size +
                        (if (hasSplit) 1 else 0) +
                        1
                )
            }

            is SelectedPaymentMethod.PlusCard -> PaymentMethodSetupMethodPlusCard()

            is SelectedPaymentMethod.Sbp -> {
                // A token that matches the selected-method info sits right after the optional plus
                // card, so its position is 1 or 2.
                if (selectedPaymentMethodInfo is UserSbpTokenInfo && selectedPaymentMethodInfo.id == selectedPaymentMethod.tokenId) {
                    PaymentMethodSetupMethodSbp(
                        numberInList = (if (hasPlusCard) 1 else 0) + 1
                    )
                } else {
                    // Tokens are matched by id value in the set's iteration order, so the position
                    // depends on that order.
                    val sbpIndex = sbpTokens.indexOfFirst { it.id.value == selectedPaymentMethod.tokenId.value }
                    if (sbpIndex < 0) {
                        null
                    } else {
                        // For example, a plus card, a selected entry and sbpIndex 0 give 1+1+0+1 =
                        // 3. Unlike the card branch, this count does not include any cards.
                        val position =
                            (if (hasPlusCard) 1 else 0) +
                                (if (selectedPaymentMethodInfo == null) 0 else 1) +
                                sbpIndex +
                                1
                        PaymentMethodSetupMethodSbp(
                            numberInList = position
                        )
                    }
                }
            }

            SelectedPaymentMethod.NewSbpToken -> {
                // The new-SBP entry comes after the plus card, all cards and all tokens. For
                // example, a plus card, 2 cards and 1 token give 1+2+1+1 = 5.
                PaymentMethodSetupMethodNewSbp(
                    numberInList = (if (hasPlusCard) 1 else 0) +
                        cards.size +
                        sbpTokens.size +
                        1
                )
            }
        }

        // Sends a PaymentMethodSetupToggleSplit event whose split flag depends on activationType.
        fun reportPaymentMethods(
            metrica: Metrica,
            activationType: Int,
            previousSelectedPaymentMethod: SelectedPaymentMethod,
            selectedPaymentMethod: SelectedPaymentMethod,
            hasPlusCard: Boolean,
            hasSplit: Boolean,
            cards: ArrayList<UserCard>,
            sbpTokens: Set<UserSbpToken>,
            selectedPaymentMethodInfo: UserPaymentMethodInfo?
        ) {
            when (activationType) {
                // With activationType 2 the event is sent whether or not the selection changed,
                // and isSplitEnabled is false.
                2 -> {
                    toMetricaPaymentMethod(
                        selectedPaymentMethod = selectedPaymentMethod,
                        selectedPaymentMethodInfo = selectedPaymentMethodInfo,
                        cards = cards,
                        hasPlusCard = hasPlusCard,
                        hasSplit = hasSplit,
                        sbpTokens = sbpTokens,
                    )?.let {
                        // Only a non-null method is sent, so an unknown card or token produces no
                        // event.
                        metrica.send(PaymentMethodSetupToggleSplit(it, isSplitEnabled = false))
                    }
                }

                else -> {
                    // For any other activationType, an event with isSplitEnabled true is sent only
                    // when the selection differs from the previous one by equals; an unchanged
                    // selection sends nothing.
                    if (selectedPaymentMethod != previousSelectedPaymentMethod) {
                        selectedPaymentMethod.let {
                            toMetricaPaymentMethod(
                                selectedPaymentMethod = it,
                                selectedPaymentMethodInfo = selectedPaymentMethodInfo,
                                cards = cards,
                                hasPlusCard = hasPlusCard,
                                hasSplit = hasSplit,
                                sbpTokens = sbpTokens,
                            )
                        }?.let {
                            metrica.send(PaymentMethodSetupToggleSplit(it, isSplitEnabled = true))
                        }
                    }
                }
            }
        }

        // Maps an SBP token to its view info, choosing the bank name by the SDK locale. Any locale
        // ordinal other than 0 or 1 throws NoWhenBranchMatchedException, so adding a locale needs
        // a new branch here.
        fun toUserSbpTokenInfo(sbpToken: UserSbpToken): UserSbpTokenInfo = UserSbpTokenInfo(
            id = UserSbpTokenInfo.Id(sbpToken.id.value),
            // Locale code: 0 is Russian, 1 is English
            bankName = when (YPay.locale.getCode().ordinal) {
                0 -> sbpToken.bankName.ru
                1 -> sbpToken.bankName.en
                else -> throw NoWhenBranchMatchedException()
            },
            bankLogo = sbpToken.bankLogo?.let {
                // Uses the light variant of the circle logo; the bank logo is null when the token
                // has none.
                UserSbpTokenInfo.BankLogo(it.circleLogo?.light)
            }
        )

        // Maps each kind of selection one to one onto the PayEvent payment method enum.
        fun toPaymentMethod(selectedPaymentMethod: SelectedPaymentMethod): PayEvent.PaymentMethod? =
            when (selectedPaymentMethod) {
                is SelectedPaymentMethod.Card -> PayEvent.PaymentMethod.CARD
                is SelectedPaymentMethod.PlusCard -> PayEvent.PaymentMethod.PLUS_CARD
                SelectedPaymentMethod.NewCard -> PayEvent.PaymentMethod.NEW_CARD
                is SelectedPaymentMethod.Sbp -> PayEvent.PaymentMethod.SBP
                SelectedPaymentMethod.NewSbpToken -> PayEvent.PaymentMethod.NEW_SBP
            }
    }
}
