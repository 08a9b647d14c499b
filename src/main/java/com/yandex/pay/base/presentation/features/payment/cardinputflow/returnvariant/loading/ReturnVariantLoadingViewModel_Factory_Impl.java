package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import androidx.lifecycle.ViewModel;

import com.yandex.alice.io.IOSdk$launch$1;
import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;

import io.noties.markwon.RegistryImpl;

import javax.inject.Provider;

/**
 * Builds ReturnVariantLoadingViewModel from the Provider instances kept in the origin, plugins and
 * pending fields of a RegistryImpl.
 */
public final class ReturnVariantLoadingViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final RegistryImpl delegateFactory;

    public ReturnVariantLoadingViewModel_Factory_Impl(RegistryImpl registryImpl) {
        this.delegateFactory = registryImpl;
    }

    @Override
    public final ViewModel create() {
        RegistryImpl registryImpl = this.delegateFactory;
        // The fields are read as raw Provider values and cast at use. Each one must have been
        // filled with a provider of the matching type.
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) ((Provider) registryImpl.origin).get();
        GetUserDetailsUseCase getUserDetailsUseCase = (GetUserDetailsUseCase) ((Provider) registryImpl.plugins).get();
        FullscreenRouterImpl fullscreenRouterImpl = (FullscreenRouterImpl) ((Provider) registryImpl.pending).get();
        // The router is fetched third but passed second, because the constructor takes it before
        // the use case.
        ReturnVariantLoadingViewModel returnVariantLoadingViewModel = new ReturnVariantLoadingViewModel(defaultStoreConfig, fullscreenRouterImpl, getUserDetailsUseCase);
        // Runs before the instance is returned, so the caller only ever receives a view model this
        // call has already been applied to.
        returnVariantLoadingViewModel.intent(new IOSdk$launch$1(2, null, 6));
        return returnVariantLoadingViewModel;
    }
}
