/*
 * Singleton UI state named Hidden. All instances are equal, with a fixed hashCode.
 */
package com.yandex.browser.lib.messenger.websdk;

public final class MessengerWebSdkUi$State$Hidden implements MessengerWebSdkUi$State {
    public static final MessengerWebSdkUi$State$Hidden INSTANCE = new MessengerWebSdkUi$State$Hidden();

    /**
     * Equality depends only on the class, so comparing with INSTANCE or with another Hidden object
     * gives the same result.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessengerWebSdkUi$State$Hidden)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1933586826;
    }

    public final String toString() {
        return "Hidden";
    }
}
