/*
 * Declares a no-argument producer of new values of type T.
 */
package ru.yandex.mt.core;

public interface Factory<T> {
    T create();
}
