/*
 * Tags periodic weather data with the id "wInterval", the same key the interval provider uses for
 * its sample map and its ids holder.
 */
package ru.yandex.searchlib.informers.weather.periodic;

import java.util.ArrayList;

import ru.yandex.searchlib.region.RegionImpl;

public final class WeatherIntervalInformerDataImpl extends BaseWeatherPeriodicInformerData {
    @Override
    public final String getId() {
        return "wInterval";
    }

    public WeatherIntervalInformerDataImpl(ArrayList weatherPeriodicItems, String url, long ttl, RegionImpl region) {
        super(weatherPeriodicItems, url, ttl, region);
    }
}
