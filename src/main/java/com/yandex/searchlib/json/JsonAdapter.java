package com.yandex.searchlib.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.json.JsonException;

/**
 * Reads a server answer from its JSON.
 */
public interface JsonAdapter<T> {
    T fromJson(@NonNull InputStream inputStream) throws IOException, JsonException;
}
