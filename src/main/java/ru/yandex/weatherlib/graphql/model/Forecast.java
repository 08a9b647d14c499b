package ru.yandex.weatherlib.graphql.model;

import java.util.List;

/**
 * The forecast part of a Weather: the daily forecasts, today first, and the hourly forecasts in
 * time order. Both lists are kept as the caller passed them.
 */
public final class Forecast {
    public final List<DayForecast> days;
    public final List<DayForecastHour> hours;

    public Forecast(List<DayForecast> days, List<DayForecastHour> hours) {
        this.days = days;
        this.hours = hours;
    }
}
