/*
 * Holds the profile passed with each native call that PreconnectUrlManagerWrapper makes for a URL.
 */
package com.yandex.browser.preconnect;

import org.chromium.chrome.browser.profiles.Profile;

public final class PreconnectUrlManager {
    public final Profile mProfile;

    public PreconnectUrlManager(Profile profile) {
        this.mProfile = profile;
    }
}
