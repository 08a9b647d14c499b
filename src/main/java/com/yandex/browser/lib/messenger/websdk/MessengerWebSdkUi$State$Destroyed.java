/*
 * Singleton state meaning the messenger web SDK UI has been destroyed. onActivityDestroy moves the
 * UI into this state.
 */
package com.yandex.browser.lib.messenger.websdk;

public final class MessengerWebSdkUi$State$Destroyed implements MessengerWebSdkUi$State {
    public static final MessengerWebSdkUi$State$Destroyed INSTANCE = new MessengerWebSdkUi$State$Destroyed();

    /**
     * Every instance of this class compares equal, and hashCode returns a fixed constant to match,
     * so even a second instance would act as INSTANCE.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessengerWebSdkUi$State$Destroyed)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1772691917;
    }

    public final String toString() {
        return "Destroyed";
    }
}
