// Stand-in for the browser engine's Profile (its native library is not available).
package org.chromium.chrome.browser.profiles;

public class Profile {
    public long mNativeProfile;

    public org.chromium.chrome.browser.profiles.Profile getPrimaryOtrProfile(boolean p0) {
        return null;
    }
}
