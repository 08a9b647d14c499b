/*
 * Supplies an AppStatusReportSerializer that needs no inputs, taking it from
 * MetricaModule.INSTANCE.providesAppStatusReportSerializer on each get() call; create() hands out
 * one shared factory kept in a nested holder class.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.serializing.AppStatusReportSerializer;

import dagger.internal.Factory;

public final class MetricaModule_ProvidesAppStatusReportSerializerFactory implements Factory<AppStatusReportSerializer> {
    public MetricaModule_ProvidesAppStatusReportSerializerFactory() {
    }

    public static MetricaModule_ProvidesAppStatusReportSerializerFactory create() {
        return MetricaModule_ProvidesAppStatusReportSerializerFactory.InstanceHolder.INSTANCE;
    }

    public static AppStatusReportSerializer providesAppStatusReportSerializer() {
        return MetricaModule.INSTANCE.providesAppStatusReportSerializer();
    }

    @Override
    public AppStatusReportSerializer get() {
        return providesAppStatusReportSerializer();
    }

    public static final class InstanceHolder {
        /**
         * The JVM initialises this field once, under its class-initialisation lock, when
         * InstanceHolder is first touched, so every create() returns this same factory.
         */
        private static final MetricaModule_ProvidesAppStatusReportSerializerFactory INSTANCE = new MetricaModule_ProvidesAppStatusReportSerializerFactory();

        private InstanceHolder() {}
    }
}
