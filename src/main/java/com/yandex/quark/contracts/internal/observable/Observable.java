package com.yandex.quark.contracts.internal.observable;

public interface Observable<T> {
    /**
     * Implementers that leave T open take any observer, with no type check at compile time.
     */
    void addObserver(T o);
}
