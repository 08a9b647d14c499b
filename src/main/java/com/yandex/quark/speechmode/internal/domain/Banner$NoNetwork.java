/*
 * NoNetwork banner with no data, reached through INSTANCE. Any object of this class equals it, and
 * its hash is a fixed constant.
 */
package com.yandex.quark.speechmode.internal.domain;

public final class Banner$NoNetwork implements Banner {
    public static final Banner$NoNetwork INSTANCE = new Banner$NoNetwork();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Banner$NoNetwork;
    }

    @Override
    public final int hashCode() {
        return -305357115;
    }

    @Override
    public final String toString() {
        return "NoNetwork";
    }
}
