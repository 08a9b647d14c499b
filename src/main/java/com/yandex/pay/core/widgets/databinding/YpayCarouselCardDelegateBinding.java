/*
 * Holds one carousel card's views, each as a final field: a logo, two text views, a cashback badge
 * and a data view, all under a ConstraintLayout root.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.CashbackBadgeView;

public final class YpayCarouselCardDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    public final View ypayCardSmallData;

    public final CashbackBadgeView ypayCarouselCardCashback;

    public final ImageView ypayCarouselCardLogo;

    public final TextView ypayCarouselCardName;

    public final TextView ypayCarouselCardNetworkWithLast4;

    /**
     * ypayCarouselCardName and ypayCarouselCardNetworkWithLast4 are both TextViews and come last,
     * so the caller must pass them in this exact order.
     */
    public YpayCarouselCardDelegateBinding(ConstraintLayout rootView, View ypayCardSmallData,
                                           CashbackBadgeView ypayCarouselCardCashback, ImageView ypayCarouselCardLogo,
                                           TextView ypayCarouselCardName, TextView ypayCarouselCardNetworkWithLast4) {
        this.rootView = rootView;
        this.ypayCardSmallData = ypayCardSmallData;
        this.ypayCarouselCardCashback = ypayCarouselCardCashback;
        this.ypayCarouselCardLogo = ypayCarouselCardLogo;
        this.ypayCarouselCardName = ypayCarouselCardName;
        this.ypayCarouselCardNetworkWithLast4 = ypayCarouselCardNetworkWithLast4;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
