package com.yandex.passport.legacy.lx;

/** A step that consumes a value. */
public interface Action1<T> {
    void call(T value);
}
