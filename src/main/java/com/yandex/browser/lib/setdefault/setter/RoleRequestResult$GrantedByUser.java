/*
 * Single shared value of the role request result type that marks a request the user granted;
 * callers can compare against INSTANCE.
 */
package com.yandex.browser.lib.setdefault.setter;

/// The {@link RoleRequestResult} implementation representing a positive
/// user's answer.
public final class RoleRequestResult$GrantedByUser implements RoleRequestResult {
    public static final RoleRequestResult$GrantedByUser INSTANCE = new RoleRequestResult$GrantedByUser();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoleRequestResult$GrantedByUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, which treats every instance of this class as equal.
        return 1833743174;
    }

    @Override
    public final String toString() {
        return "GrantedByUser";
    }
}
