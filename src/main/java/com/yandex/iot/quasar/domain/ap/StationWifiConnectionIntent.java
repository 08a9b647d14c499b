/*
 * Says whether a Wi-Fi connection is to be made or dropped.
 */
package com.yandex.iot.quasar.domain.ap;

public enum StationWifiConnectionIntent {
    CONNECT,
    DISCONNECT
}
