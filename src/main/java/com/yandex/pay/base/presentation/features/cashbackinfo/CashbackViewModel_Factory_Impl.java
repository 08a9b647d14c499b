/*
 * Builds a CashbackViewModel for a given SavedStateHandle by pulling each of its other
 * dependencies from the providers held on a generated CashbackViewModel_Factory. The injection
 * layer holds this class as an ISavedStateHandleViewModelFactory, and the handle is the one
 * argument it must supply itself.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.SelectedPaymentMethodRepositoryImpl;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.quark.files.QuarkDirsImpl;

import javax.inject.Provider;


public final class CashbackViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Source of all the providers; it is set once in the constructor, so every create call reads
     * the same providers.
     */
    public final CashbackViewModel_Factory delegateFactory;

    public CashbackViewModel_Factory_Impl(CashbackViewModel_Factory examplesAdapterDelegate) {
        this.delegateFactory = examplesAdapterDelegate;
    }

    @Override // com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        CashbackViewModel_Factory examplesAdapterDelegate = this.delegateFactory;
        // Each call asks every provider for a value again, so whether dependencies are shared or
        // new depends on how the providers are scoped. The handle is passed through unchanged as
        // the second constructor argument, and the quark dirs come from a RegRouter_Factory's get
        // rather than a Provider.
        return new CashbackViewModel((DefaultStoreConfig) ((Provider) examplesAdapterDelegate.storeConfigProvider).get(), savedStateHandle, (FullscreenRouterImpl) ((Provider) examplesAdapterDelegate.fullscreenRouterProvider).get(), (FeaturesFactoriesHolder) ((Provider) examplesAdapterDelegate.featuresFactoriesHolderProvider).get(), (PlusCardRepositoryImpl) ((Provider) examplesAdapterDelegate.plusCardRepositoryProvider).get(), (SelectedPaymentMethodRepositoryImpl) ((Provider) examplesAdapterDelegate.selectedPaymentMethodRepositoryProvider).get(), (QuarkDirsImpl) ((RegRouter_Factory) examplesAdapterDelegate.quarkDirsProvider).get(), (Metrica) ((Provider) examplesAdapterDelegate.metricaProvider).get(), (SnackbarDataChannel) ((Provider) examplesAdapterDelegate.snackbarDataChannelProvider).get());
    }
}
