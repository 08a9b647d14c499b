/*
 * A stateless marker value shared through one INSTANCE. Equality is by type alone, so every
 * instance equals every other.
 */
package com.yandex.iot.authorization.domain.websync;

public final class WebSyncState$AlreadySynchronized {

    public static final WebSyncState$AlreadySynchronized INSTANCE = new WebSyncState$AlreadySynchronized();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof WebSyncState$AlreadySynchronized;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with the type-only equality above.
        return -701423324;
    }

    @Override
    public final String toString() {
        return "AlreadySynchronized";
    }
}
