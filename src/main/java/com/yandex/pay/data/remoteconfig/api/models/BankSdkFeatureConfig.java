/*
 * Immutable value that holds one long timeout setting. Equality, hashing and the text form are all
 * based on that single field.
 */
package com.yandex.pay.data.remoteconfig.api.models;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class BankSdkFeatureConfig {
    /**
     * No range check is made, so zero or negative values are stored as given.
     */
    public final long initializationTimeoutS;

    public BankSdkFeatureConfig(long initializationTimeoutS) {
        this.initializationTimeoutS = initializationTimeoutS;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankSdkFeatureConfig)) {
            return false;
        }
        return this.initializationTimeoutS == ((BankSdkFeatureConfig) obj).initializationTimeoutS;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits. For 30 the result is 30, because the high
        // half is zero.
        return Long.hashCode(this.initializationTimeoutS);
    }

    @Override
    public final String toString() {
        return Fragment$5$$ExternalSyntheticOutline0.m(this.initializationTimeoutS, "BankSdkFeatureConfig(initializationTimeoutS=", ")");
    }
}
