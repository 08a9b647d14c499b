// Stand-in for the browser engine's SwipeRefreshHandler..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.chrome.browser;

public class SwipeRefreshHandler$$ExternalSyntheticLambda2 {
    public static void m(String p0, String p1) {
    }
}
