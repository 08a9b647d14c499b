/*
 * Value object over two immutable lists whose equality, hash and string form are all computed from
 * both lists.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.data;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Password lists for the accessory sheet: passwords for the current site
 * and passwords for other sites.
 */
public final class Passwords {

    public final ImmutableList sitePasswords;
    public final ImmutableList otherPasswords;

    public Passwords(ImmutableList sitePasswords, ImmutableList otherPasswords) {
        this.sitePasswords = sitePasswords;
        this.otherPasswords = otherPasswords;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Passwords) {
            Passwords passwords = (Passwords) obj;
            // Both lists must match in place, so moving an entry from one list to the other gives
            // an unequal object.
            return this.sitePasswords.equals(passwords.sitePasswords)
                    && this.otherPasswords.equals(passwords.otherPasswords);
        }
        return false;
    }

    public int hashCode() {
        // Computes other + 31 × site with int overflow wrapping; site hash 2 and other hash 5 give
        // 67, while swapping them gives 157.
        return this.otherPasswords.hashCode() + (this.sitePasswords.hashCode() * 31);
    }

    public String toString() {
        return "Passwords(sitePasswords=" + this.sitePasswords + ", otherPasswords=" + this.otherPasswords + ")";
    }
}
