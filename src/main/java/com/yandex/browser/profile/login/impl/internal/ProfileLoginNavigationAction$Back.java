/*
 * Singleton navigation action for going back. Any instance of the class equals any other, the hash
 * is a constant and the text is "Back", so a second instance would still compare equal to
 * INSTANCE.
 */
package com.yandex.browser.profile.login.impl.internal;

public final class ProfileLoginNavigationAction$Back implements ProfileLoginNavigationAction {
    public static final ProfileLoginNavigationAction$Back INSTANCE = new ProfileLoginNavigationAction$Back();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileLoginNavigationAction$Back)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1084653800;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}
