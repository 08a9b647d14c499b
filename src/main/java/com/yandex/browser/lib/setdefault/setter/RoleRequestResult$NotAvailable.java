package com.yandex.browser.lib.setdefault.setter;

/// The {@link RoleRequestResult} implementation representing an event that
/// the device doesn't support the role at all.
public final class RoleRequestResult$NotAvailable implements RoleRequestResult {
    /**
     * Stateless, so use INSTANCE; equals accepts any instance of this class, so identity never
     * matters.
     */
    public static final RoleRequestResult$NotAvailable INSTANCE = new RoleRequestResult$NotAvailable();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoleRequestResult$NotAvailable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, since all instances are equal.
        return 389528621;
    }

    @Override
    public final String toString() {
        return "NotAvailable";
    }
}
