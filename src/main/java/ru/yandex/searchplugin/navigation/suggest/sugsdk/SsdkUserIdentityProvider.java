/*
 * Marker interface with no methods; SsdkUserIdentityProviderImpl implements it.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

public interface SsdkUserIdentityProvider {
}
