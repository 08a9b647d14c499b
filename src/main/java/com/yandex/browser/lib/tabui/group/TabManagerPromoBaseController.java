package com.yandex.browser.lib.tabui.group;

import com.yandex.browser.ui.OrientationController;

/**
 * State shared by the tab manager's promo controllers: the promo, the orientation, and whether
 * the promo was closed or its opening reported. How the promo's close and positive buttons are bound
 * (setupPromo) is in no file: its callers stay blocked.
 */
public final class TabManagerPromoBaseController {
    public final TabManagerPromo promo;
    public final OrientationController orientationController;
    public boolean closed;
    public boolean openReported;
    // Written by TopToolbar when the toolbar shows.
    public boolean promoDisabled;
    public boolean toolbarHidden;

    public TabManagerPromoBaseController(TabManagerPromo promo, OrientationController orientationController) {
        this.promo = promo;
        this.orientationController = orientationController;
    }
}
