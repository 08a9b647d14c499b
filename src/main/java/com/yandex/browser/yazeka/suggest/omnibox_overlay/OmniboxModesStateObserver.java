/*
 * Holds the overlay view controller that creates it, passed in once through the constructor and
 * never reassigned.
 */
package com.yandex.browser.yazeka.suggest.omnibox_overlay;

public final class OmniboxModesStateObserver {
    
    public final YazekaSuggestOmniboxOverlayViewController controller;

    public OmniboxModesStateObserver(
            YazekaSuggestOmniboxOverlayViewController controller) {
        this.controller = controller;
    }
}
