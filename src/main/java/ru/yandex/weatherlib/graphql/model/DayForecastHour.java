/*
 * Holds one hourly forecast entry: light and dark icon URIs, plus temperature and time kept as
 * ready-made strings rather than numbers.
 */
package ru.yandex.weatherlib.graphql.model;

import java.net.URI;

public final class DayForecastHour {
    public final URI lightIcon;
    public final URI darkIcon;
    public final String temperature;
    public final String time;

    /**
     * Stores the four references as given, with no checks, so any of them may be null if the
     * caller passes null.
     */
    public DayForecastHour(URI lightIcon, URI darkIcon, String temperature, String time) {
        this.lightIcon = lightIcon;
        this.darkIcon = darkIcon;
        this.temperature = temperature;
        this.time = time;
    }
}
