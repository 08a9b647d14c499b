/*
 * Holds what the history feature needs to be set up. It takes the promo engine, screen params
 * provider and menu controller directly. The menuItem, historyPromo and historyFeatureActivator
 * values arrive behind dagger Lazy wrappers, so they are created only when first read. The
 * constructor only stores its arguments.
 */
package com.yandex.smartcam.screen.history;

import androidx.annotation.NonNull;

import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcamera.promo.impl.PromoEngineImpl;

import dagger.Lazy;

public final class HistoryFeatureInitializer {

    public final PromoEngineImpl promoEngine;
    public final DefaultSmartCameraScreenParamsProvider screenParamsProvider;
    public final MenuControllerImpl menuController;
    public final Lazy historyFeatureActivator;
    public final Lazy historyPromo;
    public final Lazy menuItem;

    //region Lifecycle

    public HistoryFeatureInitializer(@NonNull final PromoEngineImpl promoEngine,
                                     @NonNull final DefaultSmartCameraScreenParamsProvider paramsProvider,
                                     @NonNull final MenuControllerImpl menuController,
                                     @NonNull final Lazy menuItem,
                                     @NonNull final Lazy historyPromo,
                                     @NonNull final Lazy historyFeatureActivator) {
        this.promoEngine = promoEngine;
        this.screenParamsProvider = paramsProvider;
        this.menuController = menuController;
        // The constructor takes menuItem, historyPromo and historyFeatureActivator in that order,
        // the reverse of the field declarations. All three are raw Lazy, so the compiler can't
        // catch a swapped argument.
        this.menuItem = menuItem;
        this.historyPromo = historyPromo;
        this.historyFeatureActivator = historyFeatureActivator;
    }

    //endregion
}
