/*
 * Holds five providers that factories read when building view models. Both
 * WizardSettingsViewModel_Factory_Impl and CardReturnVariant3DSViewModel_Factory_Impl draw on it.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import javax.inject.Provider;

public final class WizardSettingsViewModel_Factory {
    public final Provider formIdHolderProvider;
    public final Provider routerProvider;
    public final Provider sessionIdProvider;
    public final Provider snackbarDataEmitterProvider;
    public final Provider storeConfigProvider;

    /**
     * Fields are set by position: first router, second store config, third session id, fourth form
     * id holder, fifth snackbar emitter. Swapping two arguments swaps the providers without any
     * error here.
     */
    public WizardSettingsViewModel_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.routerProvider = provider;
        this.storeConfigProvider = provider2;
        this.sessionIdProvider = provider3;
        this.formIdHolderProvider = provider4;
        this.snackbarDataEmitterProvider = provider5;
    }
}
