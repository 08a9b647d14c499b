/*
 * View model for card input in the return variant of the payment flow. It adds no state or
 * behaviour of its own: everything comes from BasePaymentCardInputViewModel. The constructor
 * exists only so the twenty dependencies can be handed on to that base class.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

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
 * Final, so it cannot be specialised further; its instances come from
 * CardInputReturnVariantViewModel_Factory_Impl, which supplies a FullscreenRouterImpl as the
 * router.
 */
public final class CardInputReturnVariantViewModel extends BasePaymentCardInputViewModel {
  /**
   * The router is accepted as the general Router type, so any router implementation works. The
   * SavedStateHandle is the per-instance value the factory passes in; all other arguments come
   * from providers.
   */
  public CardInputReturnVariantViewModel(DefaultStoreConfig storeConfig, Router router, SavedStateHandle savedStateHandle, CardBindingInteractor cardBindingInteractor, ValidationFacade validationFacade, NetworkImageFacade networkImageFacade, CardNumberFormatter cardNumberFormatter, ExpirationDateFormatter expirationDateFormatter, ExpirationDateParser expirationDateParser, GetCardsUseCase getCardsUseCase, FeaturesFactoriesHolder featuresFactoriesHolder, AliceIconPreferences popupNfcHintCache, SafeAudioTrackWrapper securityCodeTypeStringFacade, AuthSuccessLoginProcessor authSuccessLoginProcessor, Metrica metrica, AuthFeatureImpl authFeature, IClearableOrderDetailsRepository iClearableOrderDetailsRepository, GetUserDetailsUseCase getUserDetailsUseCase, GetCashbackUseCase getCashbackUseCase, PlusCardRepositoryImpl plusCardRepository) {
    // Arguments are forwarded in exactly the order received, which must match the base
    // constructor's parameter list.
    super(storeConfig, router, savedStateHandle, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, featuresFactoriesHolder, popupNfcHintCache, securityCodeTypeStringFacade, authSuccessLoginProcessor, metrica, authFeature, iClearableOrderDetailsRepository, getUserDetailsUseCase, getCashbackUseCase, plusCardRepository);
  }
}
