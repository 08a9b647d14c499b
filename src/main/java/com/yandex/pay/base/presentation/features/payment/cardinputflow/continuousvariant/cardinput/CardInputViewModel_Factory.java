/*
 * Holds the twenty providers and factories for building a card input view model. The constructor
 * copies each argument into the public final field of the same name and does nothing else. Several
 * fields are typed as concrete factory classes or as dagger.internal.Provider rather than
 * javax.inject.Provider, which limits what can be passed in. No field supplies a SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardInputViewModel_Factory {
  public final Provider storeConfigProvider;

  public final Provider routerProvider;

  public final Provider cardBindingInteractorProvider;

  public final Provider validationFacadeProvider;

  public final Provider networkImageFacadeProvider;

  public final Provider cardNumberFormatterProvider;

  public final Provider expirationDateFormatterProvider;

  /**
   * Kept as dagger.internal.Provider, unlike the neighbouring javax.inject.Provider fields.
   */
  public final dagger.internal.Provider expirationDateParserProvider;

  /**
   * Typed as SlothCoroutineScope_Factory, so only that class or a subclass can be stored here; the
   * same holds for the other concrete-factory fields.
   */
  public final SlothCoroutineScope_Factory getCardsUseCaseProvider;

  public final AccountTracker_Factory getUserDetailsUseCaseProvider;

  public final Provider featuresFactoriesHolderProvider;

  public final RegRouter_Factory popupNfcHintCacheProvider;

  public final Provider getCashbackUseCaseProvider;

  public final Provider metricaProvider;

  public final Provider authSuccessLoginProcessorProvider;

  public final Provider authFeatureProvider;

  public final RumReporterImpl_Factory securityCodeTypeStringFacadeProvider;

  public final Provider plusCardRepositoryProvider;

  public final Provider snackbarDataEmitterProvider;

  /**
   * Last constructor argument; stored like the rest, with no null check.
   */
  public final Provider iClearableOrderDetailsRepositoryProvider;

  /**
   * Arguments are positional and many share a type. Ten are plain Provider, and RegRouter_Factory,
   * AccountTracker_Factory and dagger.internal.Provider each appear twice. Swapping two arguments
   * of the same type therefore compiles without error and wires the wrong dependency.
   */
  public CardInputViewModel_Factory(dagger.internal.Provider storeConfigProvider,
      Provider routerProvider,
      Provider cardBindingInteractorProvider,
      YPayApiImpl_Factory validationFacadeProvider,
      RegRouter_Factory networkImageFacadeProvider,
      Provider cardNumberFormatterProvider,
      Provider expirationDateFormatterProvider,
      dagger.internal.Provider expirationDateParserProvider,
      SlothCoroutineScope_Factory getCardsUseCaseProvider,
      AccountTracker_Factory getUserDetailsUseCaseProvider,
      Provider featuresFactoriesHolderProvider,
      RegRouter_Factory popupNfcHintCacheProvider,
      AccountTracker_Factory getCashbackUseCaseProvider,
      Provider metricaProvider,
      Factory authSuccessLoginProcessorProvider,
      Provider authFeatureProvider,
      RumReporterImpl_Factory securityCodeTypeStringFacadeProvider,
      Provider plusCardRepositoryProvider,
      Provider snackbarDataEmitterProvider,
      Provider iClearableOrderDetailsRepositoryProvider) {
    // Several parameters are narrower than their fields; YPayApiImpl_Factory,
    // AccountTracker_Factory and Factory are all stored as Provider. These assignments compile
    // only because each of those types is a Provider.
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.validationFacadeProvider = validationFacadeProvider;
    this.networkImageFacadeProvider = networkImageFacadeProvider;
    this.cardNumberFormatterProvider = cardNumberFormatterProvider;
    this.expirationDateFormatterProvider = expirationDateFormatterProvider;
    this.expirationDateParserProvider = expirationDateParserProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.popupNfcHintCacheProvider = popupNfcHintCacheProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.metricaProvider = metricaProvider;
    this.authSuccessLoginProcessorProvider = authSuccessLoginProcessorProvider;
    this.authFeatureProvider = authFeatureProvider;
    this.securityCodeTypeStringFacadeProvider = securityCodeTypeStringFacadeProvider;
    this.plusCardRepositoryProvider = plusCardRepositoryProvider;
    this.snackbarDataEmitterProvider = snackbarDataEmitterProvider;
    this.iClearableOrderDetailsRepositoryProvider = iClearableOrderDetailsRepositoryProvider;
  }
}
