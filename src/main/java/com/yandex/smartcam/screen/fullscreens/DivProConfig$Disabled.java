/*
 * Singleton "disabled" DivPro configuration. Equality depends only on the type, and the hash is
 * constant, so every instance is equal to INSTANCE.
 */
package com.yandex.smartcam.screen.fullscreens;

public final class DivProConfig$Disabled {
    public static final DivProConfig$Disabled INSTANCE = new DivProConfig$Disabled();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DivProConfig$Disabled;
    }

    public final int hashCode() {
        return 428256236;
    }

    public final String toString() {
        return "Disabled";
    }
}
