package com.yandex.android.websearch.net;

import javax.inject.Provider;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

/**
 * Builds the resolver's LBS provider on first use, over the preferences that keep its saved state.
 */
public final class LocationResolver$LbsProviderFactory implements Provider {
    public final LocationResolver resolver;
    public final Provider preferencesProvider;

    public LocationResolver$LbsProviderFactory(LocationResolver resolver, Provider preferencesProvider) {
        this.resolver = resolver;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return new LocationResolver$LbsCoordinateProvider(this.resolver, (AppPreferencesManagerImpl) this.preferencesProvider.get());
    }
}
