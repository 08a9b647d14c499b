/*
 * Holds a list of config entries with value equality: two configs are equal when their lists hold
 * equal elements in the same order, as ArrayList.equals requires.
 */
package com.yandex.passport.data.models;

import java.util.ArrayList;

public final class AccountFilterConfig {
    /**
     * The given reference is stored as is, so later changes to the list change equals and
     * hashCode.
     */
    public final ArrayList configEntries;

    public AccountFilterConfig(ArrayList configEntries) {
        this.configEntries = configEntries;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountFilterConfig)) {
            return false;
        }
        return this.configEntries.equals(((AccountFilterConfig) obj).configEntries);
    }

    public final int hashCode() {
        return this.configEntries.hashCode();
    }

    public final String toString() {
        return "AccountFilterConfig(configEntries=" + this.configEntries + ")";
    }
}
