/*
 * Holds one forecast entry of a periodic weather response: a title, a temperature object and a
 * weather code. The constructor also derives an icon once from the code, for the "light" variant,
 * and the periodic response's validity check relies on that icon.
 */
package ru.yandex.searchlib.informers.main;

import androidx.annotation.Nullable;

import ru.yandex.mt.java8.Optional;

public final class WeatherPeriodicInformerResponse$ItemResponse {
    public final String mTitle;
    public final Temperature mTemperature;
    public final String mWeatherCode;
    public final String mIcon;

    public WeatherPeriodicInformerResponse$ItemResponse(@Nullable String title, Temperature temperature,
                                                        @Nullable String weatherCode) {
        mTitle = title;
        mTemperature = temperature;
        mWeatherCode = weatherCode;
        mIcon = Optional.colorWeatherCode(weatherCode, "light");
    }
}
