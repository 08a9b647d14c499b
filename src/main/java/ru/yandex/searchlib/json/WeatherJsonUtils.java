/*
 * Converts a temperature between a JSON object with "value" and "unit" keys and a Temperature.
 * readTemperature consumes one whole object from the reader. writeTemperature emits the same
 * object shape under a caller-chosen key, so its output can be read back by readTemperature.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.IOException;

import ru.yandex.searchlib.informers.main.Temperature;

@Keep
class WeatherJsonUtils {

    private static final String TEMPERATURE_VALUE_NAME = "value";
    private static final String UNIT_VALUE_NAME = "unit";

    private WeatherJsonUtils() {
    }

    /**
     * Expects the reader to be positioned at the start of an object. A missing key leaves its
     * field null, so "{}" yields a Temperature with null value and null unit.
     */
    @NonNull
    public static Temperature readTemperature(@NonNull final JsonReader reader)
            throws IOException, JsonException {

        Integer value = null;
        String unit = null;

        reader.beginObject();
        // Loops until the closing brace so that keys may come in any order.
        while (reader.peek() != JsonToken.END_OBJECT) {
            final String name = reader.nextName();
            switch (name) {
                case TEMPERATURE_VALUE_NAME:
                    value = reader.nextInt();
                    break;
                case UNIT_VALUE_NAME:
                    unit = JsonHelper.readStringOrNull(reader);
                    break;
                default:
                    // Unknown keys have their whole value skipped, nested objects included, so the
                    // next nextName() stays aligned.
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new Temperature(value, unit);
    }

    /**
     * Must be called while the writer is inside an enclosing object, because it starts with a
     * name.
     */
    public static void writeTemperature(@NonNull final JsonWriter writer,
                                        @NonNull final Temperature temperature,
                                        @NonNull final String temperatureValueName) throws IOException {
        writer.name(temperatureValueName);
        final JsonWriter temperatureWriter = writer.beginObject();

        // A null temperature is omitted rather than written, and reading it back gives null again.
        // The unit is always written, even when it is null.
        if (temperature.mTemperature != null) {
            temperatureWriter.name(TEMPERATURE_VALUE_NAME).value(temperature.mTemperature);
        }
        temperatureWriter.name(UNIT_VALUE_NAME).value(temperature.mUnit);
        temperatureWriter.endObject();
    }
}
