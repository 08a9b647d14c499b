/*
 * Represents a feature flag as a wrapped string. Four predefined constants are provided, and
 * further flags can be built with the public constructor.
 */
package com.yandex.pay.core.network.models.features;


public final class FeatureFlag {

    public final String value;

    public static final FeatureFlag SBP = new FeatureFlag("SBP");

    public static final FeatureFlag DSC = new FeatureFlag("DSC");

    public static final FeatureFlag PRE2 = new FeatureFlag("PRE2");

    public static final FeatureFlag WEB = new FeatureFlag("WEB");

    public FeatureFlag(String value) {
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality compares the strings, so new FeatureFlag("SBP") equals FeatureFlag.SBP even
        // though they are different objects.
        return (other instanceof FeatureFlag) && this.value.equals(((FeatureFlag) other).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "FeatureFlag(value=" + this.value + ")";
    }
}
