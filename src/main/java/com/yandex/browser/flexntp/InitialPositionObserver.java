package com.yandex.browser.flexntp;

/**
 * Observer for changes of the initial document position.
 */
public interface InitialPositionObserver {
    /**
     * Receives true when the document is at its initial position, and is called when that state
     * changes.
     */
    void onInitialPositionChanged(boolean isOnInitialPosition);
}
