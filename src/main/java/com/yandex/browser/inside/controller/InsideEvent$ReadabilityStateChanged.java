/*
 * Event that carries the new readability flag. Unlike the singleton events, each change builds its
 * own instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$ReadabilityStateChanged implements InsideEvent {
    public final boolean isReadabilityEnabled;

    public InsideEvent$ReadabilityStateChanged(boolean isReadabilityEnabled) {
        this.isReadabilityEnabled = isReadabilityEnabled;
    }
}
