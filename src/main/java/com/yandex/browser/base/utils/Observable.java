/*
 * Contract for registering and unregistering observers of type T.
 */
package com.yandex.browser.base.utils;

public interface Observable<T> {
    void addObserver(T obj);

    void removeObserver(T obj);
}
