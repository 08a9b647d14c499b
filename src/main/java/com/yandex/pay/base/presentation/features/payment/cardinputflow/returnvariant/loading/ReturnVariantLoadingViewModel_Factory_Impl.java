/*
 * Creates a ReturnVariantLoadingViewModel with no caller arguments and sends it a first intent
 * before handing it out. The store config, user details use case and router come from the held
 * factory's providers, with one get each per create.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import androidx.lifecycle.ViewModel;

import com.yandex.alice.io.IOSdk$launch$1;
import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;

import javax.inject.Provider;

/**
 * Builds ReturnVariantLoadingViewModel from the providers kept in its _Factory.
 */
public final class ReturnVariantLoadingViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final ReturnVariantLoadingViewModel_Factory delegateFactory;

    public ReturnVariantLoadingViewModel_Factory_Impl(ReturnVariantLoadingViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        ReturnVariantLoadingViewModel_Factory delegateFactory = this.delegateFactory;
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
        GetUserDetailsUseCase getUserDetailsUseCase = (GetUserDetailsUseCase) delegateFactory.getUserDetailsUseCaseProvider.get();
        // routerProvider must yield a FullscreenRouterImpl, which is passed where the constructor
        // expects a Router.
        FullscreenRouterImpl fullscreenRouterImpl = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
        // The providers are read in a different order than the constructor takes them, so the
        // router moves to second position here.
        ReturnVariantLoadingViewModel returnVariantLoadingViewModel = new ReturnVariantLoadingViewModel(defaultStoreConfig, fullscreenRouterImpl, getUserDetailsUseCase);
        // The intent is sent before the return, so it reaches the view model before any caller
        // code can use the instance. Each create sends its own new IOSdk$launch$1 value.
        returnVariantLoadingViewModel.intent(new IOSdk$launch$1(2, null, 6));
        return returnVariantLoadingViewModel;
    }
}
