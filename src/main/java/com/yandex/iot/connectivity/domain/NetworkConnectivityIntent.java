/*
 * Wraps a network-availability flag as an intent value whose equality, hash and text depend only
 * on that flag.
 */
package com.yandex.iot.connectivity.domain;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class NetworkConnectivityIntent {
    public final boolean isAvailable;

    public NetworkConnectivityIntent(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkConnectivityIntent)) {
            return false;
        }
        return this.isAvailable == ((NetworkConnectivityIntent) obj).isAvailable;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isAvailable);
    }

    public final String toString() {
        // Passes the prefix, suffix and flag to a helper that builds the text.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("NetworkConnectivityIntent(isAvailable=", ")", this.isAvailable);
    }
}
