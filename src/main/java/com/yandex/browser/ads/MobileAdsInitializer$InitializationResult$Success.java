/*
 * Result value for a successful initialization, with no data: equals accepts any instance,
 * hashCode is constant and the text is Success.
 */
package com.yandex.browser.ads;

public final class MobileAdsInitializer$InitializationResult$Success implements MobileAdsInitializer$InitializationResult {
    /**
     * Shared instance. Since equality ignores identity, a newly constructed instance behaves the
     * same way.
     */
    public static final MobileAdsInitializer$InitializationResult$Success INSTANCE = new MobileAdsInitializer$InitializationResult$Success();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileAdsInitializer$InitializationResult$Success)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 703667512;
    }

    public final String toString() {
        return "Success";
    }
}
