/*
 * Singleton ThreadMode; INSTANCE is what Observer.threadMode returns by default.
 */
package com.yandex.browser.base.observer;

public final class ThreadMode$Default implements ThreadMode {
    public static final ThreadMode$Default INSTANCE = new ThreadMode$Default();
}
