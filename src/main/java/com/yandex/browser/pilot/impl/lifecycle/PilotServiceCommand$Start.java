/*
 * Immutable command asking for one connection to be started. Equality and hash depend only on the
 * connection, so Start commands with equal connections are equal, while a Stop with the same
 * connection is not, because of the type check.
 */
package com.yandex.browser.pilot.impl.lifecycle;

import com.yandex.browser.pilot.PilotProxyConnection;

public final class PilotServiceCommand$Start implements PilotServiceCommand {
    public final PilotProxyConnection connection;

    public PilotServiceCommand$Start(PilotProxyConnection pilotProxyConnection) {
        this.connection = pilotProxyConnection;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A null connection makes equals against another object, and hashCode, throw
        // NullPointerException.
        if (this != obj) {
            return (obj instanceof PilotServiceCommand$Start) && this.connection.equals(((PilotServiceCommand$Start) obj).connection);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.connection.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Start(connection=" + this.connection + ')';
    }
}
