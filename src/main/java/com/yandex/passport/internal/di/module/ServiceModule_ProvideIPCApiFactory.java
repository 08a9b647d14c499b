/*
 * Serves three bindings chosen by classId. Ids 0 and 1 forward an IPCImpl or a MetricaReporter
 * unchanged, so another binding reuses that instance. Any other id wraps the injected Json in a
 * new UserInfoMapper.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.network.mappers.UserInfoMapper;
import com.yandex.passport.internal.provider.communication.IPCImpl;
import com.yandex.passport.internal.report.MetricaReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ServiceModule_ProvideIPCApiFactory implements Factory {
    public final int classId;
    public final ServiceModule module;
    /**
     * Its value type depends on classId; a provider of the wrong type makes the cast in get()
     * throw ClassCastException.
     */
    public final Provider implProvider;

    public ServiceModule_ProvideIPCApiFactory(ServiceModule serviceModule, Provider provider, int i) {
        this.classId = i;
        this.module = serviceModule;
        this.implProvider = provider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                IPCImpl iPCImpl = (IPCImpl) this.implProvider.get();
                this.module.getClass();
                return iPCImpl;
            case 1:
                MetricaReporter metricaReporter = (MetricaReporter) this.implProvider.get();
                this.module.getClass();
                return metricaReporter;
            // A new UserInfoMapper is built on each call from whatever Json the provider returns.
            default:
                Json json = (Json) this.implProvider.get();
                this.module.getClass();
                return new UserInfoMapper(json);
        }
    }
}
