/*
 * Implements SsdkUserDataProvider by holding a SsdkUserIdentityProvider. The constructor takes the
 * Impl type but stores it under the interface, and no other members are declared.
 */
package ru.yandex.searchplugin.navigation.neuro;

import com.yandex.suggest.SsdkUserDataProvider;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkUserIdentityProvider;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkUserIdentityProviderImpl;

public final class SearchappSsdkUserDataProvider implements SsdkUserDataProvider {
    public final SsdkUserIdentityProvider userIdentityProvider;

    public SearchappSsdkUserDataProvider(SsdkUserIdentityProviderImpl ssdkUserIdentityProvider) {
        this.userIdentityProvider = ssdkUserIdentityProvider;
    }
}
