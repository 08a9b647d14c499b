/*
 * Creates PaymentViewModel for the no-argument factory interface by resolving eighteen constructor
 * arguments from providers stored on a delegate object. Each create call invokes get on every
 * provider again, so whether arguments are shared or new is decided by the providers, not here.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.repositories.cards.SelectedPaymentMethodRepositoryImpl;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;
import com.yandex.pay.token.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory;

import java.util.Map;

import javax.inject.Provider;

public final class PaymentViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * Whatever their names say, this object's fields serve as the providers for the view model's
     * arguments.
     */
    public final SearchV2ModeFacadeFactory delegateFactory;

    public PaymentViewModel_Factory_Impl(
            SearchV2ModeFacadeFactory delegateFactory
    ) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        // Most fields are cast to javax.inject.Provider, but okHttpClientFactory is cast to
        // AccountTracker_Factory, whose get yields the default payment method use case, and
        // qrScannerFacade to dagger.internal.Provider, so those two fields must hold those exact
        // types.
        SearchV2ModeFacadeFactory factory = this.delegateFactory;
        // Arguments are positional and typed by their casts, not by the delegate's field names:
        // activity gives the store config, lifecycle the router, imageProcessor the performance
        // logger, and so on down to keyboardController for the snackbar channel. Reordering a line
        // or the constructor's parameters breaks the pairing and fails at runtime with
        // ClassCastException. The Map argument is passed raw, so its key and value types are not
        // checked here.
        return new PaymentViewModel(
                (DefaultStoreConfig) ((Provider) factory.activity).get(),
                (FullscreenRouterImpl) ((Provider) factory.lifecycle).get(),
                (MetricaPerfomanceLogger) ((Provider) factory.imageProcessor).get(),
                (SelectCardUseCase) ((Provider) factory.histogramRecorder).get(),
                (Metrica) ((Provider) factory.configuration).get(),
                (TokenFinishHandler) ((Provider) factory.modeConfig).get(),
                (ITokenResultRepository) ((Provider) factory.parentView).get(),
                (GetUserDetailsUseCase) ((Provider) factory.nativeLibLoader).get(),
                (GetDefaultPaymentMethodUseCase) ((AccountTracker_Factory) factory.okHttpClientFactory).get(),
                (GetBillingContactCandidateUseCase) ((Provider) factory.userAgentProvider).get(),
                (GetTokenPaymentDetailsUseCase) ((Provider) factory.loginController).get(),
                (TokenCheckoutInteractor) ((Provider) factory.appInfoProvider).get(),
                (Map) ((Provider) factory.externalBrowserLauncher).get(),
                (GetPaymentMethodsUseCase) ((Provider) factory.imageManagerProvider).get(),
                (PlusCardInteractor) ((dagger.internal.Provider) factory.qrScannerFacade).get(),
                (GetCardUserPaymentMethodUseCase) ((Provider) factory.webViewProvider).get(),
                (SelectedPaymentMethodRepositoryImpl) ((Provider) factory.speechKitInitailizer).get(),
                (SnackbarDataChannel) ((Provider) factory.keyboardController).get());
    }
}
