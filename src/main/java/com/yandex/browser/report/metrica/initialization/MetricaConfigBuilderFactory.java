package com.yandex.browser.report.metrica.initialization;

/**
 * The metrica config builder factory handed from the data provider to InitializationDataInternal;
 * neither reads a member of it (the builder is made by AppMetricaYandexConfig.newBuilder).
 */
public final class MetricaConfigBuilderFactory {
}
