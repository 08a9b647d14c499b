/*
 * Keeps the controls controller. The controller registers it with the toolbar's observers only
 * when dependOnTabScreenToolbar is true.
 */
package com.yandex.browser.tabs.search2bro;

public final class ToolbarObserver {

    public final Search2BroBrowserControlsViewController controller;

    public ToolbarObserver(final Search2BroBrowserControlsViewController controller) {
        this.controller = controller;
    }
}
