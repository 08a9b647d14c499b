/*
 * Immutable holder for one flag, whether a change-auth button is enabled. Equality and hashing use
 * only that flag, so two states built with the same value are interchangeable.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.button;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class ProfileLoginChangeAuthButtonState {
    public final boolean isEnabled;

    public ProfileLoginChangeAuthButtonState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equal only to another instance of this exact class whose isEnabled matches.
        return (o instanceof ProfileLoginChangeAuthButtonState) && this.isEnabled == ((ProfileLoginChangeAuthButtonState) o).isEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("ProfileLoginChangeAuthButtonState(isEnabled=", ")", this.isEnabled);
    }
}
