/*
 * Holds the title controller. The controller registers this object with the protect-title state
 * observable.
 */
package com.yandex.browser.omnibar.bars.address.view;

public final class TitleStateObserver {
    public final Search2BroTitleViewController controller;

    public TitleStateObserver(Search2BroTitleViewController controller) {
        this.controller = controller;
    }
}
