// Stand-in for the browser engine's ChromeFeatureList (its native library is not available).
package org.chromium.chrome.browser.flags;

public class ChromeFeatureList {
    public static Object sForceTranslucentNotificationTrampoline;

    public static Object sPostGetMyMemoryStateToBackground;
}
