/*
 * Singleton success for the can-promote check. Any instance equals any other and the hash is a
 * fixed constant, so equality matches identity for the shared INSTANCE.
 */
package com.yandex.browser.widget.promo.commutator;

public final class CanPromoteResultCode$Success implements CanPromoteResultCode {
    public static final CanPromoteResultCode$Success INSTANCE = new CanPromoteResultCode$Success();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CanPromoteResultCode$Success)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 601019881;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
