package com.yandex.browser.lib.tabui.group;

import android.view.View;

import com.yandex.browser.ui.OrientationController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * State shared by the tab manager's promo controllers: the promo, the orientation, and whether
 * the promo was closed or its opening reported.
 */
public final class TabManagerPromoBaseController {
    public final TabManagerPromo promo;
    public final OrientationController orientationController;
    public boolean closed;
    public boolean openReported;

    public TabManagerPromoBaseController(TabManagerPromo promo, OrientationController orientationController) {
        this.promo = promo;
        this.orientationController = orientationController;
    }

    /** Binds the promo's close and positive buttons; the views they sit in are named in no file. */
    public void setupPromo(View promoView, Function1<View, Unit> closeAction, Function1<View, Unit> positiveAction) {
        throw new IllegalStateException("setupPromo: body in no file");
    }
}
