/*
 * Base type holding SIGNAL_INTERVAL, the inclusive range 0 to 3.
 */
package com.yandex.quasar.ble.connection.wifi;

import kotlin.ranges.IntRange;

public abstract class BleWiFiListResultAdapter {
    public static final IntRange SIGNAL_INTERVAL = new IntRange(0, 3);

    public BleWiFiListResultAdapter() {
    }
}
