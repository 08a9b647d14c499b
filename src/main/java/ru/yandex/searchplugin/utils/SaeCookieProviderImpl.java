package ru.yandex.searchplugin.utils;

import com.yandex.browser.id.UuidProvider;

import ru.yandex.common.abt.AbtControllerImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

/**
 * What the forced "sae" cookie is made from: NetworkModule.ForcedCookieSource builds it from the
 * uuid and the experiment parameters unless the GDPR notice is still to be shown.
 */
public final class SaeCookieProviderImpl {
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final UuidProvider uuidProvider;
    public final AbtControllerImpl abtController;

    public SaeCookieProviderImpl(AppPreferencesManagerImpl appPreferencesManager, UuidProvider uuidProvider, AbtControllerImpl abtController) {
        this.appPreferencesManager = appPreferencesManager;
        this.uuidProvider = uuidProvider;
        this.abtController = abtController;
    }
}
