/*
 * Builds a UserSettingsViewModel on demand: create() reads nine dependencies from the provider
 * fields of the stored UserSettingsViewModel_Factory, casts each to its concrete type and passes
 * them, in the same order, to the view model's constructor.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

import javax.inject.Provider;

import org.chromium.base.storage.JsonToPreferencesReader;

/**
 * Builds UserSettingsViewModel from the providers stored on the delegate's fields.
 */
public final class UserSettingsViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * Set once in the constructor and read on every create() call; this class only reads its
     * provider fields.
     */
    public final UserSettingsViewModel_Factory delegateFactory;

    /**
     * No null check is made, so a null delegate only fails with a NullPointerException when
     * create() first reads a field from it.
     */
    public UserSettingsViewModel_Factory_Impl(UserSettingsViewModel_Factory webView) {
        this.delegateFactory = webView;
    }

    /**
     * Each call runs get() on every provider again and returns a new UserSettingsViewModel;
     * nothing is cached between calls.
     */
    @Override
    public final ViewModel create() {
        UserSettingsViewModel_Factory webView = this.delegateFactory;
        // Each cast fixes the type a provider must yield, so a provider that returns another type
        // fails here with a ClassCastException before the view model is built.
        FullscreenRouterImpl fullscreenRouterImpl = (FullscreenRouterImpl) ((Provider) webView.routerProvider).get();
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) ((Provider) webView.storeConfigProvider).get();
        AuthFeatureImpl authFeature = (AuthFeatureImpl) ((Provider) webView.authFeatureProvider).get();
        AuthSuccessLoginProcessor authSuccessLoginProcessor = (AuthSuccessLoginProcessor) ((Provider) webView.authSuccessLoginProcessorProvider).get();
        IClearableOrderDetailsRepository orderDetailsRepository = (IClearableOrderDetailsRepository) ((Provider) webView.orderDetailsRepositoryProvider).get();
        GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase = (GetRequiredFieldsFlowUseCase) ((Provider) webView.getRequiredFieldsFlowUseCaseProvider).get();
        GetSelectedBillingContactFlowUseCase getSelectedBillingContactFlowUseCase = (GetSelectedBillingContactFlowUseCase) ((Provider) webView.getSelectedBillingContactFlowUseCaseProvider).get();
        Metrica metrica = (Metrica) ((Provider) webView.metricaProvider).get();
        // The preferences reader field is cast to RegRouter_Factory rather than Provider, so it
        // has to hold that concrete type.
        JsonToPreferencesReader jsonToPreferencesReader = (JsonToPreferencesReader) ((RegRouter_Factory) webView.preferencesReaderProvider).get();
        // The arguments follow the order of the get() calls above, so adding or reordering a
        // dependency means changing both the fetch and this constructor call.
        return new UserSettingsViewModel(fullscreenRouterImpl, defaultStoreConfig, authFeature, authSuccessLoginProcessor, orderDetailsRepository, getRequiredFieldsFlowUseCase, getSelectedBillingContactFlowUseCase, metrica, jsonToPreferencesReader);
    }
}
