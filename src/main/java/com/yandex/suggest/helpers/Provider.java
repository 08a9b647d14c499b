package com.yandex.suggest.helpers;

/**
 * Gives a value each time it is asked, such as the current style or a loader made on demand.
 */
public interface Provider<T> {
    T get();
}
