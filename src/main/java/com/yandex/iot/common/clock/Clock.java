/*
 * Single-method source of a millisecond time value, so different time sources can be passed
 * through one type, such as the two clocks StartupTimeController reads.
 */
package com.yandex.iot.common.clock;

public interface Clock {
    long getCurrentTimeMillis();
}
