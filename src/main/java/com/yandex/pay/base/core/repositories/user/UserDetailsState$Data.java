/*
 * State variant that holds a loaded UserDetails value. Equality, hashing and the text form all
 * come from that value.
 */
package com.yandex.pay.base.core.repositories.user;

import com.yandex.pay.base.core.models.user.UserDetails;

public final class UserDetailsState$Data implements UserDetailsState {
    public final UserDetails userDetails;

    public UserDetailsState$Data(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference matches at once. Otherwise only another Data with equal details
        // matches, and a null userDetails field throws NullPointerException here and in hashCode.
        if (this != obj) {
            return (obj instanceof UserDetailsState$Data) && this.userDetails.equals(((UserDetailsState$Data) obj).userDetails);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.userDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(userDetails=" + this.userDetails + ')';
    }
}
