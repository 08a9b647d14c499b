// Stand-in for the browser engine's UserCountryService (its native library is not available).
package org.chromium.chrome.browser.yandex;

public class UserCountryService implements org.chromium.chrome.browser.yandex.UserCountryServiceMembers {
    public static boolean sIsInitialized;

    public static void addObserver(Object p0) {
    }

    public static String getMcc() {
        return null;
    }

    public static String getUserCountry() {
        return null;
    }

    public static String getUserCountryWithOther() {
        return null;
    }

    public static boolean isUserCountryReliable() {
        return false;
    }

    public static void removeObserver(Object p0) {
    }

    public static Object setUserCountryForever(Object p0) {
        return null;
    }
}
