/*
 * Holds what a BLE scan works with: a discovery controller, an activator and a device cache. The
 * cache starts as an empty list, and the change callback stays null until something assigns it.
 */
package com.yandex.quasar.ble.scan;

import com.yandex.iot.tuya.activation.TuyaActivator;
import com.yandex.quasar.ble.QuasarDiscoveryController;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BleScanController {
    public Function1 onListChanged;

    public final QuasarDiscoveryController quasarDiscoveryController;
    public List tuyaDeviceCache;
    public final TuyaActivator tuyaApi;

    public BleScanController(QuasarDiscoveryController quasarDiscoveryController, TuyaActivator tuyaApi) {
        this.quasarDiscoveryController = quasarDiscoveryController;
        this.tuyaApi = tuyaApi;
        // Starting with an empty list means readers of the cache never see null before the first
        // scan result arrives.
        this.tuyaDeviceCache = CollectionsKt.emptyList();
    }
}
