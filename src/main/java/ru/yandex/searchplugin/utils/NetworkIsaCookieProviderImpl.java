package ru.yandex.searchplugin.utils;

import com.yandex.browser.isa.IsaCookieProvider;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

/**
 * What the forced "isa" cookie is made from: NetworkModule.ForcedCookieSource sends the stored
 * value unless the GDPR notice is still to be shown.
 */
public final class NetworkIsaCookieProviderImpl {
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final IsaCookieProvider isaCookie;

    public NetworkIsaCookieProviderImpl(AppPreferencesManagerImpl appPreferencesManager, IsaCookieProvider isaCookie) {
        this.appPreferencesManager = appPreferencesManager;
        this.isaCookie = isaCookie;
    }
}
