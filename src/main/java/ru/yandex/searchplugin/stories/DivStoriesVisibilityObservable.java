/*
 * Keeps stories visibility observers in a SingleIteratorObserverList plus a mutable isVisible
 * flag; addObserver only registers an observer.
 */
package ru.yandex.searchplugin.stories;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class DivStoriesVisibilityObservable {
    public final SingleIteratorObserverList observers = new SingleIteratorObserverList();
    public boolean isVisible;

    public final void addObserver(DivStoriesVisibilityObservable$Observer divStoriesVisibilityObservable$Observer) {
        observers.addObserver(divStoriesVisibilityObservable$Observer);
    }
}
