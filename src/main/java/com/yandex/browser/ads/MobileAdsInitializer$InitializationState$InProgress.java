/*
 * Singleton state value with the text InProgress. equals accepts any instance of the class and
 * hashCode is constant, so a separately constructed instance still matches INSTANCE.
 */
package com.yandex.browser.ads;

public final class MobileAdsInitializer$InitializationState$InProgress implements MobileAdsInitializer$InitializationState {
    public static final MobileAdsInitializer$InitializationState$InProgress INSTANCE = new MobileAdsInitializer$InitializationState$InProgress();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileAdsInitializer$InitializationState$InProgress)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1821018293;
    }

    public final String toString() {
        return "InProgress";
    }
}
