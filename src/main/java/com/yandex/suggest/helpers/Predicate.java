package com.yandex.suggest.helpers;

/**
 * A test on one value, as the sources and helpers filter suggests with.
 */
public interface Predicate<T> {
    boolean test(T t);
}
