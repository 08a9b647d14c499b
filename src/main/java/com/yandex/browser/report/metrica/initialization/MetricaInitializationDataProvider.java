/*
 * Pairs the caller-supplied product-specific Metrica data provider with a
 * MetricaConfigBuilderFactory that each instance creates for itself, and exposes both as public
 * final fields.
 */
package com.yandex.browser.report.metrica.initialization;

import androidx.annotation.NonNull;

import yads.ProductSpecificMetricaDataProvider;

public final class MetricaInitializationDataProvider {

    public final MetricaConfigBuilderFactory mMetricaConfigBuilderFactory;
    public final ProductSpecificMetricaDataProvider mProductSpecificMetricaDataProvider;

    public MetricaInitializationDataProvider(@NonNull ProductSpecificMetricaDataProvider productSpecificMetricaDataProvider) {
        this.mProductSpecificMetricaDataProvider = productSpecificMetricaDataProvider;
        // Created here rather than passed in, so every instance gets its own factory.
        this.mMetricaConfigBuilderFactory = new MetricaConfigBuilderFactory();
    }
}
