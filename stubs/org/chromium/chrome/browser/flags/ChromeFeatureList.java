// Stand-in for the browser engine's ChromeFeatureList (its native library is not available).
package org.chromium.chrome.browser.flags;

public class ChromeFeatureList {
    public static org.chromium.components.cached_flags.CachedFlag sForceTranslucentNotificationTrampoline;

    public static Object sPostGetMyMemoryStateToBackground;
}
