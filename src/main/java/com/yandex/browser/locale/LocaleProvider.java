/*
 * Builds a language tag statically from the global application component. It prefers the country
 * the user set in the geo settings and falls back to ConfigCore's country code. ConfigCore then
 * turns that country and the application into a tag. The logic matches
 * LocaleProviderDelegate.getLocale, but it reaches its dependencies through DBUtilApp.sProvider.
 */
package com.yandex.browser.locale;

import android.app.Application;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.ConfigCore;

import yads.mx$$ExternalSyntheticLambda0;

public final class LocaleProvider {

    /**
     * Returns null when DBUtilApp.sProvider is unset; otherwise expects it to be the application
     * component.
     */
    public static String getLocale() {
        if (DBUtilApp.sProvider != null) {
            Yatagan$YazekaAppMainApplicationComponent component =
                (Yatagan$YazekaAppMainApplicationComponent) DBUtilApp.sProvider;
            Application application = component.mApplication;

            String country = component.mApplicationStartComponent.cacheGeoSettingsManager().getUserSetCountry();
            // A null user-set country means no explicit choice, so the configured country code is
            // used instead.
            if (country == null) {
                country = ConfigCore.getCountryCode();
            }
            return ConfigCore.getLanguageTag(application, country);
        } else {
            // When no provider has been installed, the message is passed to the helper and callers
            // get null instead of a tag.
            mx$$ExternalSyntheticLambda0.m$2("LocaleNativeDelegatesProvider is not set");
            return null;
        }
    }
}
