/*
 * Immutable pair of a feature name and an enabled flag. Equality, hashing and the text form all
 * use both fields.
 */
package com.yandex.browser.lib.promo.features.common;

public final class MordaExternalFeaturesInjector$FeatureToSend {
    public final boolean enabled;
    public final String name;

    public MordaExternalFeaturesInjector$FeatureToSend(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MordaExternalFeaturesInjector$FeatureToSend)) {
            return false;
        }
        MordaExternalFeaturesInjector$FeatureToSend other = (MordaExternalFeaturesInjector$FeatureToSend) obj;
        // Two values are equal only when the names match by String.equals and the flags match.
        if (this.name.equals(other.name) && this.enabled == other.enabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, name "a" (hash 97) with enabled true gives 97 * 31 + 1231 (Boolean true's
        // hash) = 4238.
        return Boolean.hashCode(this.enabled) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // For example, "FeatureToSend(name=x, enabled=true)".
        return "FeatureToSend(name=" + this.name + ", enabled=" + this.enabled + ")";
    }
}
