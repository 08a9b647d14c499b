/*
 * Holds an assert delegate that can be swapped at runtime, with a no-op default.
 */
package com.yandex.browser.rtm;

public abstract class Assert {
    /**
     * volatile makes a replaced delegate visible to other threads.
     */
    public static volatile AssertDelegate delegate = NullStringProvider.ASSERT_INSTANCE;
}
