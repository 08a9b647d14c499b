/*
 * Metrica data provider that never supplies clids: getCurrentClids always returns null, and the
 * constructor only forwards its int argument.
 */
package ru.yandex.searchplugin;

import java.util.Map;

import yads.ProductSpecificMetricaDataProvider;

public final class OtherProcSpecificMetricaDataProvider extends ProductSpecificMetricaDataProvider {

    public OtherProcSpecificMetricaDataProvider(int i) {
        super(i);
    }

    @Override
    public final Map getCurrentClids() {
        return null;
    }
}
