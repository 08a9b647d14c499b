/*
 * Holds a single int, dayTime, fixed at construction and never changed.
 */
package ru.yandex.weatherlib.graphql.model;

public final class DayForecast {
    public final int dayTime;

    public DayForecast(int dayTime) {
        this.dayTime = dayTime;
    }
}
