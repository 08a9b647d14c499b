// Stand-in for the browser engine's ChromeSigninController (its native library is not available).
package org.chromium.components.signin;

public class ChromeSigninController {
    public Object addListener(Object p0) {
        return null;
    }

    public static org.chromium.components.signin.ChromeSigninController get() {
        return null;
    }

    public static String getSignedInAccountName() {
        return null;
    }

    public static Object getSignedInGaiaId() {
        return null;
    }

    public static boolean getSignedInUser() {
        return false;
    }

    public static boolean isSignedIn() {
        return false;
    }

    public Object removeListener(com.yandex.browser.preferences.navigation.SignInStateListener p0) {
        return null;
    }

    public Object setSignedInAccount(Object p0) {
        return null;
    }
}
