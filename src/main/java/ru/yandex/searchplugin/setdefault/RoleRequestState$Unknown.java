/*
 * Singleton state value for an unknown role request and the starting value of the requester's
 * state flow. Any instance of this class equals INSTANCE, and the fixed hash agrees with that.
 */
package ru.yandex.searchplugin.setdefault;

public final class RoleRequestState$Unknown implements RoleRequestState {
    public static final RoleRequestState$Unknown INSTANCE = new RoleRequestState$Unknown();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // No fields to compare, so a type check is all equality needs.
        if (!(other instanceof RoleRequestState$Unknown)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1258087742;
    }

    @Override
    public String toString() {
        return "Unknown";
    }
}
