/*
 * Contract for a tracker whose setup runs through init.
 */
package com.yandex.browser.metrica;

public interface MetricaPassportUidTracker {
    void init();
}
