package com.yandex.searchlib.json;

import androidx.annotation.NonNull;

/**
 * Makes the adapter that reads one kind of server answer.
 */
public interface JsonAdapterFactory<T> {
    @NonNull
    JsonAdapter<T> get();
}
