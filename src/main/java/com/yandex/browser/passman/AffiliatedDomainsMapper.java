/*
 * Holds a long handle set at construction from this object and the last used regular profile.
 */
package com.yandex.browser.passman;

import J.N;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class AffiliatedDomainsMapper {

    public long mNativeAffiliatedDomainsMapper = N.Mga8zQ$j(this, ProfileManager.getLastUsedRegularProfile());
}
