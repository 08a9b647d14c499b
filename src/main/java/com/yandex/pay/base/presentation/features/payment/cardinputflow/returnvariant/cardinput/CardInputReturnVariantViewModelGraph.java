/*
 * Plain view model holding the dependencies for the return-variant card input screen as public
 * fields. It has no logic of its own and only keeps a mutable slot for a coroutine job.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl;

import kotlinx.coroutines.Job;

public final class CardInputReturnVariantViewModelGraph extends ViewModel {
  /**
   * Not final and never assigned here, so it starts as null until other code stores a card-binding
   * job in it.
   */
  public Job bindNewCardSubscription;
  
  public final CardBindingInteractor cardBindingInteractor;
  
  public final FullscreenRouterImpl router;
  
  /**
   * Stores the snackbar channel under an emitter name, matching the constructor parameter.
   */
  public final SnackbarDataChannel snackbarDataEmitter;
  
  public final PlusCardRepositoryImpl plusCardRepository;
  
  public final VariantScreensProviderImpl variantScreensProvider;
  
  /**
   * The parameter order differs from the field order: the router comes second and the screens
   * provider third, and callers must pass them that way.
   */
  public CardInputReturnVariantViewModelGraph(CardBindingInteractor cardBindingInteractor, FullscreenRouterImpl router, VariantScreensProviderImpl variantScreensProvider, SnackbarDataChannel snackbarDataEmitter, PlusCardRepositoryImpl plusCardRepository) {
    this.cardBindingInteractor = cardBindingInteractor;
    this.router = router;
    this.variantScreensProvider = variantScreensProvider;
    this.snackbarDataEmitter = snackbarDataEmitter;
    this.plusCardRepository = plusCardRepository;
  }
}
