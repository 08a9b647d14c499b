/*
 * Wraps a single int, migrationTitle, as an immutable value that is compared, hashed and printed
 * by that int alone.
 */
package com.yandex.browser.profile.login.impl.internal.theme;

public final class ProfileLoginTexts {

    public final int migrationTitle;

    public ProfileLoginTexts(int migrationTitle) {
        this.migrationTitle = migrationTitle;
    }

    @Override
    public final boolean equals(Object ob) {
        if (this == ob) {
            return true;
        }
        // A null argument fails the instanceof test, so it returns false.
        if (!(ob instanceof ProfileLoginTexts) || this.migrationTitle != ((ProfileLoginTexts) ob).migrationTitle) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a migrationTitle of 7 hashes to 7.
        return Integer.hashCode(this.migrationTitle);
    }

    @Override
    public final String toString() {
        return "ProfileLoginTexts(migrationTitle=" + this.migrationTitle + ")";
    }
}
