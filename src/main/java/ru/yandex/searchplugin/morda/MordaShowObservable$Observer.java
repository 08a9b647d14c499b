/*
 * Visibility callbacks with empty defaults, so implementers override only those they need.
 */
package ru.yandex.searchplugin.morda;

public interface MordaShowObservable$Observer {
    default void onMordaHidden() {}

    default void onMordaRefreshed() {}

    default void onMordaShown() {}
}
