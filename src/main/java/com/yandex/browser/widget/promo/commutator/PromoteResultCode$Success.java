/*
 * Singleton success for a promote attempt. Equality depends only on type, the hash is a fixed
 * constant and the string form is "Success".
 */
package com.yandex.browser.widget.promo.commutator;

public final class PromoteResultCode$Success implements PromoteResultCode {
    public static final PromoteResultCode$Success INSTANCE = new PromoteResultCode$Success();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromoteResultCode$Success)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -652395163;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
