package ru.yandex.searchlib.informers;

/**
 * Data that stays fresh for a time: the time to live in milliseconds.
 */
public interface TtlProvider {
    long getTtl();
}
