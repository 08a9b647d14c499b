/*
 * Holds the productSpecificMetricaDataProvider passed in and a MetricaConfigBuilderFactory of its
 * own. MetricaInitializer gets an instance lazily and passes it to a supplier whose result is the
 * InitializationDataInternal.
 */
package com.yandex.browser.report.metrica.initialization;

import androidx.annotation.NonNull;

import yads.up;

public final class MetricaInitializationDataProvider {

    public final MetricaConfigBuilderFactory mMetricaConfigBuilderFactory;
    public final up mProductSpecificMetricaDataProvider;

    public MetricaInitializationDataProvider(@NonNull up productSpecificMetricaDataProvider) {
        this.mProductSpecificMetricaDataProvider = productSpecificMetricaDataProvider;
        this.mMetricaConfigBuilderFactory = new MetricaConfigBuilderFactory();
    }
}
