/*
 * Immutable value that pairs a BleDiscoveryFailedReason with a message. Equality compares the
 * reason by identity, which suits enum constants, and the message with String.equals; hashCode
 * combines the same two fields as 31 * reason hash + message hash, so equal objects always hash
 * alike. toString prints both fields.
 */
package com.yandex.quasar.ble;

public final class BleDiscoveryFailedInfo {

    public final BleDiscoveryFailedReason reason;
    public final String message;


    public BleDiscoveryFailedInfo(final BleDiscoveryFailedReason reason, final String message) {
        this.reason = reason;
        this.message = message;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleDiscoveryFailedInfo)) {
            return false;
        }

        final BleDiscoveryFailedInfo bleDiscoveryFailedInfo = (BleDiscoveryFailedInfo) o;

        return this.reason == bleDiscoveryFailedInfo.reason
                && this.message.equals(bleDiscoveryFailedInfo.message);
    }

    @Override
    public int hashCode() {
        return 31 * reason.hashCode()
                + message.hashCode();
    }

    @Override
    public String toString() {
        return "BleDiscoveryFailedInfo(reason=" + this.reason + ", message=" + this.message + ")";
    }
}
