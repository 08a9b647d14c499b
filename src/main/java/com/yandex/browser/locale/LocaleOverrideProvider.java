/*
 * Supplies the locale the app wants, a default locale, and the locale for a given Configuration.
 */
package com.yandex.browser.locale;

import android.content.res.Configuration;

import java.util.Locale;

public interface LocaleOverrideProvider {

    Locale desiredLocale();

    Locale localeDefault();

    Locale localeForConfiguration(final Configuration configuration);
}
