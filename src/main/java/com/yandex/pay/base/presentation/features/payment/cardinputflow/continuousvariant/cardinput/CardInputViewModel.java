/*
 * View model for card input in the continuous variant of the card input flow. It keeps no fields
 * and adds no methods. Its constructor accepts twenty dependencies, from store config and router
 * through formatters, validators and use cases to the plus card repository. It hands every one of
 * them to BasePaymentCardInputViewModel, which owns all of the state and behaviour shown for it.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputViewModel;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

/**
 * Declared final; extending card input behaviour means changing BasePaymentCardInputViewModel
 * instead.
 */
public final class CardInputViewModel extends BasePaymentCardInputViewModel {
    /**
     * Arguments are forwarded by position, so any change to the base constructor's parameter list
     * needs the super call below updated in the same order. The parameter types here, such as the
     * general Router and the concrete AuthFeatureImpl, must stay assignable to what the base
     * expects.
     */
    public CardInputViewModel(
            DefaultStoreConfig storeConfig,
            Router router,
            SavedStateHandle savedStateHandle,
            CardBindingInteractor cardBindingInteractor,
            ValidationFacade validationFacade,
            NetworkImageFacade networkImageFacade,
            CardNumberFormatter cardNumberFormatter,
            ExpirationDateFormatter expirationDateFormatter,
            ExpirationDateParser expirationDateParser,
            GetCardsUseCase getCardsUseCase,
            FeaturesFactoriesHolder featuresFactoriesHolder,
            AliceIconPreferences aliceIconPreferences,
            SafeAudioTrackWrapper safeAudioTrackWrapper,
            AuthSuccessLoginProcessor authSuccessLoginProcessor,
            Metrica metrica,
            AuthFeatureImpl authFeature,
            IClearableOrderDetailsRepository orderDetailsRepository,
            GetUserDetailsUseCase getUserDetailsUseCase,
            GetCashbackUseCase getCashbackUseCase,
            PlusCardRepositoryImpl plusCardRepository) {
        // No argument is transformed, wrapped or checked here, so null handling and validation for
        // every dependency happen, if at all, in the base class.
        super(
                storeConfig,
                router,
                savedStateHandle,
                cardBindingInteractor,
                validationFacade,
                networkImageFacade,
                cardNumberFormatter,
                expirationDateFormatter,
                expirationDateParser,
                getCardsUseCase,
                featuresFactoriesHolder,
                aliceIconPreferences,
                safeAudioTrackWrapper,
                authSuccessLoginProcessor,
                metrica,
                authFeature,
                orderDetailsRepository,
                getUserDetailsUseCase,
                getCashbackUseCase,
                plusCardRepository);
    }
}
