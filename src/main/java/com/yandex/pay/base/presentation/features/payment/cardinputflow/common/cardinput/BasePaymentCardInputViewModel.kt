package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle

import com.yandex.alice.icon.AliceIconPreferences
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardOpenState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPlusCardActionsHandler
import com.yandex.pay.base.presentation.navigation.data.CartDestination
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * ViewModel, which is common for all setups.
 *
 * @param router Router delegate.
 * @param savedStateHandle [SavedStateHandle] instance.
 * @param interactor instance [CardBindingInteractor].
 * @param validationFacade instance of [ValidationFacade] for card input fields validation.
 * @param networkImageFacade Network image facade.
 * @param cardNumberFormatter helper for formatting of card input number.
 * @param expirationDateFormatter helper for formatting of card expiration date input.
 * @param expirationDateParser helper for parsing of card expiration date.
 * @param getCardsUseCase [GetCardsUseCase] instance.
 * @param aliceIconPreferences [AliceIconPreferences] instance.
 */
public abstract class BasePaymentCardInputViewModel(
    storeConfig: DefaultStoreConfig,
    router: Router,
    savedStateHandle: SavedStateHandle,
    interactor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    aliceIconPreferences: AliceIconPreferences,
    safeAudioTrackWrapper: SafeAudioTrackWrapper,
    authSuccessLoginProcessor: AuthSuccessLoginProcessor,
    metrica: Metrica,
    authFeature: AuthFeatureImpl,
    orderRepo: IClearableOrderDetailsRepository,
    internal val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getCashbackUseCase: GetCashbackUseCase,
    private val plusCardRepository: PlusCardRepositoryImpl,
) : BaseAddCardViewModel(
    config = storeConfig,
    router = router,
    state = State(null, PlusCardInfo.State.Unavailable(), AddCardUiState.Empty),
    holder = featuresFactoriesHolder,
    loginImpl = authFeature,
    authSuccessLoginProcessor = authSuccessLoginProcessor,
    orderDetailsRepository = orderRepo,
    cardBindingInteractor = interactor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    popupNfcHintCache = aliceIconPreferences,
    securityCodeTypeStringFacade = safeAudioTrackWrapper,
    metrica = metrica,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardsUseCase = getCardsUseCase,
), IAvatarActionsHandler, ICartActionsHandler, IPlusCardActionsHandler, IBottomBarActionsHandler {

    /**
     * [BankSdkFeatureImpl] instance.
     */
    public val bankSdkFeature: BankSdkFeatureImpl? =
        (featuresFactoriesHolder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?)
            ?.create() as? BankSdkFeatureImpl

    // Runs on construction, so a missing or malformed "summary" argument fails the ViewModel
    // immediately instead of at first use.
    init {
        // Throws IllegalArgumentException with the message below when the "summary" key is absent
        // from savedStateHandle.
        val summaryState = requireNotNull(
            savedStateHandle.get<String>("summary")?.let {
                // The stored value must be a JSON-encoded SummaryState; malformed JSON or a
                // mismatched shape makes kotlinx.serialization throw here.
                Json.decodeFromString<SummaryState>(it)
            }
        ) {
            "Not passed args, please provide SummaryState instance"
        }
        // summaryState is decoded once and reused for every later user-details update.
        initPaymentPart(summaryState)
        intent { setupErrorProcessor() }
    }

    // Keeps the payment part of the state in sync with the user details.
    private fun initPaymentPart(summaryState: SummaryState) {
        // The collection runs inside an intent, so each emission can update the store state.
        // Each user-details emission is applied with the same summaryState (block 12).
        intent { `BasePaymentCardInputViewModel$CardInputIntent`(this@BasePaymentCardInputViewModel, summaryState, 12).invoke(this) }
    }

    // Assumes every state is this class's State, as defaultState is; any other AddCardOpenState
    // throws ClassCastException. Only addCardUiState is replaced, and the other fields are kept.
    public final override fun copyState(state: AddCardOpenState, uiState: AddCardUiState): AddCardOpenState =
        (state as State).copy(addCardUiState = uiState)

    // Final, so subclasses share one route for the license link; the URL travels under the "url"
    // argument key.
    final override fun openLicenseAgreement(url: String) {
        router.navToFlow(
            ExternalLinkDestination::class.java,
            null, null, mapOf("url" to url.toNavArg()),
        )
    }

    final override fun openPlusPointsInfo(code: CurrencyCode) {
        // Passes the enum constant's name string rather than the enum itself, under
        // "currency_code".
        router.navToFlow(
            CartDestination::class.java,
            null, null, mapOf("currency_code" to code.name.toNavArg()),
        )
    }

    // Opening the plus card is wrapped in an intent, like the other state-changing work here;
    // block 13 opens it through the bank SDK feature, which needs neither activity nor container.
    final override fun onOpenPlusCardClick(activity: FragmentActivity, container: ViewGroup) {
        intent { `BasePaymentCardInputViewModel$CardInputIntent`(this@BasePaymentCardInputViewModel, null, null, 13).invoke(this) }
    }
}
