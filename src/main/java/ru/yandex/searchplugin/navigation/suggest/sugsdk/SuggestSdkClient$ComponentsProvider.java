/*
 * Declares no methods; ComponentsProviderImpl implements it as its type.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

public interface SuggestSdkClient$ComponentsProvider {
}
