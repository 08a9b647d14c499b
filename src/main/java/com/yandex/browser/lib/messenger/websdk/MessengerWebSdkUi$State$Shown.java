/*
 * Singleton UI state named Shown. All instances are equal, with a fixed hashCode.
 */
package com.yandex.browser.lib.messenger.websdk;

public final class MessengerWebSdkUi$State$Shown implements MessengerWebSdkUi$State {
    public static final MessengerWebSdkUi$State$Shown INSTANCE = new MessengerWebSdkUi$State$Shown();

    /**
     * Equality depends only on the class, so comparing with INSTANCE or with another Shown object
     * gives the same result.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessengerWebSdkUi$State$Shown)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 86313669;
    }

    public final String toString() {
        return "Shown";
    }
}
