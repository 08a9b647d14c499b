/*
 * Holds one traffic measurement: the network type it was taken on, the bytes received and sent,
 * and a start and end time, kept as immutable fields. Two instances are equal only when all five
 * fields match, and hashCode and toString cover the same five fields in the same order.
 */
package com.yandex.browser.datausage;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class DataUsageStatistics {

    public final DataUsageStatistics$NetworkType networkType;

    public final long receivedBytes;

    public final long transmittedBytes;

    public final long startTime;

    public final long endTime;

    public DataUsageStatistics(DataUsageStatistics$NetworkType networkType, long receivedBytes, long transmittedBytes, long startTime, long endTime) {
        this.networkType = networkType;
        this.receivedBytes = receivedBytes;
        this.transmittedBytes = transmittedBytes;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object other) {
        // A reference to the same object returns true at once, without comparing any fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataUsageStatistics)) {
            return false;
        }

        DataUsageStatistics statistics = (DataUsageStatistics) other;
        // The network types are compared with != (by reference, not with equals), so two
        // statistics match only when they hold the very same networkType object.
        if (networkType != statistics.networkType) {
            return false;
        }

        if (receivedBytes != statistics.receivedBytes) {
            return false;
        }

        if (transmittedBytes != statistics.transmittedBytes) {
            return false;
        }
        if (startTime != statistics.startTime) {
            return false;
        }
        return endTime == statistics.endTime;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running hash with multiplier 31, in the same order that equals
        // compares them; networkType must not be null here, because its hashCode is called
        // directly.
        int hashCode = TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(networkType.hashCode() * 31, 31, receivedBytes), 31, transmittedBytes), 31, startTime);
        // endTime is added last and is not multiplied again; Long.hashCode(5) is 5, so an endTime
        // of 5 adds 5 to the folded value.
        return Long.hashCode(endTime) + hashCode;
    }

    @Override
    public final String toString() {
        // Produces text such as "DataUsageStatistics(networkType=Wifi, receivedBytes=10,
        // transmittedBytes=2, startTime=0, endTime=5)".
        StringBuilder builder = new StringBuilder();
        builder.append("DataUsageStatistics(networkType=");
        builder.append(networkType);
        builder.append(", receivedBytes=");
        builder.append(receivedBytes);
        builder.append(", transmittedBytes=");
        builder.append(transmittedBytes);
        builder.append(", startTime=");
        builder.append(startTime);
        builder.append(", endTime=");
        builder.append(endTime);
        builder.append(")");
        return builder.toString();
    }

}
