/*
 * Immutable value object that carries one feature flag, with equals, hashCode and toString all
 * derived from it.
 */
package com.yandex.pay.data.remoteconfig.api.models;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class SbpConfig {
    public final boolean isSbpFeatureEnabled;

    public SbpConfig(boolean isSbpFeatureEnabled) {
        this.isSbpFeatureEnabled = isSbpFeatureEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SbpConfig)) {
            // instanceof also rejects null, so equals(null) returns false without a separate
            // check.
            return false;
        }
        return this.isSbpFeatureEnabled == ((SbpConfig) obj).isSbpFeatureEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSbpFeatureEnabled);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("SbpConfig(isSbpFeatureEnabled=", ")", this.isSbpFeatureEnabled);
    }
}
