package com.yandex.browser.lib.setdefault.setter;

/// The {@link RoleRequestResult} implementation representing an event that
/// the role has already been granted.
public final class RoleRequestResult$AlreadyHeld implements RoleRequestResult {
    /**
     * Stateless, so use INSTANCE; equals accepts any instance of this class, so comparisons never
     * depend on identity.
     */
    public static final RoleRequestResult$AlreadyHeld INSTANCE = new RoleRequestResult$AlreadyHeld();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoleRequestResult$AlreadyHeld)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, since all instances are equal.
        return -1372418602;
    }

    @Override
    public final String toString() {
        return "AlreadyHeld";
    }
}
