/*
 * Immutable value holding the RuStore in-app update settings: three millisecond timings and an int
 * update type code. The getters serve the InAppUpdateConfiguration interface. equals and hashCode
 * compare all four fields, so two instances built from the same config values are interchangeable.
 * toString prints the type code as FLEXIBLE, IMMEDIATE or null.
 */
package com.yandex.browser.update.controller.rustore;

import com.yandex.browser.update.InAppUpdateConfiguration;

public final class RuStoreInAppUpdateConfiguration implements InAppUpdateConfiguration {
    public final long fromLastFailTimeoutMillis;
    public final long fromLastUpdateDelayMillis;
    public final long fromPopUpShowTimeoutMillis;
    /**
     * 1 is FLEXIBLE and 2 is IMMEDIATE, as updateTypeToString shows; any other value prints as
     * "null" but is still stored and compared.
     */
    public final int updateType;

    public RuStoreInAppUpdateConfiguration(long fromLastFailTimeoutMillis, long fromLastUpdateDelayMillis,
                                          long fromPopUpShowTimeoutMillis, int updateType) {
        this.updateType = updateType;
        this.fromLastFailTimeoutMillis = fromLastFailTimeoutMillis;
        this.fromLastUpdateDelayMillis = fromLastUpdateDelayMillis;
        this.fromPopUpShowTimeoutMillis = fromPopUpShowTimeoutMillis;
    }

    @Override
    public long getFromLastUpdateDelayMillis() {
        return fromLastUpdateDelayMillis;
    }

    @Override
    public long getFromPopUpShowTimeoutMillis() {
        return fromPopUpShowTimeoutMillis;
    }

    @Override
    public int getUpdateType() {
        return updateType;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof RuStoreInAppUpdateConfiguration) {
            final RuStoreInAppUpdateConfiguration that = (RuStoreInAppUpdateConfiguration) o;
            // The class is final, so instanceof accepts only this exact class, and a null argument
            // fails the check and reaches return false.
            return updateType == that.updateType &&
                    fromLastFailTimeoutMillis == that.fromLastFailTimeoutMillis &&
                    fromLastUpdateDelayMillis == that.fromLastUpdateDelayMillis &&
                    fromPopUpShowTimeoutMillis == that.fromPopUpShowTimeoutMillis;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // updateType holds the update type's ordinal plus one
        int result = updateType - 1;

        // Fold with multiplier 31 over the same fields equals compares, so equal objects always
        // get equal hashes; for example FLEXIBLE (1) seeds the fold with 0 and IMMEDIATE (2) with
        // 1.
        result = 31 * result + Long.hashCode(fromLastFailTimeoutMillis);
        result = 31 * result + Long.hashCode(fromLastUpdateDelayMillis);
        result = 31 * result + Long.hashCode(fromPopUpShowTimeoutMillis);

        return result;
    }

    @Override
    public String toString() {
        return "RuStoreInAppUpdateConfiguration(updateType=" + updateTypeToString(updateType) +
                ", fromLastFailTimeoutMillis=" + fromLastFailTimeoutMillis +
                ", fromLastUpdateDelayMillis=" + fromLastUpdateDelayMillis +
                ", fromPopUpShowTimeoutMillis=" + fromPopUpShowTimeoutMillis + ")";
    }

    /**
     * Maps the stored code back to a name for toString only; the default branch covers codes that
     * match no type.
     */
    private static String updateTypeToString(int updateType) {
        switch (updateType) {
            case 1:
                return "FLEXIBLE";
            case 2:
                return "IMMEDIATE";
            default:
                return "null";
        }
    }
}
