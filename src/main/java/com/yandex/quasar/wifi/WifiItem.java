/*
 * Immutable value describing one Wi-Fi network as an ssid, an open flag, an rssi and a WifiType,
 * with field-by-field equality and a readable toString.
 */
package com.yandex.quasar.wifi;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class WifiItem {
    public final String ssid;
    public final boolean isOpen;
    public final int rssi;
    public final WifiType wifiType;

    public WifiItem(String ssid, boolean isOpen, int rssi, WifiType wifiType) {
        this.ssid = ssid;
        this.isOpen = isOpen;
        this.rssi = rssi;
        this.wifiType = wifiType;
    }

    @Override
    public boolean equals(Object o) {
        // ssid must not be null, because both equals and hashCode call methods on it; wifiType is
        // compared by identity, which is exact for enum constants.
        if (this == o) return true;
        if (!(o instanceof WifiItem)) return false;
        final WifiItem wifiItem = (WifiItem) o;
        return ssid.equals(wifiItem.ssid)
                && isOpen == wifiItem.isOpen
                && rssi == wifiItem.rssi
                && wifiType == wifiItem.wifiType;
    }

    @Override
    public int hashCode() {
        // Reads the same four fields that equals compares, starting from ssid and adding
        // wifiType's hash last.
        int result = PendingValue$$ExternalSyntheticOutline0.m(ssid.hashCode() * 31, 31, isOpen);
        result = TLocalIoTSource$$ExternalSyntheticOutline0.m(rssi, result, 31);
        return wifiType.hashCode() + result;
    }

    @Override
    public String toString() {
        return "WifiItem(ssid=" + ssid + ", isOpen=" + isOpen + ", rssi=" + rssi + ", wifiType=" + wifiType + ")";
    }
}
