/*
 * Security kinds a Wi-Fi network can have, including UNKNOWN.
 */
package com.yandex.quasar.wifi;

public enum WifiType {
    UNKNOWN,
    OPEN,
    WEP,
    WPA
}
