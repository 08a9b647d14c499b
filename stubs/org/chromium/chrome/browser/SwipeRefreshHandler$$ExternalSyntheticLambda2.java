// Stand-in for the browser engine's SwipeRefreshHandler..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.chrome.browser;

public class SwipeRefreshHandler$$ExternalSyntheticLambda2 {
    public static void m$1(int p0, StringBuilder p1) {
    }

    public static Object m$2(java.util.ArrayList p0, String p1) {
        return null;
    }

    public static void m$3(com.yandex.images.NetImage p0, String p1) {
    }

    public static void m(String p0, String p1) {
    }

    public static void m() {
    }

    /** Outlined argument check: its callers return right after it, with the message as the argument. */
    public static void m(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }
}
