/*
 * Navigation action that carries a target screen type. Equality, hashing and text all delegate to
 * screenType, so two actions for the same screen are interchangeable in sets, maps and state
 * comparisons.
 */
package com.yandex.browser.profile.login.impl.internal;

import com.yandex.browser.profile.login.impl.viewmodel.ProfileLoginScreenType;

public final class ProfileLoginNavigationAction$Screen implements ProfileLoginNavigationAction {
    public final ProfileLoginScreenType screenType;

    public ProfileLoginNavigationAction$Screen(ProfileLoginScreenType profileLoginScreenType) {
        this.screenType = profileLoginScreenType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileLoginNavigationAction$Screen)) {
            return false;
        }
        // screenType must be non-null here and in hashCode, since both call methods on it
        // directly.
        return this.screenType.equals(((ProfileLoginNavigationAction$Screen) obj).screenType);
    }

    @Override
    public final int hashCode() {
        return this.screenType.hashCode();
    }

    @Override
    public final String toString() {
        return "Screen(screenType=" + this.screenType + ')';
    }
}
