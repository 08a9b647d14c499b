/*
 * Wraps a PromoViewDependenciesImpl and a variant number as a no-argument function whose invoke
 * looks up one view from the view holder each time it is called.
 */
package com.yandex.smartcam.screen.promo;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class PromoViewDependenciesImpl$$ExternalSyntheticLambda0 implements Function0 {
    public final PromoViewDependenciesImpl dependencies;
    public final int variant;

    public PromoViewDependenciesImpl$$ExternalSyntheticLambda0(PromoViewDependenciesImpl promoViewDependenciesImpl, int i) {
        this.variant = i;
        this.dependencies = promoViewDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        PromoViewDependenciesImpl promoViewDependenciesImpl = this.dependencies;
        // Variant 0 gives the promo overlay container, 1 the bottom toolbar guideline, and any
        // other value, such as 2 or -1, the controls container.
        switch (i) {
            case 0:
                // The cast throws if the found view is not a ViewGroup, while a missing view
                // yields null.
                return (ViewGroup) promoViewDependenciesImpl.viewHolder.getRootView().findViewById(com.yandex.yazeka.R.id.smartcamera_promo_overlay_container);
            case 1:
                return promoViewDependenciesImpl.viewHolder.getRootView().findViewById(com.yandex.yazeka.R.id.toolbar_bottom_guideline);
            default:
                return promoViewDependenciesImpl.viewHolder.getControlsContainer();
        }
    }
}
