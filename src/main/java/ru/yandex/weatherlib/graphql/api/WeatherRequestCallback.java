/*
 * Reports a request's outcome: either a Weather result or the failure's Throwable.
 */
package ru.yandex.weatherlib.graphql.api;

import ru.yandex.weatherlib.graphql.model.Weather;

public interface WeatherRequestCallback {

    void onError(Throwable th);

    void onSuccess(Weather weather);
}
