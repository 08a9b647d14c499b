/*
 * Wraps a single profile passed at construction; nothing else is done with it here.
 */
package com.yandex.browser.preconnect;

import org.chromium.chrome.browser.profiles.Profile;

public final class PreconnectUrlsAccessor {
    public final Profile mProfile;

    public PreconnectUrlsAccessor(Profile profile) {
        this.mProfile = profile;
    }
}
