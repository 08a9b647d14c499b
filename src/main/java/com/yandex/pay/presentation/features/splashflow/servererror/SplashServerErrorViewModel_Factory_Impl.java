/*
 * Creates SplashServerErrorViewModel from a SavedStateHandle. The delegate holds six fields; on
 * each create call, each field is cast to Provider and asked for one dependency. Which field feeds
 * which constructor argument is fixed only by this method, so any change to the delegate's fields
 * must be mirrored here.
 */
package com.yandex.pay.presentation.features.splashflow.servererror;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;

import javax.inject.Provider;

public final class SplashServerErrorViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    public final ProfileInfo delegateFactory;

    public SplashServerErrorViewModel_Factory_Impl(ProfileInfo delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        ProfileInfo delegateFactory = this.delegateFactory;
        // Both the cast to Provider and the cast of its value can fail with ClassCastException,
        // and they do so at view model creation rather than at factory construction.
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.mLifecycle).get();
        SessionId sessionId = (SessionId) ((Provider) delegateFactory.mPassportAccountsProvider).get();
        SnackbarDataChannel snackbarDataChannel = (SnackbarDataChannel) ((Provider) delegateFactory.mObservers).get();
        FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.mAccountChangeListener).get();
        MiddlewaresUpdateRepository middlewaresUpdateTrigger =
                (MiddlewaresUpdateRepository) ((Provider) delegateFactory.mProfile).get();
        Metrica metrica = (Metrica) ((Provider) delegateFactory.mProfileInfoBridge).get();
        // The handle goes first, then the dependencies in the view model constructor's order.
        return new SplashServerErrorViewModel(handle, storeConfig, sessionId, snackbarDataChannel, router,
                middlewaresUpdateTrigger, metrica);
    }
}
