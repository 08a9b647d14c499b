/*
 * Applies an optional preferred locale from Properties when a context is attached. It changes the
 * configuration and the process-wide defaults, then returns a context built from that
 * configuration.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.yandex.passport.internal.properties.Properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleHelper {

    public final Properties properties;

    public LocaleHelper(Properties properties) {
        this.properties = properties;
    }

    /**
     * Copies every configured locale into a list and returns the first one. An empty locale list
     * makes get(0) throw.
     */
    public static Locale getPrimaryLocaleFromConfiguration(Configuration configuration) {
        List<Locale> locales = new ArrayList<>();
        for (int i = 0, l = configuration.getLocales().size(); i < l; i++) {
            locales.add(configuration.getLocales().get(i));
        }
        return locales.get(0);
    }

    public final Context onAttach(Context baseContext) {
        Locale preferredLocale = properties.preferredLocale;
        // With no preferred locale, the original context comes back and the global defaults stay
        // unchanged.
        if (preferredLocale == null) {
            return baseContext;
        }

        Configuration config = baseContext.getResources().getConfiguration();
        getPrimaryLocaleFromConfiguration(config);
        config.setLocale(preferredLocale);
        // Both defaults are set, so code that reads either LocaleList or Locale sees the preferred
        // locale.
        LocaleList.setDefault(config.getLocales());
        Locale.setDefault(preferredLocale);
        return baseContext.createConfigurationContext(config);
    }
}
