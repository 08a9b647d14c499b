/*
 * Data-free reason value, used through its single shared INSTANCE and identified only by its class
 * and the name toString returns.
 */
package com.yandex.browser.push.inapp.report;

public final class InAppPushReporter$AddedToQueueReason$COOLDOWN extends InAppPushReporter$AddedToQueueReason {
    public static final InAppPushReporter$AddedToQueueReason$COOLDOWN INSTANCE = new InAppPushReporter$AddedToQueueReason$COOLDOWN();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this exact class is equal, since the class has no fields to compare.
        return !(obj instanceof InAppPushReporter$AddedToQueueReason$COOLDOWN) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, so every equal instance gets the same value.
        return -1471181762;
    }

    @Override
    public final String toString() {
        return "COOLDOWN";
    }
}
