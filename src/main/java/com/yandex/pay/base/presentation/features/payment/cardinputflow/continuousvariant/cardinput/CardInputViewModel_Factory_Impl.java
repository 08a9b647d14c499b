/*
 * Builds a CardInputViewModel for the continuous card input flow from two sources: a
 * SavedStateHandle given at creation time, and dependencies pulled from the providers held by a
 * CardInputViewModel_Factory. Each call to create resolves every provider afresh and casts each
 * result to the type the view model expects. It then passes all the values positionally to the
 * constructor. The factory keeps no state of its own beyond the delegate, so repeated create calls
 * share nothing except what the providers themselves share.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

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
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

/**
 * Implements the saved-state flavour of the view model factory contract, so callers must hand in a
 * SavedStateHandle; that handle is the only constructor value not taken from a provider.
 */
public final class CardInputViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Holds every provider read in create; it is set once in the constructor and never replaced.
     */
    public final CardInputViewModel_Factory delegateFactory;

    public CardInputViewModel_Factory_Impl(CardInputViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        // Whether each get call returns a shared or a new instance depends on how the binding is
        // scoped in Dagger. Each cast throws ClassCastException if a provider yields another type;
        // the router, for example, must be a BottomSheetRouterImpl here.
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
        BottomSheetRouterImpl router = (BottomSheetRouterImpl) delegateFactory.routerProvider.get();
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) delegateFactory.cardBindingInteractorProvider.get();
        ValidationFacade validationFacade = (ValidationFacade) delegateFactory.validationFacadeProvider.get();
        NetworkImageFacade networkImageFacade = (NetworkImageFacade) delegateFactory.networkImageFacadeProvider.get();
        CardNumberFormatter cardNumberFormatter = (CardNumberFormatter) delegateFactory.cardNumberFormatterProvider.get();
        ExpirationDateFormatter expirationDateFormatter = (ExpirationDateFormatter) delegateFactory.expirationDateFormatterProvider.get();
        ExpirationDateParser expirationDateParser = (ExpirationDateParser) delegateFactory.expirationDateParserProvider.get();
        GetCardsUseCase getCardsUseCase = (GetCardsUseCase) delegateFactory.getCardsUseCaseProvider.get();
        // Resolved here but passed near the end of the constructor call; resolution order and
        // argument order differ, and only the argument list has to follow the constructor's
        // parameter order.
        GetUserDetailsUseCase getUserDetailsUseCase = (GetUserDetailsUseCase) delegateFactory.getUserDetailsUseCaseProvider.get();
        FeaturesFactoriesHolder featuresFactoriesHolder = (FeaturesFactoriesHolder) delegateFactory.featuresFactoriesHolderProvider.get();
        AliceIconPreferences popupNfcHintCache = (AliceIconPreferences) delegateFactory.popupNfcHintCacheProvider.get();
        GetCashbackUseCase getCashbackUseCase = (GetCashbackUseCase) delegateFactory.getCashbackUseCaseProvider.get();
        Metrica metrica = (Metrica) delegateFactory.metricaProvider.get();
        AuthSuccessLoginProcessor authSuccessLoginProcessor = (AuthSuccessLoginProcessor) delegateFactory.authSuccessLoginProcessorProvider.get();
        AuthFeatureImpl authFeature = (AuthFeatureImpl) delegateFactory.authFeatureProvider.get();
        SafeAudioTrackWrapper securityCodeTypeStringFacade = (SafeAudioTrackWrapper) delegateFactory.securityCodeTypeStringFacadeProvider.get();
        PlusCardRepositoryImpl plusCardRepository = (PlusCardRepositoryImpl) delegateFactory.plusCardRepositoryProvider.get();
        // Resolved but not passed to the view model
        delegateFactory.snackbarDataEmitterProvider.get();
        // Cast only to the interface, so any IClearableOrderDetailsRepository implementation the
        // provider returns is accepted.
        IClearableOrderDetailsRepository orderDetailsRepository = (IClearableOrderDetailsRepository) delegateFactory.iClearableOrderDetailsRepositoryProvider.get();
        // Twenty values in total: the handle goes third, between the router and the card binding
        // interactor, and authSuccessLoginProcessor comes before metrica even though it was
        // resolved after it.
        return new CardInputViewModel(storeConfig, router, handle, cardBindingInteractor, validationFacade,
                networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser,
                getCardsUseCase, featuresFactoriesHolder, popupNfcHintCache, securityCodeTypeStringFacade,
                authSuccessLoginProcessor, metrica, authFeature, orderDetailsRepository, getUserDetailsUseCase,
                getCashbackUseCase, plusCardRepository);
    }
}
