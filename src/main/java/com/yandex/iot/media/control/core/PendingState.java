/*
 * Pairs any enum value with an isPending flag and compares instances by both fields.
 */
package com.yandex.iot.media.control.core;

public final class PendingState {
    public final boolean isPending;
    public final Enum state;

    public PendingState(Enum state, boolean isPending) {
        this.state = state;
        this.isPending = isPending;
    }

    public final int hashCode() {
        // The hash is state.hashCode()*31 plus Boolean.hashCode, which is 1231 for true and 1237
        // for false. Both fields feed the hash, so equal objects share a hash.
        return Boolean.hashCode(this.isPending) + (this.state.hashCode() * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingState)) {
            return false;
        }
        PendingState pendingState = (PendingState) other;
        // Enum equals is identity, so constants of different enum types never match.
        if (!this.state.equals(pendingState.state) || this.isPending != pendingState.isPending) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "PendingState(state=" + this.state + ", isPending=" + this.isPending + ')';
    }
}
