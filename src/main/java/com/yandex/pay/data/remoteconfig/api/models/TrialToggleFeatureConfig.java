/*
 * Immutable config value with a single flag. Because the class is final, the instanceof test in
 * equals never admits a subclass that carries extra state.
 */
package com.yandex.pay.data.remoteconfig.api.models;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class TrialToggleFeatureConfig {
    public final boolean isEnabled;

    public TrialToggleFeatureConfig(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialToggleFeatureConfig)) {
            return false;
        }
        return this.isEnabled == ((TrialToggleFeatureConfig) obj).isEnabled;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the flag, which matches equals: true gives 1231 and false gives
        // 1237.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("TrialToggleFeatureConfig(isEnabled=", ")", this.isEnabled);
    }
}
