/*
 * One Dagger factory is reused for two pass-through bindings: get() takes the object from the
 * single injected provider, casts it to the type the variant expects, and returns it unchanged,
 * the MasterTokenTombstoneManagerImpl for variant 0 and an AuthorizationReporter for any other
 * value.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.network.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.report.reporters.AuthorizationReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkModule_ProvideMasterTokenTombstoneManagerFactory implements Factory {
    public final Provider implProvider;
    public final NetworkModule module;
    // Selects which binding this shared factory provides.
    public final int variant;

    public NetworkModule_ProvideMasterTokenTombstoneManagerFactory(NetworkModule networkModule, Provider provider, int i) {
        this.variant = i;
        this.module = networkModule;
        this.implProvider = provider;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Object get() {
        switch (this.variant) {
            case 0:
                NetworkModule networkModule = this.module;
                MasterTokenTombstoneManagerImpl masterTokenTombstoneManagerImpl = (MasterTokenTombstoneManagerImpl) this.implProvider.get();
                // getClass() only makes a null module throw NullPointerException.
                networkModule.getClass();
                return masterTokenTombstoneManagerImpl;
            default:
                NetworkModule networkModule2 = this.module;
                // Here implProvider must supply an AuthorizationReporter, or the cast throws
                // ClassCastException.
                AuthorizationReporter authorizationReporter = (AuthorizationReporter) this.implProvider.get();
                networkModule2.getClass();
                return authorizationReporter;
        }
    }
}
