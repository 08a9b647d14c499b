/*
 * Concrete add-card view model for the single-card case. It forwards every collaborator it
 * receives to BaseAddCardViewModel and adds only copyState, the base class's hook for turning a
 * new AddCardUiState into the next AddCardOpenState. The open state it produces is always a
 * SingleAddCardState, which wraps exactly one UI state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardOpenState;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SingleAddCardState;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

/**
 * Declared final, so a subclass cannot replace the single-card copyState; everything else is
 * inherited.
 */
public final class AddCardViewModel extends BaseAddCardViewModel {
    /**
     * Keeps no fields of its own. The arguments go to the base constructor in the same order, so a
     * change to the base signature must be mirrored here and in AddCardViewModel_Factory_Impl,
     * which builds this class.
     */
    public AddCardViewModel(DefaultStoreConfig defaultStoreConfig, Router router, AddCardOpenState openState, FeaturesFactoriesHolder featuresFactoriesHolder, AuthFeatureImpl authFeatureImpl, AuthSuccessLoginProcessor authSuccessLoginProcessor, IClearableOrderDetailsRepository repository, CardBindingInteractor interactor, ValidationFacade validationFacade, NetworkImageFacade networkImageFacade, CardNumberFormatter cardNumberFormatter, ExpirationDateFormatter expirationDateFormatter, ExpirationDateParser expirationDateParser, GetCardsUseCase getCardsUseCase, AliceIconPreferences aliceIconPreferences, Metrica metrica, SafeAudioTrackWrapper safeAudioTrackWrapper) {
        super(defaultStoreConfig, router, openState, featuresFactoriesHolder, authFeatureImpl, authSuccessLoginProcessor, repository, interactor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, aliceIconPreferences, metrica, safeAudioTrackWrapper);
    }

    /**
     * Builds the result from addCardUiState alone. The cast throws ClassCastException if any other
     * AddCardOpenState implementation is passed in.
     */
    @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
    public final AddCardOpenState copyState(AddCardOpenState addCardOpenState, AddCardUiState addCardUiState) {
        // The current state must be a single-card state; it is replaced by a copy holding the new UI state
        SingleAddCardState singleAddCardState = (SingleAddCardState) addCardOpenState;
        // For example, with an old state wrapping UI state A and a new UI state B, the result
        // equals new SingleAddCardState(B). It is a new instance even when A equals B, so callers
        // comparing by identity always see a change.
        return new SingleAddCardState(addCardUiState);
    }
}
