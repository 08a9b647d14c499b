/*
 * A stateless marker for the delete-profile screen type. Equality is decided by class alone, and
 * the fixed hash keeps equal objects hashing alike.
 */
package com.yandex.browser.profile.login.impl.viewmodel;

public final class ProfileLoginScreenType$DeleteProfile implements ProfileLoginScreenType {
    public static final ProfileLoginScreenType$DeleteProfile INSTANCE = new ProfileLoginScreenType$DeleteProfile();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof test, so the result is false rather than an
        // exception.
        return other instanceof ProfileLoginScreenType$DeleteProfile;
    }

    @Override
    public final int hashCode() {
        return -279582706;
    }

    @Override
    public final String toString() {
        return "DeleteProfile";
    }
}
