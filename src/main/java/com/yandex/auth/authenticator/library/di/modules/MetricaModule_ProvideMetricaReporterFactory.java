/*
 * Supplies an IMetricaReporter built by MetricaModule.INSTANCE.provideMetricaReporter from an
 * EventLogger; the logger provider is read on each get() call and nothing is cached.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.metrics.EventLogger;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvideMetricaReporterFactory implements Factory<IMetricaReporter> {
    private final Provider<EventLogger> eventLoggerProvider;

    public MetricaModule_ProvideMetricaReporterFactory(Provider<EventLogger> eventLoggerProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
    }

    public static MetricaModule_ProvideMetricaReporterFactory create(
            Provider<EventLogger> eventLoggerProvider) {
        return new MetricaModule_ProvideMetricaReporterFactory(eventLoggerProvider);
    }

    /**
     * Static route for callers that already hold an EventLogger; the same EventLogger type is also
     * an input of the app-status reporter factory.
     */
    public static IMetricaReporter provideMetricaReporter(EventLogger eventLogger) {
        return MetricaModule.INSTANCE.provideMetricaReporter(eventLogger);
    }

    @Override
    public IMetricaReporter get() {
        return provideMetricaReporter(eventLoggerProvider.get());
    }
}
