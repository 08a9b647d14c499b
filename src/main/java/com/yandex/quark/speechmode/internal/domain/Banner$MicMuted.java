/*
 * Mic-muted banner with no state, exposed as one INSTANCE. Every Banner$MicMuted equals every
 * other and returns the same constant hash.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class Banner$MicMuted implements Banner {
    public static final Banner$MicMuted INSTANCE = new Banner$MicMuted();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Banner$MicMuted;
    }

    @Override
    public final int hashCode() {
        return 982947532;
    }

    @Override
    public final String toString() {
        return "MicMuted";
    }
}
