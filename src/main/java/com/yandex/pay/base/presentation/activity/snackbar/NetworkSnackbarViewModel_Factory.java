/*
 * Holds four injected providers, for the store config, the router and two connection providers.
 * NetworkSnackbarViewModel_Factory_Impl reads them each time it creates a
 * NetworkSnackbarViewModel.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import javax.inject.Provider;

public final class NetworkSnackbarViewModel_Factory {
    public final Provider storeConfigProvider;
    public final Provider routerProvider;
    public final Provider networkConnectionObserverProvider;
    public final Provider networkConnectionProvider;

    /**
     * The first parameter is declared as a dagger.internal.Provider and stored in a
     * javax.inject.Provider field. The other three are stored as given.
     */
    public NetworkSnackbarViewModel_Factory(dagger.internal.Provider storeConfigProvider, Provider routerProvider, Provider networkConnectionObserverProvider, Provider networkConnectionProvider) {
        this.storeConfigProvider = storeConfigProvider;
        this.routerProvider = routerProvider;
        this.networkConnectionObserverProvider = networkConnectionObserverProvider;
        this.networkConnectionProvider = networkConnectionProvider;
    }
}
