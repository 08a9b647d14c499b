/*
 * Immutable value that wraps a single enabled flag and is compared, hashed and printed by that
 * flag alone.
 */
package com.yandex.pay.data.remoteconfig.api.models;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class BillingContactsConfig {
    public final boolean isEnabled;

    public BillingContactsConfig(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingContactsConfig)) {
            return false;
        }
        return this.isEnabled == ((BillingContactsConfig) obj).isEnabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible configs
        // hash differently.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("BillingContactsConfig(isEnabled=", ")", this.isEnabled);
    }
}
