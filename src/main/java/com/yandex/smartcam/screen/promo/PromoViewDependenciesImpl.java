/*
 * Exposes three views from the screen's view holder to the promo code. Each view is looked up once
 * on first access and then cached through a Kotlin Lazy. The constructor does no lookups, so the
 * holder's root view only has to be ready when a getter is first called.
 */
package com.yandex.smartcam.screen.promo;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PromoViewDependenciesImpl {
    /**
     * These delegates are typed Object and cast back to Lazy in each getter.
     */
    public final Object bottomViewConstraint$delegate;
    public final Object promoViewContainer$delegate;
    public final SmartCameraScreenViewHolder viewHolder;
    public final Object topViewConstraint$delegate;

    public PromoViewDependenciesImpl(SmartCameraScreenViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        // LazyThreadSafetyMode.NONE skips synchronization, so first access must happen on a single
        // thread.
        this.promoViewContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PromoViewDependenciesImpl$$ExternalSyntheticLambda0(this, 0));
        this.topViewConstraint$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PromoViewDependenciesImpl$$ExternalSyntheticLambda0(this, 1));
        this.bottomViewConstraint$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PromoViewDependenciesImpl$$ExternalSyntheticLambda0(this, 2));
    }

    public ViewGroup getPromoViewContainer() {
        return (ViewGroup) ((Lazy) promoViewContainer$delegate).getValue();
    }

    /**
     * Resolves to the bottom toolbar guideline view through lambda variant 1, despite the getter's
     * name.
     */
    public View getTopViewConstraint() {
        return (View) ((Lazy) topViewConstraint$delegate).getValue();
    }

    /**
     * Resolves to the holder's controls container through lambda variant 2.
     */
    public View getBottomViewConstraint() {
        return (View) ((Lazy) bottomViewConstraint$delegate).getValue();
    }
}
