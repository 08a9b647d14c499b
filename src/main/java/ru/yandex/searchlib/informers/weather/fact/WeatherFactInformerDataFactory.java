/*
 * Holds a class id and an optional response; the one-argument constructor leaves the response
 * null, so callers must check it before use. Both fields are fixed at construction.
 */
package ru.yandex.searchlib.informers.weather.fact;

import ru.yandex.searchlib.informers.main.MainInformersResponse;

public final class WeatherFactInformerDataFactory {

    // Identifies which factory variant this instance is
    public final int classId;
    public final MainInformersResponse mResponse;

    public WeatherFactInformerDataFactory(int classId) {
        this.classId = classId;
        mResponse = null;
    }

    public WeatherFactInformerDataFactory(MainInformersResponse response, int classId) {
        this.classId = classId;
        mResponse = response;
    }
}
