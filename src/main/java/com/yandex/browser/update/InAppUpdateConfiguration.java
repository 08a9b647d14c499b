/*
 * Exposes two millisecond delays and an integer update type for in-app updates.
 */
package com.yandex.browser.update;

public interface InAppUpdateConfiguration {
    long getFromLastUpdateDelayMillis();

    long getFromPopUpShowTimeoutMillis();

    int getUpdateType();
}
