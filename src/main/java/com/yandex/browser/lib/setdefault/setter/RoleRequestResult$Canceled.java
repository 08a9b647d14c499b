/*
 * Single shared value of the role request result type that marks a request the user canceled.
 */
package com.yandex.browser.lib.setdefault.setter;

/// The {@link RoleRequestResult} implementation representing a canceled request.
public final class RoleRequestResult$Canceled implements RoleRequestResult {
    public static final RoleRequestResult$Canceled INSTANCE = new RoleRequestResult$Canceled();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoleRequestResult$Canceled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance is equal under equals, so a fixed hash keeps equal objects with equal
        // hashes.
        return -1873619184;
    }

    @Override
    public final String toString() {
        return "Canceled";
    }
}
