package com.yandex.browser.lib.tabui.group;

import kotlin.Pair;

/**
 * A promo in the tab manager; getPromoResources returns a pair of text and button string ids.
 */
public interface TabManagerPromo {
    Pair getPromoResources();

    void handleCloseBtnClick(TabManagerPromoBaseController$$ExternalSyntheticLambda2 promoCloseBtnClickListener);

    void handlePositiveBtnClick(TabManagerPromoBaseController$$ExternalSyntheticLambda2 promoPositiveBtnClickListener);

    void reportPromoOpened();

    boolean shouldShowPromo();
}
