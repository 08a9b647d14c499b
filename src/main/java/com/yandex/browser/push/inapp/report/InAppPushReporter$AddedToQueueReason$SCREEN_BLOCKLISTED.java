/*
 * Stateless reason object shared through INSTANCE, distinguished from its siblings by its class
 * and the name toString returns.
 */
package com.yandex.browser.push.inapp.report;

public final class InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED extends InAppPushReporter$AddedToQueueReason {
    public static final InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED INSTANCE = new InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true for any instance of this class and false for null or other reasons.
        return !(obj instanceof InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Constant hash; with no fields, all instances must hash alike.
        return 1441448490;
    }

    @Override
    public final String toString() {
        return "SCREEN_BLOCKLISTED";
    }
}
