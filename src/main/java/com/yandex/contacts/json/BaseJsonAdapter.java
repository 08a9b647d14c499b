/*
 * Base for Moshi adapters that work through encode and decode. fromJson hands the reader straight
 * to decode. toJson writes nothing for a null value and otherwise calls encode, dropping any
 * JSONException.
 */
package com.yandex.contacts.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public abstract class BaseJsonAdapter extends JsonAdapter {

    @NotNull
    public static final BaseJsonAdapter$Companion Companion = new BaseJsonAdapter$Companion();

    public abstract void encode(JsonWriter jsonWriter, Object obj) throws IOException;

    public abstract Object decode(JsonReader jsonReader) throws IOException;

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        return decode(reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // No token at all is written for a null value, not even a JSON null, so callers must not
        // expect a placeholder in the output.
        if (value == null) {
            return;
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            encode(writer, value);
        } catch (JSONException e) {
            // ошибки кодирования игнорируются
        }
    }
}
