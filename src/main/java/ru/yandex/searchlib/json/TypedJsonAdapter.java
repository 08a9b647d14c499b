/*
 * Extends JsonAdapter with a read that also receives the Class of the expected result.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public interface TypedJsonAdapter<T> extends JsonAdapter<T> {
    @NonNull
    T fromJson(@NonNull InputStream inputStream, @NonNull Class<T> responseClass)
            throws IOException, JsonException;
}
