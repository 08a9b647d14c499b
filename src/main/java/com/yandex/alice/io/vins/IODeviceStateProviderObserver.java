/*
 * Holds the adapter it is given; IODeviceStateProviderAdapter constructs it and passes itself.
 */
package com.yandex.alice.io.vins;

public final class IODeviceStateProviderObserver {
    public final IODeviceStateProviderAdapter adapter;

    public IODeviceStateProviderObserver(IODeviceStateProviderAdapter adapter) {
        this.adapter = adapter;
    }
}
