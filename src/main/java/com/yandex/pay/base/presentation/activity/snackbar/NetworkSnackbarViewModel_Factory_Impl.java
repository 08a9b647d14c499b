/*
 * Creates a NetworkSnackbarViewModel with no arguments from the caller. It pulls every dependency
 * from the providers held in a NetworkSnackbarViewModel_Factory and passes them to the view
 * model's constructor.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;

public final class NetworkSnackbarViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final NetworkSnackbarViewModel_Factory delegateFactory;

    public NetworkSnackbarViewModel_Factory_Impl(NetworkSnackbarViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        NetworkSnackbarViewModel_Factory factory = this.delegateFactory;
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) factory.storeConfigProvider.get();
        FullscreenRouterImpl fullscreenRouterImpl = (FullscreenRouterImpl) factory.routerProvider.get();
        ConnectionProviderImpl connectionProviderImpl = (ConnectionProviderImpl) factory.networkConnectionObserverProvider.get();
        // Both connection providers share one type, so the argument order matters: the observer
        // provider fills the third parameter and the connection provider fills the fourth.
        ConnectionProviderImpl connectionProviderImpl2 = (ConnectionProviderImpl) factory.networkConnectionProvider.get();
        return new NetworkSnackbarViewModel(storeConfig, fullscreenRouterImpl, connectionProviderImpl, connectionProviderImpl2);
    }
}
