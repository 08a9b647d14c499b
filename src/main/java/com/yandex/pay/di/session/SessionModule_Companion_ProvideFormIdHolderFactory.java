/*
 * Dagger Factory that, on each get() call, asks the stored ConfigConverter_Factory for a
 * ConfigConverter_Factory$FormIdGenerator and wraps it in a new FormIdHolder. Nothing is cached,
 * so every call builds a fresh holder and queries the provider again.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory$FormIdGenerator;

import dagger.internal.Factory;

public final class SessionModule_Companion_ProvideFormIdHolderFactory implements Factory {
    /**
     * Picks the switch branch in get(); both branches construct a FormIdHolder the same way, so
     * any value gives the same result.
     */
    public final int classId;
    public final ConfigConverter_Factory generatorProvider;

    public SessionModule_Companion_ProvideFormIdHolderFactory(ConfigConverter_Factory configConverter_Factory, int i) {
        this.classId = i;
        this.generatorProvider = configConverter_Factory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if the provider yields anything other than a
                // ConfigConverter_Factory$FormIdGenerator.
                ConfigConverter_Factory$FormIdGenerator logger = (ConfigConverter_Factory$FormIdGenerator) this.generatorProvider.get();
                return new FormIdHolder(logger);
            default:
                ConfigConverter_Factory$FormIdGenerator logger2 = (ConfigConverter_Factory$FormIdGenerator) this.generatorProvider.get();
                return new FormIdHolder(logger2);
        }
    }
}
