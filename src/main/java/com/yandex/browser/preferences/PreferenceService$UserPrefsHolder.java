/*
 * Holds a PrefService fetched once, on first use of this class, from N.MeUSzoBw given the last
 * used regular profile; because the field is final, it is never reassigned.
 */
package com.yandex.browser.preferences;

import J.N;

import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.prefs.PrefService;

public abstract class PreferenceService$UserPrefsHolder {

    public static final PrefService PREFS = (PrefService) N.MeUSzoBw(ProfileManager.getLastUsedRegularProfile());
}
