/*
 * Tags periodic weather data with the id "wHourly", the same key the hourly provider uses for its
 * sample map and its ids holder.
 */
package ru.yandex.searchlib.informers.weather.periodic;

import java.util.ArrayList;

import ru.yandex.searchlib.region.RegionImpl;

public final class WeatherHourlyInformerDataImpl extends BaseWeatherPeriodicInformerData {
    @Override
    public final String getId() {
        return "wHourly";
    }

    public WeatherHourlyInformerDataImpl(ArrayList weatherPeriodicItems, String url, long ttl, RegionImpl region) {
        super(weatherPeriodicItems, url, ttl, region);
    }
}
