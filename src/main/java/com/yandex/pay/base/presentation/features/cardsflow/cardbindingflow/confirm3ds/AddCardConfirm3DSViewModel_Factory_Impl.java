/*
 * Creates AddCardConfirm3DSViewModel instances with no arguments by reading four providers from a
 * NetworkSnackbarViewModel_Factory delegate, and builds a new view model on each create call.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

public final class AddCardConfirm3DSViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final NetworkSnackbarViewModel_Factory delegateFactory;

    public AddCardConfirm3DSViewModel_Factory_Impl(NetworkSnackbarViewModel_Factory networkSnackbarViewModel_Factory) {
        this.delegateFactory = networkSnackbarViewModel_Factory;
    }

    @Override
    public final ViewModel create() {
        NetworkSnackbarViewModel_Factory networkSnackbarViewModel_Factory = this.delegateFactory;
        // The casts set each value's role: routerProvider supplies the CardBindingInteractor,
        // networkConnectionObserverProvider the WebViewFacadeProvider and
        // networkConnectionProvider the BottomSheetRouterImpl. They are passed in that order after
        // the store config.
        return new AddCardConfirm3DSViewModel((DefaultStoreConfig) networkSnackbarViewModel_Factory.storeConfigProvider.get(), (CardBindingInteractor) networkSnackbarViewModel_Factory.routerProvider.get(), (WebViewFacadeProvider) networkSnackbarViewModel_Factory.networkConnectionObserverProvider.get(), (BottomSheetRouterImpl) networkSnackbarViewModel_Factory.networkConnectionProvider.get());
    }
}
