/*
 * Bundles a GeoSettingsManager with a GpautoManager so both travel as one dependency; the
 * constructor requires the concrete GpautoManagerImpl but stores it under the interface type.
 */
package ru.yandex.searchplugin.widgets.weather.adapters;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.websearch.net.GpautoManager;
import com.yandex.android.websearch.net.GpautoManagerImpl;

public final class GeoSettingsAdapter {
    public final GeoSettingsManager mGeoSettingsManager;
    public final GpautoManager mGpautoManager;

    public GeoSettingsAdapter(GpautoManagerImpl impl, GeoSettingsManager geoSettingsManager) {
        this.mGpautoManager = impl;
        this.mGeoSettingsManager = geoSettingsManager;
    }
}
