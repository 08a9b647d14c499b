/*
 * Holds a shared array of five ascending timeout values, from 0 up to 10000.
 */
package com.yandex.passport.internal.methods.requester;

public abstract class MethodRequestDispatcherKt {
    public static final int[] TIMEOUTS_MS = {0, 100, 1000, 5000, 10000};
}
