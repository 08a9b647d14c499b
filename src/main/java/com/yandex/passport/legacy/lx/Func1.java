package com.yandex.passport.legacy.lx;

/** A step that maps a value to another; named apart from Action1's so that one class can be both. */
public interface Func1<T, R> {
    R call_2(T value);
}
