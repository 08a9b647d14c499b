/*
 * Declares a single abort operation for objects that can be stopped.
 */
package ru.yandex.mt.core;

public interface Abortable {
    void abort();
}
