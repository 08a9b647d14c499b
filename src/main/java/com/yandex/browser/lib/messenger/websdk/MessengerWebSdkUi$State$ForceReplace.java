/*
 * Singleton UI state named ForceReplace, with value semantics in which all instances are equal.
 */
package com.yandex.browser.lib.messenger.websdk;

public final class MessengerWebSdkUi$State$ForceReplace implements MessengerWebSdkUi$State {
    public static final MessengerWebSdkUi$State$ForceReplace INSTANCE = new MessengerWebSdkUi$State$ForceReplace();

    /**
     * Any ForceReplace object equals any other, and the constant hashCode keeps hash-based
     * collections consistent with that.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessengerWebSdkUi$State$ForceReplace)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2037573355;
    }

    public final String toString() {
        return "ForceReplace";
    }
}
