/*
 * Receives one call per strategy value and returns that call's result as T.
 */
package com.yandex.android.websearch;

public interface DataFetchStrategy$Visitor<T> {
    T visitReturnFast();

    T visitUpdateIfNeeded();
}
