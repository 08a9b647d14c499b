/*
 * Backs the cashback info screen with a view model whose state is a CashbackListContentState. It
 * starts in LOADING with an empty list and placeholder user data: no Plus, trial not accepted, a
 * new card as the payment method and the bank SDK marked present. The price starts at zero in
 * roubles. The optional bank and Plus SDK features are resolved once, when the view model is
 * built, from the feature holder's factories. The only action here formats the loyalty conditions
 * link with the current locale code and routes to an external link flow.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.core.navigation.arguments.toNavArg
import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.api.CurrencyCode
import androidx.room.getCode
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.SelectedPaymentMethodRepositoryImpl
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.UserContentState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl
import com.yandex.quark.files.QuarkDirsImpl


/**
 * The initial state is only a placeholder. The real list, layout variant and price replace it
 * through the base view model's state updates.
 */
internal class CashbackViewModel(
    config: DefaultStoreConfig,
    val savedStateHandle: SavedStateHandle,
    fullscreenRouter: FullscreenRouterImpl,
    holder: FeaturesFactoriesHolder,
    val plusCardRepository: PlusCardRepositoryImpl,
    val selectedPaymentMethodRepository: SelectedPaymentMethodRepositoryImpl,
    val getCashbackLimitsUseCase: QuarkDirsImpl,
    val metrica: Metrica,
    val snackbarDataEmitter: SnackbarDataChannel,
) : BaseViewModel<CashbackListContentState, Nothing>(
    initialState = CashbackListContentState(
        stateView = CashbackListContentState.StateView.LOADING,
        listCashbackContentState = emptyList(),
        userState = UserContentState(
            hasPlus = false,
            trialAccepted = false,
            paymentMethod = SelectedPaymentMethod.NewCard,
            hasBankSdk = true
        ),
        plusPrice = FinancialAmount.ZERO,
        currencyCode = CurrencyCode.RUB,
    ),
    storeConfig = config,
    router = fullscreenRouter,
) {

    /**
     * The entry is looked up by the implementation class and its factory's create() is called
     * once. The property is null when the holder has no entry for that key, or when the created
     * object is not a BankSdkFeatureImpl.
     */
    val bankSdkFeature: BankSdkFeatureImpl? =
        (holder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? BankSdkFeatureImpl

    /**
     * Resolved the same way as bankSdkFeature. It is null when there is no factory entry or the
     * created object is not a PlusSdkFeatureImpl.
     */
    val plusSdkFeature: PlusSdkFeatureImpl? =
        (holder.features[PlusSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? PlusSdkFeatureImpl

    fun openCashbackLoyaltyConditions() {
        // The %s placeholder in the link is replaced by the code read from YPay.locale, so the
        // page language follows the SDK locale at the moment of the click rather than at
        // construction.
        val url = String.format(LOYALTY_CONDITIONS_LINK, YPay.locale.getCode().code)
        // The URL goes to the external link destination under the key "url", so that destination
        // must read its argument under the same name.
        router.navToFlow(
            ExternalLinkDestination::class.java,
            args = mapOf(
                "url" to url.toNavArg()
            )
        )
    }

    private companion object {
        const val LOYALTY_CONDITIONS_LINK = "https://legal.example/pay_points/?lang=%s"
    }
}
