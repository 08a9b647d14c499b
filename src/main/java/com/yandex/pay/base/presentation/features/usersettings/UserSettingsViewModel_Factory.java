package com.yandex.pay.base.presentation.features.usersettings;

import javax.inject.Provider;

/**
 * Stores the nine providers of UserSettingsViewModel without calling them; the constructor
 * position decides which field each provider lands in.
 */
public final class UserSettingsViewModel_Factory {
    public final Provider routerProvider;
    public final Provider storeConfigProvider;
    public final Provider authFeatureProvider;
    public final Provider authSuccessLoginProcessorProvider;
    public final Provider orderDetailsRepositoryProvider;
    public final Provider getRequiredFieldsFlowUseCaseProvider;
    public final Provider getSelectedBillingContactFlowUseCaseProvider;
    public final Provider metricaProvider;
    public final Provider preferencesReaderProvider;

    public UserSettingsViewModel_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.routerProvider = provider;
        this.storeConfigProvider = provider2;
        this.authFeatureProvider = provider3;
        this.authSuccessLoginProcessorProvider = provider4;
        this.orderDetailsRepositoryProvider = provider5;
        this.getRequiredFieldsFlowUseCaseProvider = provider6;
        this.getSelectedBillingContactFlowUseCaseProvider = provider7;
        this.metricaProvider = provider8;
        this.preferencesReaderProvider = provider9;
    }
}
