// Stand-in for the browser engine's ChromeFeatureList (its native library is not available).
package org.chromium.chrome.browser.flags;

public class ChromeFeatureList {
    public static org.chromium.components.cached_flags.CachedFlag sForceTranslucentNotificationTrampoline;

    // Off: the stand-in has no native feature list to turn it on.
    public static org.chromium.components.cached_flags.CachedFlag sPostGetMyMemoryStateToBackground =
            new org.chromium.components.cached_flags.CachedFlag("PostGetMyMemoryStateToBackground", false);
}
