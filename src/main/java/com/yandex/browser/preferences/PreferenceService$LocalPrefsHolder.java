/*
 * Holds a PrefService fetched once, on first use of this class, through N.Mjll9QqI.
 */
package com.yandex.browser.preferences;

import J.N;

import org.chromium.components.prefs.PrefService;

public abstract class PreferenceService$LocalPrefsHolder {

    public static final PrefService PREFS = (PrefService) N.Mjll9QqI();
}
