/*
 * Weather informer data that passes everything to its base class but reports no region id and no
 * expiry.
 */
package ru.yandex.searchlib.informers;

import java.util.HashMap;

import ru.yandex.searchlib.informers.main.BaseWeatherInformerData;
import ru.yandex.searchlib.region.RegionImpl;

public final class WeatherInformerData extends BaseWeatherInformerData {

    public WeatherInformerData(final Integer regionId,
                               final HashMap forecast,
                               final String title,
                               final String description,
                               final RegionImpl region) {
        super(regionId, forecast, title, description, region);
    }

    @Override
    public Integer getRegionId() {
        // Returns null whatever regionId was given to the constructor.
        return null;
    }

    @Override
    public long getTtl() {
        return Long.MAX_VALUE;
    }
}
