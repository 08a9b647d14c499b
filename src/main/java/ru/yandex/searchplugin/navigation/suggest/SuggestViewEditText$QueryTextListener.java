/*
 * Listener type with no methods, registered through setQueryTextListener.
 */
package ru.yandex.searchplugin.navigation.suggest;

public interface SuggestViewEditText$QueryTextListener {
    }
