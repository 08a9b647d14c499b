/*
 * Shared base for add-card screen stores: it holds the validators, formatters, network lookups and
 * use cases that the intents and reducers of this package reach through the model, and it reads
 * the live UI state straight from the store. Subclasses supply copyState, which every reducer here
 * uses to put a new AddCardUiState back into their own AddCardOpenState. Construction looks up the
 * NFC feature and queues three startup intents in a fixed order. getNewCard turns the current
 * fields into a NewCard, and AddCardAction is the callable the reducers attach to an enabled
 * add-card button.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.views.cardbinding.contract.`ExpiryDate$NonEmpty`
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Success`
import com.yandex.alice.icon.AliceIconPreferences
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor
import com.yandex.pay.feature.auth.api.BaseLoginViewModel
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl
import com.yandex.passport.internal.ui.challenge.`ChallengeModel$invoke$1`
import kotlinx.coroutines.flow.StateFlow

@Suppress("LongParameterList")
abstract class BaseAddCardViewModel(
    config: DefaultStoreConfig,
    router: Router,
    state: AddCardOpenState,
    holder: FeaturesFactoriesHolder,
    loginImpl: AuthFeatureImpl,
    authSuccessLoginProcessor: AuthSuccessLoginProcessor,
    orderDetailsRepository: IClearableOrderDetailsRepository,
    val cardBindingInteractor: CardBindingInteractor,
    val validationFacade: ValidationFacade,
    val networkImageFacade: NetworkImageFacade,
    val cardNumberFormatter: CardNumberFormatter,
    val expirationDateFormatter: ExpirationDateFormatter,
    val expirationDateParser: ExpirationDateParser,
    val getCardsUseCase: GetCardsUseCase,
    val popupNfcHintCache: AliceIconPreferences,
    val metrica: Metrica,
    val securityCodeTypeStringFacade: SafeAudioTrackWrapper,
) : BaseLoginViewModel(config, router, state, authSuccessLoginProcessor, orderDetailsRepository, metrica, loginImpl) {

    /**
     * Reads the store's state flow value on each access, so inside an intent it reflects the last
     * applied reducer rather than a reducer's context.state; the cast throws if the store holds
     * anything but an AddCardOpenState.
     */
    val currentState: AddCardUiState
        get() = ((store.g as StateFlow<*>).value as AddCardOpenState).addCardUiState

    /**
     * Must return an AddCardOpenState equal to state except for its UI part; every reducer in this
     * package builds its result only through this call.
     */
    abstract fun copyState(state: AddCardOpenState, newUiState: AddCardUiState): AddCardOpenState

    /**
     * Resolved once at construction: the factory registered under NfcFeatureImpl creates the
     * feature, and if none is registered the constructor throws NullPointerException; a created
     * feature of another type fails the final cast.
     */
    val nfcFeature: NfcFeatureImpl = (
        (holder.features[NfcFeatureImpl::class.java] as NfcFeatureFactory?)?.create()
            ?: throw NullPointerException("null cannot be cast to non-null type com.yandex.pay.feature.nfc.api.NfcFeature")
        ) as NfcFeatureImpl

    // Last focused input: 1 - card number, 2 - expiration date, 3 - CVV, 4 - card binding step
    var lastFocused: Int = 1

    /**
     * Property initializers and init blocks run in declaration order, so nfcFeature is already set
     * here; keep it above this block because DetectNfcIntent branch 0 reads it. The intents are
     * queued in this order: the GetCardsUseCase collection (2), the NFC support check (0), then
     * `ChallengeModel$invoke$1`.
     */
    init {
        intent(DetectNfcIntent(this, 2))
        intent(DetectNfcIntent(this, 0))
        intent(`ChallengeModel$invoke$1`(this, null, 20))
    }

    /**
     * Reducer-style helper: persists the hint flag as true under PopupNfcHintState with an
     * asynchronous apply, then returns the state with the second UserDetails value set to true and
     * isFirstCard carried over. Reached from DetectNfcReducer ids 5 and 6.
     */
    fun disablePopupNfcHint(context: StateContext<AddCardOpenState>): AddCardOpenState {
        popupNfcHintCache.mPreferences.edit().putBoolean("PopupNfcHintState", true).apply()
        val state = context.state
        return copyState(
            state,
            state.addCardUiState.copy(
                userDetails = UserDetails(
                    context.state.addCardUiState.userDetails.isFirstCard,
                    true
                )
            )
        )
    }

    /**
     * True only when all three statuses are ValidationStatus$Success. Callers override one default
     * with a freshly computed result because the fields passed in still hold the old status; for
     * example the CVV reducer passes cvvValid = isValid before the new CvvField is stored.
     */
    fun allFieldsAreValid(
        fields: CardInputDetails,
        cardNumberValid: Boolean = fields.cardNumberField.validationStatus is `ValidationStatus$Success`,
        expiryDateValid: Boolean = fields.expiryDateField.validationStatus is `ValidationStatus$Success`,
        cvvValid: Boolean = fields.cvvField.validationStatus is `ValidationStatus$Success`,
    ): Boolean = (cardNumberValid && expiryDateValid && cvvValid)

    /**
     * Reads the live store state, so call it only after the expiry field holds a NonEmpty date.
     * Spaces are removed from the number, e.g. "4111 1111 1111 1111" becomes "4111111111111111";
     * month and year are passed as their toString forms and the CVV unchanged.
     */
    fun getNewCard(): NewCard {
        val details = currentState.details
        val expiryDate = details.expiryDateField.expiryDate
        return when (expiryDate) {
            is `ExpiryDate$NonEmpty` -> NewCard(
                details.cardNumberField.cardNumber.replace(" ", ""),
                expiryDate.month.toString(),
                expiryDate.year.toString(),
                details.cvvField.cvv,
            )
            else -> {
                // error throws IllegalStateException, so an empty expiry date aborts card creation
                // instead of building a partial NewCard.
                error("Expiry Date must be non empty!")
            }
        }
    }
}

/**
 * Callable carried by MainButtonState.AddCard; the reducers create it with id 13, 14, 15, 16, 18
 * or 19, one per path that enabled the button.
 */
internal class AddCardAction(val id: Int) : () -> Unit {
    override fun invoke() = Unit
}
