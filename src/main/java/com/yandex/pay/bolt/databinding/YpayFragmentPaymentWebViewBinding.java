/*
 * Typed view holder for a FrameLayout root that contains a second FrameLayout, a ConstraintLayout
 * and five shimmer views held as plain View. bind looks up each of them by id under the root, and
 * the constructor keeps them in public final fields. getRoot returns the outer FrameLayout.
 */
package com.yandex.pay.bolt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentPaymentWebViewBinding implements ViewBinding {
    public final FrameLayout paymentWebViewRoot;
    public final FrameLayout rootView;
    public final ConstraintLayout ypayProgress;
    /**
     * These fields are typed as View, so any widget class under these ids binds without a cast
     * failure.
     */
    public final View ypayShimmerAddCard;
    public final View ypayShimmerCards;
    public final View ypayShimmerCartInfo;
    public final View ypayShimmerCartSum;
    public final View ypayShimmerPlusCardView;

    /**
     * The parameter order differs from the field order: rootView comes first, then
     * paymentWebViewRoot, matching the argument order in bind.
     */
    public YpayFragmentPaymentWebViewBinding(FrameLayout rootView, FrameLayout paymentWebViewRoot, ConstraintLayout ypayProgress, View ypayShimmerAddCard, View ypayShimmerCards, View ypayShimmerCartInfo, View ypayShimmerCartSum, View ypayShimmerPlusCardView) {
        this.rootView = rootView;
        this.paymentWebViewRoot = paymentWebViewRoot;
        this.ypayProgress = ypayProgress;
        this.ypayShimmerAddCard = ypayShimmerAddCard;
        this.ypayShimmerCards = ypayShimmerCards;
        this.ypayShimmerCartInfo = ypayShimmerCartInfo;
        this.ypayShimmerCartSum = ypayShimmerCartSum;
        this.ypayShimmerPlusCardView = ypayShimmerPlusCardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentPaymentWebViewBinding bind(View view) {
        // Seven id lookups follow the root cast. paymentWebViewRoot is found by id rather than
        // taken from the root, so it is held apart from rootView.
        return new YpayFragmentPaymentWebViewBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.paymentWebViewRoot),
                ViewCompat.requireViewById(view, R.id.ypayProgress),
                ViewCompat.requireViewById(view, R.id.ypayShimmerAddCard),
                ViewCompat.requireViewById(view, R.id.ypayShimmerCards),
                ViewCompat.requireViewById(view, R.id.ypayShimmerCartInfo),
                ViewCompat.requireViewById(view, R.id.ypayShimmerCartSum),
                ViewCompat.requireViewById(view, R.id.ypayShimmerPlusCardView));
    }
}
