/*
 * Callback for stories visibility: only the visibility-change method must be implemented, and the
 * animation hooks default to doing nothing.
 */
package ru.yandex.searchplugin.stories;

public interface DivStoriesVisibilityObservable$Observer {

    default void onCloseAnimationFinished() {
    }

    default void onOpenAnimationFinished() {
    }

    void onDivStoriesVisibilityChanged();
}
