/*
 * Caches the device manufacturer lowercased with the US locale, so later comparisons do not depend
 * on the user's locale.
 */
package ru.yandex.searchplugin.browser;

import android.os.Build;

import java.util.Locale;

public abstract class BrowserRestrictions {

    public static final String MANUFACTURER = Build.MANUFACTURER.toLowerCase(Locale.US);
}
