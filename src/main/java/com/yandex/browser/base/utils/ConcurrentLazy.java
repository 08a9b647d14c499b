package com.yandex.browser.base.utils;

/**
 * A value made on first use by init. Any thread may ask; init runs once.
 */
public abstract class ConcurrentLazy<T> {
    private volatile boolean mInitialized;
    private T mValue;

    public abstract T init();

    public final T get() {
        if (!mInitialized) {
            synchronized (this) {
                if (!mInitialized) {
                    mValue = init();
                    mInitialized = true;
                }
            }
        }
        return mValue;
    }
}
