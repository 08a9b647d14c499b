/*
 * Creates a ChangeSplitCardViewModel without arguments by pulling five dependencies out of a
 * shared ViewModelFactoryProviders holder. Each time create runs, it calls get() on a provider
 * held in one of the holder's fields, casts the result to the type the ViewModel needs and passes
 * all five to its constructor.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

/**
 * Builds ChangeSplitCardViewModel from providers held in ViewModelFactoryProviders fields.
 */
public final class ChangeSplitCardViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  public final ViewModelFactoryProviders delegateFactory;

  public ChangeSplitCardViewModel_Factory_Impl(ViewModelFactoryProviders delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create() {
    ViewModelFactoryProviders delegateFactory = this.delegateFactory;
    // Each cast throws ClassCastException if the field or the value its get() returns has a
    // different type.
    DefaultStoreConfig config = (DefaultStoreConfig) ((Provider) delegateFactory.onPlay).get();
    FeaturesFactoriesHolder holder = (FeaturesFactoriesHolder) ((Provider) delegateFactory.onClose).get();
    BottomSheetRouterImpl router = (BottomSheetRouterImpl) ((Provider) delegateFactory.onPause).get();
    // This provider is cast to AccountTracker_Factory rather than Provider, so onNext must hold
    // that type.
    GetCurrentDefaultCardUseCase getDefaultCardUseCase =
        (GetCurrentDefaultCardUseCase) ((AccountTracker_Factory) delegateFactory.onNext).get();
    Metrica metrica = (Metrica) ((Provider) delegateFactory.onClick).get();
    // Argument order must match the constructor: config, holder, router, default-card use case,
    // then metrica.
    return new ChangeSplitCardViewModel(config, holder, router, getDefaultCardUseCase, metrica);
  }
}
