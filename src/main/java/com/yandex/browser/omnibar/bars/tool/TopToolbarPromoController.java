package com.yandex.browser.omnibar.bars.tool;

import android.view.View;

import java.util.EnumMap;

/**
 * The top toolbar's promos, the promo role of the merged rtm JvmNetwork: httpUrlConnectionTweaker
 * (the name its readers use) holds the EnumMap of TopToolbarPromoController$Promo by type. A promo's
 * stub is inflated and set up once, the first time it is chosen; hiding hides every promo view
 * inflated so far (showPromo makes the chosen one visible again).
 */
public final class TopToolbarPromoController {
    public Object httpUrlConnectionTweaker;

    public final void setupPromoViewIfNeeded(TopToolbarPromoController$PromoType type) {
        TopToolbarPromoController$Promo promo = promos().get(type);
        if (promo == null || promo.promoView != null) {
            return;
        }
        promo.promoView = promo.viewStub.inflate();
        promo.controller.setupPromo(promo.promoView);
    }

    public final void hidePromo() {
        for (TopToolbarPromoController$Promo promo : promos().values()) {
            if (promo.promoView != null) {
                promo.promoView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private EnumMap<TopToolbarPromoController$PromoType, TopToolbarPromoController$Promo> promos() {
        return (EnumMap<TopToolbarPromoController$PromoType, TopToolbarPromoController$Promo>) httpUrlConnectionTweaker;
    }
}
