/*
 * Pairs an app specification with a map of filter rules and gives the pair value equality; both
 * fields must be non-null, or equals and hashCode throw NullPointerException.
 */
package com.yandex.passport.data.models;

import java.util.LinkedHashMap;

public final class ConfigEntry {
    public final AppSpecification appSpecification;
    /**
     * Map equality ignores insertion order, so two entries whose rules were inserted in a
     * different order still compare equal.
     */
    public final LinkedHashMap filterRules;

    public ConfigEntry(AppSpecification appSpecification, LinkedHashMap filterRules) {
        this.appSpecification = appSpecification;
        this.filterRules = filterRules;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigEntry)) {
            return false;
        }
        ConfigEntry configEntry = (ConfigEntry) obj;
        if (this.appSpecification.equals(configEntry.appSpecification) && this.filterRules.equals(configEntry.filterRules)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 combination; for example, a spec hash of 2 and a rules
        // hash of 5 give 2*31+5 = 67.
        return this.filterRules.hashCode() + (this.appSpecification.hashCode() * 31);
    }

    public final String toString() {
        return "ConfigEntry(appSpecification=" + this.appSpecification + ", filterRules=" + this.filterRules + ")";
    }
}
