/*
 * Holds one forecast entry: a title (an hour number or an interval key), a boxed temperature that
 * may be null, and an icon URI string.
 */
package ru.yandex.searchlib.informers.weather.periodic;

public final class WeatherPeriodicItemImpl {
    public final String mIcon;
    public final Integer mTemperature;
    public final String mTitle;

    public WeatherPeriodicItemImpl(String title, Integer temperature, String icon) {
        mTitle = title;
        mTemperature = temperature;
        mIcon = icon;
    }
}
