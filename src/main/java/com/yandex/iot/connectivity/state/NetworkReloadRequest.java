/*
 * Immutable value with one flag saying whether a network reload was asked for. Equality, hashing
 * and text are all derived from that flag only, so two requests with the same flag are
 * interchangeable.
 */
package com.yandex.iot.connectivity.state;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class NetworkReloadRequest {

    public final boolean isReloadRequested;

    public NetworkReloadRequest(boolean isReloadRequested) {
        super();
        this.isReloadRequested = isReloadRequested;
    }

    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof NetworkReloadRequest)) {
            return false;
        }
        return this.isReloadRequested == ((NetworkReloadRequest)o).isReloadRequested;
    }

    @Override
    public final int hashCode() {
        // Requests with the same flag hash alike, which matches equals; there are only two
        // possible hash values.
        return Boolean.hashCode(this.isReloadRequested);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("NetworkReloadRequest(isReloadRequested=", ")",
                this.isReloadRequested);
    }
}
