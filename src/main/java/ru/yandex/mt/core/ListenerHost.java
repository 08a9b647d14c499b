/*
 * Declares adding and removing listeners of type L.
 */
package ru.yandex.mt.core;

public interface ListenerHost<L> {
    void addListener(L listener);
    void removeListener(L listener);
}
