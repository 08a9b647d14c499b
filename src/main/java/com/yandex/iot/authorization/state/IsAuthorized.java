/*
 * An immutable boolean wrapper with value equality: two instances are equal exactly when their
 * flags match. The hash follows Boolean.hashCode, and the text form is
 * IsAuthorized(isAuthorized=true) or its false counterpart.
 */
package com.yandex.iot.authorization.state;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class IsAuthorized {

    public final boolean isAuthorized;

    public IsAuthorized(boolean isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IsAuthorized) {
            boolean otherIsAuthorized = ((IsAuthorized) other).isAuthorized;
            return this.isAuthorized == otherIsAuthorized;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isAuthorized);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("IsAuthorized(isAuthorized=", ")", this.isAuthorized);
    }
}
