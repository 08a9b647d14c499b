/*
 * Builds the weather informers adapter by mapping each lowercase block id to a kind adapter, then
 * wraps the result so that failures surface as JsonException.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import java.util.HashMap;

import ru.yandex.searchlib.informers.main.MainInformersResponse;

public final class WeatherInformersDataAdapterFactory {

    @NonNull
    public TypedJsonAdapter<MainInformersResponse> createAdapter() {
        HashMap<String, WeatherHourlyResponseAdapter> responseAdapters = new HashMap<>(3);
        responseAdapters.put("wfact", new WeatherHourlyResponseAdapter(1));
        responseAdapters.put("whourly", new WeatherHourlyResponseAdapter(0));
        // Kind 2 has no case of its own and reaches the interval branches through default.
        responseAdapters.put("winterval", new WeatherHourlyResponseAdapter(2));
        return new JsonReaderAdapterWrapper<>(new WeatherInformerDataAdapter(responseAdapters));
    }
}
