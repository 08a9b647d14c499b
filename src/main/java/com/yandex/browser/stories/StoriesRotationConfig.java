/*
 * An immutable wrapper around one flag saying whether rotation is enabled.
 */
package com.yandex.browser.stories;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class StoriesRotationConfig {
    public final boolean enabled;

    public StoriesRotationConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoriesRotationConfig)) {
            return false;
        }
        // Equality and hashing depend only on enabled, so any two instances with the same flag are
        // interchangeable in comparisons or as map keys.
        return this.enabled == ((StoriesRotationConfig) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("StoriesRotationConfig(enabled=", ")", this.enabled);
    }
}
