/*
 * Singleton reason with no state, reached through INSTANCE; equality, hashing and the string form
 * depend only on its class.
 */
package com.yandex.browser.push.inapp.report;

public final class InAppPushReporter$AddedToQueueReason$DAILY_LIMIT extends InAppPushReporter$AddedToQueueReason {
    /**
     * Sole instance meant for use; a second one built elsewhere would still equal it.
     */
    public static final InAppPushReporter$AddedToQueueReason$DAILY_LIMIT INSTANCE = new InAppPushReporter$AddedToQueueReason$DAILY_LIMIT();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof InAppPushReporter$AddedToQueueReason$DAILY_LIMIT) ? false : true;
    }

    @Override
    public final int hashCode() {
        // A constant is enough here, because equality depends on the class alone.
        return -1309977566;
    }

    @Override
    public final String toString() {
        return "DAILY_LIMIT";
    }
}
