/*
 * Promo controller contract: mode changes, UI initialization, prefetching and show callbacks.
 */
package com.yandex.smartcamera.promo.base;

public interface AutomaticPromoController extends PromoShowCallback {
    void onModeChange(String mode, boolean value);

    void onUiInitialized();

    void prefetch();

    void setShowPromoAllowed();
}
