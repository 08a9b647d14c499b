/*
 * One Dagger factory serves two pass-through bindings: get() checks the variant fixed at
 * construction, takes the object from the single injected provider, casts it to the expected
 * implementation and returns it unchanged.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommonModule_BindUiLanguageProviderFactory implements Factory {
    public final Provider implProvider;
    public final CommonModule module;
    // Selects which binding this shared factory provides.
    public final int variant;

    public CommonModule_BindUiLanguageProviderFactory(CommonModule commonModule, Provider provider, int i) {
        this.variant = i;
        this.module = commonModule;
        this.implProvider = provider;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Object get() {
        // Variant 0 yields the UiLanguageProviderImpl and every other value the
        // ApplicationDetailsProviderImpl, so the provider must supply the matching type or the
        // cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                CommonModule commonModule = this.module;
                UiLanguageProviderImpl uiLanguageProviderImpl = (UiLanguageProviderImpl) this.implProvider.get();
                // getClass() only serves to throw NullPointerException if the module is null.
                commonModule.getClass();
                return uiLanguageProviderImpl;
            default:
                CommonModule commonModule2 = this.module;
                ApplicationDetailsProviderImpl applicationDetailsProviderImpl = (ApplicationDetailsProviderImpl) this.implProvider.get();
                commonModule2.getClass();
                return applicationDetailsProviderImpl;
        }
    }
}
