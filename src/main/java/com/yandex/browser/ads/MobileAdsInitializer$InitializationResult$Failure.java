/*
 * Initialization result carrying an exception; its equality, hash and text all follow that
 * exception.
 */
package com.yandex.browser.ads;

public final class MobileAdsInitializer$InitializationResult$Failure implements MobileAdsInitializer$InitializationResult {
    public final Exception exception;

    public MobileAdsInitializer$InitializationResult$Failure(Exception exception) {
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileAdsInitializer$InitializationResult$Failure)) {
            return false;
        }
        // Throwable does not override equals, so unless the exception's class does, two failures
        // match only when they hold the same exception object. A null exception makes this method
        // and hashCode throw.
        return this.exception.equals(((MobileAdsInitializer$InitializationResult$Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(exception=" + this.exception + ")";
    }
}
