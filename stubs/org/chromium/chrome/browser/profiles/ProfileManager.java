// Stand-in for the browser engine's ProfileManager (its native library is not available).
package org.chromium.chrome.browser.profiles;

public class ProfileManager {
    public static org.chromium.base.ObserverList sObservers;

    public static org.chromium.chrome.browser.profiles.Profile getLastUsedRegularProfile() {
        return null;
    }
}
