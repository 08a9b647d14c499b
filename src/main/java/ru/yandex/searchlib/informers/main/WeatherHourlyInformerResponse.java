/*
 * Periodic weather response that adds nothing but its informer id, "wHourly"; storing the forecast
 * items and checking validity are inherited from WeatherPeriodicInformerResponse.
 */
package ru.yandex.searchlib.informers.main;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class WeatherHourlyInformerResponse extends WeatherPeriodicInformerResponse {

    public WeatherHourlyInformerResponse(ArrayList<WeatherPeriodicInformerResponse$ItemResponse> intervalItemResponse,
                                         String url, long ttl, long ttv) {
        super(intervalItemResponse, url, ttl, ttv);
    }

    @Override
    @NonNull
    public String getInformerId() {
        return "wHourly";
    }
}
