/*
 * Current wall-clock time in whole Unix seconds, milliseconds dropped.
 */
package com.yandex.suggest.helpers;

public abstract class TimeHelper {
    public static long getCurrentUnixtime() {
        return System.currentTimeMillis() / 1000;
    }
}
