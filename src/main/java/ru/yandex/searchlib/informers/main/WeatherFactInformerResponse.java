/*
 * A current-weather response carrying temperature, feels-like temperature, wind, humidity,
 * pressure and a weather code, filed under informer id "wFact". The icon is derived from the
 * weather code at construction. isValid checks the two temperature units and that icon.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.mt.java8.Optional;

public final class WeatherFactInformerResponse extends BaseWeatherInformerResponse {

    static final String INFORMER_ID = "wFact";

    public final Temperature mTemperature;
    public final Temperature mTemperatureFeels;
    public final Integer mWindSpeed;
    public final String mWindDirection;
    public final Integer mHumidity;
    public final Integer mAirPressure;
    public final String mWeatherCode;
    public final String mIcon;

    public WeatherFactInformerResponse(
        final Temperature temperature,
        final Temperature temperatureFeels,
        final Integer windSpeed,
        final String windDirection,
        final Integer humidity,
        final Integer airPressure,
        final String weatherCode,
        final String diagnosticDescription,
        final long receiveTime,
        final long ttl
    ) {
        super(receiveTime, ttl, diagnosticDescription);
        mTemperature = temperature;
        mTemperatureFeels = temperatureFeels;
        mWindSpeed = windSpeed;
        mWindDirection = windDirection;
        mHumidity = humidity;
        mAirPressure = airPressure;
        mWeatherCode = weatherCode;
        // Computed once from the weather code with "light" as the mode, and a null result makes
        // isValid return false.
        mIcon = Optional.colorWeatherCode(mWeatherCode, "light");
    }

    @Override
    public final String getInformerId() {
        return INFORMER_ID;
    }

    @Override
    public final boolean isValid() {
        // Valid only when both temperatures have a non-empty unit and an icon exists. Since
        // Temperature turns a null unit into "", a missing unit fails here.
        return !("".equals(mTemperature.mUnit)
            || "".equals(mTemperatureFeels.mUnit)
            || mIcon == null);
    }

}
