/*
 * One Dagger factory serves two bindings chosen by variant: 0 reads the white-label flag from the
 * injected Properties, and any other value treats the same provider as the source of a Context
 * whose Resources feed a new DeviceDensityProvider.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.resources.DeviceDensityProvider;
import com.yandex.passport.internal.properties.Properties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_ProvideIsWhiteLabelFactory implements Factory {
    public final CommonModule module;
    public final Provider propertiesProvider;
    // Selects which binding this shared factory provides.
    public final int variant;

    public CommonModule_ProvideIsWhiteLabelFactory(CommonModule commonModule, Provider provider, int i) {
        this.variant = i;
        this.module = commonModule;
        this.propertiesProvider = provider;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Object get() {
        switch (this.variant) {
            case 0:
                Properties properties = (Properties) this.propertiesProvider.get();
                this.module.getClass();
                return properties.isWhiteLabel;
            default:
                CommonModule commonModule = this.module;
                // Despite its name, the provider must supply a Context in this branch, or the cast
                // throws ClassCastException.
                Context context = (Context) this.propertiesProvider.get();
                commonModule.getClass();
                // Nothing is cached, so each get() in this branch builds a fresh
                // DeviceDensityProvider.
                DeviceDensityProvider deviceDensityProvider = new DeviceDensityProvider(context.getResources());
                return deviceDensityProvider;
        }
    }
}
