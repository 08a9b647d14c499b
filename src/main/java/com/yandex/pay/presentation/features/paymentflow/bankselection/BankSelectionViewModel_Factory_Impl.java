/*
 * Builds a BankSelectionViewModel for the view-model factory interface that takes a
 * SavedStateHandle. Each create call reads eight dependencies from delegateFactory's fields a and
 * c through h, then passes them with the handle to the constructor. Fields a and c through g are
 * cast to javax.inject.Provider. Field h is cast to PairingSoundController_Factory, and its get()
 * result is used as a PreferencesMigrator.
 */
package com.yandex.pay.presentation.features.paymentflow.bankselection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.preferences.PreferencesMigrator;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.middleware.AvailablePaymentsBanksMiddleware;
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.quasar.sound.PairingSoundController_Factory;

import javax.inject.Provider;

import ru.rustore.sdk.appupdate.e0;

public final class BankSelectionViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
  public final e0 delegateFactory;

  public BankSelectionViewModel_Factory_Impl(e0 delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each dependency is fetched afresh on every call, and each cast throws ClassCastException if
   * the value has another type.
   */
  @Override
  public final ViewModel create(SavedStateHandle savedStateHandle) {
    e0 delegateFactory = this.delegateFactory;
    DefaultStoreConfig config = (DefaultStoreConfig) ((Provider) delegateFactory.a).get();
    BottomSheetRouterImpl router = (BottomSheetRouterImpl) ((Provider) delegateFactory.c).get();
    AvailablePaymentsBanksMiddleware middleware =
        (AvailablePaymentsBanksMiddleware) ((Provider) delegateFactory.d).get();
    AvailablePaymentsBanksRepository repository =
        (AvailablePaymentsBanksRepository) ((Provider) delegateFactory.e).get();
    SnackbarDataChannel channel = (SnackbarDataChannel) ((Provider) delegateFactory.f).get();
    Metrica metrica = (Metrica) ((Provider) delegateFactory.g).get();
    PreferencesMigrator migrator = (PreferencesMigrator) ((PairingSoundController_Factory) delegateFactory.h).get();
    // The SavedStateHandle goes first, ahead of the injected dependencies. The migrator comes
    // last.
    return new BankSelectionViewModel(savedStateHandle, config, router, middleware, repository, channel, metrica,
        migrator);
  }
}
