/*
 * Stores only its owning controller, which adds it to and removes it from the delegate's
 * action-mode observers.
 */
package com.yandex.browser.contextsearch;

public final class LongTapMenuOverlapController$ActionModeObserver {
    public final LongTapMenuOverlapController owner;

    public LongTapMenuOverlapController$ActionModeObserver(LongTapMenuOverlapController controller) {
        this.owner = controller;
    }
}
