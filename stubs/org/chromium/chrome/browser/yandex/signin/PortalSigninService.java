// Stand-in for the browser engine's PortalSigninService (its native library is not available).
package org.chromium.chrome.browser.yandex.signin;

public class PortalSigninService {
    public static boolean isAutoSigninPermitted(String p0, String p1) {
        return false;
    }

    public static boolean isLastAutoSignIn() {
        return false;
    }

    public static boolean isNeverSignedIn() {
        return false;
    }

    public static void notifyPortalSignInCompleted(String p0, String p1, boolean p2) {
    }

    public static void notifyPortalSignOutCompleted(String p0, String[] p1) {
    }

    // The engine keeps the portal's default account; without it there is none.
    public static String getPortalDefaultAccount(String passportHost) {
        return null;
    }

    public static void migrateAutoSigninPreferencesIfNeeded(String uid) {
    }
}
