/*
 * Data-free splash screen completion action exposed as the shared INSTANCE. It implements no
 * interface, and any instance equals any other.
 */
package com.yandex.smartcam.screen.controller.tca;

public final class SplashScreenAction$Completed {
    public static final SplashScreenAction$Completed INSTANCE = new SplashScreenAction$Completed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SplashScreenAction$Completed;
    }

    public final int hashCode() {
        // The fixed hash keeps all instances consistent with equals.
        return -1023826134;
    }

    public final String toString() {
        return "Completed";
    }
}
