/*
 * Contract for a tab manager promo: whether to show it, its text and button resources as a Pair,
 * open reporting, and close and positive button handlers.
 */
package com.yandex.browser.lib.tabui.group;

import kotlin.Pair;

public interface TabManagerPromo {
    Pair getPromoResources();

    void handleCloseBtnClick(TabManagerPromoBaseControllerExternalSyntheticLambda2 promoCloseBtnClickListener);

    void handlePositiveBtnClick(TabManagerPromoBaseControllerExternalSyntheticLambda2 promoPositiveBtnClickListener);

    void reportPromoOpened();

    boolean shouldShowPromo();
}
