/*
 * Implements AutomaticPromoController with empty bodies throughout. Prefetching, permission to
 * show, preview and promo shown or hidden events, mode changes and UI initialization all return at
 * once. It keeps no state, so calls in any order, or repeated calls, have no effect.
 */
package com.yandex.smartcamera.promo.stub;

import com.yandex.smartcamera.promo.base.AutomaticPromoController;
import com.yandex.smartcamera.promo.base.PromoData;

public final class AutomaticPromoControllerStub implements AutomaticPromoController {
    @Override
    public final void prefetch() {}

    @Override
    public final void setShowPromoAllowed() {}

    @Override
    public final void onPreviewHidden(PromoData promoData, int promoIndex) {}

    @Override
    public final void onPreviewShown(PromoData promoData) {}

    @Override
    public final void onPromoShown(PromoData promoData) {}

    @Override
    public final void onPromoHidden(PromoData promoData) {}

    @Override
    public final void onModeChange(String mode, boolean canShow) {}

    @Override
    public final void onUiInitialized() {}
}
