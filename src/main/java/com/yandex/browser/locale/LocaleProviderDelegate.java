/*
 * Derives a language tag from the user-set country, or from ConfigCore's country code when none is
 * set, using the injected Application and GeoSettingsManager.
 */
package com.yandex.browser.locale;

import android.app.Application;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.config.ConfigCore;

public final class LocaleProviderDelegate {

    public final Application application;
    public final GeoSettingsManager geoSettingsManager;


    public LocaleProviderDelegate(final Application application,
                                  final GeoSettingsManager geoSettingsManager) {
        this.application = application;
        this.geoSettingsManager = geoSettingsManager;
    }


    public final String getLocale() {
        String country = this.geoSettingsManager.getUserSetCountry();
        // A null country means the user made no choice; ConfigCore's default country code takes
        // its place.
        if (country == null) {
            country = ConfigCore.getCountryCode();
        }
        return ConfigCore.getLanguageTag(this.application, country);
    }
}
