package com.yandex.smartcam.screen.history.promo;

import com.yandex.smartcamera.promo.base.PromoData;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A promo balloon has appeared: the dispatcher's callback hears it, as for the gallery promo's
 * balloon (HistoryPromo's balloon action).
 */
public final class PromoShownAction implements Function0<Unit> {
    public final PromoDisplayDispatcher.ExternalPromoShowCallback callback;
    public final PromoData promoData;

    public PromoShownAction(PromoDisplayDispatcher.ExternalPromoShowCallback callback, PromoData promoData) {
        this.callback = callback;
        this.promoData = promoData;
    }

    @Override
    public final Unit invoke() {
        callback.onPromoShown(promoData);
        return Unit.INSTANCE;
    }
}
