/*
 * Lists the countries offered in settings, each pairing a lowercase two-letter code with the
 * string resource for its display name. getCountryNameFromCountryCode scans the values in
 * declaration order to turn a code into a localized name.
 */
package com.yandex.browser.preferences.geo;

import android.content.Context;

import com.yandex.yazeka.R;

public enum SettingsCountry {
    RU(R.string.alias_settings_country_ru, "ru"),
    UA(R.string.alias_settings_country_ua, "ua"),
    BY(R.string.alias_settings_country_by, "by"),
    KZ(R.string.alias_settings_country_kz, "kz"),
    TR(R.string.alias_settings_country_tr, "tr"),
    UZ(R.string.alias_settings_country_uz, "uz");
    public final String mCountryCode;
    public final int mCountryDisplayNameResId;

    private SettingsCountry(int countryDisplayNameResId, String countryCode) {
        this.mCountryCode = countryCode;
        this.mCountryDisplayNameResId = countryDisplayNameResId;
    }

    public static String getCountryNameFromCountryCode(Context context, String countryCode) {
        SettingsCountry[] countries = values();
        int i = 0;

        for(int count = countries.length; i < count; ++i) {
            SettingsCountry country = countries[i];
            // The match is exact and case-sensitive: "ru" returns the RU name, while "RU" finds
            // nothing.
            if (countryCode.equals(country.mCountryCode)) {
                return context.getString(country.mCountryDisplayNameResId);
            }
        }

        // An unknown code gives null, so callers need their own fallback text.
        return null;
    }
}
