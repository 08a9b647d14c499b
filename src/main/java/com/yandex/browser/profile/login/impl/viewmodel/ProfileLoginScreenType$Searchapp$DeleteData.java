/*
 * A stateless marker for the delete-data screen type. Any two instances compare equal, hash to the
 * same constant, and print the same name.
 */
package com.yandex.browser.profile.login.impl.viewmodel;

public final class ProfileLoginScreenType$Searchapp$DeleteData implements ProfileLoginScreenType {
    public static final ProfileLoginScreenType$Searchapp$DeleteData INSTANCE = new ProfileLoginScreenType$Searchapp$DeleteData();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Class-based equality lets a freshly constructed instance stand in for INSTANCE in maps
        // and comparisons.
        return other instanceof ProfileLoginScreenType$Searchapp$DeleteData;
    }

    @Override
    public final int hashCode() {
        return -549381862;
    }

    @Override
    public final String toString() {
        return "DeleteData";
    }
}
