package com.yandex.searchapp.authenticator.impl;

import android.content.Context;

import com.yandex.alice.assistant.DeviceLambda0;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.ReporterYandexConfig;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Creates MetricaImpl's reporter (moved out of the shared SharedFunction0, where it was kind 6).
 */
public final class MetricaReporterCreator implements Function0 {
    public final MetricaImpl metrica;

    public MetricaReporterCreator(MetricaImpl metrica) {
        this.metrica = metrica;
    }

    @Override
    public final Object invoke() {
        MetricaImpl metrica = this.metrica;
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeviceLambda0(19));
        ReporterYandexConfig.Builder builder = ReporterYandexConfig.newBuilder("APPMETRICA_AUTHENTICATOR_REPORTER_API_KEY");
        Context context = metrica.context;
        // Activation runs before getReporter, so the returned reporter carries this
        // config.
        AppMetricaYandex.activateReporter(context, builder.build());
        return AppMetricaYandex.getReporter(context, "APPMETRICA_AUTHENTICATOR_REPORTER_API_KEY");
    }
}
