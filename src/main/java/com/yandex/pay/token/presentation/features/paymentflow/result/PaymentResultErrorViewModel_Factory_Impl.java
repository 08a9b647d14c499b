/*
 * Builds PaymentResultErrorViewModel without caller arguments. Each call to create() reads six
 * providers held by the delegate factory and passes what they return straight into the view model
 * constructor. All wiring lives in those provider fields, so this class holds no state of its own
 * beyond the delegate.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

import javax.inject.Provider;


public final class PaymentResultErrorViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * Every create() call reads this delegate's provider fields again, so the delegate must stay
     * set for the factory's whole life.
     */
    public final PaymentResultErrorViewModel_Factory delegateFactory;

    public PaymentResultErrorViewModel_Factory_Impl(PaymentResultErrorViewModel_Factory mtUiFontHelper) {
        this.delegateFactory = mtUiFontHelper;
    }

    @Override
    public final ViewModel create() {
        PaymentResultErrorViewModel_Factory mtUiFontHelper = this.delegateFactory;
        // Arguments follow the constructor's order: config, router, metrica, session id, finish
        // handler, then snackbar channel. Each get() result is cast to its parameter type, so a
        // provider bound to another type fails here with ClassCastException when the screen is
        // created.
        return new PaymentResultErrorViewModel((DefaultStoreConfig)((Provider)mtUiFontHelper.storeConfigProvider).get(), (FullscreenRouterImpl)((Provider)mtUiFontHelper.routerProvider).get(), (Metrica)((Provider)mtUiFontHelper.metricaProvider).get(), (SessionId)((Provider)mtUiFontHelper.sessionIdProvider).get(), (TokenFinishHandler)((Provider)mtUiFontHelper.finishHandlerProvider).get(), (SnackbarDataChannel)((Provider)mtUiFontHelper.snackbarDataChannelProvider).get());
    }
}
