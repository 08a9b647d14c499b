/*
 * Pairs the view stub of a top toolbar promo with its tab manager promo controller. promoView
 * starts null and is the only non-final field, so it can be set later.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.view.View;
import android.view.ViewStub;

import com.yandex.browser.lib.tabui.group.TabManagerPromoController;

public final class TopToolbarPromoController$Promo {
    public final ViewStub viewStub;
    public final TabManagerPromoController controller;
    public View promoView;

    public TopToolbarPromoController$Promo(ViewStub viewStub, TabManagerPromoController controller) {
        this.viewStub = viewStub;
        this.controller = controller;
        promoView = null;
    }
}
