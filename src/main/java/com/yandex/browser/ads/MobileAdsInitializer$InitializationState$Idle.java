/*
 * Singleton state that MobileAdsInitializer is constructed with. Any instance equals any other,
 * with a constant hash code and the text Idle.
 */
package com.yandex.browser.ads;

public final class MobileAdsInitializer$InitializationState$Idle implements MobileAdsInitializer$InitializationState {
    public static final MobileAdsInitializer$InitializationState$Idle INSTANCE = new MobileAdsInitializer$InitializationState$Idle();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileAdsInitializer$InitializationState$Idle)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1536112727;
    }

    public final String toString() {
        return "Idle";
    }
}
