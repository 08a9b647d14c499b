/*
 * Holds the DataAvailabilityController that the mic monitor's weakly referenced listener belongs
 * to; it has no other state.
 */
package com.yandex.browser.notifications.search;

public final class DataAvailabilityController$MicAvailabilityListener {
    public final DataAvailabilityController controller;

    public DataAvailabilityController$MicAvailabilityListener(DataAvailabilityController controller) {
        this.controller = controller;
    }
}
