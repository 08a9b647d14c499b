/*
 * Stateless singleton for the second button loading. Equality is by type, so any instance equals
 * INSTANCE.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

public final class ProfileScreenLoadingState$SecondButtonLoading implements ProfileScreenLoadingState {
    public static final ProfileScreenLoadingState$SecondButtonLoading INSTANCE = new ProfileScreenLoadingState$SecondButtonLoading();

    @Override
    public final boolean equals(Object ob) {
        if (this == ob) {
            return true;
        }
        if (!(ob instanceof ProfileScreenLoadingState$SecondButtonLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed constant, which stays consistent with equals because all instances
        // are equal.
        return -466062382;
    }

    @Override
    public final String toString() {
        return "SecondButtonLoading";
    }
}
