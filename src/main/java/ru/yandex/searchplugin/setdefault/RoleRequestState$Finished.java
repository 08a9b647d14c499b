/*
 * Singleton state value for a finished role request. Equality is by type, so any instance of this
 * class equals INSTANCE, and the hash is a fixed constant that stays consistent with that
 * equality.
 */
package ru.yandex.searchplugin.setdefault;

public final class RoleRequestState$Finished implements RoleRequestState {
    public static final RoleRequestState$Finished INSTANCE = new RoleRequestState$Finished();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other object of this class counts as equal, since the class has no fields.
        if (!(other instanceof RoleRequestState$Finished)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -779542278;
    }

    @Override
    public String toString() {
        return "Finished";
    }
}
