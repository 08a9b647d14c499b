/*
 * Gives a delay in milliseconds as a function of its int argument.
 */
package com.yandex.xplat.common;

public interface PollingNextIntervalStrategy {
    long getNextIntervalMs(int i);
}
