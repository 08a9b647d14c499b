/*
 * Wraps a Chromium Profile so that two wrappers compare and hash by the profile they hold. This
 * lets them work as map keys or set members.
 */
package com.yandex.browser.profiles;

import org.chromium.chrome.browser.profiles.Profile;

public final class NativeProfile {

    public final Profile mChromeProfile;

    public NativeProfile(final Profile chromeProfile) {
        mChromeProfile = chromeProfile;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final NativeProfile that = (NativeProfile) o;

        // If mChromeProfile is null this throws NullPointerException, because the constructor
        // accepts null without checking.
        return mChromeProfile.equals(that.mChromeProfile);

    }

    @Override
    public int hashCode() {
        return mChromeProfile.hashCode();
    }
}
