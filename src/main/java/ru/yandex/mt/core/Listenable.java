/*
 * Declares a setter for a single listener of type L.
 */
package ru.yandex.mt.core;

public interface Listenable<L> {
    void setListener(L listener);
}
