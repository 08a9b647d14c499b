/*
 * Immutable holder of one flag saying whether the kids account button is available. Equality, hash
 * and string form all derive from that flag alone.
 */
package com.yandex.browser.profile.login.impl.internal.kids.viewmodel;

public final class ProfileLoginKidsAccountButtonState {
    public final boolean isAvailable;

    public ProfileLoginKidsAccountButtonState(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileLoginKidsAccountButtonState)) return false;
        ProfileLoginKidsAccountButtonState state = (ProfileLoginKidsAccountButtonState) other;
        return this.isAvailable == state.isAvailable;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible states hash
        // differently.
        return Boolean.hashCode(this.isAvailable);
    }

    @Override
    public String toString() {
        return "ProfileLoginKidsAccountButtonState(isAvailable=" + this.isAvailable + ")";
    }
}
