/*
 * Receives promos and their previews as DivData; the show methods return a boolean and report
 * progress through the callback.
 */
package com.yandex.smartcamera.promo.base;

import com.yandex.div2.DivData;

public interface PromoConsumer {
    void hidePromo();

    boolean showPromo(PromoData promoData, DivData divData, PromoShowCallback promoShowCallback);

    boolean showPromoPreview(PromoData promoData, DivData divData, PromoShowCallback promoShowCallback);
}
