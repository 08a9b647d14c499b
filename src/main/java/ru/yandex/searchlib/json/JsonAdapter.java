/*
 * Contract for converting a model of type T to and from JSON: reading it from an InputStream,
 * writing it to a String or an OutputStream, and reporting a version number.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface JsonAdapter<T> {

    int getVersion();

    @NonNull
    T fromJson(@NonNull InputStream inputStream) throws IOException, JsonException;

    @NonNull
    String toJson(@NonNull T object) throws IOException, JsonException;

    void toJson(@NonNull T object, @NonNull OutputStream outputStream) throws IOException, JsonException;

}
