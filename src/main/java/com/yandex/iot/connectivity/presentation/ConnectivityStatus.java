/*
 * Enumerates the connectivity outcomes the presentation layer can report.
 */
package com.yandex.iot.connectivity.presentation;

public enum ConnectivityStatus {
    UNKNOWN,
    CONNECTED,
    STATION_WIFI,
    NO_NETWORK,
    NO_INTERNET,
    CAPTIVE_PORTAL;

    ConnectivityStatus() {
    }
}
