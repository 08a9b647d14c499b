/*
 * A value object that holds the result of comparing two account sets. It sorts accounts into five
 * lists: added, updated, master token updated, removed and skipped. equals and hashCode cover all
 * five lists, but hasDifference reads only three of them. None of the lists is checked for null,
 * so a null list throws when any method uses it.
 */
package com.yandex.passport.internal;

import java.util.ArrayList;

public final class AccountsDifference {
    public final ArrayList added;
    public final ArrayList masterTokenUpdated;
    public final ArrayList removed;
    public final ArrayList skipped;
    public final ArrayList updated;

    /**
     * Parameter order differs from field order: updated comes second, before masterTokenUpdated.
     */
    public AccountsDifference(ArrayList added, ArrayList updated, ArrayList masterTokenUpdated, ArrayList removed, ArrayList skipped) {
        this.added = added;
        this.updated = updated;
        this.masterTokenUpdated = masterTokenUpdated;
        this.removed = removed;
        this.skipped = skipped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an AccountsDifference.
        if (obj == null || AccountsDifference.class != obj.getClass()) {
            return false;
        }
        AccountsDifference accountsDifference = (AccountsDifference) obj;
        return this.added.equals(accountsDifference.added) && this.updated.equals(accountsDifference.updated) && this.masterTokenUpdated.equals(accountsDifference.masterTokenUpdated) && this.removed.equals(accountsDifference.removed) && this.skipped.equals(accountsDifference.skipped);
    }

    public final boolean hasDifference() {
        // Only added, updated and removed count. A result where only masterTokenUpdated or skipped
        // has entries returns false.
        return (this.added.isEmpty() && this.updated.isEmpty() && this.removed.isEmpty()) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Computes (((added*31 + updated)*31 + masterTokenUpdated)*31 + removed)*31 + skipped
        // using int overflow. This uses the same five lists as equals, so equal objects get equal
        // hashes.
        return this.skipped.hashCode() + ((this.removed.hashCode() + ((this.masterTokenUpdated.hashCode() + ((this.updated.hashCode() + (this.added.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AccountsDifference{added=" + this.added + ", updated=" + this.updated + ", masterTokenUpdated=" + this.masterTokenUpdated + ", removed=" + this.removed + ", skipped=" + this.skipped + "}";
    }
}
