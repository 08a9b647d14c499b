/*
 * Immutable value holding one flag, whether network connections are present. Equality and hashing
 * use only that flag, so two states with the same flag compare equal.
 */
package com.yandex.pay.base.presentation.activity.snackbar;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class NetworkSnackbarState {

    public final boolean hasConnections;

    public NetworkSnackbarState(boolean hasConnections) {
        this.hasConnections = hasConnections;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof NetworkSnackbarState))
            return false;

        NetworkSnackbarState otherState = (NetworkSnackbarState) obj;
        // Two states are equal exactly when their flags match. hashCode below uses the same flag,
        // so equal states always hash alike.
        return this.hasConnections == otherState.hasConnections;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.hasConnections);
    }

    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("NetworkSnackbarState(hasConnections=", ")", this.hasConnections);
    }
}
