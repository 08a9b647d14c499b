package com.yandex.quark.contracts.internal.observable;

public interface Observable {
    /**
     * The observer is untyped, so no type check happens at compile time.
     */
    void addObserver(Object o);
}
