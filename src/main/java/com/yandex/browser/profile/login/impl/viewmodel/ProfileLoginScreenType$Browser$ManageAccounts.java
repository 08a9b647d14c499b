/*
 * A stateless marker object for one screen type. equals matches any instance of this class,
 * hashCode returns one fixed value, and toString gives a short readable name.
 */
package com.yandex.browser.profile.login.impl.viewmodel;

public final class ProfileLoginScreenType$Browser$ManageAccounts implements ProfileLoginScreenType {
    public static final ProfileLoginScreenType$Browser$ManageAccounts INSTANCE = new ProfileLoginScreenType$Browser$ManageAccounts();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Any second instance equals
        // INSTANCE.
        return other instanceof ProfileLoginScreenType$Browser$ManageAccounts;
    }

    @Override
    public final int hashCode() {
        return -2053276799;
    }

    @Override
    public final String toString() {
        return "ManageAccounts";
    }
}
