/*
 * Supplies an AppStatusReporter by resolving an event logger, a report generator, a report
 * serializer, app-status settings and a UUID provider, then passing them in that order to
 * MetricaModule.INSTANCE.provideAppStatusReporter. The providers are stored at construction and
 * only read when get() is called, so building this factory resolves none of those dependencies.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.metrics.EventLogger;
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReportGenerator;
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReporter;
import com.yandex.auth.authenticator.models.UuidProvider;
import com.yandex.auth.authenticator.serializing.AppStatusReportSerializer;
import com.yandex.auth.authenticator.settings.AppStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvideAppStatusReporterFactory implements Factory<AppStatusReporter> {
    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<AppStatusReportGenerator> appStatusReportGeneratorProvider;

    private final Provider<AppStatusReportSerializer> appStatusReportSerializerProvider;

    private final Provider<AppStatusSettings> settingsProvider;

    /**
     * Unlike the other fields it lacks an extra Provider suffix; it is the javax Provider wrapping
     * a UuidProvider, so uuidProvider.get() yields the UuidProvider itself.
     */
    private final Provider<UuidProvider> uuidProvider;

    public MetricaModule_ProvideAppStatusReporterFactory(Provider<EventLogger> eventLoggerProvider,
            Provider<AppStatusReportGenerator> appStatusReportGeneratorProvider,
            Provider<AppStatusReportSerializer> appStatusReportSerializerProvider,
            Provider<AppStatusSettings> settingsProvider, Provider<UuidProvider> uuidProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.appStatusReportGeneratorProvider = appStatusReportGeneratorProvider;
        this.appStatusReportSerializerProvider = appStatusReportSerializerProvider;
        this.settingsProvider = settingsProvider;
        this.uuidProvider = uuidProvider;
    }

    public static MetricaModule_ProvideAppStatusReporterFactory create(
            Provider<EventLogger> eventLoggerProvider,
            Provider<AppStatusReportGenerator> appStatusReportGeneratorProvider,
            Provider<AppStatusReportSerializer> appStatusReportSerializerProvider,
            Provider<AppStatusSettings> settingsProvider, Provider<UuidProvider> uuidProvider) {
        return new MetricaModule_ProvideAppStatusReporterFactory(eventLoggerProvider, appStatusReportGeneratorProvider, appStatusReportSerializerProvider, settingsProvider, uuidProvider);
    }

    /**
     * Lets callers build the reporter from already-resolved values without going through any
     * Provider.
     */
    public static AppStatusReporter provideAppStatusReporter(EventLogger eventLogger,
            AppStatusReportGenerator appStatusReportGenerator,
            AppStatusReportSerializer appStatusReportSerializer, AppStatusSettings settings,
            UuidProvider uuidProvider) {
        return MetricaModule.INSTANCE.provideAppStatusReporter(eventLogger, appStatusReportGenerator, appStatusReportSerializer, settings, uuidProvider);
    }

    @Override
    public AppStatusReporter get() {
        // Each call resolves all five providers afresh, left to right, and asks the module again;
        // this factory keeps no reporter between calls.
        return provideAppStatusReporter(eventLoggerProvider.get(), appStatusReportGeneratorProvider.get(), appStatusReportSerializerProvider.get(), settingsProvider.get(), uuidProvider.get());
    }
}
