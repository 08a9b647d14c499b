/*
 * Creates ReturnVariantFeedBackViewModel instances with no runtime arguments. It draws the store
 * config, router, session id and snackbar channel from four providers on a
 * NetworkSnackbarViewModel_Factory delegate, then passes them straight to the constructor in that
 * order.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.models.session.SessionId;

public final class ReturnVariantFeedBackViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final NetworkSnackbarViewModel_Factory delegateFactory;

    public ReturnVariantFeedBackViewModel_Factory_Impl(NetworkSnackbarViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
        // The router provider must yield a FullscreenRouterImpl or this cast throws; restartFlow
        // later uses this router to go back to the card input screen.
        FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
        // The session id is read from the provider stored in networkConnectionObserverProvider,
        // and the snackbar channel from networkConnectionProvider; both casts throw
        // ClassCastException if those providers yield other types.
        SessionId sessionId = (SessionId) delegateFactory.networkConnectionObserverProvider.get();
        SnackbarDataChannel snackbarDataChannel = (SnackbarDataChannel) delegateFactory.networkConnectionProvider.get();
        return new ReturnVariantFeedBackViewModel(storeConfig, router, sessionId, snackbarDataChannel);
    }
}
