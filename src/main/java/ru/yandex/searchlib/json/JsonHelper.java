package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Reader and writer helpers shared by the informer adapters. Streams are read and written as
 * UTF-8; a JSON null read through the *OrNull methods gives null.
 */
final class JsonHelper {

    private JsonHelper() {
    }

    @NonNull
    static JsonReader fromStream(@NonNull InputStream inputStream) {
        return new JsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
    }

    @NonNull
    static JsonWriter fromStream(@NonNull OutputStream outputStream) {
        return new JsonWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
    }

    /** Opens the top-level object; a document that does not start with one is a JsonException. */
    static void startWithBeginObject(@NonNull JsonReader reader) throws IOException, JsonException {
        JsonToken token = reader.peek();
        if (token != JsonToken.BEGIN_OBJECT) {
            throw new JsonException("Expected BEGIN_OBJECT but was " + token);
        }
        reader.beginObject();
    }

    @Nullable
    static String readStringOrNull(@NonNull JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextString();
    }

    @Nullable
    static Integer readIntegerOrNull(@NonNull JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextInt();
    }

    /** Skips the rest of the current object's members, leaving the reader at its closing brace. */
    static void skipUntilEndObject(@NonNull JsonReader reader) throws IOException {
        while (reader.hasNext()) {
            reader.nextName();
            reader.skipValue();
        }
    }

    /** Skips the rest of the current array's elements, leaving the reader at its closing bracket. */
    static void skipUntilEndArray(@NonNull JsonReader reader) throws IOException {
        while (reader.hasNext()) {
            reader.skipValue();
        }
    }
}
