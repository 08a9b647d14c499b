/*
 * Builds a CardInputReturnVariantViewModel from a SavedStateHandle supplied on each call, plus
 * dependencies from the providers of a CardInputViewModel_Factory. That is the same delegate type
 * the continuous variant's card input factory uses. Each create call resolves every provider in
 * turn and casts each value to the type the constructor expects. It then passes all of them
 * positionally; the factory keeps nothing but its delegate.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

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
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

/**
 * Saved-state factory contract: the handle is the only argument callers pass and the only
 * constructor value not drawn from a provider.
 */
public final class CardInputReturnVariantViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Set once in the constructor; create reads its provider fields again on every call.
     */
    public final CardInputViewModel_Factory delegateFactory;

    public CardInputReturnVariantViewModel_Factory_Impl(CardInputViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
        // Here the router provider must yield a FullscreenRouterImpl. The continuous variant casts
        // the same kind of delegate's router to BottomSheetRouterImpl, so each delegate instance
        // must be wired with the router its factory expects, or this cast throws
        // ClassCastException.
        FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) delegateFactory.cardBindingInteractorProvider.get();
        ValidationFacade validationFacade = (ValidationFacade) delegateFactory.validationFacadeProvider.get();
        NetworkImageFacade networkImageFacade = (NetworkImageFacade) delegateFactory.networkImageFacadeProvider.get();
        CardNumberFormatter cardNumberFormatter = (CardNumberFormatter) delegateFactory.cardNumberFormatterProvider.get();
        ExpirationDateFormatter expirationDateFormatter = (ExpirationDateFormatter) delegateFactory.expirationDateFormatterProvider.get();
        ExpirationDateParser expirationDateParser = (ExpirationDateParser) delegateFactory.expirationDateParserProvider.get();
        GetCardsUseCase getCardsUseCase = (GetCardsUseCase) delegateFactory.getCardsUseCaseProvider.get();
        // Resolved before the features holder but passed near the end of the constructor call;
        // only the argument list has to follow the constructor's parameter order.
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
        // Twenty values in total, with the handle third and the order details repository
        // seventeenth; the constructor forwards them unchanged, in the same order, to
        // BasePaymentCardInputViewModel.
        return new CardInputReturnVariantViewModel(storeConfig, router, handle, cardBindingInteractor,
                validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter,
                expirationDateParser, getCardsUseCase, featuresFactoriesHolder, popupNfcHintCache,
                securityCodeTypeStringFacade, authSuccessLoginProcessor, metrica, authFeature, orderDetailsRepository,
                getUserDetailsUseCase, getCashbackUseCase, plusCardRepository);
    }
}
