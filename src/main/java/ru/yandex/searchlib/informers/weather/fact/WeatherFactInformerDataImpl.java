/*
 * Carries one weather-fact reading as an immutable value: temperature, felt temperature, wind
 * speed and direction, humidity, air pressure, icon, link, time-to-live and region. The
 * measurements are boxed, so any of them may be null, and the fact renderer checks them before
 * display. The id it reports matches the wFact key used by the weather providers.
 */
package ru.yandex.searchlib.informers.weather.fact;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.informers.TtlProvider;
import ru.yandex.searchlib.region.RegionImpl;

public final class WeatherFactInformerDataImpl implements Regional, InformerData, TtlProvider {

    public final Integer mTemperature;

    /**
     * Температура 'по ощущениям'
     */
    public final Integer mTemperatureFeels;

    public final Integer mWindSpeed;
    public final String mWindDirection;
    public final Integer mHumidity;
    public final Integer mAirPressure;
    public final String mIcon;
    public final String mUrl;

    /**
     * May be null, as it is in the sample data built by the fact provider.
     */
    public final RegionImpl mRegion;

    /**
     * Returned by getTtl; the sample data sets it to Long.MAX_VALUE.
     */
    public final long mTtl;

    public WeatherFactInformerDataImpl(final Integer temperature, final Integer temperatureFeels,
                                final Integer windSpeed, final String windDirection, final Integer humidity,
                                final Integer airPressure, final String icon, final String url,
                                final long ttl, final RegionImpl region) {
        mTemperature = temperature;
        mTemperatureFeels = temperatureFeels;
        mWindSpeed = windSpeed;
        mWindDirection = windDirection;
        mHumidity = humidity;
        mAirPressure = airPressure;
        mIcon = icon;
        mUrl = url;
        mTtl = ttl;
        mRegion = region;
    }

    @Override
    public String getId() {
        return "wFact";
    }

    @Override
    public RegionImpl getRegion() {
        return mRegion;
    }

    @Override
    public long getTtl() {
        return mTtl;
    }
}
