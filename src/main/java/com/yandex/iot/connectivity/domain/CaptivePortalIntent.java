/*
 * Wraps a captive-portal state as an intent value whose equality depends on the identity of that
 * state.
 */
package com.yandex.iot.connectivity.domain;

import com.yandex.iot.connectivity.state.CaptivePortalState;

public final class CaptivePortalIntent {
    public final CaptivePortalState captivePortalState;

    public CaptivePortalIntent(CaptivePortalState captivePortalState) {
        this.captivePortalState = captivePortalState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptivePortalIntent)) {
            return false;
        }
        // Uses ==, so two intents are equal only when they hold the very same state object.
        return this.captivePortalState == ((CaptivePortalIntent) obj).captivePortalState;
    }

    public final int hashCode() {
        // Needs a non-null state, since it calls hashCode on the field.
        return this.captivePortalState.hashCode();
    }

    public final String toString() {
        return "CaptivePortalIntent(captivePortalState=" + this.captivePortalState + ")";
    }
}
