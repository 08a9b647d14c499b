/*
 * Holds one weather informer kind. The kind selects both the camelCase id that getInformerId
 * returns and the lowercase id that writeCommon writes ahead of the informer's ttl in seconds.
 */
package ru.yandex.searchlib.json;

import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;

import ru.yandex.searchlib.informers.main.BaseWeatherInformerResponse;

public final class WeatherHourlyResponseAdapter {

    /** Informer kind: 0 - hourly, 1 - fact, anything else - interval. */
    public final int mKind;

    public WeatherHourlyResponseAdapter(int kind) {
        mKind = kind;
    }

    @NonNull
    public String getInformerId() {
        // Every kind other than 0 and 1, including the 2 the factory uses, maps to the interval
        // id.
        switch (mKind) {
            case 0:
                return "wHourly";
            case 1:
                return "wFact";
            default:
                return "wInterval";
        }
    }

    public final void writeCommon(
            @NonNull JsonWriter jsonWriter,
            @NonNull BaseWeatherInformerResponse weatherInformerResponse) throws IOException {
        jsonWriter.name("id");
        switch (mKind) {
            case 0:
                jsonWriter.value("whourly");
                break;
            case 1:
                jsonWriter.value("wfact");
                break;
            default:
                jsonWriter.value("winterval");
                break;
        }
        JsonWriter name = jsonWriter.name("ttl");
        long ttl = weatherInformerResponse.mTtl;
        // Long.MAX_VALUE marks an absent ttl and is written unchanged. Other values are
        // milliseconds cut down to whole seconds, e.g. 90500 becomes 90.
        if (ttl != Long.MAX_VALUE) {
            ttl /= 1000;
        }
        name.value(ttl);
    }
}
