/*
 * Holds a single shared instance in sInstance and declares no other members.
 */
package com.yandex.browser.base.utils;

public final class SystemTimeProvider {
    public static final SystemTimeProvider sInstance = new SystemTimeProvider();
}
