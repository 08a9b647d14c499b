package ru.yandex.mt.core;

/**
 * Contract for an object that releases what it holds; destroy takes nothing, returns nothing.
 */
public interface Destroyable {
    void destroy();
}
