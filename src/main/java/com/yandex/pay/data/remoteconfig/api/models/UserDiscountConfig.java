/*
 * Immutable value object for one boolean setting. The class is final and so is its field, so an
 * instance cannot change after construction and its hash stays stable as a map key.
 */
package com.yandex.pay.data.remoteconfig.api.models;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class UserDiscountConfig {
    public final boolean isSplitDiscountEnabled;

    public UserDiscountConfig(boolean isSplitDiscountEnabled) {
        this.isSplitDiscountEnabled = isSplitDiscountEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDiscountConfig)) {
            return false;
        }
        return this.isSplitDiscountEnabled == ((UserDiscountConfig) obj).isSplitDiscountEnabled;
    }

    @Override
    public final int hashCode() {
        // Equal objects share the same flag, so they get the same Boolean.hashCode result, either
        // 1231 or 1237.
        return Boolean.hashCode(this.isSplitDiscountEnabled);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("UserDiscountConfig(isSplitDiscountEnabled=", ")", this.isSplitDiscountEnabled);
    }
}
