/*
 * Immutable command asking for one connection to be stopped. Equality and hashing delegate to the
 * connection alone, and the type check keeps it unequal to a Start holding the same connection.
 */
package com.yandex.browser.pilot.impl.lifecycle;

import com.yandex.browser.pilot.PilotProxyConnection;

public final class PilotServiceCommand$Stop implements PilotServiceCommand {
    public final PilotProxyConnection connection;

    public PilotServiceCommand$Stop(PilotProxyConnection pilotProxyConnection) {
        this.connection = pilotProxyConnection;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the connection must be non-null or a
        // NullPointerException is thrown.
        if (this != obj) {
            return (obj instanceof PilotServiceCommand$Stop) && this.connection.equals(((PilotServiceCommand$Stop) obj).connection);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.connection.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Stop(connection=" + this.connection + ')';
    }
}
