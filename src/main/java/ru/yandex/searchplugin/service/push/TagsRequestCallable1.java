/*
 * Callable supplying locale and country tag values from the startup manager. Kind 0 gives a locale
 * formatted from language and country, and any other kind gives the raw country.
 */
package ru.yandex.searchplugin.service.push;

import android.text.TextUtils;

import com.yandex.images.ImagesLogger;

import java.util.concurrent.Callable;

import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class TagsRequestCallable1 implements Callable {
    public final int kind;
    public final StartupManagerImpl impl;

    public TagsRequestCallable1(StartupManagerImpl startupManagerImpl, int i) {
        this.kind = i;
        this.impl = startupManagerImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        StartupManagerImpl startupManagerImpl = this.impl;
        switch (i) {
            case 0:
                String country = startupManagerImpl.mCountryProvider.getCountry();
                String lang = startupManagerImpl.getLang();
                // With no country known, the language stands in for it, so language ru gives
                // formatLocale(ru, ru).
                if (TextUtils.isEmpty(country)) {
                    return ImagesLogger.formatLocale(lang, lang);
                }
                return ImagesLogger.formatLocale(lang, country);
            default:
                return startupManagerImpl.mCountryProvider.getCountry();
        }
    }
}
