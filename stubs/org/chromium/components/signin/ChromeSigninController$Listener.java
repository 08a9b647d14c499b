// Stand-in for the browser engine's ChromeSigninController.Listener (its native library is not available).
package org.chromium.components.signin;

public interface ChromeSigninController$Listener {
    public default void onClearSignedInUser() {
    }

    public default void onUserSignedIn(String p0) {
    }
}
