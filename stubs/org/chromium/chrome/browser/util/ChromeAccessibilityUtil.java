// Stand-in for the browser engine's ChromeAccessibilityUtil (its native library is not available).
package org.chromium.chrome.browser.util;

public class ChromeAccessibilityUtil {
    public org.chromium.base.ObserverList mObservers;

    public static org.chromium.chrome.browser.util.ChromeAccessibilityUtil get() {
        return null;
    }
}
