/*
 * Sets up the view model behind the network snackbar. It starts from a NetworkSnackbarState built
 * with true, keeps two connection providers, and at once dispatches a NetworkSnackbarIntent that
 * is handed this view model.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;

public final class NetworkSnackbarViewModel extends BaseViewModel {
    public final ConnectionProviderImpl networkConnectionObserver;
    public final ConnectionProviderImpl networkConnection;

    public NetworkSnackbarViewModel(DefaultStoreConfig storeConfig, FullscreenRouterImpl router, ConnectionProviderImpl networkConnectionObserver, ConnectionProviderImpl networkConnection) {
        super(new NetworkSnackbarState(true), storeConfig, router);

        // Both fields are set before the intent is dispatched, because that intent receives this
        // instance and may read them.
        this.networkConnectionObserver = networkConnectionObserver;
        this.networkConnection = networkConnection;

        intent(new NetworkSnackbarIntent(this));
    }
}
