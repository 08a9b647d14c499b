package com.yandex.feedsdk.di;

/** A provider that builds its value once, on the first get, and returns that value after. */
public interface DoubleCheckProvider {
    Object get();
}
