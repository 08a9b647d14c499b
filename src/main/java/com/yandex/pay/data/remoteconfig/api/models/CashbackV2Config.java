/*
 * Immutable value object with one flag. Two instances are equal exactly when their flags match,
 * whatever their identity.
 */
package com.yandex.pay.data.remoteconfig.api.models;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class CashbackV2Config {
    public final boolean isCashbackV2FeatureEnabled;

    public CashbackV2Config(boolean isCashbackV2FeatureEnabled) {
        this.isCashbackV2FeatureEnabled = isCashbackV2FeatureEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashbackV2Config)) {
            return false;
        }
        // This is a primitive comparison, so no null handling is needed, and the cast cannot fail
        // once the instanceof check above has passed.
        return this.isCashbackV2FeatureEnabled == ((CashbackV2Config) obj).isCashbackV2FeatureEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCashbackV2FeatureEnabled);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("CashbackV2Config(isCashbackV2FeatureEnabled=", ")", this.isCashbackV2FeatureEnabled);
    }
}
