/*
 * Three accessors for one standalone suggest view controller, implemented by
 * StandaloneSuggestLiteViewControllerProviderImpl.
 */
package ru.yandex.searchplugin.morda.standalone.suggest.api;

public interface StandaloneSuggestViewControllerProvider {
    StandaloneSuggestViewController get();
    StandaloneSuggestViewController getRightNow();
    StandaloneSuggestViewController peek();
}
