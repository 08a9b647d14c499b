/*
 * Mutable holder for one public rawZeroSuggest flag, with no behaviour.
 */
package ru.yandex.searchplugin.navigation.suggest.zero;

public final class RawZeroSuggestStatus {
    public boolean rawZeroSuggest;
}
