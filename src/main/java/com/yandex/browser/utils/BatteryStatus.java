/*
 * An immutable snapshot of charging state, battery level and timestamp, with equality over all
 * three fields. DEFAULT holds timestamp -1, level 100 and not charging. The intent filter matches
 * the battery-changed broadcast.
 */
package com.yandex.browser.utils;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.IntentFilter;

public final class BatteryStatus {

    public static final BatteryStatus DEFAULT = new BatteryStatus(-1L, 100, false);
    public static final IntentFilter batteryIntentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    public final boolean charging;
    public final int batteryLevel;
    public final long timestampMs;

    public BatteryStatus(long timestampMs, int batteryLevel, boolean charging) {
        this.charging = charging;
        this.batteryLevel = batteryLevel;
        this.timestampMs = timestampMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryStatus)) {
            return false;
        }
        BatteryStatus batteryStatus = (BatteryStatus) obj;
        return this.charging == batteryStatus.charging && this.batteryLevel == batteryStatus.batteryLevel && this.timestampMs == batteryStatus.timestampMs;
    }

    @Override
    public final int hashCode() {
        // The charging flag, level and timestamp all feed the hash, matching the three fields
        // equals compares, so equal statuses hash alike.
        return Long.hashCode(this.timestampMs) + TLocalIoTSource$$ExternalSyntheticOutline0.m(
                this.batteryLevel, Boolean.hashCode(this.charging) * 31, 31);
    }

    public final String toString() {
        return "BatteryStatus(charging=" + this.charging + ", batteryLevel=" + this.batteryLevel + ", timestampMs=" + this.timestampMs + ")";
    }

}
