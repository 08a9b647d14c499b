/*
 * Contract for a promo that shows and hides itself, has an id, and supplies its own external show
 * condition.
 */
package com.yandex.smartcamera.promo.base;

import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;

public interface CustomPromo {
    ShowCondition$ExternalCondition getCustomShowCondition();

    String getId();

    void hide();

    void show(PromoData promoData, PromoDisplayDispatcher.ExternalPromoShowCallback promoDisplayDispatcher$ExternalPromoShowCallback);
}
