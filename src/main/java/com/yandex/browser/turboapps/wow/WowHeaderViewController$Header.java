package com.yandex.browser.turboapps.wow;

import android.view.ViewGroup;

/**
 * Accessor whose current header is always the horizontal header, resolved through the owning
 * controller's view provider.
 */
public final class WowHeaderViewController$Header {

    public final WowHeaderViewController controller;

    public WowHeaderViewController$Header(WowHeaderViewController controller) {
        this.controller = controller;
    }

    public ViewGroup getCurrent() {
        return controller.wowViewProvider.getHorizontalHeader();
    }

}
