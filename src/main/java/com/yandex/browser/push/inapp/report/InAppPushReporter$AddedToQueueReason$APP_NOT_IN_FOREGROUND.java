/*
 * Stateless singleton reason carrying no data, used through INSTANCE and told apart from the other
 * reasons only by its type and its name.
 */
package com.yandex.browser.push.inapp.report;

public final class InAppPushReporter$AddedToQueueReason$APP_NOT_IN_FOREGROUND extends InAppPushReporter$AddedToQueueReason {
    /**
     * Shared instance; equals checks only the type, so any other instance would still compare
     * equal.
     */
    public static final InAppPushReporter$AddedToQueueReason$APP_NOT_IN_FOREGROUND INSTANCE = new InAppPushReporter$AddedToQueueReason$APP_NOT_IN_FOREGROUND();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof InAppPushReporter$AddedToQueueReason$APP_NOT_IN_FOREGROUND) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Constant hash that stays consistent with the type-only equals.
        return 156342112;
    }

    @Override
    public final String toString() {
        return "APP_NOT_IN_FOREGROUND";
    }
}
