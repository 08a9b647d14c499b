/*
 * Adapts a shared delegate factory to the saved-state-handle ViewModel factory interface. Each
 * create call builds a new PaymentResultSuccessViewModel from ten dependencies read off the
 * delegate, plus the handle. The delegate's field names do not describe what they hold; only the
 * casts fix each field's role. For example, idProvider yields the store config and dialogsStorage
 * yields the fullscreen router.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.ViewModelDelegateFactory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.domain.usecases.paymentdetails.GetSuccessBannerUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import javax.inject.Provider;

public final class PaymentResultSuccessViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Unlike the per-screen factories, this delegate is a shared ViewModelDelegateFactory, so its
     * field names belong to that class rather than to this screen.
     */
    public final ViewModelDelegateFactory delegateFactory;

    public PaymentResultSuccessViewModel_Factory_Impl(ViewModelDelegateFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override // com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        ViewModelDelegateFactory delegateFactory = this.delegateFactory;
        // The pairing of field and type is positional: pointing a cast at the wrong field still
        // compiles but fails at runtime with ClassCastException.
        DefaultStoreConfig config = (DefaultStoreConfig) ((Provider) delegateFactory.idProvider).get();
        FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.dialogsStorage).get();
        FeaturesFactoriesHolder featuresFactoriesHolder = (FeaturesFactoriesHolder) ((Provider) delegateFactory.backgroundDispatcher)
                .get();
        PaymentInteractorUrlFlow urlFlow = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.dialogsStorageV2).get();
        // This field is cast to NetworkDrawableLoader_Factory, not Provider, and its get result is
        // cast to GetSuccessBannerUseCase; the cast only succeeds if that get returns such an
        // object.
        GetSuccessBannerUseCase getSuccessBannerUseCase = (GetSuccessBannerUseCase) ((NetworkDrawableLoader_Factory) delegateFactory.dialogInfo)
                .get();
        FinishPaymentHandler finishPaymentHandler = (FinishPaymentHandler) ((Provider) delegateFactory.dialogInfoStub).get();
        Metrica metrica = (Metrica) ((Provider) delegateFactory.dialogInfoJob).get();
        GetUserDetailsUseCase getUserDetailsUseCase = (GetUserDetailsUseCase) ((Provider) delegateFactory.infoLoadedCallbacks).get();
        // The concrete RemoteConfigImpl is requested, so the provider must yield that class
        // itself.
        RemoteConfigImpl remoteConfig = (RemoteConfigImpl) ((Provider) delegateFactory.infoUpdatedCallbacks).get();
        SnackbarDataChannel snackbarDataEmitter = (SnackbarDataChannel) ((Provider) delegateFactory.dialogUpdateObserver).get();
        // Here the handle is the fourth argument, not the first as for the failure screen; each
        // factory must follow its own constructor's order.
        return new PaymentResultSuccessViewModel(config, router, featuresFactoriesHolder, savedStateHandle, urlFlow,
                getSuccessBannerUseCase, finishPaymentHandler, metrica, getUserDetailsUseCase, remoteConfig,
                snackbarDataEmitter);
    }
}
