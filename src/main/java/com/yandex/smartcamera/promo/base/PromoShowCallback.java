/*
 * Lifecycle callbacks for a promo and its preview; only preview hiding carries an int reason.
 */
package com.yandex.smartcamera.promo.base;

public interface PromoShowCallback {
    void onPreviewHidden(PromoData promoData, int reason);

    void onPreviewShown(PromoData promoData);

    void onPromoHidden(PromoData promoData);

    void onPromoShown(PromoData promoData);
}
