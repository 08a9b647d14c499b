/*
 * Keeps the controls controller it was built with. The controller adds an instance to the
 * animation controller's observers.
 */
package com.yandex.browser.tabs.search2bro;

public final class ControlsAnimationObserver {

    public final Search2BroBrowserControlsViewController controller;

    public ControlsAnimationObserver(final Search2BroBrowserControlsViewController controller) {
        this.controller = controller;
    }
}
