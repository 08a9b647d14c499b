/*
 * Stateless singleton for the idle state. Equality is by type, so any instance equals INSTANCE.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

public final class ProfileScreenLoadingState$Idle implements ProfileScreenLoadingState {
    public static final ProfileScreenLoadingState$Idle INSTANCE = new ProfileScreenLoadingState$Idle();

    @Override
    public final boolean equals(Object ob) {
        if (this == ob) {
            return true;
        }
        if (!(ob instanceof ProfileScreenLoadingState$Idle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash, consistent with equals because every instance compares equal.
        return -1291544296;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
