/*
 * Declares a single reset operation with no arguments or result.
 */
package ru.yandex.mt.core;

public interface Resetable {
    void reset();
}
