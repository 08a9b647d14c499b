/*
 * Action that carries one CaptivePortalState value. Two such actions are equal exactly when they
 * hold the same enum constant, and the hash and text are both taken from that state alone.
 */
package com.yandex.iot.connectivity.state;

public final class ConnectivityAction$CaptivePortalStateChange implements ConnectivityAction {
    public final CaptivePortalState state;

    public ConnectivityAction$CaptivePortalStateChange(CaptivePortalState state) {
        this.state = state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectivityAction$CaptivePortalStateChange)) {
            return false;
        }
        return this.state == ((ConnectivityAction$CaptivePortalStateChange) obj).state;
    }

    public final int hashCode() {
        // A null state makes this throw NullPointerException, while equals still compares it by
        // reference.
        return this.state.hashCode();
    }

    public final String toString() {
        return "CaptivePortalStateChange(state=" + this.state + ")";
    }
}
