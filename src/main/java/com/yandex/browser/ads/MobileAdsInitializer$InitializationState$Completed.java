/*
 * Initialization state that wraps a result; its equality, hash and text all come from that result.
 */
package com.yandex.browser.ads;

public final class MobileAdsInitializer$InitializationState$Completed implements MobileAdsInitializer$InitializationState {
    public final MobileAdsInitializer$InitializationResult result;

    public MobileAdsInitializer$InitializationState$Completed(MobileAdsInitializer$InitializationResult result) {
        this.result = result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileAdsInitializer$InitializationState$Completed)) {
            return false;
        }
        // Compares the results with their own equals: two Completed(Success) values match, while
        // failures match only if their exceptions do. A null result throws NullPointerException
        // here and in hashCode.
        return this.result.equals(((MobileAdsInitializer$InitializationState$Completed) obj).result);
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "Completed(result=" + this.result + ")";
    }
}
